/*
 * Pages through ImageEntity paths, one zoomable PhotoView per page. instantiateItem inflates
 * item_preview, loads the image, adds the view to the container and returns the view itself as the
 * page key. Because of that, isViewFromObject compares by identity and destroyItem casts the key
 * back to a View to remove it.
 */
package com.gh.zqzs.common.widget.multiImagePicker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ImageHelper
import com.gh.zqzs.common.widget.multiImagePicker.model.ImageEntity

import java.util.ArrayList

import uk.co.senab.photoview.PhotoView

class PreViewAdapter(private val imageList: ArrayList<ImageEntity>?) : PagerAdapter() {
	override fun getCount(): Int {
		return imageList?.size ?: 0
	}

	override fun isViewFromObject(view: View, `object`: Any): Boolean {
		return view === `object`
	}

	override fun instantiateItem(container: ViewGroup, position: Int): View {
		// attachToRoot is false because the view is added explicitly below. The cast fails if the
		// layout's root is not a PhotoView.
		val view = LayoutInflater.from(container.context).inflate(R.layout.item_preview, container, false) as PhotoView
		val entity = imageList!![position]
		ImageHelper.loadPreviewImage(container.context, entity.path, view)
		container.addView(view)
		return view
	}

	override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
		val view = `object` as View
		container.removeView(view)
	}
}
