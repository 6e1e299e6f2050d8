/*
 * Assigns the given factory for MainScoreViewModel directly to the viewModelFactory field of a
 * MainScoreFragment.
 */
package com.gh.zqzs.view.score;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class MainScoreFragment_MembersInjector {
    public static void injectViewModelFactory(MainScoreFragment instance, ViewModelProviderFactory<MainScoreViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
