/*
 * Marker event posted on RxBus to make voucher lists refresh.
 */
package app.voucher2

enum class VoucherRefreshType {
    Refresh
}
