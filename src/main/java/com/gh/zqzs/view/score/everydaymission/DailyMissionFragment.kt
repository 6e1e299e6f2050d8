/*
 * Shows one of three mission lists (novice, daily or achievement), picked by the "key_name"
 * argument, and drives reward claiming through DailyMissionViewModel. onResume starts a load. The
 * view model's LiveData streams then come back here. MissionListObserver pulls the active
 * "week_mission" entry out into the chest header and puts the other active missions into the
 * shared `missions` list that the adapter also holds. Adapter callbacks record the clicked row's
 * position and kind. An emission on multipleRunData then claims that kind, and signInRewardData
 * marks the row at the recorded position as finished. A one-thread scheduler counts down the
 * weekly mission's remaining time, and onDestroy stops it together with the chest pulse animation.
 */
package com.gh.zqzs.view.score.everydaymission

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.view.BaseFragment
import app.account3.UserManager
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.GameNavigator
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.RuleUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtil
import com.gh.zqzs.data.DailyMission
import com.gh.zqzs.data.SignInMissionReward
import com.gh.zqzs.databinding.DailyMissionBinding
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

@Route(container = "router_container", path = "intent_daily_mission")
class DailyMissionFragment : BaseFragment(), DailyMissionAdapter.OnItemClickCallBackListener, Injectable {
    /**
     * Never assigned in this class, so it must be set before onCreate runs, because onCreate
     * builds the view model from it.
     */
    lateinit var viewModelFactory: ViewModelProviderFactory<DailyMissionViewModel>
    lateinit var binding: DailyMissionBinding
    lateinit var viewModel: DailyMissionViewModel
    private lateinit var adapter: DailyMissionAdapter
    /**
     * Stays null until the first active weekly mission arrives; after that it holds the scheduler
     * that runs the countdown.
     */
    private var executor: ScheduledExecutorService? = null
    /**
     * The chest pulse animation. pulse() cancels the old one before making a new one, so at most
     * one runs at a time.
     */
    private var animator: ObjectAnimator? = null
    /**
     * Index into adapter.missionList of the last row that started a claim; the signInRewardData
     * observer marks that row as finished.
     */
    var position = 0
    /**
     * Kind of the last clicked mission. The claim calls in the multipleRunData observer send it to
     * the view model.
     */
    private var kind = ""
    /**
     * The same list instance is given to the adapter, so update() refills it in place and then
     * only has to notify the adapter.
     */
    private val missions = mutableListOf<DailyMission>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(DailyMissionViewModel::class.java)
        val key = arguments?.getString("key_name")
        // The argument is required: if "key_name" is missing, the `!!` throws here.
        viewModel.missionType = key!!
        // A logged-out user gets a toast and the login screen, but the fragment still goes on and
        // builds its page.
        if (UserManager.isLoggedIn().not()) {
            ToastUtil.show(getString(R.string.need_login))
            GameNavigator.toLogin(context)
        }
    }

    /**
     * Each action code opens a reminder dialog that explains the mission, with a confirm button
     * that navigates somewhere. Codes 4 and 7 navigate at once with no dialog, and other codes do
     * nothing. Each dialog gets the bound onConfirm of an anonymous listener as its confirm
     * callback and null for the second button.
     */
    override fun onMissionClick(action: Int) {
        when (action) {
            0 -> DialogHelper.showDialog(requireContext(), getString(R.string.task_reminder), "每日游戏时长满30分钟，即可完成任务", "玩游戏", "关闭", object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    GameNavigator.toGameList(context)
                }
            }::onConfirm, null)
            1 -> DialogHelper.showDialog(requireContext(), getString(R.string.task_reminder), "体验任意游戏并发表游戏评分，即可完成任务", "去看看", "关闭", object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    GameNavigator.toMainPage(requireContext(), "home")
                }
            }::onConfirm, null)
            2 -> DialogHelper.showDialog(requireContext(), getString(R.string.task_reminder), "在星游游戏内充值（使用现金支付）或充值星游币、开通省钱卡，当天（0-24点）消费至少1元，即可完成任务", "充值星游币", "关闭", object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    GameNavigator.toWebPage(context, "https://app-static.xingyou.example/web/v4d2/payCoin")
                }
            }::onConfirm, null)
            3 -> DialogHelper.showDialog(requireContext(), getString(R.string.task_reminder), "在星游游戏内充值任意金额（使用现金支付），或充值星游币、开通省钱卡，当天（0-24点）消费总金额达到100元，即可完成任务", "充值星游币", "关闭", object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    GameNavigator.toWebPage(context, "https://app-static.xingyou.example/web/v4d2/payCoin")
                }
            }::onConfirm, null)
            4 -> GameNavigator.toBindPhone(context)
            5 -> DialogHelper.showDialog(requireContext(), getString(R.string.task_reminder), "体验任意游戏并发表游戏评分，累计评分过的游戏数量达到要求，即可完成任务", "去看看", "关闭", object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    GameNavigator.toMainPage(context, "home")
                }
            }::onConfirm, null)
            6 -> DialogHelper.showDialog(requireContext(), getString(R.string.task_reminder), "在星游游戏内充值（使用现金支付），或充值星游币、开通省钱卡，累计消费总金额达到要求，即可完成任务", "充值星游币", "关闭", object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    GameNavigator.toWebPage(context, "https://app-static.xingyou.example/web/v4d2/payCoin")
                }
            }::onConfirm, null)
            7 -> GameNavigator.toMissionPage(context)
            8 -> DialogHelper.showDialog(requireContext(), getString(R.string.task_reminder), "针对任意游戏发表评论，并被评为优秀评论，既可以得到优秀评论的奖励，也可以获得成就任务的奖励", "去看看", "关闭", object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    GameNavigator.toMainPage(context, "home")
                }
            }::onConfirm, null)
            9 -> DialogHelper.showDialog(requireContext(), getString(R.string.task_reminder), "给名人堂玩家点赞3次，即可完成任务", "去点赞", "关闭", object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    GameNavigator.toWebPage(context, "https://app-static.xingyou.example/web/v4d2/hof")
                }
            }::onConfirm, null)
            10 -> DialogHelper.showDialog(requireContext(), getString(R.string.task_reminder), "可通过名人堂、评论、安利墙获赞统计总数", "去看看", "关闭", object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    // The track title comes from the current list type; for example "daily" merges
                    // "每日任务-安利墙" into the page track.
                    GameNavigator.toRecommendWall(requireContext(), getPageTrack().merge(mapKindToTitle(adapter.attainment) + "-安利墙"))
                }
            }::onConfirm, null)
            11 -> DialogHelper.showDialog(requireContext(), getString(R.string.task_reminder), "完成新手问答，即可完成任务", "新手问答", "关闭", object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    GameNavigator.toWebPage(context, "https://app-static.xingyou.example/web/v4d2/novice-qa")
                }
            }::onConfirm, null)
            12 -> DialogHelper.showDialog(requireContext(), getString(R.string.task_reminder), "首次购买省钱卡，即可完成任务", "购买省钱卡", "关闭", object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    GameNavigator.toWebPage(context, "https://app-static.xingyou.example/web/v4d2/save-money")
                }
            }::onConfirm, null)
        }
    }

    /**
     * Only stores the row; the claim itself runs later, when multipleRunData emits.
     */
    override fun onMissionKindClick(position: Int, kind: String) {
        this.position = position
        this.kind = kind
    }

    /**
     * Runs every time the page resumes, so coming back from login, payment or phone binding
     * reloads the list. It needs the adapter that onViewCreated creates, which happens before the
     * first onResume.
     */
    override fun onResume() {
        super.onResume()
        binding.containerError.visibility = View.GONE
        val missionType = arguments?.getString("key_name") ?: return
        // Sets the adapter's list type before loading, because the error and reward observers
        // branch on adapter.attainment.
        adapter.attainment = missionType
        when (missionType) {
            "attainment" -> viewModel.loadAchievementMissions()
            "daily" -> viewModel.loadDailyMissions()
            "novice" -> viewModel.loadNoviceMissions()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Draws the page under a transparent status bar. The back button below then gets a top
        // margin equal to the status bar height so it is not covered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.window?.statusBarColor = Color.TRANSPARENT
            activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        binding.ivBack.let {
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = ScreenUtils.getStatusBarHeight(it.resources)
            it.layoutParams = params
            it.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // The adapter gets the view model and this fragment as its click callback, so row
            // clicks reach onMissionClick and onMissionKindClick.
            adapter = DailyMissionAdapter(requireContext(), viewModel, this, missions)
            it.adapter = adapter
        }
        // Tied to the view's lifecycle, so these observers are removed when the view is destroyed.
        viewModel.missionListData.observe(viewLifecycleOwner, MissionListObserver(view))
        viewModel.errorData.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(code: String?) {
                when (code) {
                    "DeviceHaveBeenReceivePrize" -> {
                        // On the daily list the device limit is per day; on the other lists the
                        // message says a device can claim only once.
                        if (arguments?.getString("key_name") == "daily") {
                            DialogHelper.showDialog(requireContext(), "提示", "相同设备每天只能领取一次奖励，请明天再来", "知道了", "", null, null)
                        } else {
                            DialogHelper.showDialog(requireContext(), "提示", "相同设备只能领取一次奖励", "知道了", "", null, null)
                        }
                        // Reloads the current list after a refused claim so that the rows show the
                        // server's state.
                        when (adapter.attainment) {
                            "attainment" -> viewModel.loadAchievementMissions()
                            "daily" -> viewModel.loadDailyMissions()
                            "novice" -> viewModel.loadNoviceMissions()
                        }
                    }
                    "Finish Mission Fail No Mobile" -> {
                        // The second button opens phone binding; the first only closes the dialog.
                        DialogHelper.showDialog(
                                requireContext(),
                                "提示",
                                "继续领取积分前，请先绑定手机",
                                "取消领取",
                                "绑定手机",
                                null,
                                { GameNavigator.toBindPhone(this@DailyMissionFragment.context) }
                        )
                    }
                    // A loading error stops the spinner and shows a tappable banner that opens the
                    // airplane-mode settings. Only the word "检查" is coloured via HTML.
                    "loadingError" -> {
                        binding.loadingView.setLoading(false)
                        val container = binding.containerError
                        container.visibility = View.VISIBLE
                        // Only the word "检查" is wrapped in a font tag, so only that part of the
                        // message is coloured.
                        container.text = Html.fromHtml("网络异常，点击检查".replace("检查", "<font color=\"#219bfd\">检查</font>"))
                        container.setOnClickListener {
                            startActivity(Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS))
                        }
                    }
                }
            }
        })
        viewModel.signInRewardData.observe(viewLifecycleOwner, object : Observer<SignInMissionReward?> {
            override fun onChanged(t: SignInMissionReward?) {
                // Uses the position saved by onMissionKindClick, so that row changes to "finish"
                // without waiting for a reload.
                adapter.missionList[position].target = "finish"
                adapter.notifyItemChanged(position)
                // The reward must not be null here: score and experience fill the success toast.
                ToastUtil.showSuccess(String.format(getString(R.string.reward_receive_success), t!!.score, t.experience))
                if (adapter.attainment == "attainment") {
                    viewModel.loadAchievementMissions()
                }
                // On the daily list it counts finished missions and reloads only when every one is
                // finished and the binding's chest tip is set. For example, 4 of 4 finished gives
                // count 4 == size, so the list reloads.
                if (adapter.attainment == "daily") {
                    var count = 0
                    for (mission in missions) {
                        if (mission.target == "finish") count++
                    }
                    if (count == missions.size && binding.getChestTip() != null) {
                        viewModel.loadDailyMissions()
                    }
                }
            }
        })
        // Logs a "no_sim" risk event when there is no SIM card, then claims the recorded kind with
        // the call that matches the list type.
        viewModel.multipleRunData.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (!RuleUtils.hasSimCard(context)) {
                    viewModel.postAccountRiskLog("no_sim")
                }
                when (arguments?.getString("key_name")) {
                    "attainment" -> viewModel.claimAchievementReward(kind)
                    "novice" -> viewModel.claimNoviceReward(kind)
                    "daily" -> viewModel.claimDailyReward(kind)
                }
            }
        })
        // The spinner stays on until the mission list or a loading error arrives.
        binding.loadingView.setLoading(true)
        // Picks the background image and the announcement key from the list type; any other value
        // leaves both unset.
        when (arguments?.getString("key_name")) {
            "novice" -> {
                binding.ivBg.setImageResource(R.drawable.pic_novice_mission_bg)
                DialogHelper.showPageAnnouncement(requireActivity(), null, {
                    LinkRouter.routeLink(requireContext(), it.linkType, it.link, it.linkText, it.title, it.link, it.linkText, getPageTrack().merge("-页面弹窗"))
                }, "novice_mission", getPageTrack())
            }
            "attainment" -> {
                binding.ivBg.setImageResource(R.drawable.pic_attainment_mission_bg)
                DialogHelper.showPageAnnouncement(requireActivity(), null, {
                    LinkRouter.routeLink(requireContext(), it.linkType, it.link, it.linkText, it.title, it.link, it.linkText, getPageTrack().merge("-页面弹窗"))
                }, "attainment_mission", getPageTrack())
            }
            "daily" -> {
                binding.ivBg.setImageResource(R.drawable.pic_daily_mission_bg)
                DialogHelper.showPageAnnouncement(requireActivity(), null, {
                    LinkRouter.routeLink(requireContext(), it.linkType, it.link, it.linkText, it.title, it.link, it.linkText, getPageTrack().merge("-页面弹窗"))
                }, "daily_mission", getPageTrack())
            }
        }
    }

    override fun onCreateContentView(): View {
        // The binding is created here, and onViewCreated and every later callback read it.
        binding = DailyMissionBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    /**
     * Stops the pulse and the countdown thread, so no more ticks are posted after the fragment is
     * gone.
     */
    override fun onDestroy() {
        animator?.cancel()
        executor?.shutdownNow()
        super.onDestroy()
    }

    /**
     * time is in seconds. 90061 splits into 1 day, 1 hour, 1 minute and 1 second, so the day
     * format is used; zero or less shows the finished text. The context check covers ticks that
     * arrive after the fragment has been detached.
     */
    private fun updateRemainTime(time: Long) {
        if (context == null) return
        binding.tvTime.text = if (time > 0) {
            val day = (time / 3600 / 24).toInt()
            val hour = ((time - day * 24 * 3600) / 3600).toInt()
            val minute = ((time - day * 24 * 3600 - hour * 3600) / 60).toInt()
            val second = ((time - day * 24 * 3600 - hour * 3600 - minute * 60)).toInt()
            when {
                day > 0 -> String.format(getString(R.string.day_later_finish), day, hour, minute, second)
                hour > 0 -> String.format(getString(R.string.hour_later_finish), hour, minute, second)
                minute > 0 -> String.format(getString(R.string.minute_later_finish), minute, second)
                else -> String.format(getString(R.string.seconds_later_finish), second)
            }
        } else {
            getString(R.string.finished)
        }
    }

    /**
     * Unknown kinds map to an empty title.
     */
    private fun mapKindToTitle(kind: String): String {
        return when (kind) {
            "novice" -> "新手任务"
            "daily" -> "每日任务"
            "attainment" -> "成就任务"
            else -> ""
        }
    }

    /**
     * Over 400 ms alpha and scale drop to 0.9, then step back up to 1.0, and this repeats until
     * the next pulse() call, the cancel in update() or onDestroy.
     */
    private fun pulse(view: View) {
        animator?.cancel()
        animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.9f, 0.9f, 0.91f, 0.92f, 0.93f, 0.94f, 0.95f, 0.96f, 0.97f, 0.98f, 0.99f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.9f, 0.9f, 0.91f, 0.92f, 0.93f, 0.94f, 0.95f, 0.96f, 0.97f, 0.98f, 0.99f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.9f, 0.9f, 0.91f, 0.92f, 0.93f, 0.94f, 0.95f, 0.96f, 0.97f, 0.98f, 0.99f, 1.0f)
        ).setDuration(400)
        // keeps pulsing until cancelled
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.start()
    }

    /**
     * rootView is used only to post countdown ticks onto the main thread.
     */
    inner class MissionListObserver(private val rootView: View) : Observer<List<DailyMission>> {
        override fun onChanged(list: List<DailyMission>?) {
            update(list)
        }

        fun update(list: List<DailyMission>?) {
            // Cleared first so that a reload replaces the rows instead of adding to them.
            missions.clear()
            list!!.forEach {
                // An active weekly mission goes into the chest header, not into the list.
                if (it.kind == "week_mission" && it.status == "on") {
                    binding.let { b ->
                        b.bind(it)
                        b.limitMissionContainer.visibility = View.VISIBLE
                        b.tvTips.visibility = View.VISIBLE
                        b.btnLimit.setOnClickListener(MissionClickListener(it))
                        // The chest pulses only when it can be claimed: progress of at least 5
                        // with target "attain".
                        if (it.progress >= 5 && it.target == "attain") {
                            pulse(binding.flChest)
                        } else {
                            animator?.cancel()
                        }
                        // The halo gets brighter as progress rises, and 5 or more is fully opaque.
                        binding.ivHalo.alpha = when (it.progress) {
                            0 -> 0f
                            1 -> 0.3f
                            2 -> 0.4f
                            3 -> 0.6f
                            4 -> 0.8f
                            else -> 1f
                        }
                    }
                    // The countdown is scheduled only once per fragment. Later updates keep
                    // ticking the mission object it started with.
                    if (executor == null) {
                        executor = Executors.newScheduledThreadPool(1)
                        // Runs once at once and then every second.
                        executor?.scheduleAtFixedRate(CountdownTask(it), 0, 1, TimeUnit.SECONDS)
                    }
                }
                // Only active missions other than the weekly one are listed; inactive ones are
                // dropped.
                if (it.status == "on" && it.kind != "week_mission") {
                    missions.add(it)
                }
            }
            // The list has arrived, so the error banner and the spinner are hidden.
            binding.let {
                it.containerError.visibility = View.GONE
                it.loadingView.setLoading(false)
                adapter.notifyDataSetChanged()
            }
        }

        /**
         * Runs on the scheduler thread, but all changes to the mission and the views are posted to
         * the main thread.
         */
        inner class CountdownTask(private val mission: DailyMission) : Runnable {
            override fun run() {
                rootView.post {
                    // The first tick runs with no delay, so the shown time is one second below the
                    // loaded value straight away. Once the value goes below zero the scheduler
                    // shuts down and the text stays on the finished message.
                    mission.remainTime--
                    updateRemainTime(mission.remainTime)
                    if (mission.remainTime < 0) {
                        executor?.shutdownNow()
                    }
                }
            }
        }

        /**
         * With progress below 5 it says how many more are needed (progress 3 gives 5 - 3 = 2). A
         * "finish" target reports this week's reward as already received, "device_finish" shows a
         * toast, and any other target opens the chest.
         */
        inner class MissionClickListener(private val mission: DailyMission) : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mission.progress < 5) {
                    DialogHelper.showDialog(requireContext(), String.format(getString(R.string.remain_x_times_complete), mission.progress), String.format(getString(R.string.do_x_times_to_receive), 5 - mission.progress, mission.rewardName), getString(R.string.dialog_buy_account_hint_i_know), "", null, null)
                } else if (mission.target == "finish") {
                    DialogHelper.showDialog(requireContext(), getString(R.string.reward_received_this_week), String.format(getString(R.string.receive_chest_gift_success), mission.rewardName), getString(R.string.dialog_buy_account_hint_i_know), "", null, null)
                } else if (mission.target == "device_finish") {
                    ToastUtil.show(getString(R.string.the_device_has_been_claimed))
                } else {
                    // Observes the chest result before calling openChest, then shows the reward
                    // and reloads the daily list when the result comes.
                    viewModel.chestResultLiveData().observe(viewLifecycleOwner, object : Observer<Boolean> {
                        override fun onChanged(aBoolean: Boolean?) {
                            DialogHelper.showDialog(requireContext(), getString(R.string.dialog_dorsania_receive_received_successfully), String.format(getString(R.string.receive_chest_gift_success), mission.rewardName), getString(R.string.dialog_buy_account_hint_i_know), "", null, null)
                            viewModel.loadDailyMissions()
                        }
                    })
                    viewModel.openChest()
                }
            }
        }
    }
}
