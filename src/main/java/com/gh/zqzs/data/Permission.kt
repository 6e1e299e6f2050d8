/*
 * Plain data holder for a permission string, its name and a description.
 */
package com.gh.zqzs.data

data class Permission(
        val permission: String = "",
        val name: String = "",
        val description:String
)
