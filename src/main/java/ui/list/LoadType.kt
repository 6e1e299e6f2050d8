package ui.list

/**
 * INITIAL reuses held data when present; TAP_REFRESH reloads without clearing the list first.
 */
enum class LoadType {
    //初始化
    INITIAL,
    //加载下一页数据
    LOAD_MORE,
    //全局刷新
    REFRESH,
    //列表刷新(当前列表不变)
    TAP_REFRESH
}
