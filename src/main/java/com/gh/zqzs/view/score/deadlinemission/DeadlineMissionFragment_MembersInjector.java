/*
 * Assigns the supplied DeadlineMissionViewModel factory directly to a DeadlineMissionFragment's
 * viewModelFactory field, without checking the value.
 */
package com.gh.zqzs.view.score.deadlinemission;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class DeadlineMissionFragment_MembersInjector {
    public static void injectViewModelFactory(DeadlineMissionFragment instance, ViewModelProviderFactory<DeadlineMissionViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
