/*
 * An ImageView that clips its drawing to a rectangle with independently rounded corners.
 * initCorners reads one shared radius and four per-corner radii, and any corner left at zero takes
 * the shared value. onLayout records the current size, and onDraw builds the clip path from that
 * size before letting the image draw. Before the first layout the stored size is 0, so nothing is
 * clipped. The one-argument constructor chains through the other two, so initCorners runs three
 * times on that path. Each run gives the same result.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.styles.StyleableAttrs
import kotlin.math.max

class CustomRoundAngleImageView : AppCompatImageView {

    private var cornerRadius: Int = 0

    private var topLeftRadius: Int = 0
    private var topRightRadius: Int = 0
    private var bottomRightRadius: Int = 0
    private var bottomLeftRadius: Int = 0

    /**
     * The JVM setter names are setWidth and setHeight, so Java callers see those names.
     */
    @set:JvmName("setWidth")
    var viewWidth: Float = 0.toFloat()

    @set:JvmName("setHeight")
    var viewHeight: Float = 0.toFloat()

    private var defaultRadius: Int = 0

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(
        context,
        set,
        defStyleAttr
    ) {
        initCorners(context, set)
    }

    constructor(context: Context) : this(context, null) {
        initCorners(context, null)
    }

    constructor(context: Context, set: AttributeSet?) : this(
        context,
        set, 0
    ) {
        initCorners(context, set)
    }

    private fun initCorners(context: Context, attrs: AttributeSet?) {
        // Below API 18, clipPath is unsupported under hardware acceleration, so this view renders
        // in software there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) { //设置图片的裁剪方式
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.attrGroup048
        ).apply {
            // defaultRadius is 0, so any corner attribute that is missing or explicitly 0 is
            // replaced by cornerRadius below.
            cornerRadius = getDimensionPixelOffset(2, defaultRadius)

            topLeftRadius = getDimensionPixelOffset(1, defaultRadius)

            topRightRadius = getDimensionPixelOffset(4, defaultRadius)

            bottomRightRadius = getDimensionPixelOffset(3, defaultRadius)

            bottomLeftRadius = getDimensionPixelOffset(0, defaultRadius)

            if (defaultRadius == topLeftRadius) {
                topLeftRadius = cornerRadius
            }
            if (defaultRadius == topRightRadius) {
                topRightRadius = cornerRadius
            }
            if (defaultRadius == bottomRightRadius) {
                bottomRightRadius = cornerRadius
            }
            if (defaultRadius == bottomLeftRadius) {
                bottomLeftRadius = cornerRadius
            }
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) { //裁剪画布大小
        // lrm and tbm are the widths and heights that the corners need together. For corners TL
        // 10, TR 20, BR 5 and BL 8, lrm = 10 + 20 = 30 and tbm = 20 + 8 = 28.
        val lrm = max(topLeftRadius, bottomLeftRadius) + max(topRightRadius, bottomRightRadius)
        val tbm = max(topLeftRadius, topRightRadius) + max(bottomLeftRadius, bottomRightRadius)
        // Clipping is skipped when the corners don't fit. Width may equal lrm, but height must
        // strictly exceed tbm.
        if (viewWidth >= lrm && viewHeight > tbm) {
            val path = Path()
            path.moveTo(topLeftRadius.toFloat(), 0f)
            path.lineTo(viewWidth - topRightRadius, 0f)
            // Each corner is a quadratic curve controlled by the true corner point, which
            // approximates a circular arc.
            path.quadTo(viewWidth, 0f, viewWidth, topRightRadius.toFloat())
            path.lineTo(viewWidth, viewHeight - bottomRightRadius)
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight)
            path.lineTo(bottomLeftRadius.toFloat(), viewHeight)
            path.quadTo(0f, viewHeight, 0f, viewHeight - bottomLeftRadius)
            path.lineTo(0f, topLeftRadius.toFloat())
            path.quadTo(0f, 0f, topLeftRadius.toFloat(), 0f)
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        viewWidth = width.toFloat()
        viewHeight = height.toFloat()
    }
}
