/*
 * Holds process-wide mutable session values: the token, the device id and the login flag.
 */
package com.gh.zqzs.common

object Constants {
    var token = ""
    var deviceId = ""
    //是否登陆
    var loggedIn = false
}
