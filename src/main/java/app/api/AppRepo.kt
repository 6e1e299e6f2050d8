package app.api

/**
 * The app service's other names: callers reach ApiRepository (the app api) as AppRepo and
 * UserApiImpl (the SDK api) as SdkRepo.
 */
typealias AppRepo = ApiRepository

typealias SdkRepo = UserApiImpl
