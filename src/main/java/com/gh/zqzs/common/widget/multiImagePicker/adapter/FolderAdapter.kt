/*
 * Lists image folders and keeps exactly one of them marked as selected. getView reuses a
 * FolderHolder kept in the row's tag, stamps the row with its current position and binds the
 * folder's name, path, size and cover. A click on the row or its radio button reads that position
 * back and makes it the selected one. It then redraws every row and tells the listener which
 * folder was chosen. selectedPosition starts at 0, so the first folder shows as checked before any
 * click.
 */
package com.gh.zqzs.common.widget.multiImagePicker.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ImageHelper
import com.gh.zqzs.common.widget.multiImagePicker.model.FolderEntity

class FolderAdapter(private val folderList: List<FolderEntity>?) : BaseAdapter() {

	/**
	 * The only row whose radio button is checked in getView, so the buttons act as one group even
	 * though each row has its own.
	 */
	private var selectedPosition: Int = 0
	private var listener: OnFolderSelectedListener? = null

	interface OnFolderSelectedListener {
		fun onFolderSelected(folderEntity: FolderEntity)
	}

	fun setListener(listener: OnFolderSelectedListener) {
		this.listener = listener
	}

	/**
	 * A null list gives zero rows, so the list shows nothing instead of reaching the !!
	 * dereference in getView.
	 */
	override fun getCount(): Int = folderList?.size ?: 0

	override fun getItem(position: Int): Any? = null

	override fun getItemId(position: Int): Long = 0

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val holder: FolderHolder
		val view: View
		if (convertView == null) {
			holder = FolderHolder(parent.context)
			view = holder.itemView
			view.tag = holder
		} else {
			holder = convertView.tag as FolderHolder
			view = convertView
		}

		// Rewritten on every bind because a recycled holder may last have shown another position,
		// and onClick reads this tag to find its folder.
		holder.itemView.setTag(R.id.holder_tag, position)
		holder.selectButton.isChecked = selectedPosition == position

		val entity = folderList!![position]
		holder.name.text = entity.name
		holder.path.text = entity.path
		holder.size.text = entity.size.toString()
		val coverImage = entity.cover
		// The cover may be null, in which case a null path is passed to the image loader.
		ImageHelper.loadImage(parent.context, coverImage?.path, holder.cover)
		return view
	}

	private inner class FolderHolder(context: Context) : View.OnClickListener {
		val itemView: View
		val cover: ImageView
		val name: TextView
		val path: TextView
		val size: TextView
		val selectButton: RadioButton

		init {
			itemView = View.inflate(context, R.layout.item_folder, null)
			cover = itemView.findViewById(R.id.ivCover)
			name = itemView.findViewById(R.id.tvFolderName)
			path = itemView.findViewById(R.id.tvFolderPath)
			size = itemView.findViewById(R.id.tvFolderSize)
			selectButton = itemView.findViewById(R.id.rbSelect)

			itemView.setOnClickListener(this)
			selectButton.setOnClickListener(this)
		}

		override fun onClick(v: View) {
			val position = itemView.getTag(R.id.holder_tag) as Int
			selectedPosition = position
			// Rebinds all visible rows so the previously checked radio button is cleared before
			// the listener is told.
			notifyDataSetChanged()
			listener?.onFolderSelected(folderList!![position])
		}
	}
}
