/*
 * Shows a full-screen, swipeable gallery of the image URLs in the launching intent. An "n/total"
 * indicator sits over a background that fades while an image is dragged. onCreate hands the list
 * and image type to ImageViewerPagerAdapter, which gives this activity to every page as its drag
 * listener. The drag callbacks here therefore set the background alpha, show or hide the
 * indicator, and close the screen.
 */
package com.gh.zqzs.view.imageviewer

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.binding.ActivityScreenshotBinding
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.OrientationFixer
import com.gh.zqzs.common.view.BaseActivity
import com.gh.zqzs.common.widget.DragPhotoView

class ImageViewerActivity : BaseActivity(), ViewPager.OnPageChangeListener, DragPhotoView.DragListener {
    companion object {
        /**
         * Static, so it outlives any single instance. The adapter reads it for pages whose URL is
         * "base64", splitting it on "," and decoding the second part.
         */
        var sharedValue = ""
    }

    lateinit var binding: ActivityScreenshotBinding
    lateinit var mAdapter: ImageViewerPagerAdapter
    lateinit var mImageList: ArrayList<String>
    private var position: Int = 0
    /**
     * Created on first use, which is the unlockOrientation call at the top of onCreate.
     */
    private val orientationHelper: OrientationFixer by lazy {
        OrientationFixer(this)
    }

    override fun createContentView(container: ViewGroup): View {
        binding = ActivityScreenshotBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDragRestored(draggableImageView: DragPhotoView, orientation: Float) {
        binding.backgroundView.alpha = 1f
        binding.indicatorContainer.visibility = View.VISIBLE
    }

    override fun onDragDismissed(draggableImageView: DragPhotoView, orientation: Float) {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the exit uses image_viewer_exit with no enter animation.
        overridePendingTransition(0, R.anim.image_viewer_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        orientationHelper.unlockOrientation()
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        mImageList = intent?.extras?.getStringArrayList("image_urls") ?: arrayListOf()
        // Missing extras give an empty list and page 0.
        position = intent?.extras?.getInt("position", 0) ?: 0
        val imageType = intent.getStringExtra("image_type") ?: "游戏截图"
        mAdapter = ImageViewerPagerAdapter(this, mImageList, imageType, this)
        binding.screenshotPager.adapter = mAdapter
        binding.screenshotPager.offscreenPageLimit = 3
        binding.screenshotPager.currentItem = position
        // The listener is added only after currentItem is set, so the first page fires no
        // callback. The explicit onPageSelected call below fills the indicator instead: position 2
        // of 5 images shows "3/5".
        binding.screenshotPager.addOnPageChangeListener(this)
        onPageSelected(position)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only when the activity is really finishing, so the data survives a recreation
        // after a configuration change.
        if (isFinishing) sharedValue = ""
    }

    override fun onPageSelected(position: Int) {
        binding.indicatorText.text = (position + 1).toString() + "/" + mImageList.size
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onDragProgress(draggableImageView: DragPhotoView, progress: Float) {
        // The background fades with drag distance: progress 0.25 gives alpha 0.75. onDragRestored
        // resets the alpha to 1 and shows the indicator again.
        binding.backgroundView.alpha = 1 - progress
        binding.indicatorContainer.visibility = View.GONE
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // When the helper reports it can fix orientation, the request is dropped with a warning
        // and never reaches the framework.
        if (orientationHelper.canFixOrientation()) {
            LogUtils.warn("avoid calling setRequestedOrientation when Oreo.")
            return;
        }
        super.setRequestedOrientation(requestedOrientation)
    }
}
