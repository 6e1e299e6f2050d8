package com.gh.zqzs.view.game.reserved;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

/**
 * Writes to viewModelFactory rather than factory; the names must line up with the fragment's
 * field.
 */
public final class ReservedGameFragment_MembersInjector {
    public static void injectViewModelFactory(ReservedGameFragment instance, ViewModelProviderFactory<ReservedGameViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
