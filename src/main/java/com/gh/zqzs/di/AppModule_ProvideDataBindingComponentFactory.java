/*
 * Supplies the CompositeDataBindingComponent made by AppModule.provideDataBindingComponent; get
 * and the static helper follow the same path, and no instance is held here.
 */
package com.gh.zqzs.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataBindingComponentFactory implements Provider {
    private final AppModule module;

    public AppModule_ProvideDataBindingComponentFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideDataBindingComponentFactory create(AppModule module) {
        return new AppModule_ProvideDataBindingComponentFactory(module);
    }

    public static CompositeDataBindingComponent provideDataBindingComponent(AppModule module) {
        CompositeDataBindingComponent component = module.provideDataBindingComponent();
        // A null component throws a NullPointerException with this message, so consumers never
        // receive null.
        Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable @Provides method");
        return component;
    }

    @Override
    public CompositeDataBindingComponent get() {
        return provideDataBindingComponent(module);
    }
}
