package app.model2

/** One tab of the home page (GET homepage-channels/{id}/homepage-tabs). */
typealias HomeTab = HomeTabs
