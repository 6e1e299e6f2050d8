package com.gh.zqzs.di

import dagger.Module

/**
 * Listed among AppComponent's modules; the API bindings themselves come from AppModule and
 * DebuggableModule.
 */
@Module
class ApiBuilderModule
