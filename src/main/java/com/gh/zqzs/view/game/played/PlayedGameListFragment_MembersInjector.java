/*
 * Hands a PlayedGameListFragment the factory for its PlayedGameViewModel by writing the fragment's
 * factory field directly.
 */
package com.gh.zqzs.view.game.played;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class PlayedGameListFragment_MembersInjector {
    public static void injectViewModelFactory(PlayedGameListFragment instance, ViewModelProviderFactory<PlayedGameViewModel> factory) {
        instance.factory = factory;
    }
}
