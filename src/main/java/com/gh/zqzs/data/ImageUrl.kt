/*
 * Wraps one mutable image URL, which has no default and must be given.
 */
package com.gh.zqzs.data

data class ImageUrl(var url: String)
