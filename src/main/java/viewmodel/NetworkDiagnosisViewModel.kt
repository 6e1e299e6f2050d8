package viewmodel

/** Runs the network diagnosis of the settings screen. */
typealias NetworkDiagnosisViewModel = app.evrovia.NetworkDiagViewModel
