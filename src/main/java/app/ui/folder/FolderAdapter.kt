/*
 * Feeds a nullable list of ItemGroup folders to an AdapterView as single-choice rows showing
 * cover, name, code and item count. Each row's holder is created once per new view and kept in
 * that view's tag. The row position is stored again under R.id.holder_tag on every bind, so a
 * click on a recycled row resolves to its current position. A click records that position as the
 * only selection, redraws every row so only it shows checked, then hands the folder to the
 * listener.
 */
package app.ui.folder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import app.model.ItemGroup
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ImageLoader
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FolderAdapter(private val folders: List<ItemGroup>?) : BaseAdapter() {

    private var listener: OnFolderSelectListener? = null
    /**
     * Starts at 0, so when the list is non-empty the first folder shows as checked before any
     * click.
     */
    private var selectedPosition: Int = 0

    fun setListener(listener: OnFolderSelectListener) {
        this.listener = listener
    }

    override fun getCount(): Int {
        return folders?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        // A new view gets a fresh holder stored in its tag; a recycled view reuses the holder
        // already stored there.
        val holder = if (view == null) FolderHolder(parent.context).apply {
            this.itemView.tag = this
        } else view.tag as FolderHolder
        holder.itemView.setTag(R.id.holder_tag, position)
        holder.checkBox.isChecked = selectedPosition == position
        val folder = folders!![position]
        holder.nameView.text = folder.name
        holder.pathView.text = folder.code
        holder.sizeView.text = folder.getItemCount().toString()
        // The cover is loaded from the title of the folder's leader item, and a null leader passes
        // null to the loader.
        ImageLoader.loadImageInto(parent.context, folder.leader?.title, holder.coverView)
        return view ?: holder.itemView
    }

    private inner class FolderHolder constructor(context: Context) :
        View.OnClickListener {
        var itemView: View = View.inflate(context, R.layout.item_folder, null)
        var coverView: ImageView = itemView.findViewById(R.id.ivCover)
        var nameView: TextView = itemView.findViewById(R.id.tvFolderName)
        var pathView: TextView = itemView.findViewById(R.id.tvFolderPath)
        var sizeView: TextView = itemView.findViewById(R.id.tvFolderSize)
        var checkBox: RadioButton = itemView.findViewById(R.id.rbSelect)

        init {
            itemView.setOnClickListener(this@FolderHolder)
            checkBox.setOnClickListener(this@FolderHolder)
        }

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val position = itemView.getTag(R.id.holder_tag) as Int
            selectedPosition = position
            // Rebinding all rows moves the checked state off the previously selected row, because
            // getView derives it only from selectedPosition.
            notifyDataSetChanged()
            listener?.onFolderSelected(folders!![position])
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    interface OnFolderSelectListener {
        fun onFolderSelected(folder: ItemGroup)
    }
}
