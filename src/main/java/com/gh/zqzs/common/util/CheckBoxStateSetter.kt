/*
 * Copies each checked value it receives into a shared boolean reference.
 */
package com.gh.zqzs.common.util

import kotlin.jvm.internal.Ref

class CheckBoxStateSetter(private val checkedState: Ref.BooleanRef) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        checkedState.element = checked
    }
}
