/*
 * Hands a HistoryVersionListFragment the factory for its HistoryVersionListViewModel by writing
 * the given factory straight into the fragment's factory field.
 */
package com.gh.zqzs.view.game.gameinfo.historyVersion;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class HistoryVersionListFragment_MembersInjector {
    public static void injectViewModelFactory(HistoryVersionListFragment instance, ViewModelProviderFactory<HistoryVersionListViewModel> viewModelFactory) {
        instance.factory = viewModelFactory;
    }
}
