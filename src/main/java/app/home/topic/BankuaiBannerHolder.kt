/*
 * Shows a list item's rotation images as an auto-turning banner sized from the screen width. The
 * init block fixes the item's size once. bindBanners goes through updateBannerData, which checks
 * the incoming rotations against the cached bannerData. It rebuilds the indicator, transformer and
 * adapter only when the pictures changed, so rebinding the same list leaves the running banner
 * alone. pauseBanner and resumeBanner let the owner stop and restart turning.
 */
package app.home.topic

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.gamelist.BankuaiData
import app.model2.Rotation
import app.ui.ranking.BannerAdapter
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.dpToPx
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.util.getScreenWidth
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.bankuai.BankuaiIndicatorView
import com.gh.zqzs.view.game.bankuai.BankuaiListFragment
import com.to.aboomy.pager2banner.Banner

class BankuaiBannerHolder(private val view: View, private val fragment: BankuaiListFragment,
                          private val pageTrack: PageTrack, private val pageName: String) :
    RecyclerView.ViewHolder(view) {

    private val banner: Banner = itemView.findViewById(R.id.looping_banner)!!
    /**
     * Copy of the last applied rotations, kept only for comparison in updateBannerData.
     */
    private var bannerData = ArrayList<Rotation>()

    init {
        val screenWidth = getScreenWidth(App.app)
        // Height is three quarters of the inset width, truncated: with a 1080px screen where 32dp
        // is 96px, (1080 - 96) * 3 / 4 = 738px.
        val bannerHeight = (screenWidth - dpToPxInt(32)) * 3 / 4
        itemView.layoutParams = ViewGroup.LayoutParams(screenWidth, bannerHeight)
    }

    /**
     * Returns true and replaces the cache when the sizes differ or any position's static or
     * dynamic picture differs; changes in other Rotation fields return false and skip the rebuild.
     */
    private fun updateBannerData(list: List<Rotation>): Boolean {
        if (list.size != bannerData.size) {
            bannerData.clear()
            bannerData.addAll(list)
            return true
        }

        // Sizes are equal here, so bannerData[index] is always in range.
        list.forEachIndexed { index, data ->
            if (data.staticPicture != bannerData[index].staticPicture ||
                    data.dynamicPicture != bannerData[index].dynamicPicture) {
                bannerData.clear()
                bannerData.addAll(list)
                return true
            }
        }
        return false
    }

    fun pauseBanner() {
        banner.stopTurning()
    }

    fun resumeBanner() {
        banner.startTurning()
    }

    fun bindBanners(data: BankuaiData) {
        // An empty list returns early, leaving the previous banner and cache as they were.
        if (data.rotations.isEmpty()) {
            return
        }
        if (updateBannerData(data.rotations)) {
            val indicator = BankuaiIndicatorView(view.context)
                .setNormalColor(Color.argb(128, 255, 255, 255))
                .setSelectedColor(Color.WHITE)
                .setDotSize(dpToPx(5F))
                .setSelectedWidthRatio(4F)
                .setSpacing(dpToPx(6.5F))

            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParams.bottomMargin = dpToPxInt(8)
            layoutParams.rightMargin = dpToPxInt(28)
            indicator.layoutParams = layoutParams

            banner.setPageMargin(0, dpToPxInt(16))
            banner.addPageTransformer(ScalePageTransformer())
            banner.setAutoTurningTime(5000L)
            banner.setIndicator(indicator)

            // The view's context must be an Activity or this cast throws; the adapter gets the
            // incoming list, not the cached copy.
            banner.setAdapter(BannerAdapter((view.context as Activity).layoutInflater,
                data.rotations, pageTrack, pageName))
        }
    }
}
