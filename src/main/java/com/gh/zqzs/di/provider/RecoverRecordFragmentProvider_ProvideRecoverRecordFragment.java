package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.discover.recover.record.RecoverRecordFragment;

import dagger.android.AndroidInjector;

public abstract class RecoverRecordFragmentProvider_ProvideRecoverRecordFragment {
  /**
   * Injects RecoverRecordFragment; the Factory creates one for each fragment instance.
   */
  public interface RecoverRecordFragmentSubcomponent extends AndroidInjector<RecoverRecordFragment> {
    interface Factory extends AndroidInjector.Factory<RecoverRecordFragment> {}
  }
}
