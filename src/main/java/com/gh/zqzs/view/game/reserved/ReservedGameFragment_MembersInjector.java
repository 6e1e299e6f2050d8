/*
 * Hands a ReservedGameFragment the factory for its ReservedGameViewModel by writing the fragment's
 * factory field directly.
 */
package com.gh.zqzs.view.game.reserved;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class ReservedGameFragment_MembersInjector {
    public static void injectViewModelFactory(ReservedGameFragment instance, ViewModelProviderFactory<ReservedGameViewModel> viewModelFactory) {
        instance.factory = viewModelFactory;
    }
}
