package com.gh.zqzs.view.me.share

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.ShareHelper
import com.gh.zqzs.common.view.BaseFragment

/**
 * Invite friends: the score earned by inviting and the number of friends invited, and the button
 * that shares the invitation (with the user's invite code) to WeChat; a share is reported to the
 * server, which counts it for the daily share mission.
 */
@Route(container = "router_container", path = "intent_share", needLogin = true)
class ShareFragment : BaseFragment(), Injectable {

    lateinit var viewModelFactory: ViewModelProviderFactory<ShareViewModel>

    private lateinit var viewModel: ShareViewModel
    private var inviteCode = ""

    override fun createContentView(container: ViewGroup?): View {
        return inflateLayout(R.layout.fragment_share)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ShareViewModel::class.java)
        viewModel.inviteInfoLiveData.observe(this) { info ->
            view?.findViewById<TextView>(R.id.tv_invite_score)?.text = info.score.toString()
            view?.findViewById<TextView>(R.id.tv_invite_count)?.text =
                    getString(R.string.fragment_share_invite_count, info.invite_user_count)
        }
        viewModel.inviteCodeLiveData.observe(this) { code ->
            inviteCode = code._id
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.fragment_share_title))
        viewModel.requestInviteInfo()
        viewModel.requestInviteCode()
    }

    fun onViewClick(v: View) {
        when (v.id) {
            R.id.tv_invite -> {
                ShareHelper().shareTextToWeChat(requireContext(), getString(R.string.fragment_share_content, inviteCode))
                viewModel.postShareSuccess("wechat")
            }
        }
    }
}
