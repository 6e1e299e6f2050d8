/*
 * Lists the recharge records of one rebate, using the rebate, game and sub-account ids and the
 * activity type passed in the fragment arguments. onCreate stores the arguments before calling
 * super.onCreate, so the fields already hold their values if the base list fragment builds the
 * view model during that call. The view model receives the three ids, and the activity type picks
 * the labels of the two column headers. Pull-to-refresh is switched off, and an empty result shows
 * this page's own message.
 */
package com.gh.zqzs.view.rebate.recharge_history

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentRechargeHistoryBinding as RechargeHistoryBinding
import app.model2.Recharge
import app.record.RechargeHistoryViewModel
import app.record.RecycleRecordAdapter
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import rebate.RechargeRuleKeys
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.ListViewModel

@Route(container = "toolbar_container", path = "intent_game_rebate_recharge_history")
class RebateRechargeHistoryFragment : BaseListFragment<Recharge, Recharge>() {

    private lateinit var binding: RechargeHistoryBinding

    private var rebateId: String = ""

    private var gameId: String = ""

    private var subAccountId: String = ""

    private var activityType: String = ""
    private var activityTypeName: String = ""

    override fun onCreateContentView(group: ViewGroup): View? {
        binding = RechargeHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createListAdapter(): BaseListAdapter<Recharge> {
        return RecycleRecordAdapter()
    }

    override fun createViewModel(): ListViewModel<Recharge, Recharge> {
        return RechargeHistoryViewModel(requireActivity().application).apply {
            setRebateId(rebateId)
            setGameId(gameId)
            setSubAccountId(subAccountId)
        }
    }

    override fun showEmptyState() {
        super.showEmptyState()
        // This runs after the base empty state is shown, so this page's message replaces the base
        // text.
        errorText.setText(getString(R.string.fragment_recharge_history_label_no_content))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        rebateId = arguments?.getString("rebate_id") ?: ""
        gameId = arguments?.getString("game_id") ?: ""
        subAccountId = arguments?.getString("sub_account_id") ?: ""
        // The default applies only when the key is missing. The elvis also covers missing
        // arguments or a stored null, so the type stays empty in those cases.
        activityType = arguments?.getString("rebate_activite_type", activityType) ?: activityType
        activityTypeName = arguments?.getString("rebate_activite_type_name", activityTypeName) ?: activityTypeName
        // Without a rebate id there is nothing to list, so the page is closed
        if (rebateId.isEmpty()) {
            // The framework requires super.onCreate, so it runs before the page is closed.
            super.onCreate(savedInstanceState)
            activity?.finish()
        } else {
            super.onCreate(savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity type name fills the title placeholder. Without the argument it is empty,
        // and the title is formatted with an empty name.
        setHostSubtitle(getString(R.string.fragment_recharge_history_title, activityTypeName))
        when (activityType) {
            // Single-day recharge lists individual recharges, so it uses the plain time and
            // per-recharge money labels.
            RechargeRuleKeys.singleDayRechargeKey -> {
                binding.tvColumnTime.setText(R.string.fragment_recharge_history_label_column_time)
                binding.tvColumnMoney.setText(R.string.fragment_recharge_history_label_column_money_single)
            }
            RechargeRuleKeys.singleDayTotalRechargeKey -> {
                binding.tvColumnTime.setText(R.string.fragment_recharge_history_label_column_time_day)
                binding.tvColumnMoney.setText(R.string.fragment_recharge_history_label_column_money)
            }
            else -> {
                binding.tvColumnTime.setText(R.string.fragment_recharge_history_label_column_time_day)
                binding.tvColumnMoney.setText(R.string.fragment_recharge_history_label_column_money)
            }
        }
        // This is set after super.onViewCreated, so it holds whatever state the base class set up
        // for the refresh layout.
        swipeRefreshLayout.isEnabled = false
    }
}
