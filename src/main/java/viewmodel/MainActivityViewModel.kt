package viewmodel

/**
 * The main screen's view model: the start-up config (splash download, popups) the home page
 * shows once it is loaded.
 */
typealias MainActivityViewModel = app.popup.SplashViewModel
