package com.gh.zqzs.data

/** A game tag (theme, play style, classification); one class with the new models. */
typealias Tag = app.model2.Tag
