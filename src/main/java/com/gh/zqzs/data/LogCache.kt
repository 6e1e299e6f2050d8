/*
 * Data holder pairing an action with an id and a list of strings.
 */
package com.gh.zqzs.data

import androidx.annotation.Keep

@Keep
data class LogCache(val id: Int = 0, val action: String, val kv: ArrayList<String> = arrayListOf())
