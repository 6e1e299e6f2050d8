/*
 * Shows a flat list that mixes group-name strings with rebate activity entries as two kinds of
 * row, and passes row and button taps to a listener. getItemType picks the row kind by whether an
 * item is a String. onCreateViewHolder inflates the matching binding, and onBindViewHolder fills
 * it in. A detail row's button label and background come from the activity's status. submitList
 * replaces all data at once, then calls notifyDataSetChanged and onListChanged in that order.
 */
package com.gh.zqzs.view.game.rebate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.list.BaseListAdapter
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.getAppString
import app.binding.RebateActivityBinding
import app.binding.RebateActivityGroupNameBinding
import app.text.HtmlCompat2
import app.rebate.RebateActivite as RebateActivity
import app.rebate.RebateActivityStatus

/**
 * Every item that is not a String gets the detail row type, so the list should hold only Strings
 * and RebateActivity objects; for any other type, bind returns without filling the row.
 */
class RebateAdapter(private val listener: RebateListener) :
    BaseListAdapter<Any>() {

    companion object {
        private const val VIEW_TYPE_GROUP_NAME = 1
        private const val VIEW_TYPE_DETAIL = 2
    }

    /**
     * Any two Strings, or any two RebateActivity items, count as the same item whatever their
     * content; for example "A" and "B" give true. Mixed or other pairs go to the base class.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is String && newItem is String) {
            return true
        }
        if (oldItem is RebateActivity && newItem is RebateActivity) {
            return true
        }
        return super.areItemsTheSame(oldItem, newItem)
    }

    /**
     * A String always becomes a group header; every other item gets VIEW_TYPE_DETAIL.
     */
    override fun getItemType(item: Any): Int {
        return if (item is String) {
            VIEW_TYPE_GROUP_NAME
        } else {
            VIEW_TYPE_DETAIL
        }
    }

    override fun shouldShowFooter(): Boolean {
        return false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        if (holder is TextViewHolder) {
            // A header row whose item is not a String shows an empty label instead of failing the
            // cast.
            holder.binding.groupNameText.text = item as? String ?: ""
            return
        }

        if (holder is DetailViewHolder) {
            val binding = holder.binding

            // A detail row whose item is not a RebateActivity is left with whatever the holder
            // showed before.
            val rebateActivity = item as? RebateActivity ?: return
            binding.tvTitle.text = rebateActivity.info.activityName

            // Strip HTML tags and non-breaking space entities; a blank result falls back to the detail label
            val description = (rebateActivity.info.rule ?: "")
                .replace("<.+?>".toRegex(), "")
                .replace("&nbsp;", "")
            // Since tags were removed above, fromHtml here mainly decodes any remaining entities
            // such as &amp;.
            binding.tvDescription.text = HtmlCompat2.fromHtml(
                if (description.isBlank())
                    getAppString(R.string.fragment_game_rebate_activites_label_show_detail)
                else description
            )

            // Each branch sets both the text and the background, so a recycled row never keeps the
            // previous item's button. CanApply and ContactCustomService share one background;
            // AutoGrant, HaveApplied and NotReached share another; NotBegin and HaveStop share a
            // third.
            when (rebateActivity.status) {
                RebateActivityStatus.AutoGrant -> {
                    binding.tvOperation.setText(R.string.fragment_game_rebate_activites_btn_auto_grant)
                    binding.tvOperation.setBackgroundResource(R.drawable.bg_90cdfe_corner_45dp)
                }
                RebateActivityStatus.CanApply -> {
                    binding.tvOperation.setText(R.string.fragment_game_rebate_activites_btn_apply)
                    binding.tvOperation.setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                }
                RebateActivityStatus.HaveApplied -> {
                    binding.tvOperation.setText(R.string.fragment_game_rebate_activites_btn_have_applied)
                    binding.tvOperation.setBackgroundResource(R.drawable.bg_90cdfe_corner_45dp)
                }
                RebateActivityStatus.NotReached -> {
                    binding.tvOperation.setText(R.string.fragment_game_rebate_activites_btn_not_reached)
                    binding.tvOperation.setBackgroundResource(R.drawable.bg_90cdfe_corner_45dp)
                }
                RebateActivityStatus.NotBegin -> {
                    binding.tvOperation.setText(R.string.fragment_game_rebate_activites_btn_not_begin)
                    binding.tvOperation.setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                }
                RebateActivityStatus.HaveStop -> {
                    binding.tvOperation.setText(R.string.fragment_game_rebate_activites_btn_have_stop)
                    binding.tvOperation.setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                }
                RebateActivityStatus.ContactCustomService -> {
                    binding.tvOperation.setText(R.string.fragment_game_rebate_activites_btn_custom_service)
                    binding.tvOperation.setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                }
                // A null status clears the button's text and background, so a recycled
                // holder shows nothing left over from the previous item.
                null -> {
                    binding.tvOperation.text = ""
                    binding.tvOperation.background = null
                }
            }

            // Both listeners are set again on every bind, so each one captures the item now bound
            // to the holder and not one from an earlier bind.
            binding.root.setOnClickListener {
                listener.onItemClick(rebateActivity)
            }
            binding.tvOperation.setOnClickListener {
                // Only CanApply leads to onApply. Every other status, including null, opens the
                // item through onItemClick, so the button then acts like a tap on the row.
                if (rebateActivity.status == RebateActivityStatus.CanApply) {
                    listener.onApply(rebateActivity)
                } else {
                    listener.onItemClick(rebateActivity)
                }
            }
        }
    }

    /**
     * Any view type other than VIEW_TYPE_GROUP_NAME inflates a detail row, in line with
     * getItemType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_GROUP_NAME) {
            return TextViewHolder(
                RebateActivityGroupNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
        return DetailViewHolder(RebateActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun submitList(dataList: List<Any>) {
        // The list is copied into a new ArrayList, so later changes to the caller's list do not
        // reach the adapter. The whole list is then redrawn without item-level diffing.
        setData(ArrayList(dataList))
        notifyDataSetChanged()
        onListChanged()
    }

    private class DetailViewHolder(val binding: RebateActivityBinding) : RecyclerView.ViewHolder(binding.root)

    private class TextViewHolder(val binding: RebateActivityGroupNameBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callbacks for detail rows; both receive the bound RebateActivity.
     */
    interface RebateListener {

        fun onItemClick(activity: RebateActivity)

        fun onApply(activity: RebateActivity)
    }
}
