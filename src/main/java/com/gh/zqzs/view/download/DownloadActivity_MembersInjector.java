/*
 * Stores the dispatching injector on DownloadActivity by direct assignment, so it must run before
 * the activity uses the field.
 */
package com.gh.zqzs.view.download;

import dagger.android.DispatchingAndroidInjector;

public final class DownloadActivity_MembersInjector {
  public static void injectDispatchingInjector(
      DownloadActivity instance, DispatchingAndroidInjector<Object> dispatchingInjector) {
    instance.dispatchingInjector = dispatchingInjector;
  }
}
