/*
 * Enumerates two filter kinds, RATING and COMMON, with no data.
 */
package com.gh.zqzs.common.widget

enum class FilterType {
    RATING,
    COMMON
}
