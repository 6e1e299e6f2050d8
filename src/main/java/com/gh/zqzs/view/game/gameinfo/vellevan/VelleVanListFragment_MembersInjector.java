/*
 * Hands a VelleVanListFragment the factory for its VelleVanListViewModel by writing the fragment's
 * factory field directly.
 */
package com.gh.zqzs.view.game.gameinfo.vellevan;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class VelleVanListFragment_MembersInjector {
    public static void injectViewModelFactory(VelleVanListFragment instance, ViewModelProviderFactory<VelleVanListViewModel> factory) {
        instance.factory = factory;
    }
}
