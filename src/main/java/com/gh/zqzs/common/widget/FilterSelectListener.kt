package com.gh.zqzs.common.widget

/** Gets the filter groups the user chose, and the query they make, when the filter is confirmed. */
interface FilterSelectListener {
    fun onSelect(selectData: MutableList<FilterItem>, queryMap: HashMap<String, Any>)
}
