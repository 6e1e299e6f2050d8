/*
 * Shows a user's limited-time missions and handles claiming their rewards, with data and events
 * coming from DeadlineMissionViewModel. The fragment owns the missions list and hands the same
 * instance to DeadlineMissionAdapter, so each change made here must be followed by an adapter
 * notify call. Each missionsLiveData emission replaces the list and appends a trailing description
 * row. messageLiveData drives either a bind-phone dialog or a network error view, rewardsLiveData
 * opens a reward dialog whose close removes the row recorded by onReceiveClick, and
 * multipleRunLiveData triggers a reward request for selectedItems.
 */
package com.gh.zqzs.view.score.deadlinemission

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.view.BaseFragment
import app.account3.UserManager
import com.gh.zqzs.common.util.GameNavigator
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.RuleUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.ToastUtil
import com.gh.zqzs.data.DeadlineMission
import com.gh.zqzs.databinding.FragmentDeadlineMissionBinding

@Route(container = "router_container", path = "intent_deadline_mission")
class DeadlineMissionFragment : BaseFragment(), Injectable {

    /**
     * Must be assigned before onViewCreated reads it to build the view model; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProviderFactory<DeadlineMissionViewModel>

    private lateinit var binding: FragmentDeadlineMissionBinding
    lateinit var viewModel: DeadlineMissionViewModel
    lateinit var adapter: DeadlineMissionAdapter

    /**
     * The adapter holds this same list, so clear, add and removeAt calls here are only shown on
     * screen after a matching notify call.
     */
    private val missions = mutableListOf<DeadlineMission>()
    /**
     * Passed to requestPackageRewards, and emptied when a claimed row is removed after the reward
     * dialog closes.
     */
    val selectedItems = mutableListOf<String>()

    /**
     * Marks the extra row appended after the real missions; the adapter receives it as an ordinary
     * list entry.
     */
    val descriptionView = "descriptionView"

    /**
     * -1 means no row is pending removal, and the reward dialog's close action skips removal while
     * the value is negative.
     */
    var selectedPosition = -1

    /** A row's claim button was tapped: the reward dialog's close removes this row. */
    fun onReceiveClick(position: Int) {
        selectedPosition = position
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only shows a toast and opens login; the fragment still goes on to build its view.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show(getString(R.string.need_login))
            GameNavigator.toLogin(context)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is reloaded each time the user comes back to this
        // screen.
        viewModel.loadDeadlineMissions()
    }

    override fun onCreateContentView(): View {
        binding = FragmentDeadlineMissionBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.window?.statusBarColor = Color.TRANSPARENT
            // Lets content draw under the transparent status bar, so the back button below is
            // pushed down by the status bar height.
            activity?.window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        binding.ivBack.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                ScreenUtils.getStatusBarHeight(resources)
            // Reassigning the params requests a new layout, so the changed top margin takes
            // effect.
            layoutParams = layoutParams

            setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        //初始化
        viewModel = ViewModelProvider(this, viewModelFactory).get(DeadlineMissionViewModel::class.java)

        binding.loadingView.setLoading(true)

        val pageTrack = getPageTrack()
        adapter = DeadlineMissionAdapter(this, missions, viewModel, pageTrack)
        binding.recyclerview.run {
            layoutManager = LinearLayoutManager(this@DeadlineMissionFragment.context)
            adapter = this@DeadlineMissionFragment.adapter
        }

        viewModel.missionsLiveData.observe(viewLifecycleOwner, Observer {
            missions.apply {
                clear()
                // A null emission throws here; an empty list still gets the description row.
                addAll(it!!)
                // trailing item that shows the description
                add(DeadlineMission(viewType = descriptionView))
            }
            adapter.notifyDataSetChanged()

            binding.loadingView.setLoading(false)

            // only the description item is present: no missions
            if (missions.size == 1) {
                binding.tvError.visibility = View.VISIBLE
            } else {
                binding.tvError.visibility = View.GONE
            }
        })

        viewModel.messageLiveData.observe(viewLifecycleOwner, Observer {
            // a bound phone number is required before claiming
            if (it == "Finish Mission Fail No Mobile") {
                // The cancel button has no action; the confirm button opens phone binding.
                DialogHelper.showDialog(requireContext(), "提示",
                    "继续领取积分前，请先绑定手机",
                    "取消领取", "绑定手机",
                    null,
                    {
                        GameNavigator.toBindPhone(context)
                    })
            }
        })

        // A second observer on the same LiveData, so every message reaches both observers and each
        // reacts only to its own string.
        viewModel.messageLiveData.observe(viewLifecycleOwner, Observer {
            if (it != "No NetWork") return@Observer
            binding.loadingView.setLoading(false)
            binding.tvError.apply {
                visibility = View.VISIBLE
                val drawable =
                    checkNotNull(ContextCompat.getDrawable(requireContext(), R.drawable.ic_network_error))
                drawable.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                setCompoundDrawables(
                    null,
                    drawable,
                    null,
                    null
                )
                // Wraps the last two characters in a font tag, so only that word is drawn blue.
                text = Html.fromHtml("网络异常，点击检查".replace("检查", "<font color=\"#219bfd\">检查</font>"))
                setOnClickListener {
                    startActivity(Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS))
                }
            }
        })

        viewModel.rewardsLiveData.observe(viewLifecycleOwner, Observer {
            // An empty reward list opens no dialog, so the selected row stays in the list.
            if (it!!.isNotEmpty()) {
                val view =
                    DialogUtils.showDeadlineMissionRewardDialog(
                        requireContext()
                    ) {
                        // With five rows and selectedPosition 2, row 2 is removed and rows 2 to 5
                        // of the now four-row list rebind, so later rows get their new positions.
                        if (selectedPosition >= 0) {
                            missions.removeAt(selectedPosition)
                            selectedItems.clear()
                            adapter.notifyItemRemoved(selectedPosition)
                            adapter.notifyItemRangeChanged(selectedPosition, missions.size)
                        }
                    }.findViewById<LinearLayout>(R.id.ll_container)

                // Adds one inflated line per reward to the dialog's container, each giving the
                // game name and score.
                it.forEach { item ->
                    val textView = layoutInflater.inflate(
                        R.layout.item_deadline_mission_reward,
                        view, false
                    ) as TextView
                    textView.text = "已安装《${item.game}》，获得积分+${item.score}"
                    view.addView(textView)
                }
            }
        })

        viewModel.multipleRunLiveData.observe(viewLifecycleOwner, Observer {
            // A missing SIM card is only reported; the reward request is still sent.
            if (!RuleUtils.hasSimCard(context)) {
                viewModel.reportRiskLog("no_sim")
            }
            viewModel.requestPackageRewards(selectedItems)
        })

        // Shows the announcement for the time_limit_mission page; tapping it routes to its link,
        // using this page's track merged with a popup label.
        DialogHelper.showPageAnnouncement(
            requireActivity(),
            null,
            {
                LinkRouter.routeLink(
                    requireContext(),
                    it.linkType,
                    it.link,
                    it.linkText,
                    it.title,
                    it.link,
                    it.linkText,
                    getPageTrack().merge("限时任务页面弹窗")

                )
            },
            "time_limit_mission", getPageTrack()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
