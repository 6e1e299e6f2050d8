/*
 * Single-value signal posted on RxBus to tell listeners to refresh.
 */
package app.dorsania

enum class RefreshEvent {
    Refresh
}
