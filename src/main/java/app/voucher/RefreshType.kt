/*
 * Declares a single refresh kind, Refresh.
 */
package app.voucher

enum class RefreshType {
    Refresh
}
