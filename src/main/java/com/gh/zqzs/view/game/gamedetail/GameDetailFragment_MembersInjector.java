/*
 * Provides two static setters that write the data-binding component and the view-model factory
 * straight into a GameDetailFragment's fields. Neither depends on the other, so they may run in
 * either order, but both must run before the fragment uses those fields.
 */
package com.gh.zqzs.view.game.gamedetail;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.di.CompositeDataBindingComponent;

public final class GameDetailFragment_MembersInjector {

    public static void injectDataBindingComponent(GameDetailFragment instance,
            CompositeDataBindingComponent dataBindingComponent) {
        instance.dataBindingComponent = dataBindingComponent;
    }

    public static void injectViewModelFactory(GameDetailFragment instance,
            ViewModelProviderFactory<GameDetailViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
