/*
 * Binds GroupItem images into an AdapterView, each cell with a checkbox and a mask overlay, where
 * limit selects single or multiple selection mode. Holders are reused through the view tag, and
 * the bound position is stored under R.id.holder_tag so clicks find the current item. Selection
 * lives in each GroupItem's selected flag, which getView reads back to restore mask and checkbox
 * on recycled cells. The running selected count comes from the CountCallback owner rather than
 * from this adapter.
 */
package app.ui.folder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.widget.multiImagePicker.ui.ImagePickerActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.model.GroupItem
import app.picker.SelectMode
import brilevex.BrileVexFragment
import java.io.File

/**
 * limit is compared against SelectMode.single and SelectMode.multiple, so it acts as a mode value
 * rather than a maximum count.
 */
class ImageAdapter(private val mImageList: ArrayList<GroupItem>?, private val mCountCallBack: CountCallback, private val limit: Int) : BaseAdapter() {

    private var listener: OnImageSelectListener? = null

    fun setListener(listener: OnImageSelectListener) {
        this.listener = listener
    }

    override fun getCount(): Int {
        return mImageList?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val holder = if (view == null) ImageHolder(parent.context).apply {
            this.itemView.tag = this
        } else view.tag as ImageHolder
        val item = mImageList!![position]
        ImageLoader.loadImageInto(parent.context, item.title, holder.imageView)
        holder.itemView.setTag(R.id.holder_tag, position)
        holder.maskView.visibility = if (item.selected) View.VISIBLE else View.GONE
        holder.checkBox.isChecked = item.selected
        return view ?: holder.itemView
    }

    private inner class ImageHolder constructor(context: Context) :
        View.OnClickListener {
        var itemView: View = View.inflate(context, R.layout.item_image, null)
        var imageView: ImageView = itemView.findViewById(R.id.ivImage)
        var checkBox: CheckBox = itemView.findViewById(R.id.cbSelect)
        var maskView: View = itemView.findViewById(R.id.masker)

        init {
            itemView.setOnClickListener(this@ImageHolder)
            checkBox.setOnClickListener(this@ImageHolder)
            // The checkbox is made visible only in multiple mode; in other modes it keeps the
            // visibility set by the layout.
            if (limit == SelectMode.multiple) {
                checkBox.visibility = View.VISIBLE
            }
        }

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val position = itemView.getTag(R.id.holder_tag) as Int
            val item = mImageList!![position]
            // Single mode reports the item as selected straight away without touching its selected
            // flag, mask or checkbox.
            if (limit == SelectMode.single) {
                listener?.onImageSelected(item, true)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            val selectedCount = mCountCallBack.getSelectedCount()
            // New picks are refused once the count reaches ImagePickerActivity.maxSelectCount;
            // e.g. with a maximum of 9 and 9 selected, an unselected item is rejected while a
            // selected one can still be cleared.
            if (selectedCount >= ImagePickerActivity.maxSelectCount && !item.selected) {
                // A tap on the checkbox itself has already toggled it, so it is unchecked again to
                // match the rejected pick.
                if (checkBox.isChecked) {
                    checkBox.isChecked = false
                }
                ToastUtils.showToast(v.context.getString(R.string.select_limit_tip, ImagePickerActivity.maxSelectCount))
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            val photoFile = File(item.title)
            // 10 * 1024 * 1024 is 10,485,760 bytes; File.length() returns 0 for a missing file, so
            // such a path passes this check.
            if (photoFile.length() > 10 * 1024 * 1024) {
                ToastUtils.showToast("该图片超过10MB，无法上传")
                checkBox.isChecked = false
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }

            // Paths already listed in BrileVexFragment.getPaths() are rejected.
            if (BrileVexFragment.getPaths().contains(item.title)) {
                ToastUtils.showToast("图片已添加，无需重复添加")
                checkBox.isChecked = false
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            // A checkbox tap has already flipped its state, so only a tap elsewhere on the cell
            // toggles it here; the mask, the item flag and the listener then all follow the
            // checkbox.
            if (v.id != R.id.cbSelect) {
                checkBox.isChecked = !checkBox.isChecked
            }
            maskView.visibility = if (checkBox.isChecked) View.VISIBLE else View.GONE
            item.selected = checkBox.isChecked
            listener?.onImageSelected(item, checkBox.isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }


    }

    interface OnImageSelectListener {
        fun onImageSelected(item: GroupItem, selected: Boolean)
    }

    interface CountCallback {
        fun getSelectedCount(): Int
    }
}
