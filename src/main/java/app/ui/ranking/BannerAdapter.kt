/*
 * Binds Rotation banners into RecyclerView items: each item loads its picture, shows a game info
 * overlay only for game entries, and on tap logs an analytics event and then routes the entry's
 * link. Picture loading keeps an animated placeholder up until it succeeds. On failure it either
 * retries after a delay or falls back from an mp4 to the static picture.
 */
package app.ui.ranking

import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.ItemBankuaiBannerBinding
import app.model2.Rotation
import com.gh.zqzs.common.util.BindingAdapters
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.disposeWith
import com.gh.zqzs.common.widget.media.MediaImageView
import com.gh.zqzs.data.PageTrack
import java.util.concurrent.TimeUnit
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class BannerAdapter(private val mLayoutInflater: LayoutInflater, private var mDataList: List<Rotation>, private val mPageTrack: PageTrack, private val mPageName: String) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {
    class BannerViewHolder(val binding: ItemBankuaiBannerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each retry or fallback calls this method again with retry lowered by one, scheduled on the
     * main thread and handed to disposeWith on the image view. With retry 3 and an mp4 plus a
     * static URL that both fail, there are four loads in all: the mp4, the static fallback at
     * retry 2, then delayed retries at 1 and 0.
     */
    private fun loadBannerImage(imageView: MediaImageView, imageAnim: ImageView, staticUrl: String, dynamicUrl: String?, retry: Int = 3) {
        imageAnim.visibility = View.VISIBLE
        val placeholder = imageAnim.drawable
        if (placeholder is Animatable)
            placeholder.start()

        /**
         * Only a non-blank URL ending in .mp4 counts as dynamic; any other non-blank dynamic URL
         * still replaces the static one but is retried like a static picture.
         */
        val isDynamic = dynamicUrl != null && !dynamicUrl.isBlank() && dynamicUrl.endsWith(".mp4")
        /**
         * The placeholder is hidden only on finish, so it stays up through retries and after the
         * last failure. A failing mp4 with a static URL reloads at once with an empty dynamic URL,
         * which selects the static picture.
         */
        imageView.setImageUrl(
            if (dynamicUrl != null && !dynamicUrl.isBlank()) dynamicUrl else staticUrl,
            onHasFinished = {
                val drawable = imageAnim.drawable
                if (drawable is Animatable)
                    drawable.stop()
                imageAnim.visibility = View.GONE
            },
            onCancel = {
                if (retry > 0 && (!isDynamic || staticUrl.isEmpty())) {
                    // 加载失败延迟重试
                    Single.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { _ -> loadBannerImage(imageView, imageAnim, staticUrl, dynamicUrl, retry - 1) }
                        .disposeWith(imageView)
                } else if (isDynamic && staticUrl.isNotEmpty()) {
                    // 动图失败切换为静图
                    Single.just(Unit).observeOn(AndroidSchedulers.mainThread()).subscribe { _ -> loadBannerImage(imageView, imageAnim, staticUrl, "", retry - 1) }
                        .disposeWith(imageView)
                }
            }
        )
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val itemBinding = holder.binding
        if (mDataList.isEmpty()) return
        val item = mDataList[position]

        itemBinding.apply {
            loadBannerImage(bannerImage, animPlaceholder, item.staticPicture, item.dynamicPicture)

            // Recycled holders need the overlay set both ways on every bind; missing game data
            // leaves empty texts.
            if (item.type == "game") {
                infoBackground.visibility = View.VISIBLE
                infoLayout.visibility = View.VISIBLE
                gameNameText.text = item.game?.gameShowName ?: ""
                BindingAdapters.setTagsText(descText, item.game?.themeTags, item.game?.playTags, item.game?.styleTags)
                openTimeText.text = item.game?.getCurrentServerSchedule()?.serverScheduleText ?: ""
            } else {
                infoBackground.visibility = View.GONE
                infoLayout.visibility = View.GONE
            }

            // Link and name are each passed twice, and the page track gains a label built from the
            // page name and the banner name.
            bannerClickLayer.setOnClickListener {
                SensorsAnalytics.trackEvent("home_banner_click", mapOf("banner_id" to item.id, "secondlink_type" to item.type))
                LinkRouter.routeLink(root.context, item.type, item.link, item.name, item.showType, item.link, item.name, mPageTrack.merge("$mPageName-轮播图[${item.name}]"), item.gameId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = ItemBankuaiBannerBinding.inflate(mLayoutInflater, parent, false)
        return BannerViewHolder(binding)
    }
}
