/*
 * Binds one ad banner row. The image is downloaded asynchronously, and the view stays hidden until
 * the image arrives. It is then sized to the image's aspect ratio and made clickable. The item
 * stored in the view's tag lets a late download for a recycled holder be discarded. applyDrawable
 * swaps in the new image and handles stopping and starting animated drawables.
 */
package zalnotor

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.ItemRecyclingAdsBinding
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.getScreenHeight
import com.gh.zqzs.common.util.getScreenWidth
import com.gh.zqzs.data.PageTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AdsViewHolder(
    val binding: ItemRecyclingAdsBinding,
    val pageTrack: PageTrack
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Called on every rebind. The image is hidden first so a recycled holder never shows the
     * previous item's banner while the new one loads.
     */
    fun bind(item: ZalnoTorItemData.Ads) {
        binding.ivAds.visibility = View.GONE
        binding.ivAds.tag = item
        ImageLoader.downloadDrawable(binding.root.context, item.imageUrl, resize = true, onSuccess = { drawable ->
            // Ignore the result if the view has been rebound to another item meanwhile
            if (binding.ivAds.tag == item) {
                binding.ivAds.visibility = View.VISIBLE
                binding.ivAds.layoutParams = binding.ivAds.layoutParams.apply {
                    // The width is the screen width minus 32 scaled units, and the height follows
                    // the drawable's ratio, capped at screen height. Multiplying before dividing
                    // keeps integer precision. For example, 1080 minus 96 gives 984, so a 600x300
                    // image gets 984*300/600 = 492.
                    height = ((App.getScreenWidth() - DimensionUtils.scaleIntToPx(32)) * drawable.intrinsicHeight / drawable.intrinsicWidth).coerceAtMost(App.getScreenHeight())
                }
                binding.ivAds.applyDrawable(drawable)
                binding.ivAds.setOnClickListener { view ->
                    SensorsAnalytics.trackEvent("changegame_banner_view", mapOf("banner_name" to item.title))
                    val link = item.link
                    // Without a link, or with a blank link type, the click is only tracked and
                    // nothing opens.
                    if (link != null && !link.type.isBlank()) {
                        LinkRouter.dispatchLink(view.context, link.type, link.link, pageTrack)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }, onFailed = {
            LogUtils.error("load image failed, url: \"${item.imageUrl}\"")
        })
    }

    /**
     * Stops an outgoing animated drawable before it is replaced so it does not keep animating,
     * then starts the new drawable if it is animated.
     */
    private fun ImageView.applyDrawable(drawable: Drawable) {
        val oldDrawable = this.drawable
        if (oldDrawable is Animatable) oldDrawable.stop()
        this.setImageDrawable(drawable)
        if (drawable is Animatable) drawable.start()
    }
}
