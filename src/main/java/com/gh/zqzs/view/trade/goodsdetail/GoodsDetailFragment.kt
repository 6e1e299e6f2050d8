/*
 * Shows the detail page of one account listing, identified by the "sell_id" argument, and lets the
 * user buy it, pay for it, or pause and resume its sale. onViewCreated registers observers on four
 * TradeViewModel LiveData streams and then requests the detail. Each detail delivery fills the
 * header, rebuilds the screenshot banner and redraws the action button. It also requests
 * recommendations, and those rebuild the list at the bottom of the page. mSellingAccountDetail is
 * shared state set on the first delivery; the message observer and several click handlers read it
 * afterwards. The detail is requested again on every resume, on refresh and when request code 130
 * returns.
 */
package com.gh.zqzs.view.trade.goodsdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.ImageUrlResizer
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.DialogHelper
import com.elnebex.sdk.util.TimeUtils
import app.analytics.BaseFragment
import app.analytics.SensorsAnalytics
import app.binding.GameDetailHeaderBinding
import app.binding.ItemAccountScreenshotBinding
import app.binding.GameIconBinding as ItemBuyAccountBinding
import app.model2.SellingAccountDetail
import app.model2.SellingAccountEntity
import trade.TradeViewModel
import ui.list.ErrorResponse
import com.gh.zqzs.common.rxbus.ActionConstants
import com.gh.zqzs.common.rxbus.RxBus
import app.account3.UserManager
import org.json.JSONObject
import java.text.DecimalFormat

/**
 * Both arguments are read once in onViewCreated; a missing "sell_id" or "game_id" becomes an empty
 * string rather than null.
 */
@Route(container = "router_container", path = "intent_goods_detail")
class GoodsDetailFragment : BaseFragment() {

    /**
     * Created in onViewCreated; nothing may touch it before that call.
     */
    lateinit var mViewModel: TradeViewModel
    /**
     * Assigned in createContentView, and onResume and onPause use it, so they rely on the content
     * view having been created first.
     */
    private lateinit var binding: GameDetailHeaderBinding
    private var sellId = ""
    private var gameId = ""
    /**
     * Assigned only by the detail observer. Handlers that read it, such as the message observer,
     * the download and "more" clicks, and the pay-result analytics, assume a detail has already
     * been delivered.
     */
    private lateinit var mSellingAccountDetail: SellingAccountDetail

    override fun createContentView(container: ViewGroup?): View {
        // Inflated with a null parent and attachToRoot false; only the root view is handed back to
        // BaseFragment.
        binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_goods_detail, null, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        // The download entry stays hidden while App.isFirstLaunch is true.
        binding.priceText.visibility = if (App.isFirstLaunch) View.GONE else View.VISIBLE
        // Assigning flags replaces every existing paint flag with strike-through alone, so
        // anti-aliasing has to be switched back on right after.
        binding.secondText.paint.apply {
            flags = Paint.STRIKE_THRU_TEXT_FLAG
            isAntiAlias = true
        }
        // requireArguments throws when the fragment has no arguments bundle at all; a missing key
        // only yields "".
        sellId = requireArguments().getString("sell_id").let { it ?: "" }
        gameId = requireArguments().getString("game_id") ?: ""

        // statusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.window?.statusBarColor = Color.TRANSPARENT
        }
        mViewModel = ViewModelProvider(this).get(TradeViewModel::class.java)
        // Each delivery first clears the root retry listener, hides the error text and stops the
        // loading view. The !! makes a null delivery throw.
        mViewModel.goodsDetailLiveData.observe(viewLifecycleOwner) { sellingAccountDetail ->
            binding.root.setOnClickListener(null)
            binding.valueTextOne.visibility = View.GONE
            binding.loadingView.setLoading(false)
            this@GoodsDetailFragment.mSellingAccountDetail = sellingAccountDetail!!

            // "ios" shows secondImage, "android" shows badgeImage, and any value with a comma
            // (e.g. "ios,android") shows both. Other values change nothing, and visibility is only
            // ever set to VISIBLE here, so an icon shown by an earlier delivery stays shown.
            if (sellingAccountDetail.platform == "ios") {
                binding.valueTextFive.text = "平台： 苹果适用"
                binding.secondImage.visibility = View.VISIBLE
            } else if (sellingAccountDetail.platform == "android") {
                binding.valueTextFive.text = "平台： 安卓适用"
                binding.badgeImage.visibility = View.VISIBLE
            } else {
                if (sellingAccountDetail.platform.contains(",")) {
                    // 双端通用
                    binding.valueTextFive.text = "平台： 双端通用"
                    binding.secondImage.visibility = View.VISIBLE
                    binding.badgeImage.visibility = View.VISIBLE
                }
            }

            // images must be non-null. A new banner adapter is installed on every delivery.
            setupBanner(sellingAccountDetail.images!!)
            binding.setShowRank(true)
            binding.setShowBadge(App.isFirstLaunch)

            updateActionButton(sellingAccountDetail)
            // The time difference is divided by 3600*24 = 86400 with integer division, so a
            // difference of 200000 shows 2 days and partial days are dropped.
            binding.infoTextThree.text =
                    "（该小号已创建${(TimeUtils.getTime() - sellingAccountDetail.sub_user_created_time) / (3600 * 24)}天）"
            // When reviewed_time is 0, the label changes and created_time is copied into
            // reviewed_time on the shared object. This must happen before setDetail so the bound
            // layout shows the copied value.
            if (sellingAccountDetail.reviewed_time == 0L) {
                binding.valueTextTen.text = "提交时间："
                sellingAccountDetail.reviewed_time = sellingAccountDetail.created_time
            }
            // The trading-time row is shown only when finishTime is positive.
            binding.llTradingTime.visibility =
                    if (sellingAccountDetail.finishTime > 0) View.VISIBLE else View.GONE

            // secondText and valueTextEight both show realPayAmount and infoTextOne shows
            // pay_amount, each with two decimals: 12.5 becomes "12.50".
            binding.secondText.text =
                    getContextFormattedString(
                            App, R.string.item_buy_account_real_pay_amount,
                            DecimalFormat("0.00").format(sellingAccountDetail.realPayAmount)
                    )
            binding.infoTextOne.text =
                    getContextFormattedString(
                            App, R.string.item_buy_account_real_pay_amount,
                            DecimalFormat("0.00").format(sellingAccountDetail.pay_amount)
                    )

            binding.valueTextEight.text =
                    getContextFormattedString(
                            App, R.string.item_buy_account_real_pay_amount, DecimalFormat("0.00").format(sellingAccountDetail.realPayAmount)
                    )
            // Bound after all edits to the detail object, so the layout sees the adjusted
            // reviewed_time.
            binding.setDetail(sellingAccountDetail)
            // The recommendation list is requested again on every detail delivery, and
            // showRecommendList replaces the views in infoContainer.
            mViewModel.loadRecommendGoods(gameId, sellingAccountDetail.id)
            // game may be null, in which case the title is set from null.
            setToolbarTitle(sellingAccountDetail.game?.gameName)
        }

        // Null messages are ignored, and unmatched strings fall through the when without effect.
        mViewModel.messageLiveData.observe(viewLifecycleOwner) { message ->
            if (message == null) {
                return@observe
            }

            when (message) {
                "placeOrder" -> {
                    // Opens the order page with whatever mViewModel.orderPayload holds when this
                    // message arrives.
                    IntentNavigator.openBrowser(
                            this@GoodsDetailFragment,
                            "https://app-static.example/web/entrance/buy/account",
                            true,
                            mViewModel.orderPayload,
                            getPageTrack().merge("商品详情")
                    )
                }
                "4000417" -> {
                    // The second button leads to the "buy" records list; the first only closes the
                    // dialog.
                    DialogHelper.showNegativeDialog(requireContext(), "提示", "你还有订单尚未支付，请先完成支付或取消订单再进行新的购买操作", "关闭", "前往查看", null) {
                        IntentNavigator.openAccountRecord(context, "buy", getPageTrack().merge("商品详情"))
                    }
                }
                "4000110" -> {
                    // Reads game_name from mSellingAccountDetail, so a detail must have been
                    // delivered before this message.
                    DialogHelper.showNegativeDialog(requireContext(), "提示", "你在《${mSellingAccountDetail.game_name}》中的小号数量已到达20个的上限，不能继续创建或购买小号", "", "知道了", null, null)
                }
                "sale" -> {
                    // A "sale" message sets the local action to "pause" and a "pause" message sets
                    // it to "sale". The button is redrawn without reloading the detail.
                    mSellingAccountDetail.button_action = "pause"
                    updateActionButton(mSellingAccountDetail)
                }
                "pause" -> {
                    mSellingAccountDetail.button_action = "sale"
                    updateActionButton(mSellingAccountDetail)
                }
            }
        }

        // Each recommendation delivery replaces the list views.
        mViewModel.recommendGoods2.observe(viewLifecycleOwner) {
            showRecommendList(it)
        }

        // A null state takes the else branch and shows the retry text. In the no-internet branch,
        // only the error text is clickable and it opens airplane-mode settings. The other branch
        // makes the whole root clickable for a single retry.
        mViewModel.loadStateLiveData.observe(viewLifecycleOwner) { data ->
            if (data?.reason == ErrorResponse.ErrorReason.NO_INTERNET_CONNECTION) {
                binding.valueTextOne.visibility = View.VISIBLE
                // Only the word "检查" is wrapped in a font tag, so just that word is colored.
                binding.valueTextOne.text = Html.fromHtml(
                        "网络异常，点击检查".replace(
                                "检查",
                                "<font color=\"#219bfd\">检查</font>"
                        )
                )
                binding.valueTextOne.setOnClickListener {
                    startActivity(Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS))
                }
                binding.loadingView.setLoading(false)
                ToastUtils.showShortToastAsync(data.message)
            } else {
                binding.valueTextOne.visibility = View.VISIBLE
                binding.valueTextOne.text = if (data?.reason == ErrorResponse.ErrorReason.CONNECT_TIMEOUT) {
                    getString(R.string.network_timeout_error)
                } else {
                    getString(R.string.click_retry)
                }

                binding.loadingView.setLoading(false)
                // The listener removes itself after one retry, and a later successful delivery
                // also clears it.
                binding.root.setOnClickListener {
                    binding.valueTextOne.visibility = View.GONE
                    binding.loadingView.setLoading(true)
                    mViewModel.loadGoodsDetail(sellId)
                    it.setOnClickListener(null)
                }
            }
        }
        // onResume also calls loadGoodsDetail, so the first display of the page requests the
        // detail twice.
        mViewModel.loadGoodsDetail(sellId)
    }

    /**
     * Banner auto-turning runs only between onResume and onPause. The loading view and reload run
     * on every resume, so returning from another screen refreshes the page.
     */
    override fun onResume() {
        super.onResume()
        binding.bannerView.startTurning()
        showLoading()
        mViewModel.loadGoodsDetail(sellId)
    }

    override fun onPause() {
        super.onPause()
        binding.bannerView.stopTurning()
    }

    /**
     * Code 130 reloads whatever the result code. Code 131 reports analytics only with RESULT_OK;
     * missing extras give an empty pay type and a false result, reported as "失败".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 130 -> {
                showLoading()
                mViewModel.loadGoodsDetail(sellId)
            }

            // 购买流程结束
            requestCode == 131 && resultCode == Activity.RESULT_OK -> {
                val payType = data?.getStringExtra("PAY_TYPE") ?: ""
                val result = data?.getBooleanExtra("PAY_RESULT", false) ?: false

                SensorsAnalytics.trackEvent("transaction_buypage_accountpage_order_pay_click", mapOf(
                        "game_id" to gameId,
                        "game_name" to (mSellingAccountDetail.game?.showName
                                ?: mSellingAccountDetail.game_name),
                        "pay_results_type" to (if (result) "成功" else "失败"),
                        "pay_method_type" to payType
                ))
            }
        }
    }

    /**
     * The click listener is cleared first and set only by branches that act. Only some branches
     * set a background or text color, and none resets them, so anything a branch leaves out keeps
     * the state set by an earlier call. Unknown actions keep the old text but still make the
     * button visible.
     */
    private fun updateActionButton(sellingAccountDetail: SellingAccountDetail) {
        // The listener is cleared first and set only by branches that act. Listeners capture the
        // passed object, not later deliveries.
        binding.titleText.visibility = View.VISIBLE
        binding.titleText.setOnClickListener(null)
        when (sellingAccountDetail.button_action) {
            "buy" -> {
                binding.titleText.text = "立即购买"
                binding.titleText.setOnClickListener {
                    SensorsAnalytics.trackEvent("transaction_buypage_accountpage_buy_click", mapOf(
                            "game_id" to gameId,
                            "game_name" to (mSellingAccountDetail.game?.showName ?: mSellingAccountDetail.game_name)
                    ))
                    // Logged-in users see the hint first, and buyAccount runs from its callback
                    // with the price as a string. Otherwise the login screen opens for a result.
                    if (UserManager.isLoggedIn()) {
                        BuyAccountHint.showHint(this, getPageTrack().merge("小号详情-立即购买")) {
                            mViewModel.buyAccount(sellingAccountDetail.id, sellingAccountDetail.price.toString())
                        }
                    } else {
                        ToastUtils.showShortToastAsync(getString(R.string.need_login))
                        IntentNavigator.openLoginForResult(this)
                    }
                }
            }
            "pause" -> {
                binding.titleText.text = "暂停出售"
                binding.titleText.setOnClickListener {
                    // Only the confirming button calls changeStatus with "pause"; the cancel
                    // button does nothing.
                    DialogHelper.showNegativeDialog(binding.titleText.context, "暂停出售", "暂停后，你的商品将不会被检索到（后续可以手动恢复），确定暂停出售吗？", "取消", "确定", null) {
                        mViewModel.changeStatus(sellingAccountDetail.id, "pause")
                    }
                }
            }
            "sale" -> {
                binding.titleText.text = "恢复出售"
                binding.titleText.setOnClickListener {
                    // Same pattern as pause, sending "sale" to changeStatus on confirmation.
                    DialogHelper.showNegativeDialog(binding.titleText.context, "恢复出售", "恢复后，买家直接购买即可完成交易，确定恢复出售吗？", "取消", "确定", null) {
                        mViewModel.changeStatus(sellingAccountDetail.id, "sale")
                    }
                }
            }
            "pay" -> {
                binding.titleText.text = getString(R.string.fragment_goods_detail_label_goto_pay)
                binding.titleText.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_solid_red
                )
                binding.titleText.setOnClickListener {
                    // The pay page receives the order id, the current user's username, the title
                    // and the price as a JSON string.
                    val payload = JSONObject()
                    payload.put("orderId", sellingAccountDetail.orderId)
                    payload.put("account", UserManager.getUser().username)
                    payload.put("goodsName", sellingAccountDetail.title)
                    payload.put("price", sellingAccountDetail.price)

                    IntentNavigator.openBrowser(
                            this,
                            "https://app-static.example/web/entrance/buy/account",
                            true,
                            payload.toString(),
                            getPageTrack().merge("商品详情")
                    )
                }
            }
            "not_pass" -> {
                binding.titleText.text = "审核不通过"
                binding.titleText.background =
                        ContextCompat.getDrawable(binding.titleText.context, R.drawable.bg_919499_corner_45dp)
            }
            "review" -> {
                binding.titleText.text = "小号正在审核中"
            }
            "buying" -> {
                binding.titleText.text = "小号正在交易中"
                binding.titleText.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_red)
            }
            "customer_unavailable", "unavailable", "auto_unavailable" -> {
                binding.titleText.text = "已下架"
                binding.titleText.background =
                        ContextCompat.getDrawable(binding.titleText.context, R.drawable.bg_919499_corner_45dp)
            }
            "sell_out" -> {
                binding.titleText.text = "已售出"
                // This is the only branch that sets a text color, so the orange color stays if a
                // later call picks another action.
                binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
                binding.titleText.background =
                        ContextCompat.getDrawable(binding.titleText.context, R.drawable.bg_border_orange_style)
            }
        }
    }

    /**
     * The counter starts at "1/N" and follows page selection: selecting position 2 of 5 shows
     * "3/5". An empty list shows "1/0".
     */
    private fun setupBanner(list: List<String>) {
        binding.firstText.text = "1/${list.size}"
        binding.firstText.visibility = View.VISIBLE
        binding.bannerView.apply {
            setPageMargin(0, 0)
            setAutoTurningTime(4000L)
            val adapter = BannerAdapter(requireContext(), list)
            setAdapter(adapter)
            // The callback captures this call's list, so it counts pages of the list it was
            // registered with.
            setOuterPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.firstText.text = "${position + 1}/${list.size}"
                }
            })
        }
    }

    /**
     * A null list throws. An empty list returns early, leaving the views, the visibility and the
     * "more" listener from any earlier delivery as they were.
     */
    private fun showRecommendList(list: List<SellingAccountEntity>?) {
        if (list!!.isEmpty()) return
        binding.infoLayout.visibility = View.VISIBLE
        binding.valueTextFour.setOnClickListener {
            SensorsAnalytics.trackEvent("transaction_buypage_accountpage_more_click", mapOf(
                    "game_id" to gameId,
                    "game_name" to (mSellingAccountDetail.game?.showName ?: mSellingAccountDetail.game_name)
            ))

            // The trading screen opens first, and the switch event carrying gameId and the game
            // name is posted 150 ms later rather than immediately.
            IntentNavigator.openAccountTrading(context, getPageTrack().merge("商品详情"))
            requireView().postDelayed({
                RxBus.post(
                        ActionConstants.ConnectionAction.ACTION_SWITCH_TO_BUY_ACCOUNT_LIST,
                        Pair(gameId, mSellingAccountDetail.game_name)
                )
            }, 150)
        }
        // Cleared before adding, so repeated deliveries do not stack duplicate items.
        binding.infoContainer.removeAllViews()
        for (data in list) {
            val layoutView: ItemBuyAccountBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_buy_account, binding.infoContainer, false)
            layoutView.setViewModel(data)
            layoutView.gameIcon.setMarks(data.game_icon, data.cornerMark)
            // "android" shows iconView, "ios" shows arrowView, and a comma-separated value shows
            // both; each item view is freshly inflated, so nothing carries over.
            if (data.platform == "android")
                layoutView.iconView.visibility = View.VISIBLE
            else if (data.platform == "ios")
                layoutView.arrowView.visibility = View.VISIBLE
            else if (data.platform.contains(",")) {
                layoutView.iconView.visibility = View.VISIBLE
                layoutView.arrowView.visibility = View.VISIBLE
            }
            // Sold items are labelled with a deal time; every other status gets a listing-time
            // label.
            if (data.status == "sell_out") {
                layoutView.subtitleView.text = "成交时间："
            } else {
                layoutView.subtitleView.text = "上架时间："
            }
            layoutView.titleView.text =
                    getContextFormattedString(
                            App, R.string.item_buy_account_real_pay_amount,
                            DecimalFormat("0.00").format(data.realPayAmount)
                    )
            // Same flag reset as the header price: strike-through replaces all flags, then
            // anti-aliasing is added back.
            layoutView.titleView.paint.apply {
                flags = Paint.STRIKE_THRU_TEXT_FLAG
                isAntiAlias = true
            }
            layoutView.root.setOnClickListener {
                SensorsAnalytics.trackEvent("transaction_buypage_accountpage_recommend_click", mapOf(
                        "game_id" to data.game_id,
                        "game_name" to data.showName
                ))

                // Opens the detail of the recommended item, using that item's own id and game_id.
                IntentNavigator.openBuyAccountDetail(context, data.id, data.game_id, getPageTrack().merge("商品详情"))
            }
            binding.infoContainer.addView(layoutView.root)
        }
    }

    /**
     * Called before the arguments are read; the handlers read gameId and mSellingAccountDetail
     * only when clicked.
     */
    fun bindClickListeners() {
        binding.firstImage.setOnClickListener {
            activity?.finish()
        }
        binding.priceText.setOnClickListener {
            SensorsAnalytics.trackEvent("transaction_buypage_accountpage_download_click", mapOf(
                    "game_id" to gameId,
                    "game_name" to (mSellingAccountDetail.game?.showName ?: mSellingAccountDetail.game_name)
            ))
            // Uses the fragment's gameId argument, not a value from the loaded detail.
            IntentNavigator.openGameDetail(context, gameId, getPageTrack().merge("小号详情-下载游戏"))
        }
    }

    /**
     * Shows loading and requests the detail again, the same steps onResume takes.
     */
    override fun refresh() {
       showLoading()
       mViewModel.loadGoodsDetail(sellId)
    }

    /**
     * mContext must be an Activity, because onCreateViewHolder casts it to get a layout inflater
     * and the cast throws otherwise.
     */
    class BannerAdapter(
            private var mContext: Context,
            private var mDataList: List<String>
    ) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

        override fun getItemCount(): Int {
            return mDataList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val binding = ItemAccountScreenshotBinding.inflate(
                    (mContext as Activity).layoutInflater, parent, false
            )
            return BannerViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            holder.binding.setTitle(mDataList[position])
            holder.binding.icon.setOnClickListener {
                // A tap passes every screenshot URL, resized against the tapped view, to the
                // viewer, which opens at the tapped position.
                val imgs = ImageUrlResizer.resizeImageUrls(mDataList, holder.binding.icon)
                IntentNavigator.openImageViewer(
                        mContext, imgs, position, "商品截图"
                )
            }
        }

        class BannerViewHolder constructor(val binding: ItemAccountScreenshotBinding) : RecyclerView.ViewHolder(binding.root)

    }
}
