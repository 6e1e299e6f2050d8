package app.model2

import com.gh.zqzs.data.Access

/** The access half of a login token (its value and expiry). */
typealias AccessToken = Access
