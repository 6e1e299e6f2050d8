/*
 * Groups a title and note around a required, nullable list of RowData rows.
 */
package com.gh.zqzs.data

data class Chart(
        val title: String = "",
        val rows: List<RowData>?,
        val note: String = ""
)
