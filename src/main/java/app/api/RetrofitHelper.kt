package app.api

/**
 * The services' other name: callers reach ApiManager's appService, appUploadService and
 * sdkService through it.
 */
typealias RetrofitHelper = ApiManager
