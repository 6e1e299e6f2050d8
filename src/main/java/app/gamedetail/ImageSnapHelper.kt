/*
 * Snaps a horizontal or vertical RecyclerView so that ordinary items settle centred, while items
 * the isImageItem predicate marks as images align by the left edge of the first image in a run.
 * findSnapView picks the target after a drag, and findTargetSnapPosition picks it after a fling.
 * calculateDistanceToFinalSnap turns a target into the offset that the scroller from
 * createSnapScroller applies. Both finders write currentPosition, whose setter notifies the
 * listener on change.
 */
package app.gamedetail

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.gh.zqzs.App
import com.gh.zqzs.common.util.getScreenHeight
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 将非图片 item 吸附到中心的 [SnapHelper]，图片 item 按其左边缘对齐。
 */
class ImageSnapHelper(private val isImageItem: (snapView: View, position: Int) -> Boolean) : SnapHelper() {

    /**
     * Set in attachToRecyclerView. When it is null, createSnapScroller returns null and the
     * image-alignment branches, which need the adapter, are skipped.
     */
    private var recyclerView: RecyclerView? = null
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    /**
     * 当前吸附的 item 位置。
     */
    var currentPosition: Int = 0
        private set(value) {
            // Assigning the same position again does nothing, so the listener fires only when the
            // position actually changes.
            if (field != value) {
                field = value
                onPositionChangedListener?.invoke(value)
            }
        }

    /**
     * 当前吸附的 item 位置改变监听器。
     */
    private var onPositionChangedListener: ((position: Int) -> Unit)? = null

    /**
     * 指定的待吸附 item 位置；为 [RecyclerView.NO_POSITION] 时按距离查找。
     */
    private var pendingPosition = RecyclerView.NO_POSITION

    fun setOnPositionChangedListener(listener: (position: Int) -> Unit) {
        onPositionChangedListener = listener
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        // The view is stored as well so that later calls can reach its adapter and context.
        this.recyclerView = recyclerView
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val helper = getOrientationHelper(layoutManager)
        val inputValues = IntArray(2)

        // 1. 对水平 `RecyclerView` 的处理。
        if (helper != null && layoutManager.canScrollHorizontally()) {
            // An image target is not centred. Its offset defaults to 0 and is set only when the
            // first image of a run sits to the right of the left padding.
            if (this.isImageItem(targetView, layoutManager.getPosition(targetView))) {
                // 如果是 image item，将第一个图片 item 的左边缘对齐到左内边距。
                inputValues[0] = 0
                val childCount = layoutManager.childCount
                val adapter = recyclerView?.adapter
                if (childCount > 0 && adapter != null) {
                    var firstImageItem: View? = null
                    for (i in 0 until childCount) {
                        val child = layoutManager.getChildAt(i)
                        if (child != null && this.isImageItem(child, layoutManager.getPosition(child))) {
                            val childPosition = layoutManager.getPosition(child)
                            // An image counts as the first of a run when its view type differs
                            // from the item before it. Position 0 never qualifies because it has
                            // no item before it.
                            if (childPosition - 1 >= 0 && adapter.getItemViewType(childPosition) != adapter.getItemViewType(childPosition - 1)) {
                                firstImageItem = child
                                break
                            }
                        }
                    }
                    if (firstImageItem != null) {
                        val parentLeft = layoutManager.paddingLeft
                        val lp = firstImageItem.layoutParams as ViewGroup.MarginLayoutParams
                        val imageDecoratedLeft = layoutManager.getDecoratedLeft(firstImageItem) - lp.leftMargin
                        // Only a positive gap is scrolled. Example: with padding 16 and an image
                        // left edge of 216 after subtracting its margin, the scroll is 200 pixels;
                        // a left edge of 10 leaves 0.
                        if (imageDecoratedLeft > parentLeft) {
                            inputValues[0] = imageDecoratedLeft - parentLeft
                        }
                    }
                }
            } else {
                // Non-image targets are centred. A positive result means the view's centre lies
                // past the parent's centre.
                inputValues[0] = this.distanceToCenter(targetView, helper)
            }
        } else {
            inputValues[0] = 0
        }

        // 2. 对垂直 `RecyclerView` 的处理。
        if (helper != null && layoutManager.canScrollVertically()) {
            // This is the vertical distance, because the helper is the vertical one whenever
            // vertical scrolling is possible.
            inputValues[1] = this.distanceToCenter(targetView, helper)
        } else {
            inputValues[1] = 0
        }

        // 重置。
        pendingPosition = RecyclerView.NO_POSITION
        return inputValues
    }

    override fun createSnapScroller(lm: RecyclerView.LayoutManager): LinearSmoothScroller? {
        val rv = this.recyclerView ?: return null

        return if (lm is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            object : LinearSmoothScroller(rv.context) {
                override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
                    val snapDistances = this@ImageSnapHelper.calculateDistanceToFinalSnap(lm, targetView)!!
                    val dx = snapDistances[0]
                    val dy = snapDistances[1]

                    // The larger axis distance sets the settle time. A zero distance gives zero
                    // time, and the action is then left unchanged.
                    val time = this.calculateTimeForDeceleration(max(abs(dx), abs(dy)))
                    if (time > 0) {
                        action.update(dx, dy, time, this.mDecelerateInterpolator)
                    }
                }

                /**
                 * Caps the time for any distance at 100 ms. The deceleration time is derived from
                 * this value, so the final settle is bounded too.
                 */
                override fun calculateTimeForScrolling(dx: Int) = min(100, super.calculateTimeForScrolling(dx))

                /**
                 * This value is in milliseconds per pixel. At 480 dpi it is about 0.21 ms, so 400
                 * pixels would take about 84 ms before the cap applies.
                 */
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = 100f / displayMetrics.densityDpi
            }
        } else {
            null
        }
    }

    override fun findSnapView(manager: RecyclerView.LayoutManager?): View? {
        if (manager !is LinearLayoutManager) {
            return null
        }

        // 已指定待吸附位置时直接返回对应 view。
        if (pendingPosition != RecyclerView.NO_POSITION) {
            return manager.findViewByPosition(pendingPosition)
        }

        val childCount = manager.childCount
        if (childCount == 0) {
            return null
        }

        val helper = this.getOrientationHelper(manager) ?: return null

        var minAbsChildDistance = Integer.MAX_VALUE
        var leftMostItem: View? = null
        var firstImageItem: View? = null

        // Used as a cut-off: a non-image item whose centre is half a screen height or more from
        // the parent's centre is not chosen, even if it is the nearest.
        val topText = App.getScreenHeight() / 2
        for (i in 0 until childCount) {
            val child = manager.getChildAt(i)
            if (child != null) {
                if (isImageItem(child, manager.getPosition(child))) {
                    if (firstImageItem == null) {
                        firstImageItem = child
                    }
                } else {
                    val childDistance = Math.abs(helper.getDecoratedStart(child)
                            + helper.getDecoratedMeasurement(child) / 2 - (helper.startAfterPadding + helper.totalSpace / 2))
                    if (childDistance < minAbsChildDistance && childDistance < topText) {
                        minAbsChildDistance = childDistance
                        leftMostItem = child
                    }
                }
            }
        }
        // When no non-image item qualifies, the snap falls back to the first image of a run, but
        // only while its left edge is still right of the left padding; otherwise nothing is
        // snapped.
        if(leftMostItem == null) {
            val adapter = recyclerView?.adapter
            if (firstImageItem != null && adapter != null) {
                val firstImageItemPosition = manager.getPosition(firstImageItem)
                if(firstImageItemPosition - 1 >= 0 && adapter.getItemViewType(firstImageItemPosition) != adapter.getItemViewType(firstImageItemPosition - 1)) {
                    val parentLeft = manager.paddingLeft
                    val lp = firstImageItem.layoutParams as ViewGroup.MarginLayoutParams
                    val imageDecoratedLeft = manager.getDecoratedLeft(firstImageItem) - lp.leftMargin
                    if (imageDecoratedLeft > parentLeft) {
                        leftMostItem = firstImageItem
                    }
                }
            }
        }

        // 未找到吸附 item 时，用最后一个可见 item 更新当前位置。
        val positionItem = leftMostItem ?: manager.getChildAt(childCount - 1)

        val position = if (positionItem == null) RecyclerView.NO_POSITION else manager.getPosition(positionItem)
        if (position != -1) {
            this.currentPosition = position
        }
        // A null result means no snap, although currentPosition may already have been updated from
        // the last child.
        return leftMostItem
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val itemCount = layoutManager.itemCount

        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }

        val helper = this.getOrientationHelper(layoutManager) ?: return RecyclerView.NO_POSITION

        // Tracks the nearest child at or before the centre (largest non-positive distance) and the
        // nearest child at or after it (smallest non-negative distance). A child that is exactly
        // centred fills both.
        var minNegativeCenterDistance = Integer.MIN_VALUE
        var minPositiveCenterDistance = Integer.MAX_VALUE
        var negativeCenterView: View? = null
        var positiveCenterView: View? = null
        var imageItem: View? = null

        val childCount = layoutManager.childCount
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)

            if (child != null) {
                // Image items are never ranked by distance to the centre. Only the first one in
                // layout order is kept for the fallback below.
                if (this.isImageItem(child, layoutManager.getPosition(child))) {
                    if (imageItem == null) {
                        imageItem = child
                    }
                    continue
                }

                val distance = this.distanceToCenter(child, helper)
                // Example: distances of -300, -50 and 120 leave -50 as the negative candidate and
                // 120 as the positive one.
                if (distance in (minNegativeCenterDistance + 1)..0) {
                    minNegativeCenterDistance = distance
                    negativeCenterView = child
                }
                if (distance in 0 until minPositiveCenterDistance) {
                    minPositiveCenterDistance = distance
                    positiveCenterView = child
                }
            }
        }

        // When no non-image item lies ahead of the centre, a forward fling may target the first
        // image of a run, under the same left-edge condition that findSnapView uses.
        if (negativeCenterView != null && positiveCenterView == null) {
            val adapter = recyclerView?.adapter
            if (imageItem != null && adapter != null) {
                val imageItemPosition = layoutManager.getPosition(imageItem)
                if (imageItemPosition - 1 >= 0 && adapter.getItemViewType(imageItemPosition) != adapter.getItemViewType(imageItemPosition - 1)) {
                    val parentLeft = layoutManager.paddingLeft
                    val lp = imageItem.layoutParams as ViewGroup.MarginLayoutParams
                    val imageDecoratedLeft = layoutManager.getDecoratedLeft(imageItem) - lp.leftMargin
                    if (imageDecoratedLeft > parentLeft) {
                        positiveCenterView = imageItem
                    }
                }
            }
        }
        val forwardDirection = this.isForwardFling(layoutManager, velocityX, velocityY)
        var result = RecyclerView.NO_POSITION
        // A forward fling takes the candidate ahead, and a backward or zero-velocity fling takes
        // the one behind. A missing candidate yields NO_POSITION and leaves currentPosition
        // unchanged.
        if (forwardDirection && positiveCenterView != null) {
            result = layoutManager.getPosition(positiveCenterView)
        } else if (!forwardDirection && negativeCenterView != null) {
            result = layoutManager.getPosition(negativeCenterView)
        }
        if (result != -1) {
            this.currentPosition = result
        }
        return result
    }

    /**
     * Signed distance from the view's centre to the parent's content centre along the helper's
     * axis. Example: start 100, size 200, padding 0 and space 1000 give 200 minus 500, which is
     * -300.
     */
    private fun distanceToCenter(view: View, helper: OrientationHelper) =
            helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2 - (helper.startAfterPadding + helper.totalSpace / 2)

    /**
     * Vertical is tested first, so a manager that scrolls both ways is measured vertically. A
     * cached helper is replaced when it belongs to a different layout manager.
     */
    private fun getOrientationHelper(manager: RecyclerView.LayoutManager) = when {
        manager.canScrollVertically() -> verticalHelper?.let { if (it.layoutManager != manager) null else it }
                ?: OrientationHelper.createVerticalHelper(manager).also { verticalHelper = it }

        manager.canScrollHorizontally() -> horizontalHelper?.let { if (it.layoutManager !== manager) null else it }
                ?: OrientationHelper.createHorizontalHelper(manager).also { horizontalHelper = it }

        else -> null
    }

    /**
     * Positive velocity on the scroll axis counts as forward, and zero counts as backward.
     */
    private fun isForwardFling(manager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int) = when {
        manager.canScrollHorizontally() -> velocityX > 0
        else -> velocityY > 0
    }
}
