/*
 * Receives the login-history list's account clicks, deletions and history clearing.
 */
package app.loginhistory

import app.model2.AccountInfo

interface LoginHistoryCallback {
    fun onDeleteAccount(accountInfo: AccountInfo)
    fun onAccountClick(accountInfo: AccountInfo)
    fun onHistoryCleared()
}
