/*
 * Holds an optional first-level and second-level category pair for one list row.
 */
package app.solremex

import app.model2.NewClassify

data class CategoryNameListItemData(
    val title: NewClassify.FirstCategory? = null,
    val name: NewClassify.SecondCategory? = null
)
