/*
 * Hands a ScoreFragment its ScoreViewModel factory by writing the given factory straight into the
 * fragment's factory field.
 */
package com.gh.zqzs.view.game.gameinfo.comment.score;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class ScoreFragment_MembersInjector {
    public static void injectViewModelFactory(ScoreFragment instance, ViewModelProviderFactory<ScoreViewModel> modelFactory) {
        instance.factory = modelFactory;
    }
}
