package com.gh.zqzs.view.game.gameinfo.vellevan;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

/**
 * Supplies the factory under the field name viewModelFactory, which differs from the factory used
 * by sibling fragments.
 */
public final class SpecificGameVellevanTableFragment_MembersInjector {
    public static void injectViewModelFactory(SpecificGameVellevanTableFragment instance, ViewModelProviderFactory<SpecificGameVellevanTableViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
