/*
 * Declares the singleton-scoped object graph assembled from five modules. The builder must receive
 * the Application before build() is called, and inject fills the App's injected fields.
 */
package com.gh.zqzs.di

import android.app.Application
import com.gh.zqzs.App
import com.gh.zqzs.dependency.DebuggableModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
        modules = [AndroidSupportInjectionModule::class,
            AppModule::class,
            DebuggableModule::class,
            ApiBuilderModule::class,
            ActivityModule::class]
)
interface AppComponent {

    @Component.Builder
    interface Builder {
        fun build(): AppComponent

        /**
         * Binds the Application instance so that view model providers can take it as a parameter.
         */
        @BindsInstance
        fun setApplication(application: Application): Builder
    }

    fun inject(app: App)
}
