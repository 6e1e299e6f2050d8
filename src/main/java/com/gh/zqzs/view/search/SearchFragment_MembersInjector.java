/*
 * Assigns the given ViewModelProviderFactory for SearchViewModel directly to a SearchFragment's
 * viewModelFactory field.
 */
package com.gh.zqzs.view.search;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class SearchFragment_MembersInjector {
    public static void injectViewModelFactory(SearchFragment instance, ViewModelProviderFactory<SearchViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
