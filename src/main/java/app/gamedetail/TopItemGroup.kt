/*
 * Names the groups that top-area items are sorted into.
 */
package app.gamedetail

/**
 * 顶部的每组数据的分类
 */
enum class TopItemGroup {
    PROMOTIONAL,
    DEMO_VIDEO,
    INTRODUCTION
}
