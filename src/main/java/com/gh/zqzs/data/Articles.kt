/*
 * Wraps a nullable, reassignable article list that callers must always pass explicitly.
 */
package com.gh.zqzs.data

data class Articles(
        var articles: List<Article>?
)
