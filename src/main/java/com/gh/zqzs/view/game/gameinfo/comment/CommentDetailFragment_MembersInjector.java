/*
 * Assigns the supplied view-model factory to a CommentDetailFragment's factory field; it must run
 * before the fragment uses that field.
 */
package com.gh.zqzs.view.game.gameinfo.comment;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class CommentDetailFragment_MembersInjector {

    public static void injectViewModelFactory(CommentDetailFragment instance,
            ViewModelProviderFactory<CommentDetailViewModel> factory) {
        instance.factory = factory;
    }
}
