/*
 * Shows the login-only score mission list and reacts to events from its view model.
 * createViewModel gets the view model from a ViewModelProvider scoped to this fragment and keeps
 * it in mViewModel. createListAdapter passes that same instance to the adapter, so createViewModel
 * must run first or the lateinit read throws. onCreate ties view-model events to actions: missions
 * scroll to the top, refresh redraws the list, sign opens a bind-phone dialog and rewards open a
 * sign-success dialog. Each return after a stop asks the view model to refresh. A platform-switch
 * bus event redraws the list and resets the title.
 */
package com.gh.zqzs.view.score

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.dialog.ConfirmDialog
import app.floaticon.FloatIconLoadParams
import app.model2.TalvoTro
import app.model2.TalvoTroItemData
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import app.talvotro.TalvoTroAdapter
import app.talvotro.TalvoTroViewModel
import app.sign.SignSuccessDialog
import app.startup.PlatformScoreManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.view.float_.FloatIconManager
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.ListViewModel

@Route(path = "intent_score_mission", container = "toolbar_container", needLogin = true)
class TalvoTroFragment : BaseListFragment<TalvoTro, TalvoTroItemData>() {
    private lateinit var mViewModel: TalvoTroViewModel

    // Set once the page has been stopped, so the list is reloaded when it comes back
    private var hasStopped = false

    override fun createFloatIconManager(): FloatIconManager {
        return FloatIconManager.getInstance(this) {
            FloatIconLoadParams("missions", pageTrack = pageTrack, pageName = pageName)
        }
    }

    /**
     * The title resource depends on whether platform score is enabled. It runs when the view is
     * created and again on every platform switch.
     */
    fun updateTitle() {
        if (PlatformScoreManager.isPlatformScoreEnabled()) {
            setHostProgress(R.string.platform_score_mission_page_name)
        } else {
            setHostProgress(R.string.score_mission_page_name)
        }
    }

    override fun createListAdapter(): BaseListAdapter<TalvoTroItemData> {
        return TalvoTroAdapter(this, mViewModel)
    }

    override fun createViewModel(): ListViewModel<TalvoTro, TalvoTroItemData> {
        // Because the provider is scoped to the fragment, the same instance is returned while the
        // fragment's ViewModelStore lives.
        mViewModel = ViewModelProvider(this).get(TalvoTroViewModel::class.java)
        return mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers use the fragment as lifecycle owner, not the view, and are registered
        // once per fragment creation.
        mViewModel.eventMissions.observe(this, Observer {
            scrollToTop()
        })
        mViewModel.eventRefresh.observe(this, Observer {
            listAdapter.notifyDataSetChanged()
        })
        mViewModel.eventSign.observe(this, Observer {
            ConfirmDialog.Builder()
                .setMessage(App.getContextString(R.string.dialog_sign_need_bind_phone_message))
                .setCancelButton(App.getContextString(R.string.dialog_sign_need_bind_phone_btn_cancel))
                .setConfirmButton(App.getContextString(R.string.dialog_sign_need_bind_phone_btn_confirm)) {
                    // Confirming opens the personal center, with the page track extended by the
                    // mission page name.
                    IntentNavigator.openPersonalCenter(
                        context,
                        pageTrack.merge(App.getContextString(R.string.score_mission_page_name))
                    )
                }
                .show(context ?: return@Observer)
        })
        // signAward is passed directly to the success dialog, and nothing is shown when the
        // fragment has no activity.
        mViewModel.rewardLiveData.observe(this, Observer { signAward ->
            val dialog = SignSuccessDialog().setSignAward(signAward)
            dialog.show(activity ?: return@Observer)
        })
    }

    override fun onStart() {
        super.onStart()
        // The first start after creation skips tapRefresh. hasStopped is never reset, so every
        // start after any stop refreshes.
        if (hasStopped) {
            mViewModel.tapRefresh()
        }
    }

    override fun onStop() {
        super.onStop()
        hasStopped = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTitle()
        closeHost()
        recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_fff6ed))
        // When the "mission" announcement is acted on, its link data is routed with the page track
        // extended by a popup suffix.
        DialogHelper.showPageAnnouncement(requireActivity(), null, {
            LinkRouter.routeLink(
                requireContext(),
                it.linkType,
                it.link,
                it.linkText,
                it.title,
                it.link,
                it.linkText,
                pageTrack.merge("-页面弹窗")
            )
        }, "mission", pageTrack)
        // A platform switch changes item texts and the title without new data, so only a redraw is
        // needed; the subscription ends with the view.
        RxBus.toObservable(BusEvent.PlatformSwitch::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                listAdapter.notifyDataSetChanged()
                updateTitle()
            }
            .autoDispose(viewLifecycleOwner)
    }
}
