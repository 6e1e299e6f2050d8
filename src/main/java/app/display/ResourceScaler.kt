package app.display

import android.content.res.Resources

/**
 * Scales the display metrics so that the screen is [designWidth] dp wide on every device: layouts
 * drawn for the design width fill the screen whatever its density.
 */
object ResourceScaler {

    @JvmStatic
    fun scale(resources: Resources, designWidth: Int): Resources {
        val metrics = resources.displayMetrics
        val width = Math.min(metrics.widthPixels, metrics.heightPixels)
        if (width <= 0 || metrics.density <= 0f) {
            return resources
        }
        val density = width.toFloat() / designWidth
        val fontScale = metrics.scaledDensity / metrics.density
        metrics.density = density
        metrics.scaledDensity = density * fontScale
        metrics.densityDpi = (density * 160).toInt()
        return resources
    }
}
