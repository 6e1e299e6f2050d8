/*
 * Sets the fragment's factory field from the supplied view-model factory; the caller must invoke
 * it before the fragment reads factory, and a null argument is stored as given.
 */
package com.gh.zqzs.view.game.collected;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class CollectedGameListFragment_MembersInjector {

    public static void injectViewModelFactory(CollectedGameListFragment instance,
            ViewModelProviderFactory<CollectedGameViewModel> viewModelFactory) {
        instance.factory = viewModelFactory;
    }
}
