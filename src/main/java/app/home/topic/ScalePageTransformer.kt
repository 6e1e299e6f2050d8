package app.home.topic

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ScalePageTransformer : ViewPager2.PageTransformer {
    companion object {

        private const val MIN_SCALE = 0.8f

    }


    override fun transformPage(page: View, position: Float) {

        if (position <= 1) { // [-Infinity,1]

            // Scale falls linearly with distance from the centre: position 0 gives 1, ±0.5 gives
            // 0.9 and ±1 gives 0.8. Further to the left it stays at 0.8.
            val scaleFactor = (MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position))).coerceAtLeast(MIN_SCALE) // [MIN_SCALE,1]
            page.scaleY = scaleFactor

        } else { // (1,+Infinity]

            // This page is way off-screen to the right.

            page.scaleY = MIN_SCALE

        }

    }

}
