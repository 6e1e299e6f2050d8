/*
 * Assigns the supplied factory to a ReportFragment's viewModelFactory field, which is named
 * differently from the factory field the other fragments use; it must run before the fragment
 * reads it.
 */
package com.gh.zqzs.view.game.gameinfo.comment.report;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class ReportFragment_MembersInjector {

    public static void injectViewModelFactory(ReportFragment instance,
            ViewModelProviderFactory<ReportViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
