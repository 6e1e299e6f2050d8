package com.gh.zqzs.dependency

import javax.inject.Scope

/**
 * Scope of the HTTP clients DebuggableModule builds.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiScope
