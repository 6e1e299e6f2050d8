/*
 * Hands a RankGameFragment its RankGameViewModel factory, whose view-model type comes from the
 * gamedetail package, by writing the factory field directly.
 */
package com.gh.zqzs.view.game.rank;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.gamedetail.RankGameViewModel;

public final class RankGameFragment_MembersInjector {
    public static void injectViewModelFactory(RankGameFragment instance, ViewModelProviderFactory<RankGameViewModel> factory) {
        instance.factory = factory;
    }
}
