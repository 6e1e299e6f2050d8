/*
 * Gives RecyclerView items the same left, top, right and bottom offsets, with flags that limit the
 * offsets to the first adapter position or exclude the first or last one.
 */
package com.gh.zqzs.common.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private var onlyDecorateTheFirstItem: Boolean = false,
                            private var notDecorateTheFirstItem: Boolean = false,
                            private var notDecorateTheLastItem: Boolean = false,
                            private var left: Int = 0,
                            private var top: Int = 0,
                            private var right: Int = 0,
                            private var bottom: Int = 0) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This flag is checked first, so it overrides the other two; items other than position 0
        // leave outRect unchanged.
        if (onlyDecorateTheFirstItem) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(left, top, right, bottom)
            }
        } else if (parent.getChildAdapterPosition(view) == 0 && notDecorateTheFirstItem) {
            outRect.set(0, 0, 0, 0)
        } else if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1 && notDecorateTheLastItem) {
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(left, top, right, bottom)
        }
    }
}

/** The same decoration under the name the list screens import. */
typealias SpaceItemDecoration = SpacingItemDecoration
