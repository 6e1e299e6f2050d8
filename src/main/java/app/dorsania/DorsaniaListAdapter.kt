/*
 * Shows a game's gift list as a RecyclerView with two row kinds: DorsaniaType items become plain
 * group-header rows, and every other item is cast to Dorsania and drawn as a gift row. The
 * fragment, view model and package name given to the constructor are passed into each gift row's
 * bind() on every bind. bind() sets the row's action button from the gift's status and login
 * state, then waits for layout to decide whether the condition label needs an expand icon. The
 * expand choice is kept on the Dorsania object itself, so transferState and later rebinds can
 * restore it.
 */
package app.dorsania

import app.analytics.SensorsAnalytics
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCallback
import app.api.RetrofitHelper
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ClipboardUtils
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.RapidClickUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.showLongToastAsync
import com.gh.zqzs.common.util.showShortToastAsync
import com.gh.zqzs.view.game.gamedetail.dorsania.GameDorsaniaListFragment
import app.binding.TextRowBinding as ItemLibaoBinding
import app.binding.RebateActivityGroupNameBinding
import ui.list.BaseListAdapter
import app.model2.Dorsania
import app.account3.UserManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class DorsaniaListAdapter(private var mFragment: GameDorsaniaListFragment, private var mViewModel: DorsaniaViewModel,
                       private val gamePackageName: String) : BaseListAdapter<Any>() {

    /**
     * Carries the user's expand or collapse choice onto the refreshed object with the same
     * dorsaniaId, so a resubmitted list keeps it. Returning false adds no other state transfer.
     */
    fun transferState(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is Dorsania && newItem is Dorsania) {
            if (oldItem.id == newItem.id) {
                newItem.isExpandReceiveCondition = oldItem.isExpandReceiveCondition
            }
        }
        return false
    }

    /**
     * Any two items of the same runtime class count as the same item, so two Dorsania entries
     * always match here; only items of different classes fall through to the base check.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem::class.java == newItem::class.java) {
            true
        } else {
            super.areItemsTheSame(oldItem, newItem)
        }
    }

    /**
     * Only DorsaniaType maps to the header type, so every other item must be a Dorsania, or the
     * cast in onBindViewHolder throws.
     */
    override fun getItemType(item: Any): Int {
        if (item is DorsaniaType) {
            return VIEW_TYPE_TEXT
        }
        return VIEW_TYPE_DORSANIA
    }

    /**
     * The header branch only sets the label text. The gift branch sets the binding's model, then
     * runs bind(), which reads that model back from the binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        if (holder is TextViewHolder) {
            holder.binding.groupNameText.text = (item as DorsaniaType).label
        } else if (holder is DorsaniaViewHolder) {
            val dorsania = item as Dorsania
            // executePendingBindings applies the bound values now rather than on the next frame,
            // so they are in the views before bind() adjusts them.
            holder.binding.viewModel = dorsania
            holder.binding.executePendingBindings()
            // Tapping anywhere on the row opens the gift detail with the view model's default
            // sub-account and the fragment's page track merged with a fixed label.
            holder.binding.root.setOnClickListener {
                IntentNavigator.openDorsaniaDetail(it.context, dorsania.id, mViewModel.defaultSubAccount, mFragment.pageTrack.merge("礼包"))
            }
            holder.bind(mFragment, mViewModel, gamePackageName)
        }
    }

    /**
     * Any view type other than VIEW_TYPE_TEXT inflates the gift layout, so an unexpected type
     * still gets a gift row.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_TEXT) {
            TextViewHolder(RebateActivityGroupNameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            DorsaniaViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_dorsania, parent, false))
        }
    }

    /**
     * No footer row is ever added after the items.
     */
    override fun shouldShowFooter(): Boolean = false

    /**
     * Copies the list so later changes to the caller's list do not reach the adapter. It records
     * the new size, then redraws every row in full with no item diff, and finally runs the
     * onListChanged hook.
     */
    override fun submitList2(list: List<Any>) {
        items = ArrayList(list)
        setLastSize(items.size)
        notifyDataSetChanged()
        onListChanged()
    }

    private class TextViewHolder(val binding: RebateActivityGroupNameBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds one gift row. bind() must run after binding.viewModel is set, because it reads the
     * gift from the binding and not from a parameter.
     */
    class DorsaniaViewHolder(val binding: ItemLibaoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(fragment: GameDorsaniaListFragment, viewModel: DorsaniaViewModel, gamePackageName: String) {
            val dorsania = binding.viewModel
            val valueText = binding.valueView
            // Rows are recycled, so the value line is hidden first; only the not_started and over
            // branches show it again.
            valueText.visibility = View.GONE
            val titleText = binding.titleView

            // Each status sets the button's text, background, text colour and click action. A null
            // gift matches no branch.
            when (dorsania?.dorsaniaStatus) {
                "not_started" -> {
                    titleText.text = getAppString(R.string.not_start)

                    valueText.visibility = View.VISIBLE
                    valueText.text = getAppString(R.string.start_time) + DateUtils.formatDateMinute(dorsania.startTime)
                    titleText.setBackgroundResource(R.drawable.bg_90ccff_corner_18dp)
                    titleText.setTextColor(Color.WHITE)
                    // A logged-out tap goes to login; a logged-in tap only shows a toast, because
                    // the gift cannot be received yet.
                    titleText.setOnClickListener {
                        if (!UserManager.isLoggedIn()) {
                            IntentNavigator.openLogin(it.context)
                            return@setOnClickListener
                        }
                        showShortToastAsync(getAppString(R.string.gift_package_not_started))
                    }
                }
                "over" -> {
                    titleText.text = getAppString(R.string.already_finish)

                    valueText.visibility = View.VISIBLE
                    // An endTime of 0 stands for no end date and shows a fixed text; any other
                    // value is formatted to the minute, for example an end time shown as a date
                    // plus hours and minutes.
                    val endTime = if (dorsania.endTime == 0L) "长期有效" else DateUtils.formatDateMinute(dorsania.endTime)
                    valueText.text = getAppString(R.string.end_time) + endTime
                    titleText.setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                    titleText.setTextColor(Color.WHITE)
                    titleText.setOnClickListener {
                        if (!UserManager.isLoggedIn()) {
                            IntentNavigator.openLogin(it.context)
                            return@setOnClickListener
                        }
                        showShortToastAsync(getAppString(R.string.activity_already_finish))
                    }
                }
                "processing" -> {
                    // A getMethod of "app" picks the exclusive-receive label; every other value
                    // uses the normal receive label.
                    titleText.text = if (dorsania.getMethod == "app") {
                        getAppString(R.string.exclusive_receive)
                    } else {
                        getAppString(R.string.item_daily_mission_receive)
                    }
                    titleText.setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                    titleText.setTextColor(Color.WHITE)
                    titleText.setOnClickListener {
                        tryReceive(titleText, viewModel, fragment, gamePackageName)
                    }
                }
                "more" -> {
                    titleText.setBackgroundResource(R.drawable.bg_ffffff_corner_45dp_border_219bfd)
                    titleText.setTextColor(ContextCompat.getColor(titleText.context, R.color.colorBlueTheme))
                    titleText.text = getAppString(R.string.receive_again)
                    titleText.setOnClickListener {
                        tryReceive(titleText, viewModel, fragment, gamePackageName)
                    }
                }
                "only_sdk" -> {
                    titleText.text = getAppString(R.string.get_in_sdk)
                    titleText.setBackgroundResource(R.drawable.bg_ffffff_corner_45dp_border_219bfd)
                    titleText.setTextColor(ContextCompat.getColor(titleText.context, R.color.colorBlueTheme))
                    // This gift can only be claimed inside the game, so the tap posts a download
                    // action on RxBus and opens the default download page.
                    titleText.setOnClickListener {
                        RxBus.post(RxEvent.ActionConstants.ACTION_DOWNLOAD_GAME)
                        IntentNavigator.openDownloadDefaultPage(fragment.requireContext(), fragment.pageTrack)
                    }
                }
                "complete" -> {
                    titleText.text = getAppString(R.string.no_more)
                    titleText.setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                    titleText.setTextColor(Color.WHITE)
                    titleText.setOnClickListener { showShortToastAsync(getAppString(R.string.the_gift_bag_no_more)) }
                }
                "not_finish" -> {
                    titleText.setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                    titleText.setTextColor(Color.WHITE)
                    // The blue style above applies to any audit mode, but only "manual" and "auto"
                    // set a text and a click action here.
                    if (dorsania.auditMode == "manual") {
                        titleText.text = getAppString(R.string.see)
                        titleText.setOnClickListener {
                            IntentNavigator.openDorsaniaDetail(titleText.context, dorsania.id, viewModel.defaultSubAccount, fragment.pageTrack.merge("礼包"))
                        }
                    }
                    if (dorsania.auditMode == "auto") {
                        titleText.setBackgroundResource(R.drawable.bg_90ccff_corner_18dp)
                        titleText.setTextColor(Color.WHITE)
                        titleText.text = getAppString(R.string.not_up_to_standard)
                        titleText.setOnClickListener {
                            // Records the click with game and gift ids and names before trying to
                            // receive.
                            SensorsAnalytics.trackEvent("gamepage_gift_receive_click",
                                    mapOf(Pair("game_id", dorsania.gameId),
                                            Pair("game_name", dorsania.gameName),
                                            Pair("dorsania_id", dorsania.id),
                                            Pair("dorsania_name", dorsania.name),
                                            Pair("dorsania_receive_type", "未达标")))
                            tryReceive(titleText, viewModel, fragment, gamePackageName)
                        }
                    }
                }
                "used" -> {
                    titleText.text = getAppString(R.string.dialog_copy_copy)
                    titleText.setBackgroundResource(R.drawable.bg_ffffff_corner_45dp_border_219bfd)
                    titleText.setTextColor(ContextCompat.getColor(titleText.context, R.color.colorBlueTheme))

                    titleText.setOnClickListener {
                        // Fetches the code on the io scheduler and handles the result on the main
                        // thread. On success it shows the code in a toast and copies it to the
                        // clipboard. autoDispose ties the request to the fragment's lifecycle.
                        RetrofitHelper.appService.getDorsaniaCode(dorsania.id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(object : ApiCallback<Dorsania>() {
                                    override fun onSuccess(data: Dorsania) {
                                        showLongToastAsync(getAppString(R.string.already_copy_code) + data.code)
                                        ClipboardUtils.copyToClipboard("Label", data.code)
                                    }
                                })
                                .autoDispose(fragment)
                    }
                }
            }

            // When logged out, this replaces whatever the status branch set, for every status
            // except not_started and over, including a null status. For example, a "complete" gift
            // shows a receive button, and tryReceive sends the tap to login.
            if (!UserManager.isLoggedIn() && dorsania?.dorsaniaStatus != "not_started" && dorsania?.dorsaniaStatus != "over") {
                titleText.text = getAppString(R.string.item_daily_mission_receive)
                titleText.setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                titleText.setTextColor(Color.WHITE)
                titleText.setOnClickListener {
                    tryReceive(titleText, viewModel, fragment, gamePackageName)
                }
            }

            // Runs after layout, because the label's width and line count are only known once the
            // view is measured.
            binding.labelView.post {
                updateCollapseState(dorsania)
            }
        }

        // Shows the expand/collapse icon only when the label text does not fit on one line
        private fun updateCollapseState(dorsania: Dorsania?) {
            // Resets the label to multi-line before measuring, so a recycled single-line view does
            // not hide overflowing text from lineCount.
            binding.labelView.setSingleLine(false)
            val rect = Rect()
            binding.labelView.paint.getTextBounds(binding.labelView.text.toString(), 0, binding.labelView.text.length, rect)
            // A text width above the view width, or more than one line, counts as overflow.
            // Example: text 300px wide in a 250px label shows the icon.
            if (rect.width() <= binding.labelView.width && binding.labelView.lineCount <= 1) {
                binding.iconView.visibility = View.GONE
            } else {
                // When the text overflows the gift is non-null here. Gifts that are not_finish or
                // not_started are always shown expanded, and their flag is set to match. Other
                // gifts keep whatever expand state is stored on the object.
                if (dorsania!!.dorsaniaStatus == "not_finish" || dorsania.dorsaniaStatus == "not_started") {
                    binding.iconView.visibility = View.VISIBLE
                    dorsania.isExpandReceiveCondition = true
                    binding.labelView.setSingleLine(false)
                    binding.iconView.setImageResource(R.drawable.ic_close_voucher_detail)
                } else {
                    binding.iconView.visibility = View.VISIBLE
                    if (!dorsania.isExpandReceiveCondition) {
                        binding.labelView.setSingleLine(true)
                        binding.iconView.setImageResource(R.drawable.ic_open_voucher_detail)
                    } else {
                        binding.labelView.setSingleLine(false)
                        binding.iconView.setImageResource(R.drawable.ic_close_voucher_detail)
                    }
                }

                binding.iconView.setOnClickListener {
                    toggleExpand(dorsania, binding)
                }
            }
        }

        /**
         * Flips the flag stored on the gift and the label's line mode together, so a rebind of the
         * same object shows the same state.
         */
        private fun toggleExpand(dorsania: Dorsania, binding: ItemLibaoBinding) {
            if (dorsania.isExpandReceiveCondition) {
                dorsania.isExpandReceiveCondition = false
                binding.labelView.setSingleLine(true)
                binding.iconView.setImageResource(R.drawable.ic_open_voucher_detail)
            } else {
                dorsania.isExpandReceiveCondition = true
                binding.labelView.setSingleLine(false)
                binding.iconView.setImageResource(R.drawable.ic_close_voucher_detail)
            }
        }

        private fun tryReceive(view: TextView, viewModel: DorsaniaViewModel, fragment: GameDorsaniaListFragment, gamePackageName: String) {
            // Repeated taps within the rapid-click window are dropped before any login check or
            // request.
            if (RapidClickUtils.isRapidClick()) {
                return
            }
            if (!UserManager.isLoggedIn()) {
                IntentNavigator.openLogin(view.context)
                return
            }
            // Reads the gift that is currently bound, so a recycled holder acts on its latest
            // item.
            val dorsania = binding.viewModel ?: return

            // The clicked view is passed on, so the view model can update that button after the
            // request.
            viewModel.receiveDorsania(view, fragment, dorsania, gamePackageName)
        }
    }

    companion object {
        /**
         * These values are only compared with each other in getItemType and
         * onCreateItemViewHolder.
         */
        private const val VIEW_TYPE_TEXT = 1
        private const val VIEW_TYPE_DORSANIA = 2
    }
}
