/*
 * Holds one feedback submission as a mutable record whose fields can be set one at a time.
 */
package com.gh.zqzs.data

/**
 * Text fields default to empty strings and images to null, so an empty instance can be built and
 * filled in later.
 */
data class Suggestion (
        var zq_version: String = "",
        var type: String = "",
        var channel: String = "",
        var contact: String = "",
        var content: String = "",
        var log: String = "",
        var images: List<String>? = null,
        var game_id: String = "",
        var game_name: String = "",
        var game_version: String = "",
        var package_name: String = "",
        var game_type: String = ""
)
