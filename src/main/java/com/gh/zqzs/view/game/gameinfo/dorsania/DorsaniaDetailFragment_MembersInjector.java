/*
 * Supplies a DorsaniaDetailFragment with two dependencies, a data-binding component and a
 * view-model factory for DorsaniaDetailViewModel. Each method writes one field directly, so they
 * can run in either order.
 */
package com.gh.zqzs.view.game.gameinfo.dorsania;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.di.CompositeDataBindingComponent;

public final class DorsaniaDetailFragment_MembersInjector {
    public static void injectDataBindingComponent(DorsaniaDetailFragment instance, CompositeDataBindingComponent component) {
        instance.dataBindingComponent = component;
    }

    public static void injectViewModelFactory(DorsaniaDetailFragment instance, ViewModelProviderFactory<DorsaniaDetailViewModel> viewModelFactory) {
        instance.factory = viewModelFactory;
    }
}
