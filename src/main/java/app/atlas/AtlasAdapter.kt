/*
 * Binds Atlas items into a RecyclerView list through a data-bound card, sizing each image to a
 * fixed aspect ratio and showing its caption. createItemViewHolder inflates item_atlas into an
 * AtlasViewHolder. onBindViewHolder sets the bound item, wires the click and defers the height
 * calculation until the image view has been laid out. A click routes through LinkRouter with a
 * page-track path, then reports to Sensors auto-tracking. ratio and showTopMargin are mutable and
 * read at bind time, so a change affects only rows bound afterwards.
 */
package app.atlas

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShapeImageDetailBinding
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.data.PageTrack
import com.google.android.material.imageview.ShapeableImageView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import ui.list.BaseListAdapter
import app.model2.Atlas

class AtlasAdapter(mContext: Context, mRatio: String, showTopMargin: Boolean, mPageTrack: PageTrack, mPageName: String)
    : BaseListAdapter<Atlas>() {

    private val context: Context = mContext

    /**
     * Only "16:9", "16:7", "4:1", "2:1" and "1:1" change the image height; any other value leaves
     * the layout's own height.
     */
    var ratio: String = mRatio

    /**
     * Adds the top margin in applyRatioLayout, and picks between the divider and the single-line
     * centered caption when binding.
     */
    var showTopMargin: Boolean = showTopMargin

    private val pageTrack: PageTrack = mPageTrack

    private val pageName: String = mPageName

    /**
     * 20 dp converted to pixels once, when the adapter is built.
     */
    private val topMarginPx = dpToPxInt(20)

    class AtlasViewHolder(val binding: ShapeImageDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Atlas, position: Int) {
        if (holder is AtlasViewHolder) {
            // the image width is only known after layout
            holder.binding.leftImage.post {
                // Inside this lambda `this` is the adapter, so the current ratio and showTopMargin
                // are read when the post runs, not when it was queued.
                applyRatioLayout(holder.binding.leftImage, this)
            }

            holder.binding.shapeItem = item
            holder.binding.root.setOnClickListener {
                trackAtlasClick(this, item, item, it)
            }
            // Runs the binding expressions now rather than at the next frame, before the caption
            // views are changed by hand below.
            holder.binding.executePendingBindings()
            if (!item.content.isBlank()) {
                holder.binding.primaryText.visibility = View.VISIBLE
                holder.binding.primaryText.text = item.content
                if (showTopMargin) {
                    if (!item.content.isBlank()) {
                        holder.binding.dividerView.visibility = View.VISIBLE
                    } else {
                        holder.binding.dividerView.visibility = View.GONE
                    }
                } else {
                    holder.binding.primaryText.maxLines = 1

                    holder.binding.primaryText.gravity = Gravity.CENTER_HORIZONTAL


                }
            } else {
                // Blank covers empty and whitespace-only content; such rows have no caption.
                holder.binding.primaryText.visibility = View.GONE
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = (parent.context as Activity).layoutInflater
        val binding = DataBindingUtil.inflate<ShapeImageDetailBinding>(
                inflater, R.layout.item_atlas, parent, false)
        return AtlasViewHolder(binding)
    }

    private fun applyRatioLayout(imageView: ShapeableImageView, atlasAdapter: AtlasAdapter) {

        // The cast requires the parent to supply MarginLayoutParams; any other type throws
        // ClassCastException.
        val lp = imageView.layoutParams as ViewGroup.MarginLayoutParams
        when (atlasAdapter.ratio) {
            "16:9" -> {
                // Integer arithmetic truncates: a width of 1080 gives 1080 * 9 / 16 = 607.
                lp.height = (imageView.width).times(9).div(16)
            }

            "16:7" -> {
                lp.height = (imageView.width).times(7).div(16)
            }


            "4:1" -> {
                // A width of 1080 gives a height of 270.
                lp.height = (imageView.width).div(4)
            }


            "2:1" -> {
                lp.height = (imageView.width).div(2)
            }


            "1:1" -> {
                lp.height = (imageView.width)
            }
        }
        if (atlasAdapter.showTopMargin) {
            lp.topMargin = atlasAdapter.topMarginPx

        }
        // Assigning the params back requests a new layout, so the new height and margin take
        // effect.
        imageView.layoutParams = lp
    }

    @SensorsDataInstrumented
    private fun trackAtlasClick(atlasAdapter: AtlasAdapter, atlas: Atlas, item: Atlas, it: View) {
        // Track path example: pageName "Home", title "Spring" and a blank linkName give
        // "Home-图集详情[Spring]-大图[Spring]".
        LinkRouter.routeLink(atlasAdapter.context, atlas.linkType, atlas.linkId, atlas.linkName,
                atlas.showType, atlas.linkId, atlas.linkName,
                atlasAdapter.pageTrack.merge("${atlasAdapter.pageName}-图集详情[${item.title}]-大图[${if (atlas.linkName.isBlank()) atlas.title else atlas.linkName}]"))
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
