package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gameinfo.comment.report.ReportFragment;

import dagger.android.AndroidInjector;

public abstract class ReportFragmentProvider_ProvideReportFragment {
  /**
   * Injects ReportFragment; the Factory creates one for each fragment instance.
   */
  public interface ReportFragmentSubcomponent extends AndroidInjector<ReportFragment> {
    interface Factory extends AndroidInjector.Factory<ReportFragment> {}
  }
}
