package com.gh.zqzs.common;

import dagger.internal.Factory;

/**
 * Builds AppExecutor through its no-argument constructor; the component caches the result.
 */
public final class AppExecutor_Factory implements Factory<AppExecutor> {
  @Override
  public AppExecutor get() {
    return newInstance();
  }

  public static AppExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppExecutor newInstance() {
    return new AppExecutor();
  }

  private static final class InstanceHolder {
    private static final AppExecutor_Factory INSTANCE = new AppExecutor_Factory();
  }
}
