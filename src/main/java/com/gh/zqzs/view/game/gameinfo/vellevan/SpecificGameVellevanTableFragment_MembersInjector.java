/*
 * Hands a SpecificGameVellevanTableFragment the factory for its SpecificGameVellevanTableViewModel
 * by writing the given factory straight into the fragment's factory field.
 */
package com.gh.zqzs.view.game.gameinfo.vellevan;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class SpecificGameVellevanTableFragment_MembersInjector {
    public static void injectViewModelFactory(SpecificGameVellevanTableFragment instance, ViewModelProviderFactory<SpecificGameVellevanTableViewModel> viewModelFactory) {
        instance.factory = viewModelFactory;
    }
}
