package com.gh.zqzs.common.widget

import android.text.method.LinkMovementMethod

/** Moves through the clickable spans of a text view, one shared instance. */
class CustomLinkMovementMethod : LinkMovementMethod() {

    companion object {
        private val instance = CustomLinkMovementMethod()

        @JvmStatic
        fun getInstance(): CustomLinkMovementMethod = instance
    }
}
