/*
 * Pairs an Access value with a Refresh value in one mutable record.
 */
package com.gh.zqzs.data

data class Token(
        var access: Access,
        var refresh: Refresh
)
