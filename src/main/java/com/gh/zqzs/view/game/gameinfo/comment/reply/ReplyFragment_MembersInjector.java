/*
 * Assigns the supplied view-model factory to a ReplyFragment's factory field; the caller must run
 * it before the fragment uses it.
 */
package com.gh.zqzs.view.game.gameinfo.comment.reply;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class ReplyFragment_MembersInjector {

    public static void injectViewModelFactory(ReplyFragment instance,
            ViewModelProviderFactory<ReplyViewModel> viewModelFactory) {
        instance.factory = viewModelFactory;
    }
}
