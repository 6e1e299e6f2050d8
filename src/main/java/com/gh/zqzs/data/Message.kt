package com.gh.zqzs.data

/** One message of the message list (replies and likes on comments). */
typealias Message = app.model2.Message2
