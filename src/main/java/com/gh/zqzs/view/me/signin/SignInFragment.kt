/*
 * Runs a daily sign-in screen: the fragment subscribes to LiveData streams on SignInViewModel and
 * redraws the calendar, the daily-score card, the streak-mission card and the result dialogs from
 * whatever those streams emit. Taps call view model actions, and the results return through the
 * same streams, so UI updates happen in the observers rather than at the call site. The order of
 * lifecycle steps matters: onCreate builds the view model from the injected factory, onViewCreated
 * subscribes, and every onResume either reports a simulator or starts a device check whose result
 * triggers sign-in. The cached missionDetail is shared by the card, the lazily built reward-list
 * popup and the reward dialog, which marks claimed missions finished in place. The popup rows call
 * apiService directly instead of going through the view model's streams.
 */
package com.gh.zqzs.view.me.signin

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import app.account3.UserManager
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.js.SignInJsBridge
import app.api.ApiCallback as ResponseCallback
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.DialogUtil
import com.gh.zqzs.common.util.GameNavigator as JumpUtil
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.RuleUtils as SimUtil
import com.gh.zqzs.common.util.SpUtils
import com.gh.zqzs.common.util.ToastUtil
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.widget.calendar.utils.CalendarUtil
import app.model2.NetworkError as ApiError
import com.gh.zqzs.data.RewardResult
import com.gh.zqzs.data.SignInDay
import com.gh.zqzs.data.SignInMissionDetail
import com.gh.zqzs.data.SignInReward
import com.gh.zqzs.databinding.FragmentSignInBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

@Route(container = "router_container", path = "intent_check_up", needLogin = true)
class SignInFragment : BaseFragment(), Injectable {

    /**
     * Read once in onCreate, so it must be assigned before onCreate runs; reading a lateinit
     * property before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProviderFactory<SignInViewModel>

    /**
     * Created in createContentView; every observer and click handler below writes through it, so
     * they must only run after the view exists.
     */
    lateinit var binding: FragmentSignInBinding

    /**
     * Assigned in onCreate, which comes before onViewCreated, where the LiveData subscriptions
     * need it.
     */
    lateinit var mViewModel: SignInViewModel

    /**
     * Kind of the streak mission that bindMissionDetail found in the "attain" state, sent by the
     * rewardTenDay click; it stays empty until then. That click also requires the label "领取",
     * which bindMissionDetail sets in the same branch that fills this key.
     */
    private var rewardKey = ""
    /**
     * Null until the first mission detail arrives; the reward-list button treats null as a reason
     * to reload instead of opening the popup. showRewardDialog changes mission statuses inside
     * this object in place.
     */
    private var missionDetail: SignInMissionDetail? = null
    /**
     * Read once in onViewCreated from the user info; a missing member object counts as not a
     * member.
     */
    private var isVip = false
    /**
     * Built on the first showSignInDialog call and reused afterwards, so its rows show the
     * missions as they were at that first opening.
     */
    var dialog: PopupWindow? = null
    /**
     * Holds [year, month]: index 0 feeds the header text and index 1 feeds the calendar month and
     * the popup title. bindCalendar overwrites it from the server's first day.
     */
    private var calendarDate = intArrayOf(2019, 7)

    /**
     * Inflates the binding and returns its root, so binding is ready before onViewCreated runs.
     */
    override fun createContentView(): View {
        binding = FragmentSignInBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Wires clicks, subscribes to every view model stream with viewLifecycleOwner so the observers
     * stop when the view is destroyed, then sets up the status bar, member flag, rule web view and
     * page announcement.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
        // Each observer unwraps with !!, so a null emission on any of these streams throws a
        // NullPointerException.
        mViewModel.signInRewardsLiveData().observe(viewLifecycleOwner, Observer { rewards ->
            showSignInSuccessDialog(rewards!!)
        })

        // handleErrorCode always ends by reloading days, mission detail and top hint, whatever the
        // code is.
        mViewModel.errorCodeLiveData().observe(viewLifecycleOwner, Observer { code ->
            handleErrorCode(code!!)
        })


        mViewModel.signInDaysLiveData().observe(viewLifecycleOwner, Observer { days ->
            bindCalendar(days!!)
        })

        mViewModel.missionDetailLiveData().observe(viewLifecycleOwner, Observer { missionDetailModel ->
            bindMissionDetail(missionDetailModel!!)
        })

        mViewModel.rewardResultLiveData().observe(viewLifecycleOwner, Observer { rewardResult ->
            showRewardDialog(rewardResult!!)
        })

        // A null or blank hint hides the banner; any other text shows it.
        mViewModel.topHintLiveData().observe(viewLifecycleOwner, Observer { rewardResult ->
            if (rewardResult.isNullOrBlank()) {
                binding.tvTopHint.visibility = View.GONE
            } else {
                binding.tvTopHint.visibility = View.VISIBLE
                binding.tvTopHint.text = rewardResult
            }
        })

        // Only two codes get a reaction. 4000237 swaps the streak card's claim button for the
        // device-rewarded notice, and 4000098 opens a dialog whose confirm action calls
        // JumpUtil.toBindPhone. Any other code is ignored.
        mViewModel.rewardErrorCodeLiveData().observe(viewLifecycleOwner, Observer { it ->
            if (it == 4000237) {
                binding.rewardTenDay.visibility = View.GONE
                binding.haveSignIn2.visibility = View.GONE
                binding.deviceBeenRewarded.visibility = View.VISIBLE
            } else if (it == 4000098) {
                DialogHelper.showDialog(requireContext(), "提示", "继续领取积分前，请先绑定手机", "取消领取", "绑定手机", null, { JumpUtil.toBindPhone(context) })
            }
        })

        // The emitted value is not read. Each emission optionally reports "no_sim" and then calls
        // signIn, so every device check that emits leads to a sign-in attempt.
        mViewModel.deviceCheckLiveData().observe(viewLifecycleOwner, Observer {
            if (!SimUtil.hasSimCard(context)) {
                mViewModel.reportDevice("no_sim")
            }
            mViewModel.signIn()
        })

        // On Lollipop and later, the layout extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.window?.run {
                decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                statusBarColor = Color.TRANSPARENT
            }
        }

        val userDetail = UserManager.getInstance().userInfo
        isVip = userDetail.member?.isMember ?: false
        // The bridge object holds this fragment, so page scripts can call back into it while the
        // web view lives.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.addJavascriptObject(SignInJsBridge(this), null)
        binding.webView.loadUrl("https://h5.example/web/entrance/checkInRule")

        // Uses the "sign_up" announcement key. A tap routes the item's link with the page track
        // extended by the "-页面弹窗" suffix.
        DialogHelper.showPageAnnouncement(requireActivity(), null, { data ->
            LinkRouter.routeLink(requireContext(), data.linkType, data.link, data.linkText, data.linkExtra, data.link, data.linkText, pageTrack.merge("-页面弹窗"))
        }, "sign_up", pageTrack)
    }

    /**
     * Each handler decides by the button's current label, which bindMissionDetail, handleErrorCode
     * and the dialogs rewrite, so label strings act as state here.
     */
    fun bindClickListeners() {
        binding.rewardDay.setOnClickListener {
            // Only the exact label "签到" starts a sign-in; any other label shows the already-signed
            // toast.
            if (binding.rewardDay.text == "签到") {
                mViewModel.signIn()
            } else {
                ToastUtil.toast("今天已经签到过了")
            }
        }

        // Taps do nothing unless the label is "领取", so "未完成" or "已领取" states are inert.
        binding.rewardTenDay.setOnClickListener {
            if (binding.rewardTenDay.text == "领取") {
                mViewModel.receiveReward(rewardKey)
            }
        }


        // With no mission detail yet, the tap shows a toast and reloads all three data sets plus
        // the rule page instead of opening an empty popup.
        binding.btnRewardList.setOnClickListener {
            if (missionDetail != null) {
                showSignInDialog()
            } else {
                ToastUtil.toast("获取奖励列表失败，请稍后重试")
                mViewModel.loadSignInDays()
                mViewModel.loadMissionDetail()
                mViewModel.loadTopHint()
                binding.webView.loadUrl("https://h5.example/web/entrance/checkInRule")
            }
        }

        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * The provider is scoped to this fragment, so the same SignInViewModel instance is returned
     * while the fragment lives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this, viewModelFactory).get(SignInViewModel::class.java)

    }

    /**
     * Runs on every resume. If the stored simulator flag is set, it reports "simulator" and shows
     * a dialog whose confirm finishes the activity. Otherwise it calls checkDevice, whose result
     * reaches the deviceCheckLiveData observer and calls signIn.
     */
    override fun onResume() {
        super.onResume()
        if (SpUtils.getBoolean2("sp_key_is_run_in_simulator")) { // 模拟器
            mViewModel.reportDevice("simulator")
            DialogUtils.showConfirmDialog(requireContext(), "提示", resources.getString(R.string.virtual_app_warn), "知道了", "", object : DialogUtils.ConfirmListener {
                override fun onConfirm() {
                    activity?.finish()
                }
            }, null)
        } else {
            mViewModel.checkDevice()
        }
    }

    /**
     * Collects the dates of signed days and takes the third element of today's parsed date as the
     * current day. If no day is marked today it stays 0, and if several are marked, the last one
     * wins.
     */
    private fun bindCalendar(days: List<SignInDay>) {
        var currentDay = 0
        val otherSign = ArrayList<String>()
        days.forEach {
            if (it.isSigned) {
                otherSign.add(it.date)
            }
            if (it.isToday) {
                val currentDate = CalendarUtil.strToArray(it.date)
                currentDay = currentDate[2]
            }
        }

        // This takes the text before the last "-" of the first day's date, so "2019-07-15" gives
        // "2019-07", the year and month the calendar shows. It throws if days is empty or if the date has no "-".
        val firstDate = days[0].date
        val pos = firstDate.lastIndexOf("-")
        val validDate = firstDate.substring(0, pos)

        // Index 0 and index 1 of this array are read below for the month and the header.
        calendarDate = CalendarUtil.strToArray(validDate)

        // All settings are applied before init(), so init() sees the final range, selection,
        // current day and signed dates.
        with(binding.calendarView) {
            setDateRange(validDate, "2030-12") //有效日期范围
            setSelectedDate(validDate) //选中日期
            setCurrentDay(currentDay) //当前日期
            setCurrentMonth(calendarDate[1])
            setSignedDates(otherSign)
            init()
        }

        // For calendarDate [2019, 7], the header reads "2019年7月".
        binding.dateTime.text = "${calendarDate[0]}年${calendarDate[1]}月"

    }

    /**
     * Reacts to sign-in error codes, then always reloads days, mission detail and hint, including
     * for unlisted codes and after the 4010012 branch has finished the activity.
     */
    private fun handleErrorCode(code: Int) {
        when (code) {
            4000219 -> {
                ToastUtil.show("每台设备每天只能签到一次")
            }
            4000272 -> {
                // 4000272 switches the card to the signed state: the "已签到" label means later taps
                // only toast, and the button is hidden behind the signed badge.
                binding.rewardDay.text = "已签到"
                binding.rewardDay.visibility = View.GONE
                binding.haveSignIn.visibility = View.VISIBLE
            }
            4000327 -> {
                DialogHelper.showDialog(requireContext(), "提示", "为了您的账号安全，请绑定手机", "取消", "绑定手机", null, { JumpUtil.toBindPhone(context) })
            }
            4010012 -> {
                ToastUtil.show("身份验证过期，请重新登录")
                JumpUtil.toLogin(context)
                activity?.finish()
            }
        }
        mViewModel.loadSignInDays()
        mViewModel.loadMissionDetail()
        mViewModel.loadTopHint()
    }

    /**
     * The popup content is built only when dialog is null. Each call then dims the activity window
     * and shows the popup; dismissing it restores the window's alpha to 1.
     */
    private fun showSignInDialog() {
        if (dialog == null) {
            dialog = DialogUtil.createSignInDetailPopup(requireContext())

            // The streak (continue) is inserted as coloured HTML and rendered with Html.fromHtml. This needs
            // missionDetail to be non-null, which the button click checks.
            val text = "${calendarDate[1]}月已连续签到 <font color='#219bfd'>" + missionDetail!!.continueX + "</font> 天"
            dialog!!.contentView.findViewById<TextView>(R.id.title).text = Html.fromHtml(text)

            // Members see the badge instead of the open-membership block.
            if (isVip) {
                dialog!!.contentView.findViewById<RelativeLayout>(R.id.container_open_vip).visibility = View.GONE
                dialog!!.contentView.findViewById<ImageView>(R.id.iv_is_vip).visibility = View.VISIBLE
            }
            // Set from the normal daily mission and added to the member score, so the sum is right
            // only if the normal mission comes first in the list. For example, normal 10 followed
            // by member 5 shows 15, but member first shows 5.
            var normalScore = 0
            val layout = dialog!!.contentView.findViewById<LinearLayout>(R.id.root_view)

            val extraScoreText = dialog!!.contentView.findViewById<TextView>(R.id.tv_extra_score)

            for (i in missionDetail!!.missions!!) {
                // Daily kinds and every switched-off mission take this branch. A switched-off
                // mission that is neither daily kind therefore gets no row and changes no label.
                if ((i.kind == "normal_1_day_sign" || i.kind == "member_1_day_sign" || i.switchStatus != "on")) {
                    if (i.kind == "normal_1_day_sign") {
                        normalScore = i.score
                        dialog!!.contentView.findViewById<TextView>(R.id.normal_score).text = i.score.toString()

                        if (i.status == "finish") {
                            dialog!!.contentView.findViewById<TextView>(R.id.reward_day).visibility = View.GONE
                            dialog!!.contentView.findViewById<LinearLayout>(R.id.have_sign_in).visibility = View.VISIBLE
                        } else if (i.status == "doing") {
                            val sign = dialog!!.contentView.findViewById<TextView>(R.id.reward_day)
                            sign.setOnClickListener {
                                if (sign.text == "签到") {
                                    // The request runs on the IO scheduler and the callback runs
                                    // on the main thread, because it updates views.
                                    mViewModel.apiService.signIn().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(object : ResponseCallback<List<SignInReward>>() {
                                                override fun onFailure(error: ApiError) {
                                                    super.onFailure(error)
                                                    // Beyond the base callback's handling, only 4010012
                                                    // reacts here: it opens login and finishes the
                                                    // activity.
                                                    when (error.code) {
                                                        4010012 -> {
                                                            JumpUtil.toLogin(context)
                                                            activity?.finish()
                                                        }
                                                    }
                                                }

                                                // Marks the popup row as signed and shows the
                                                // success dialog, which also reloads the screen's
                                                // data.
                                                override fun onSuccess(data: List<SignInReward>) {
                                                    sign.text = "已签到"
                                                    sign.visibility = View.GONE
                                                    dialog!!.contentView.findViewById<LinearLayout>(R.id.have_sign_in).visibility = View.VISIBLE
                                                    showSignInSuccessDialog(data)
                                                }
                                            })
                                }
                            }
                        }
                    }

                    // Only members get the member score added and the "super member" line.
                    if (i.kind == "member_1_day_sign" && isVip) {
                        dialog!!.contentView.findViewById<TextView>(R.id.normal_score).text = (i.score + normalScore).toString()
                        extraScoreText.text = "超级会员生效中（+${i.score}积分）"
                    }

                } else {
                    // Each enabled mission other than the two daily kinds gets its own inflated
                    // row, appended to root_view in list order.
                    val view = layoutInflater.inflate(R.layout.piece_sign_item, null)


                    view.findViewById<TextView>(R.id.sign_type).text = i.name
                    view.findViewById<TextView>(R.id.ten_day_score).text = i.score.toString()
                    val stillDay = view.findViewById<TextView>(R.id.still_day)
                    val reward = view.findViewById<TextView>(R.id.reward_ten_day)
                    val haveSignIn = view.findViewById<LinearLayout>(R.id.have_sign_in)
                    val tvRewardedType = view.findViewById<TextView>(R.id.tv_rewarded_type)

                    // "attain" means claimable: the monthly mission gets the orange style and the
                    // others the white-on-reward style. The subtitle says whether the streak was
                    // completed last month.
                    if (i.status == "attain") {
                        if (i.kind == "1_month_sign") {
                            reward.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
                            reward.setBackgroundResource(R.drawable.shape_full_attendance_bg)
                        } else {
                            reward.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                            reward.setBackgroundResource(R.drawable.ic_get_reward_bg)
                        }

                        if (i.isLastMonth) {
                            stillDay.text = "上月已完成"
                        } else {
                            stillDay.text = "已完成"
                        }

                        reward.text = "领取"
                        // The label check stops repeat claims after the label turns "已领取". The
                        // body is a JSON object with the mission kind; for example, kind
                        // "1_month_sign" sends {"kind":"1_month_sign"}.
                        reward.setOnClickListener {
                            if (reward.text.toString() == "领取") {
                                val body = "{\"kind\":\"${i.kind}\"}"
                                val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)

                                mViewModel.apiService.getKeepSignInReward(requestBody)
                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ResponseCallback<RewardResult>() {
                                            override fun onFailure(error: ApiError) {
                                                super.onFailure(error)
                                                // 4000098 asks for phone binding; 4000237 marks this
                                                // row as already claimed on this device. Other codes
                                                // change nothing in the row.
                                                when (error.code) {
                                                    4000098 -> {
                                                        DialogHelper.showDialog(requireContext(), "提示", "继续领取积分前，请先绑定手机", "取消领取", "绑定手机", null, { JumpUtil.toBindPhone(context) })
                                                    }
                                                    4000237 -> {
                                                        reward.text = "已领取"
                                                        reward.visibility = View.GONE
                                                        haveSignIn.visibility = View.VISIBLE
                                                        tvRewardedType.text = "该设备已领取"
                                                    }
                                                }
                                            }

                                            // showRewardDialog also hides the main card's claim
                                            // button and marks this kind finished in
                                            // missionDetail.
                                            override fun onSuccess(data: RewardResult) {
                                                showRewardDialog(data)
                                                reward.text = "已领取"
                                                reward.visibility = View.GONE
                                                haveSignIn.visibility = View.VISIBLE
                                            }
                                        })
                            }
                        }

                    } else if (i.status == "finish") {
                        // "finish" means the reward was already claimed by this account.
                        stillDay.text = "已完成"
                        reward.text = "已领取"
                        reward.visibility = View.GONE
                        haveSignIn.visibility = View.VISIBLE
                    } else if (i.status == "device_finish") {
                        // "device_finish" shows the row as claimed, with the device-claimed
                        // wording.
                        stillDay.text = "已完成"
                        reward.visibility = View.GONE
                        haveSignIn.visibility = View.VISIBLE
                        tvRewardedType.text = "该设备已领取"
                    } else {
                        // Any other status shows the days still needed, for example remainDays 3
                        // gives "还差3天".
                        stillDay.text = "还差${i.remainDays}天"
                    }

                    // The monthly mission row gets its own background, whatever its status.
                    if (i.kind == "1_month_sign") {
                        view.setBackgroundResource(R.drawable.shape_bg_sign_all_moth)
                    }
                    layout.addView(view)

                }


            }
        }

        // The window attributes object is captured once, so the dismiss listener can reset the
        // same object's alpha to 1.
        val activity = activity
        val lp = activity?.window?.attributes
        lp?.alpha = 0.5f
        activity?.window?.attributes = lp
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)


        dialog!!.setOnDismissListener {
            lp?.alpha = 1f
            this@SignInFragment.activity?.window?.attributes = lp
        }

        // Centred over this fragment's root view.
        dialog!!.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    /**
     * Caches the detail, shows the streak count, and fills the daily card and one streak-mission
     * card. The loop stops at the first enabled non-daily mission that is claimable, or "doing"
     * with days remaining, so that mission owns the card. A mission before it that matches neither
     * case hides the card, and the match then shows it again.
     */
    private fun bindMissionDetail(missionDetail: SignInMissionDetail) {
        this.missionDetail = missionDetail
        binding.keepDay.text = missionDetail.continueX.toString()
        var normalScore = 0
        for (i in missionDetail.missions!!) {

            if (i.kind == "normal_1_day_sign") {
                binding.normalScore.text = i.score.toString()
                normalScore = i.score
                // A finished daily mission switches the card to the signed state, matching the
                // 4000272 handling.
                if (i.status == "finish") {
                    binding.rewardDay.text = "已签到"
                    binding.rewardDay.visibility = View.GONE
                    binding.haveSignIn.visibility = View.VISIBLE
                }
            } else {
                // Depends on normalScore already holding the normal score, so it relies on the
                // normal mission coming first.
                if (isVip && i.kind == "member_1_day_sign") {
                    binding.normalScore.text = (i.score + normalScore).toString()
                    binding.tvExtraScore.text = "超级会员生效中（+${i.score}积分）"
                    binding.ivIsVip.visibility = View.VISIBLE
                } else if (i.status == "attain"
                        && i.kind != "normal_1_day_sign"
                        && i.switchStatus == "on") {
                    binding.rlContainer.visibility = View.VISIBLE;
                    binding.tvB.text = i.name
                    binding.tenDayScore.text = i.score.toString()
                    binding.rewardTenDay.text = "领取"
                    binding.rewardTenDay.setBackgroundResource(R.drawable.ic_get_reward_bg)
                    binding.rewardTenDay.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                    binding.stillDay.text = "已完成"
                    // Saved for the main card's "领取" click, which sends it to receiveReward.
                    rewardKey = i.kind!!
                    break

                } else if (i.status == "doing"
                        && i.kind != "normal_1_day_sign"
                        && i.switchStatus == "on"
                        && i.remainDays > 0) {
                    binding.rlContainer.visibility = View.VISIBLE;
                    binding.tvB.text = i.name
                    binding.tenDayScore.text = i.score.toString()
                    binding.stillDay.text = "还差${i.remainDays}天"
                    binding.rewardTenDay.text = "未完成"
                    binding.rewardTenDay.setBackgroundResource(R.drawable.shape_mission_unfinish)
                    binding.rewardTenDay.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
                    break

                } else {
                    binding.rlContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the claim result, then changes the main streak card to claimed even when the claim
     * came from a popup row. It also marks the mission with the matching kind as "finish" inside
     * the cached detail, so a popup built afterwards shows it as claimed.
     */
    private fun showRewardDialog(rewardResult: RewardResult) {
        val dialog = DialogUtil.createRewardDialog(requireContext())
        val experienceText = dialog.findViewById<TextView>(R.id.tv_experience)
        val scoreText = dialog.findViewById<TextView>(R.id.tv_score)

        dialog.findViewById<TextView>(R.id.tv_title).text = "领取成功"
        experienceText.text = "获得经验+${rewardResult.experience}"
        scoreText.text = "获得积分+${rewardResult.score}"
        binding.rewardTenDay.text = "已领取"
        binding.rewardTenDay.visibility = View.GONE
        binding.haveSignIn2.visibility = View.VISIBLE

        missionDetail?.apply {
            missions!!.forEach {
                if (it.kind == rewardResult.kind) {
                    it.status = "finish"
                }
            }
        }
    }

    /**
     * Handles three reward list shapes: a single normal reward, a single member reward, or
     * anything else, which is read as normal at index 0 and member at index 1. It then logs the
     * dialog appearance and reloads the screen's data.
     */
    private fun showSignInSuccessDialog(rewards: List<SignInReward>) {
        val dialog = DialogUtils.showSignSuccessDialog(requireContext())
        val experienceText = dialog.findViewById<TextView>(R.id.tv_experience)
        val scoreText = dialog.findViewById<TextView>(R.id.tv_score)
        val memberExperienceText = dialog.findViewById<TextView>(R.id.tv_experience2)
        val memberScoreText = dialog.findViewById<TextView>(R.id.tv_member_score)

        // Example: a single normal reward with score 10 and vipExtraScore 5 shows "获得积分 +10" and
        // offers membership with "开通会员每天额外+5积分".
        if (rewards.size == 1 && rewards[0].kind == "normal_1_day_sign") {
            // Experience lines are filled only when the value is above zero.
            if (rewards[0].experience > 0) {
                experienceText.text = "获得经验 +${rewards[0].experience}"
            }
            scoreText.text = "获得积分 +${rewards[0].score}"
            val closeBtn = dialog.findViewById<ImageView>(R.id.iv_close_dialog)
            closeBtn.visibility = View.VISIBLE
            closeBtn.setOnClickListener {
                dialog.dismiss()
                MtaHelper.onEvent("sign-in_successful_dialog_event", "点击", "关闭")
            }

            dialog.findViewById<LinearLayout>(R.id.ll_action_to_vip_pager).setOnClickListener {
                dialog.dismiss()
                JumpUtil.toWebPage(dialog.context, "https://h5.example/web/entrance/superVip")
                MtaHelper.onEvent("sign-in_successful_dialog_event", "点击", "超级会员")

            }

            dialog.findViewById<TextView>(R.id.tv_action).text = "开通会员每天额外+${rewards[0].vipExtraScore}积分"
        } else if (rewards.size == 1 && rewards[0].kind == "member_1_day_sign") {
            if (rewards[0].experience > 0) {
                memberExperienceText.text = "会员奖励 +${rewards[0].experience}"
            }
            memberScoreText.text = "会员奖励 +${rewards[0].score}"
            binding.normalScore.text = rewards[0].score.toString()
            binding.ivIsVip.visibility = View.VISIBLE
            binding.tvExtraScore.text = "额外+${rewards[0].score}积分"
            dialog.findViewById<TextView>(R.id.tv_extra_hint).visibility = View.GONE
            dialog.findViewById<ImageView>(R.id.iv_symbol).visibility = View.GONE
            dialog.findViewById<TextView>(R.id.tv_action).text = "我知道了"
            dialog.findViewById<LinearLayout>(R.id.ll_action_to_vip_pager).setOnClickListener { dialog.dismiss() }
        } else {
            if (rewards[0].experience > 0) {
                experienceText.text = "获得经验 +${rewards[0].experience}"
            }
            scoreText.text = "获得积分 +${rewards[0].score}"

            memberExperienceText.text = "（会员奖励 +${rewards[1].experience}）"
            memberScoreText.text = "（会员奖励 +${rewards[1].score}）"
            binding.normalScore.text = rewards[1].score.toString()
            binding.ivIsVip.visibility = View.VISIBLE
            binding.tvExtraScore.text = "额外+${rewards[1].score}积分"
            dialog.findViewById<TextView>(R.id.tv_extra_hint).visibility = View.GONE
            dialog.findViewById<ImageView>(R.id.iv_symbol).visibility = View.GONE
            dialog.findViewById<TextView>(R.id.tv_action).text = "我知道了"
            dialog.findViewById<LinearLayout>(R.id.ll_action_to_vip_pager).setOnClickListener { dialog.dismiss() }
        }

        // Logged once for each success dialog shown, whichever branch ran.
        MtaHelper.onEvent("sign-in_successful_dialog_event", "弹出", "次数")

        // Reloading refreshes the calendar, the cards and the hint, so they show the new sign-in.
        mViewModel.loadSignInDays()
        mViewModel.loadMissionDetail()
        mViewModel.loadTopHint()
    }

}
