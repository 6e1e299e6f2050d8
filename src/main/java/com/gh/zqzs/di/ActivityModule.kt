/*
 * Declares one Android injector per activity type, so each of the six activities gets its own
 * subcomponent when AppInjector injects it. Only MainActivity's subcomponent adds extra bindings,
 * from MainActivityModule; the others see only what the parent graph offers.
 */
package com.gh.zqzs.di

import com.gh.zqzs.common.view.FullScreenActivity
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.view.NotConfigLimitActivity
import com.gh.zqzs.common.view.SingleTaskActivity
import com.gh.zqzs.di.module.MainActivityModule
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.SplashActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The activities AppComponent injects; each method stands for the ActivityModule_Contribute*
 * subcomponent of the same name.
 */
@Module
abstract class ActivityModule {

    /**
     * To make a new activity injectable, add a method like these. Otherwise AndroidInjection finds
     * no injector factory for that class.
     */
    @ContributesAndroidInjector(modules = [MainActivityModule::class])
    abstract fun contributeMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun contributeGhostActivity(): GhostActivity

    @ContributesAndroidInjector
    abstract fun contributeSplashActivity(): SplashActivity

    @ContributesAndroidInjector
    abstract fun contributeNotConfigLimitActivity(): NotConfigLimitActivity

    @ContributesAndroidInjector
    abstract fun contributeSingleInstanceActivity(): SingleTaskActivity

    @ContributesAndroidInjector
    abstract fun contributeFullScreenActivity(): FullScreenActivity
}
