/*
 * Lets a null PopupSelector count as empty, like one without popups.
 */
package com.gh.zqzs.common.util

fun PopupSelector?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty
}
