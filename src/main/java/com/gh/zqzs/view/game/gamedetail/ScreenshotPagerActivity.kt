/*
 * Pages full screen through the image URLs passed in the intent, starting at the given position. A
 * "position/total" text is kept in step with the pager. The activity is its own page listener,
 * refreshing that text in onPageSelected, and its own DragPhotoView.DragListener, handed to
 * ImageViewerPagerAdapter. Of the drag callbacks only onDragDismissed acts.
 */
package com.gh.zqzs.view.game.gamedetail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.view.BaseActivity
import com.gh.zqzs.common.widget.DragPhotoView
import com.gh.zqzs.view.imageviewer.ImageViewerPagerAdapter

/**
 * A game's screenshots full screen, one per page, with "position/total" below; opened with the
 * same extras as the image viewer (image_urls, position, image_type). Dragging a picture away
 * closes it.
 */
class ScreenshotPagerActivity : BaseActivity(), ViewPager.OnPageChangeListener, DragPhotoView.DragListener {

    lateinit var mViewPager: ViewPager
    lateinit var mIndicatorTv: TextView
    /**
     * Starts empty, so onPageSelected can always read its size, and is replaced in onCreate.
     */
    private var imageList: ArrayList<String> = arrayListOf()

    override fun createContentView(container: ViewGroup): View {
        return inflateContentView(R.layout.activity_screenshot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before mViewPager and mIndicatorTv are read below. Both are lateinit and
        // nothing else in this class assigns them.
        ScreenshotPagerActivity_ViewBinding(this, window.decorView)
        // Missing extras give an empty list, position 0 and the default type label; with no images
        // the text reads "1/0".
        imageList = intent.getStringArrayListExtra("image_urls") ?: arrayListOf()
        val position = intent.getIntExtra("position", 0)
        val imageType = intent.getStringExtra("image_type") ?: "游戏截图"
        mViewPager.adapter = ImageViewerPagerAdapter(this, imageList, imageType, this)
        mViewPager.currentItem = position
        mViewPager.addOnPageChangeListener(this)
        // The listener is added after currentItem is set, so it does not report the starting page.
        // onPageSelected is therefore called once by hand. Example: position 2 with 5 images shows
        // "3/5".
        onPageSelected(position)
    }

    override fun onPageSelected(position: Int) {
        mIndicatorTv.text = "${position + 1}/${imageList.size}"
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onDragRestored(view: DragPhotoView, restoreFraction: Float) {
    }

    /**
     * Only a drag that ends in dismissal closes the screen; restored drags and progress changes do
     * nothing here.
     */
    override fun onDragDismissed(view: DragPhotoView, restoreFraction: Float) {
        finish()
    }

    override fun onDragProgress(view: DragPhotoView, progress: Float) {
    }
}
