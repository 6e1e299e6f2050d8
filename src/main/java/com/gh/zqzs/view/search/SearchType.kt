/*
 * Search origins; each picks the label used in search tracking names.
 */
package com.gh.zqzs.view.search

enum class SearchType {
    DEFAULT, HISTORY, ACTIVE
}
