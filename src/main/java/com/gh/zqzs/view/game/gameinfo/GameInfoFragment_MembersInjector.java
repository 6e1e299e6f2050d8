/*
 * Holds static setters that assign a GameInfoFragment's data-binding component and view-model
 * factory fields directly. Each just overwrites its own field, so both must be called before the
 * fragment reads them.
 */
package com.gh.zqzs.view.game.gameinfo;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.di.CompositeDataBindingComponent;

public final class GameInfoFragment_MembersInjector {

    public static void injectDataBindingComponent(GameInfoFragment instance,
            CompositeDataBindingComponent dataBindingComponent) {
        instance.dataBindingComponent = dataBindingComponent;
    }

    public static void injectViewModelFactory(GameInfoFragment instance,
            ViewModelProviderFactory<GameInfoViewModel> factory) {
        instance.factory = factory;
    }
}
