/*
 * Writes the given view-model factory into a CommentListFragment's factory field, which must
 * happen before the fragment reads it.
 */
package com.gh.zqzs.view.game.gameinfo.comment;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class CommentListFragment_MembersInjector {

    public static void injectViewModelFactory(CommentListFragment instance,
            ViewModelProviderFactory<CommentListViewModel> viewModelFactory) {
        instance.factory = viewModelFactory;
    }
}
