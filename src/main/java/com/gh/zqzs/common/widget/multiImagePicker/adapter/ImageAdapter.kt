/*
 * Shows picker images with a checkbox and a masker overlay that mirror each
 * ImageEntity.isSelected. Binding copies isSelected into the overlay and checkbox. All clicks go
 * through ImageHolder.onClick, which in single mode only reports the image. In multiple mode it
 * runs limit, size and duplicate checks before toggling. The current selection count comes from
 * ImageSelectCountCallBack rather than from the adapter, and results leave through
 * OnImageSelectedListener.
 */
package com.gh.zqzs.common.widget.multiImagePicker.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ImageHelper
import com.gh.zqzs.common.util.ToastUtils
import app.picker.SelectMode
import com.gh.zqzs.common.widget.multiImagePicker.model.ImageEntity
import com.gh.zqzs.common.widget.multiImagePicker.ui.ImagePickerActivity
import brilevex.BrileVexFragment

import java.io.File
import java.util.ArrayList

/**
 * selectMode is compared with SelectMode.single and SelectMode.multiple. The checkbox is made
 * visible only in multiple mode.
 */
class ImageAdapter(private val imageList: ArrayList<ImageEntity>?, private val countCallBack: ImageSelectCountCallBack, private val selectMode: Int) : BaseAdapter() {

	/**
	 * 获取已选中图片的数量
	 */
	interface ImageSelectCountCallBack {
		fun getSelectedCount(): Int
	}

	interface OnImageSelectedListener {
		fun onImageSelected(imageEntity: ImageEntity, selected: Boolean)
	}

	private var listener: OnImageSelectedListener? = null

	fun setListener(listener: OnImageSelectedListener) {
		this.listener = listener
	}

	override fun getCount(): Int = imageList?.size ?: 0

	override fun getItem(position: Int): Any? = null

	override fun getItemId(position: Int): Long = 0

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val holder: ImageHolder
		val view: View
		if (convertView == null) {
			holder = ImageHolder(parent.context)
			view = holder.itemView
			view.tag = holder
		} else {
			holder = convertView.tag as ImageHolder
			view = convertView
		}
		val entity = imageList!![position]
		ImageHelper.loadImageWithPlaceholder(parent.context, entity.path, holder.image, R.color.colorCountDown)
		// Reset on every bind because holders are recycled across positions, and onClick looks up
		// its entity through this tag.
		holder.itemView.setTag(R.id.holder_tag, position)
		// State is read from the entity, not the holder, so a recycled row never shows the
		// previous image's selection.
		holder.masker.visibility = if (entity.isSelected) View.VISIBLE else View.GONE
		holder.checkBox.isChecked = entity.isSelected

		return view
	}

	private inner class ImageHolder(context: Context) : View.OnClickListener {
		val itemView: View
		val image: ImageView
		val checkBox: CheckBox
		val masker: View

		init {
			itemView = View.inflate(context, R.layout.item_image, null)
			image = itemView.findViewById(R.id.ivImage)
			checkBox = itemView.findViewById(R.id.cbSelect)
			masker = itemView.findViewById(R.id.masker)

			itemView.setOnClickListener(this)
			checkBox.setOnClickListener(this)

			if (selectMode == SelectMode.multiple) {
				checkBox.visibility = View.VISIBLE
			}
		}

		/**
		 * Row and checkbox clicks both land here. A direct tap on the checkbox has already toggled
		 * it, so each rejection below sets it back to unchecked.
		 */
		override fun onClick(v: View) {
			val position = itemView.getTag(R.id.holder_tag) as Int
			val entity = imageList!![position]

			// In single mode the image is reported as selected without changing isSelected or any
			// view.
			if (selectMode == SelectMode.single) {
				listener?.onImageSelected(entity, true)
				return
			}

			// The limit blocks only additions. For example, with maxSelectCount 9 and 9 selected,
			// tapping an unselected image shows the tip, while tapping a selected one still
			// deselects it.
			if (countCallBack.getSelectedCount() >= ImagePickerActivity.maxSelectCount && !entity.isSelected) {
				if (checkBox.isChecked) {
					checkBox.isChecked = false
				}
				ToastUtils.showLocalizedToast(v.context.getString(R.string.select_limit_tip, ImagePickerActivity.maxSelectCount))
				return
			}

			// The limit is 10 * 1024 * 1024 = 10,485,760 bytes. File.length() returns 0 for a
			// missing file, so such a file passes this check.
			if (File(entity.path).length() > 10 * 1024 * 1024) {
				ToastUtils.showLocalizedToast("该图片超过10MB，无法上传")
				checkBox.isChecked = false
				return
			}

			// Refuses any path already in BrileVexFragment.getPaths().
			if (BrileVexFragment.getPaths().contains(entity.path)) {
				ToastUtils.showLocalizedToast("图片已添加，无需重复添加")
				checkBox.isChecked = false
				return
			}

			// Only row clicks need a manual toggle, since a checkbox tap has toggled itself.
			if (v.id != R.id.cbSelect) {
				checkBox.isChecked = !checkBox.isChecked
			}
			masker.visibility = if (checkBox.isChecked) View.VISIBLE else View.GONE
			// The entity follows the checkbox's final state, so later rebinds and getSelectedCount
			// see the same selection.
			entity.isSelected = checkBox.isChecked
			listener?.onImageSelected(entity, checkBox.isChecked)
		}
	}
}
