package shape

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.beieryouxi.zqyxh.R

/**
 * Gives the shape views their background: a GradientDrawable with the corner radius, fill and
 * stroke set by their shape* attributes. A view that sets none keeps its own background.
 */
object ShapeDelegate {

    fun applyShape(view: View, context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs == null) return
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeView, defStyleAttr, 0)
        if (array.indexCount > 0) {
            val drawable = GradientDrawable()
            drawable.cornerRadius = array.getDimension(R.styleable.ShapeView_shapeRadius, 0f)
            drawable.setColor(array.getColor(R.styleable.ShapeView_shapeSolidColor, Color.TRANSPARENT))
            drawable.setStroke(
                array.getDimensionPixelSize(R.styleable.ShapeView_shapeStrokeWidth, 0),
                array.getColor(R.styleable.ShapeView_shapeStrokeColor, Color.TRANSPARENT)
            )
            view.background = drawable
        }
        array.recycle()
    }
}
