/*
 * Draws a BitmapDrawable as a circle whose diameter is the smaller measured side, using a
 * BitmapShader on an anti-aliased paint; any other drawable, or none, is drawn by ImageView as
 * usual. onMeasure caches the size and radius that onDraw and createShader read, and a new shader
 * is built on each draw.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max
import kotlin.math.min

class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
	: AppCompatImageView(context, attrs, defStyle) {
	private var viewWidth = 0F
	private var viewHeight = 0F
	private var radius = 0F
	private val paint: Paint = Paint()
	private val shaderMatrix: Matrix = Matrix()

	init {
		paint.isAntiAlias = true
	}

	private fun createShader(drawable: BitmapDrawable): BitmapShader {
		val bitmap = drawable.bitmap
		val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
		// The larger ratio makes the bitmap cover the view; for example, a 200x100 bitmap in a
		// 100x100 view scales by max(0.5, 1) = 1. The matrix only scales, so the image stays
		// anchored at its top-left corner.
		val scale = max(viewWidth / bitmap.width, viewHeight / bitmap.height)
		shaderMatrix.setScale(scale, scale)
		bitmapShader.setLocalMatrix(shaderMatrix)
		return bitmapShader
	}

	override fun onDraw(canvas: Canvas) {
		val drawable = this.drawable
		if (drawable == null) {
			super.onDraw(canvas)
			return
		}
		when (drawable) {
			is BitmapDrawable -> {
				paint.shader = createShader(drawable)
				canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint)
			}
			else -> {
				super.onDraw(canvas)
			}
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		viewWidth = measuredWidth.toFloat()
		viewHeight = measuredHeight.toFloat()
		radius = min(viewWidth, viewHeight) / 2
	}

}
