/*
 * Assigns the given ViewModelProviderFactory for SignInViewModel directly to a SignInFragment's
 * viewModelFactory field.
 */
package com.gh.zqzs.view.me.signin;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class SignInFragment_MembersInjector {
    public static void injectViewModelFactory(SignInFragment instance, ViewModelProviderFactory<SignInViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
