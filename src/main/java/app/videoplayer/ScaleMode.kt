/*
 * Sizes and positions a TextureView inside its parent so that video frames fill the parent, are
 * letterboxed or are cropped. Each constant implements applyScale from the container size and the
 * video size. They only assign textureView.layoutParams again when something differs, so an
 * unchanged layout triggers no new layout pass.
 */
package app.videoplayer

import android.view.Gravity
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

enum class ScaleMode(val value: Int) {
    FIT_XY(1) {
        // Stretches the view to exactly the container size and ignores the video's aspect ratio.
        override fun applyScale(width: Int, height: Int, videoWidth: Int, videoHeight: Int, textureView: TextureView) {
            val params = textureView.layoutParams
            if (params.width != width || params.height != height) {
                params.width = width
                params.height = height
                textureView.layoutParams = params
            }
        }
    },
    FIT_CENTER(3) {
        // Letterboxes: the view keeps the video's aspect ratio and fits inside the container,
        // centred on the longer axis.
        override fun applyScale(width: Int, height: Int, videoWidth: Int, videoHeight: Int, textureView: TextureView) {
            val params = textureView.layoutParams
            var changed = false

            // Centring is applied by gravity for frame and linear parents and by CENTER_IN_PARENT
            // for relative parents; other parent types are only resized.
            if (params is FrameLayout.LayoutParams) {
                if (params.gravity != Gravity.CENTER) {
                    params.gravity = Gravity.CENTER
                    changed = true
                }
            }

            if (params is LinearLayout.LayoutParams) {
                if (params.gravity != Gravity.CENTER) {
                    params.gravity = Gravity.CENTER
                    changed = true
                }
            }

            if (params is RelativeLayout.LayoutParams) {
                if (params.rules[RelativeLayout.CENTER_IN_PARENT] != RelativeLayout.TRUE) {
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                    changed = true
                }
            }

            var targetWidth = width
            var targetHeight = height
            if (videoWidth > 0 && videoHeight > 0) {
                // If the container is wider than the video, height is kept and width is shrunk;
                // otherwise width is kept and height is shrunk. Example: container 1080x1920 and
                // video 1920x1080 give 0.5625 < 1.78, so the height becomes 1080 / 1.78 = 607
                // (607.5 truncated) and the width stays 1080.
                if (width.toFloat() / height.toFloat() > videoWidth.toFloat() / videoHeight.toFloat()) {
                    targetWidth = (height.toFloat() * (videoWidth.toFloat() / videoHeight.toFloat())).toInt()
                } else {
                    targetHeight = (width.toFloat() / (videoWidth.toFloat() / videoHeight.toFloat())).toInt()
                }

                if (params.width != targetWidth || params.height != targetHeight) {
                    params.width = targetWidth
                    params.height = targetHeight
                    changed = true
                }
            } else {
                if (params.width != width || params.height != height) {
                    params.width = width
                    params.height = height
                }
                changed = true
            }

            if (changed) {
                textureView.layoutParams = params
            }
        }
    },
    CENTER_CROP(6) {
        // Crops: the view keeps the video's aspect ratio but covers the whole container, so on one
        // axis it becomes larger than the container and extends past its edges, centred.
        override fun applyScale(width: Int, height: Int, videoWidth: Int, videoHeight: Int, textureView: TextureView) {
            val params = textureView.layoutParams
            var changed = false

            if (params is FrameLayout.LayoutParams) {
                if (params.gravity != Gravity.CENTER) {
                    params.gravity = Gravity.CENTER
                    changed = true
                }
            }

            if (params is LinearLayout.LayoutParams) {
                if (params.gravity != Gravity.CENTER) {
                    params.gravity = Gravity.CENTER
                    changed = true
                }
            }

            if (params is RelativeLayout.LayoutParams) {
                if (params.rules[RelativeLayout.CENTER_IN_PARENT] != RelativeLayout.TRUE) {
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                    changed = true
                }
            }

            var targetWidth = width
            var targetHeight = height
            if (videoWidth > 0 && videoHeight > 0) {
                // This is the reverse of FIT_CENTER: the axis that would fall short is enlarged.
                // Example: container 1080x1920 and video 1920x1080 take the else branch, so the
                // width becomes 1920 * 1.78 = 3413 and the height stays 1920.
                if (width.toFloat() / height.toFloat() > videoWidth.toFloat() / videoHeight.toFloat()) {
                    targetHeight = (width.toFloat() / (videoWidth.toFloat() / videoHeight.toFloat())).toInt()
                } else {
                    targetWidth = (height.toFloat() * (videoWidth.toFloat() / videoHeight.toFloat())).toInt()
                }

                if (params.width != targetWidth || params.height != targetHeight) {
                    params.width = targetWidth
                    params.height = targetHeight
                    changed = true
                }
            } else {
                if (params.width != width || params.height != height) {
                    params.width = width
                    params.height = height
                    changed = true
                }
            }

            if (changed) {
                textureView.layoutParams = params
            }
        }
    };

    /**
     * Called with the container size (width, height) and the decoded video size; it changes only
     * the view's layout params and never the video stream.
     */
    abstract fun applyScale(width: Int, height: Int, videoWidth: Int, videoHeight: Int, textureView: TextureView)
}
