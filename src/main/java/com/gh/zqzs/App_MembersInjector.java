package com.gh.zqzs;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.download.DownloadDao;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the injected members of App directly, so the target fields cannot be private.
 */
public final class App_MembersInjector {
  public static void injectDispatchingAndroidInjector(
      App instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectAppExecutor(App instance, AppExecutor appExecutor) {
    instance.appExecutor = appExecutor;
  }

  public static void injectDownloadDao(App instance, DownloadDao downloadDao) {
    instance.downloadDao = downloadDao;
  }
}
