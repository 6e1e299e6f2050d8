package com.gh.zqzs.common.view;

import dagger.android.DispatchingAndroidInjector;

public final class SingleTaskActivity_MembersInjector {
  /**
   * Assigns the field directly, so mDispatchingAndroidInjector must stay visible within the
   * package.
   */
  public static void injectDispatchingInjector(SingleTaskActivity instance,
      DispatchingAndroidInjector<Object> dispatchingInjector) {
    instance.mDispatchingAndroidInjector = dispatchingInjector;
  }
}
