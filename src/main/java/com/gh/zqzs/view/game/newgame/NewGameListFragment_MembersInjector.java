/*
 * Hands a NewGameListFragment the factory for its NewGameListViewModel by writing the fragment's
 * factory field directly.
 */
package com.gh.zqzs.view.game.newgame;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class NewGameListFragment_MembersInjector {
    public static void injectViewModelFactory(NewGameListFragment instance, ViewModelProviderFactory<NewGameListViewModel> viewModelFactory) {
        instance.factory = viewModelFactory;
    }
}
