/*
 * Hands a RankGameListFragment the factory for its RankGameListViewModel by writing the factory
 * field directly.
 */
package com.gh.zqzs.view.game.rank;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class RankGameListFragment_MembersInjector {
    public static void injectViewModelFactory(RankGameListFragment instance, ViewModelProviderFactory<RankGameListViewModel> factory) {
        instance.factory = factory;
    }
}
