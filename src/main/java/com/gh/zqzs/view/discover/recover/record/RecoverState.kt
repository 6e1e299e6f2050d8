/*
 * Outcome of a redeem submission, either a failure carrying its error code or success.
 */
package com.gh.zqzs.view.discover.recover.record

sealed class RecoverState {

    data class Failed(val errorCode: Int) : RecoverState()

    object Success : RecoverState()
}
