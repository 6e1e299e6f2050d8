/*
 * Kinds of search; SearchResultAdapter's exhaustive whens map each to labels.
 */
package app.search

enum class SearchType {
    /**
     * 默认搜索
     */
    DEFAULT,

    /**
     * 历史搜索
     */
    HISTORY,

    /**
     * 主动搜索
     */
    ACTIVE
}
