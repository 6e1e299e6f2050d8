/*
 * Assigns the supplied DailyMissionViewModel factory directly to the viewModelFactory field of a
 * DailyMissionFragment, without checking it.
 */
package com.gh.zqzs.view.score.everydaymission;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class DailyMissionFragment_MembersInjector {
    public static void injectViewModelFactory(DailyMissionFragment instance, ViewModelProviderFactory<DailyMissionViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
