/*
 * Declares one refresh kind, Refresh, as an enum constant.
 */
package app.exchange

// 刷新类型
enum class RefreshType{
    Refresh,
}
