/*
 * Hands a GameDorsaniaListFragment the factory for its GameDorsaniaListViewModel by writing the
 * fragment's factory field directly.
 */
package com.gh.zqzs.view.game.gameinfo.dorsania;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class GameDorsaniaListFragment_MembersInjector {
    public static void injectViewModelFactory(GameDorsaniaListFragment instance, ViewModelProviderFactory<GameDorsaniaListViewModel> factory) {
        instance.factory = factory;
    }
}
