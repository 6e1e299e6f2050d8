/*
 * Renders a score list whose items are either an activity banner or a mission entry, chosen by
 * getViewType and matched by createItemViewHolder and bindItem. For a mission row, bindItem first
 * resets the row to a hidden, unclaimable state. Depending on the mission type, it then starts a
 * request through viewModel.apiService; the result can mark the row claimable, show its status, or
 * reveal the sign badge. Each callback that writes into a holder first checks that the holder
 * still shows the same mission object. Taps open a screen per type for logged-in users; other
 * users get a login prompt and either the full or the fast login.
 */
package com.gh.zqzs.view.score

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.network.Response
import app.account3.UserManager
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.data.DailyMission
import com.gh.zqzs.data.DeadlineMission
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.data.TodaySignUp
import com.gh.zqzs.databinding.ItemActivityInfoBinding
import com.gh.zqzs.databinding.ItemMainScoreBinding
import com.gh.zqzs.view.MainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * context supplies colors, strings, toasts and screen navigation. viewModel is used here only for
 * apiService. pageTrack is merged with the title and mission name before each mission screen
 * opens.
 */
class MainScoreAdapter(
    val context: Context,
    private val viewModel: MainScoreViewModel,
    private val pageTrack: PageTrack
) :
    ListAdapter<MainTalvoTroListItemData>() {

    /**
     * Opened by a tap on a lottery row when the user is logged in and the mission status is not
     * "off".
     */
    private val WEB_LOTTERY =
        "https://static.example/app/v3d5/index.html#/score-turntable"
    /**
     * Joined with the mission name as "title-name" for pageTrack.merge; for a mission named X the
     * merged string is this title, a hyphen, then X.
     */
    private val title = "榜单"

    /**
     * Returning false opts this list out of the footer row that the ListAdapter base offers
     * through this hook.
     */
    override fun hasFooter(): Boolean {
        return false
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 0 gets the banner binding and any other value gets the mission binding. Both
        // inflations cast the parent context to MainActivity, so the list must live in that
        // activity.
        return if (viewType == 0) ActivityViewHolder(
            DataBindingUtil.inflate(
                (parent.context as MainActivity).layoutInflater,
                R.layout.item_activity_info, parent, false
            )
        )
        else ViewHolder(
            DataBindingUtil.inflate(
                (parent.context as MainActivity).layoutInflater,
                R.layout.item_main_score,
                parent,
                false
            )
        )
    }

    // 0: activity header, 1: mission entry
    override fun getViewType(item: MainTalvoTroListItemData): Int {
        // An item holding both header and mission is still a banner. An item holding neither
        // becomes a mission row with a null mission.
        return if (item.header != null) 0 else 1
    }

    /**
     * CheckResult is suppressed because the Disposables returned by subscribe are not kept;
     * nothing here cancels a request when the row is rebound.
     */
    @SuppressLint("CheckResult")
    override fun bindItem(holder: RecyclerView.ViewHolder, item: MainTalvoTroListItemData, position: Int) {
        // Banner rows: the header feeds the binding, and a tap anywhere on the row opens a fixed
        // web page.
        if (holder is ActivityViewHolder) {
            val binding = holder.binding
            binding.info = item.header
            binding.root.setOnClickListener {
                IntentUtils.openWebView(context, "https://static.example/app/v3d5/index.html#/springCharge")
            }
            // times == 0 selects the yellow sign style. Any other count, or a null header (which
            // makes the comparison false), selects the orange oval.
            if (item.header?.times == 0) {
                binding.actionText.setBackgroundResource(R.drawable.bg_solid_sign_yellow_style)
            } else {
                binding.actionText.setBackgroundResource(R.drawable.shape_bg_orange_oval)
            }
        } else if (holder is ViewHolder) {
            // Resets every value the async callbacks may change, because a recycled holder can
            // still carry them from the item it showed before: state hidden, not claimable, sign
            // badge gone, status text in the hint color.
            holder.binding.mission = item.mission
            holder.binding.hideState = true
            holder.binding.canClaim = false
            holder.binding.signView.visibility =View.GONE
            holder.binding.missionStatus.setTextColor(ContextCompat.getColor(context, R.color.hint))
            // daily, attainment, novice, time_limit and sign each start a request. lottery decides
            // from the mission's own status, and any other type, or a null mission, keeps the
            // reset defaults.
            when (item.mission?.type) {
                "daily" -> {
                    // Results arrive asynchronously and write into this holder; if it has been
                    // rebound to another item meanwhile, the result is dropped.
                    viewModel.apiService.getDailyMissionList().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Response<List<DailyMission>>() {
                            override fun onSuccess(data: List<DailyMission>) {
                                // !== compares identity, so a Mission that is equal but a distinct
                                // object also causes the result to be dropped.
                                if (holder.binding.mission !== item.mission) return
                                var finishCount = 0
                                // The first sub-mission whose target is "attain" makes the row
                                // claimable and ends the scan; only "finish" targets are counted.
                                // Example: [finish, finish] gives 2 of 2, so the state stays
                                // hidden; [finish, attain] breaks at the second entry with a count
                                // of 1 of 2, so the state shows as claimable.
                                for (mission in data) {
                                    if (mission.target == "attain") {
                                        holder.binding.canClaim = true
                                        holder.binding.missionStatus.setTextColor(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.orange_light
                                            )
                                        )
                                        break
                                    } else if (mission.target == "finish") {
                                        finishCount++
                                    }
                                }
                                // After a break the breaking entry is never counted, so the state
                                // always shows. An empty list gives 0 == 0 and keeps it hidden.
                                holder.binding.hideState = finishCount == data.size
                            }
                        })
                }
                "attainment" -> {
                    // Same scan as the daily branch, over the achievement list.
                    viewModel.apiService.getAchievementMissionList().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Response<List<DailyMission>>() {
                            override fun onSuccess(data: List<DailyMission>) {
                                if (holder.binding.mission !== item.mission) return
                                var finishCount = 0
                                for (mission in data) {
                                    if (mission.target == "attain") {
                                        holder.binding.canClaim = true
                                        holder.binding.missionStatus.setTextColor(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.orange_light
                                            )
                                        )
                                        break
                                    } else if (mission.target == "finish") {
                                        finishCount++
                                    }
                                }
                                holder.binding.hideState = finishCount == data.size
                            }
                        })
                }
                "novice" -> {
                    // Same scan again, over the novice list.
                    viewModel.apiService.getNoviceMissionList().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Response<List<DailyMission>>() {
                            override fun onSuccess(data: List<DailyMission>) {
                                if (holder.binding.mission !== item.mission) return
                                var finishCount = 0
                                for (mission in data) {
                                    if (mission.target == "attain") {
                                        holder.binding.canClaim = true
                                        holder.binding.missionStatus.setTextColor(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.orange_light
                                            )
                                        )
                                        break
                                    } else if (mission.target == "finish") {
                                        finishCount++
                                    }
                                }
                                holder.binding.hideState = finishCount == data.size
                            }
                        })
                }
                "time_limit" -> {
                    viewModel.apiService.getDeadlineMissionList().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Response<List<DeadlineMission>>() {
                            override fun onSuccess(data: List<DeadlineMission>) {
                                if (holder.binding.mission !== item.mission) return
                                var finishCount = 0
                                for (deadlineMission in data) {
                                    // An entry qualifies when its package is installed on this
                                    // device, its status is not_finished, download is set and
                                    // device_finished is not. apk and mission are asserted with
                                    // !!, so an entry lacking either throws inside this callback.
                                    if (PackageUtils.isInstalled(deadlineMission.apk!!.packageName) && deadlineMission.mission!!.status == "not_finished" && deadlineMission.mission!!.download && !deadlineMission.mission!!.device_finished) {
                                        // An sdk_game entry must also have been played before the
                                        // row becomes claimable; a non-SDK entry becomes claimable
                                        // at once.
                                        if (deadlineMission.mission!!.sdk_game) {
                                            if (deadlineMission.played) {
                                                holder.binding.canClaim = true
                                                holder.binding.missionStatus.setTextColor(
                                                    ContextCompat.getColor(
                                                        context,
                                                        R.color.orange_light
                                                    )
                                                )
                                            }
                                        } else {
                                            holder.binding.canClaim = true
                                            holder.binding.missionStatus.setTextColor(
                                                ContextCompat.getColor(
                                                    context,
                                                    R.color.orange_light
                                                )
                                            )
                                        }
                                        // The scan stops at the first qualifying entry even when
                                        // it is an unplayed sdk_game. The row then shows its state
                                        // without being claimable, and later entries go uncounted.
                                        break
                                    } else if (deadlineMission.mission!!.status == "finished" || deadlineMission.mission!!.status == "other_finished") {
                                        // Both finished and other_finished count toward hiding. An
                                        // entry with any other status that does not qualify leaves
                                        // the count short, so the state shows.
                                        finishCount++
                                    }
                                }
                                // Example: three entries, two finished and one not_finished whose
                                // app is not installed, give 2 != 3, so the state shows. An empty
                                // list keeps it hidden.
                                holder.binding.hideState = finishCount == data.size
                            }
                        })
                }
                "lottery" -> {
                    // "off" shows the state with a maintenance label; any other status keeps it
                    // hidden.
                    if (item.mission?.status == "off") {
                        holder.binding.hideState = false
                        // Applies the queued binding updates before the label is set, so those
                        // updates run before the text assignment rather than after it.
                        holder.binding.executePendingBindings()
                        holder.binding.missionStatus.text = "维护中"
                    } else {
                        holder.binding.hideState = true
                    }


                }
                "sign" -> {
                    // Only when today's sign-in status is false does a second request read
                    // device_sign_status; if that is "off", the sign badge appears. A true status
                    // leaves the badge hidden from the reset.
                    viewModel.apiService.getIsSignIn().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Response<TodaySignUp>() {
                            // This outer callback writes nothing into the holder, so it has no
                            // identity check; the inner Consumer makes that check before touching
                            // the badge.
                            @SuppressLint("CheckResult")
                            override fun onSuccess(data: TodaySignUp) {
                                if (!data.status) {

                                    viewModel.apiService.getDeviceIsRewardNoviceGiftPacket()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(Consumer<ResponseBody> { response ->
                                            if (holder.binding.mission !== item.mission) return@Consumer
                                            // response.string() reads the whole body. getString
                                            // throws JSONException if device_sign_status is
                                            // absent.
                                            val jsonObject =
                                                JSONObject(response.string())
                                            val status =
                                                jsonObject.getString("device_sign_status")
                                            if (status == "off") {
                                                holder.binding.signView.visibility =
                                                    View.VISIBLE
                                            }
                                        }, Consumer<Throwable> {
                                            // errors are ignored
                                        })
                                }
                            }
                        })
                }
            }
            // Set on every bind so the lambda captures the current item. Login is checked when the
            // row is tapped, not when it is bound.
            holder.itemView.setOnClickListener {
                when (item.mission?.type) {
                    "daily" -> {
                        // Logged-in users open the mission list for this type, with pageTrack
                        // merged with the title and mission name.
                        if (UserManager.isLoggedIn()) IntentUtils.openDailyMission(
                            context,
                            "daily",
                            pageTrack.merge("$title-${item.mission?.name}")
                        )
                        else {
                            // Logged-out branch, repeated in every case below: show the need-login
                            // toast, then pick a login screen.
                            ToastUtils.showLocalizedToast(context.getString(R.string.need_login))
                            // An empty stored token opens the full login screen; a non-empty one
                            // opens fast login.
                            if (TokenUtils.getToken().isEmpty()) IntentUtils.openLogin(context)
                            else IntentUtils.openFastLogin(context)
                        }
                    }
                    "attainment" -> {
                        // Same flow as daily, passing "attainment" as the list type.
                        if (UserManager.isLoggedIn()) IntentUtils.openDailyMission(
                            context,
                            "attainment",
                            pageTrack.merge("$title-${item.mission?.name}")
                        )
                        else {
                            ToastUtils.showLocalizedToast(context.getString(R.string.need_login))
                            if (TokenUtils.getToken().isEmpty()) IntentUtils.openLogin(context)
                            else IntentUtils.openFastLogin(context)
                        }
                    }
                    "novice" -> {
                        // Same flow again, passing "novice".
                        if (UserManager.isLoggedIn()) IntentUtils.openDailyMission(
                            context,
                            "novice",
                            pageTrack.merge("$title-${item.mission?.name}")
                        )
                        else {
                            ToastUtils.showLocalizedToast(context.getString(R.string.need_login))
                            if (TokenUtils.getToken().isEmpty()) IntentUtils.openLogin(context)
                            else IntentUtils.openFastLogin(context)
                        }
                    }
                    "sign" -> {
                        // The sign-in screen is opened without any page track.
                        if (UserManager.isLoggedIn()) IntentUtils.openSignIn(context)
                        else {
                            ToastUtils.showLocalizedToast(context.getString(R.string.need_login))
                            if (TokenUtils.getToken().isEmpty()) IntentUtils.openLogin(context)
                            else IntentUtils.openFastLogin(context)
                        }
                    }
                    "time_limit" -> {
                        // Opens the deadline mission screen with the merged track.
                        if (UserManager.isLoggedIn()) IntentUtils.openDeadlineMission(
                            context,
                            pageTrack.merge("$title-${item.mission?.name}")
                        )
                        else {
                            ToastUtils.showLocalizedToast(context.getString(R.string.need_login))
                            if (TokenUtils.getToken().isEmpty()) IntentUtils.openLogin(context)
                            else IntentUtils.openFastLogin(context)
                        }
                    }
                    "lottery" -> {
                        // Status "off" is checked before login, so any user, logged in or not,
                        // gets the maintenance toast and no login screen.
                        if (item.mission?.status == "off") {
                            ToastUtils.showLocalizedToast("积分抽奖活动正在维护中")
                        } else
                            if (UserManager.isLoggedIn()) IntentUtils.openWebView(
                                context, WEB_LOTTERY
                            )
                            else {
                                ToastUtils.showLocalizedToast(context.getString(R.string.need_login))
                                if (TokenUtils.getToken().isEmpty()) IntentUtils.openLogin(context)
                                else IntentUtils.openFastLogin(context)
                            }
                    }
                    else -> {
                        // Unlisted types and a null mission fall through to the same deadline
                        // screen as time_limit.
                        if (UserManager.isLoggedIn()) IntentUtils.openDeadlineMission(
                            context,
                            pageTrack.merge("$title-${item.mission?.name}")
                        )
                        else {
                            ToastUtils.showLocalizedToast(context.getString(R.string.need_login))
                            if (TokenUtils.getToken().isEmpty()) IntentUtils.openLogin(context)
                            else IntentUtils.openFastLogin(context)
                        }
                    }
                }
            }
        }
    }

    /**
     * Holder for mission rows; bindItem and its callbacks write mission, hideState, canClaim and
     * view state through this binding.
     */
    class ViewHolder(val binding: ItemMainScoreBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for banner rows; its binding receives the ActivityInfo header as info.
     */
    class ActivityViewHolder(val binding: ItemActivityInfoBinding) :
        RecyclerView.ViewHolder(binding.root)
}
