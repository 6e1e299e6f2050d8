/*
 * Hands a MyDorsaniaListFragment the factory for its MyDorsaniaListViewModel by writing the
 * fragment's factory field directly.
 */
package com.gh.zqzs.view.game.gameinfo.dorsania;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class MyDorsaniaListFragment_MembersInjector {
    public static void injectViewModelFactory(MyDorsaniaListFragment instance, ViewModelProviderFactory<MyDorsaniaListViewModel> factory) {
        instance.factory = factory;
    }
}
