package com.gh.zqzs.data

/** A game's installable package; one class with the new models. */
typealias Apk = app.model2.Apk
