/*
 * Hands a SelectedGameListFragment the factory for its SelectedGameListViewModel by writing the
 * fragment's factory field directly.
 */
package com.gh.zqzs.view.game.selected;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class SelectedGameListFragment_MembersInjector {
    public static void injectViewModelFactory(SelectedGameListFragment instance, ViewModelProviderFactory<SelectedGameListViewModel> factory) {
        instance.factory = factory;
    }
}
