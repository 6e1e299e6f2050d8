package viewmodel

/** Tracks the welfare centre's page views. */
typealias WelfareWebViewModel = app.welfare.WelfareViewModel
