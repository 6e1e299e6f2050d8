/*
 * Recycling and transaction page: a list whose first row is always the buttons row, followed by ad
 * banners fetched from the server. The adapter reads the mutable items list directly, so every
 * change to that list must be followed by a matching notify call. createContentView must run
 * before onViewCreated, which attaches the adapter to the inflated binding. refresh sets a
 * transparent fullscreen status bar and logs a page view. setUserVisibleHint shows the page
 * announcement and refreshes the float icon on every visit, but requests the ads only on the
 * first.
 */
package zalnotor

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.BaseFragment
import app.analytics.SensorsAnalytics
import app.api.ApiManager
import app.binding.FragmentZalnoTorBinding
import app.binding.ItemRecyclingAdsBinding
import app.binding.TransactionButtonsBinding
import app.floaticon.FloatIconLoadParams
import app.statusbar.withFragmentStatusBar
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.addToLifecycle
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.float_.FloatIconManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ZalnoTorFragment : BaseFragment(), MainActivity.Refreshable {
    /**
     * The float icon is loaded using this page's link name, page track and page title.
     */
    override fun createFloatIconManager(): FloatIconManager = FloatIconManager.getInstance(this) {
        FloatIconLoadParams(
            link = "recycling_transaction",
            pageTrack = getPageTrack(),
            pageName = getString(R.string.activity_main_recycling_transaction)
        )
    }

    private lateinit var binding: FragmentZalnoTorBinding
    private var adsLoaded = false
    /**
     * Starts with the placeholder so the buttons row appears before any ads arrive. Ads are only
     * ever appended after it, so it stays at index 0.
     */
    private var items = mutableListOf<ZalnoTorItemData>(ZalnoTorItemData.PlaceholderItem)

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = items.size
        // Returns 0 for the buttons row and 1 for an ad. The sealed interface makes this when
        // exhaustive.
        override fun getItemViewType(position: Int): Int = when (items[position]) {
            is ZalnoTorItemData.PlaceholderItem -> 0
            is ZalnoTorItemData.Ads -> 1
        }

        // The as? cast yields null for the buttons holder, so only ad rows are bound, each with
        // its own item.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? AdsViewHolder)?.bind(items[position] as ZalnoTorItemData.Ads)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any view type other than 0 gets an ad holder. Both kinds of holder receive the page
            // track extended with the page name.
            return if (viewType == 0) {
                TransactionButtonsViewHolder(TransactionButtonsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    getPageTrack().merge(App.getContextString(R.string.activity_main_recycling_transaction)))
            } else {
                AdsViewHolder(ItemRecyclingAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    getPageTrack().merge(App.getContextString(R.string.activity_main_recycling_transaction)))
            }
        }
    }

    override fun createContentView(parent: ViewGroup?): View {
        binding = FragmentZalnoTorBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun refresh() {
        withFragmentStatusBar {
            it.setLightStatusBar(true)
            it.setLayoutFullscreen(true)
            it.setStatusBarColor(Color.TRANSPARENT)
        }
        SensorsAnalytics.trackEvent("changegame_view")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs every time the page becomes visible. The announcement and float icon refresh repeat
        // on each visit, but the ad request does not.
        if (isVisibleToUser) {
            DialogHelper.showPageAnnouncement(
                requireActivity(),
                null,
                {
                    LinkRouter.routeLink(
                        requireContext(),
                        it.linkType,
                        it.linkValue,
                        it.linkText,
                        it.linkExtra,
                        it.linkValue,
                        it.linkText,
                        getPageTrack().merge("-页面弹窗")
                    )
                },
                "recycling_transaction",
                getPageTrack()
            )
            getFloatIconManager().refresh()
            if (adsLoaded) return
            // The flag is set before the request is made, so a failed request is only logged and
            // is not repeated on later visits.
            adsLoaded = true
            ApiManager.instance.appService.getZalnoTorAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    items.addAll(it)
                    // New rows start after the existing ones. With the placeholder plus 3 ads,
                    // size is 4, so insertion starts at position 1 with a count of 3.
                    adapter.notifyItemRangeInserted(items.size - it.size, it.size)
                }, {
                    LogUtils.error("获取回收交易页的广告位失败：${it.message}")
                })
                .addToLifecycle(viewLifecycleOwner)
        }
    }
}
