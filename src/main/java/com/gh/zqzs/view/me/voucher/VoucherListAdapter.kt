/*
 * Shows a user's vouchers in a paged RecyclerView list and lets them check whether a voucher can
 * be used for a chosen game. Each bound row gets a background that depends on its status, a
 * collapsible detail section whose state is kept per adapter position, and a click that passes the
 * voucher to the fragment and view model. Tapping a row's range area opens one shared dialog.
 * Typing there searches game names through the API, and picking a result posts the voucher and
 * game IDs to a scope check whose result is shown as a pass or ban hint. The nested binding
 * adapters turn raw voucher fields into display text and colours.
 */
package com.gh.zqzs.view.me.voucher

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import app.install.SimpleTextWatcher as ReTextWatcher
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.SimplifyGameEntity
import com.gh.zqzs.data.Voucher
import com.gh.zqzs.databinding.DialogVerifyVoucherBinding
import com.gh.zqzs.databinding.ItemVoucherBinding
import com.gh.zqzs.di.CompositeDataBindingComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * The context is cast to Activity when inflating layouts, so this adapter needs an Activity
 * context or the cast throws.
 */
class VoucherListAdapter(val context: Context,
                         val mViewModel: VoucherListFragmentViewModel,
                         val fragment: VoucherListFragment)
    : ListAdapter<Voucher>(), ListAdapter.ReachTheEndHandler {
    private lateinit var passDrawable: Drawable
    private lateinit var banDrawable: Drawable
    /**
     * Created on the first range click and reused afterwards, so its views, listeners and game
     * list outlive any single voucher.
     */
    private var searchDialog: Dialog? = null
    /**
     * Holds the voucher being checked; the dialog's game-pick callback reads it at click time, so
     * a reused dialog checks whichever voucher opened it last.
     */
    private var checkVoucherId = ""
    private lateinit var gameNameListAdapter: GameNameListAdapter
    private val gameList = ArrayList<SimplifyGameEntity>()
    /**
     * Keyed by adapter position: true means the row's detail section is collapsed, and a missing
     * entry means it is expanded.
     */
    private val expandStates = LinkedHashMap<Int, Boolean>()


    init {
        // Registers the adapter as its own reach-the-end handler, which it can do because it
        // implements ListAdapter.ReachTheEndHandler.
        setReachTheEndHandler(this)
    }


    override fun getFooterText(): String {
        return "到底了，请留意活动"
    }

    override fun onFooterClick() {}

    /**
     * Loads the pass and ban icons once through the isInitialized checks. Only the first call
     * inflates and wires the dialog; later calls just update checkVoucherId and show the existing
     * dialog again.
     */
    @SuppressLint("SetTextI18n")
    private fun showSearchDialog(id: String) {
        // 选中游戏后回填输入框时，避免再次触发搜索
        var changeSelf = false
        checkVoucherId = id
        if (!this@VoucherListAdapter::passDrawable.isInitialized)
            passDrawable = checkNotNull(ContextCompat.getDrawable(context, R.drawable.ic_pass))
        if (!this@VoucherListAdapter::banDrawable.isInitialized)
            banDrawable = checkNotNull(ContextCompat.getDrawable(context, R.drawable.ic_ban))
        if (searchDialog != null) {
            searchDialog?.show()
        } else {
            searchDialog = Dialog(context, R.style.ZqzsAlertDialog)
            // A null parent is passed to inflate because the root is later attached with
            // setContentView.
            val binding: DialogVerifyVoucherBinding = DataBindingUtil.inflate(
                    (context as Activity).layoutInflater, R.layout.dialog_verify_voucher, null, false)

            binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
            // Picking a game fills the search box with its name. changeSelf is true only while
            // setText runs, so the text watcher skips the search that setText would otherwise
            // start.
            gameNameListAdapter = GameNameListAdapter(binding.recyclerView.context, gameList) { gameName, gameId ->
                changeSelf = true
                binding.etSearch.setText(gameName)
                binding.etSearch.clearFocus()
                changeSelf = false
                binding.recyclerView.visibility = View.GONE
                binding.pgLoading.visibility = View.VISIBLE

                val jsonObject = JSONObject()
                jsonObject.put("voucher_id", checkVoucherId)
                jsonObject.put("game_id", gameId)
                val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
                // The check runs on the IO scheduler and its result is delivered on the main
                // thread, so the view updates in onSuccess and onError touch views safely.
                mViewModel.compositeDisposable.c(mViewModel.apiService.postCheckVoucherScope(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : Response<ResponseBody>() {
                            override fun onSuccess(data: ResponseBody) {
                                // setCompoundDrawables draws nothing without bounds, so the bounds
                                // are set to the drawable's minimum size first.
                                passDrawable.setBounds(0, 0, passDrawable.minimumWidth, passDrawable.minimumHeight)
                                binding.tvHint.setCompoundDrawables(passDrawable, null, null, null)
                                binding.tvHint.text = "恭喜，《${gameName}》可以使用此代金券"
                                binding.pgLoading.visibility = View.GONE
                            }

                            override fun onError(error: NetworkError) {
                                super.onError(error)
                                binding.pgLoading.visibility = View.GONE
                                // Only error code 400012 switches the hint to the ban icon and the
                                // "not supported" text. Any other error just hides the spinner and
                                // leaves the previous hint in place.
                                if (error.code == 400012) {
                                    banDrawable.setBounds(0, 0, passDrawable.minimumWidth, passDrawable.minimumHeight)
                                    binding.tvHint.setCompoundDrawables(banDrawable, null, null, null)
                                    binding.tvHint.text = "抱歉，《${gameName}》不支持此代金券"
                                }
                            }
                        }))
            }
            binding.recyclerView.adapter = gameNameListAdapter

            binding.etSearch.addTextChangedListener(object : ReTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    // A blank box or a programmatic fill goes to the else branch, which clears the
                    // result list and hides the list and spinner instead of searching.
                    if (!binding.etSearch.text.isNullOrBlank() && !changeSelf) {
                        gameNameListAdapter.updateSearchKey(binding.etSearch.text.toString())
                        // Captured so the response can be compared with the box's text when it
                        // arrives.
                        val searchKey = binding.etSearch.text.toString()
                        // 切换到搜索
                        binding.pgLoading.visibility = View.VISIBLE
                        mViewModel.compositeDisposable.c(mViewModel.apiService.getSearchGameName(binding.etSearch.text.toString())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(object : Response<List<SimplifyGameEntity>>() {

                                    override fun onSuccess(data: List<SimplifyGameEntity>) {
                                        // Drops out-of-order responses. For example, if the user
                                        // types "ab" then "abc", a late reply for "ab" no longer
                                        // matches the text and is ignored, so the list only ever
                                        // shows results for the current text.
                                        if (searchKey != binding.etSearch.text.toString()) return
                                        binding.pgLoading.visibility = View.GONE
                                        binding.recyclerView.visibility = View.VISIBLE
                                        gameList.clear()
                                        gameList.addAll(data)
                                        binding.recyclerView.adapter?.notifyDataSetChanged()
                                    }

                                    override fun onError(error: NetworkError) {
                                        super.onError(error)
                                        binding.pgLoading.visibility = View.GONE
                                    }
                                }))
                    } else {
                        binding.pgLoading.visibility = View.GONE
                        binding.recyclerView.visibility = View.GONE
                        gameList.clear()
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                    }
                }
            })

            // The search key only closes focus and the keyboard; searching itself is driven by the
            // text watcher.
            binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.etSearch.clearFocus()
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
                    true
                } else {
                    false
                }
            }

            searchDialog?.let {
                // requestWindowFeature has to run before setContentView, or Dialog throws.
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                it.setContentView(binding.root)
                it.setCancelable(true)
                it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        searchDialog?.show()
    }

    /**
     * Holders are recycled, so every listener and visibility state is set again on each bind
     * rather than once per holder.
     */
    override fun onBindListViewHolder(holder: RecyclerView.ViewHolder, item: Voucher, position: Int) {
        if (holder is VoucherItemHolder) {
            val binding = holder.binding
            binding.voucher = item
            binding.rangeContainer.setOnClickListener {
                showSearchDialog(item.id)
            }

            if (item.status == "unused") {
                binding.voucherContainer.setBackgroundResource(R.drawable.pic_blue_bg_voucher)
            } else {
                binding.voucherContainer.setBackgroundResource(R.drawable.pic_gray_bg_voucher)
            }

            // Order matters: the fragment records the voucher and ends selection before the view
            // model is given its ID.
            binding.root.setOnClickListener {
                fragment.selectVoucher(item)
                fragment.finishSelection()
                mViewModel.submitVoucherId(item.id)
            }

            // Flips the stored state and the view together. A row with no entry starts expanded,
            // so its first tap collapses it and stores true.
            binding.toggleIcon.setOnClickListener {
                if (expandStates[position] == true) {
                    binding.infoContainer.visibility = View.VISIBLE
                    binding.toggleIcon.setImageResource(R.drawable.ic_close_voucher_detail)
                    expandStates[position] = false
                } else {
                    binding.toggleIcon.setImageResource(R.drawable.ic_open_voucher_detail)
                    binding.infoContainer.visibility = View.GONE
                    expandStates[position] = true
                }
            }

            // Restores the remembered state on bind, so a recycled view does not keep the previous
            // row's expansion.
            if (expandStates[position] == true) {
                binding.infoContainer.visibility = View.GONE
                binding.toggleIcon.setImageResource(R.drawable.ic_open_voucher_detail)
            } else {
                binding.toggleIcon.setImageResource(R.drawable.ic_close_voucher_detail)
                binding.infoContainer.visibility = View.VISIBLE
            }
        }
    }


    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding: ItemVoucherBinding = DataBindingUtil.inflate((context as Activity).layoutInflater,
                R.layout.item_voucher,
                parent,
                false,
                CompositeDataBindingComponent())
        return VoucherItemHolder(viewBinding)
    }

    /**
     * Two entries count as the same item only when both id and status match, so a status change is
     * treated as a different item.
     */
    override fun areItemsTheSame7(oldItem: Voucher, newItem: Voucher): Boolean {
        return oldItem.id == newItem.id && oldItem.status == newItem.status
    }

    class VoucherItemHolder(val binding: ItemVoucherBinding) : RecyclerView.ViewHolder(binding.root)

    interface ItemVoucherBindingAdapter {

        @BindingAdapter("setUseRange")
        fun setUseRange(textView: TextView, useRange: String?) {
            // A null or blank range falls back to a fixed default label; otherwise the range is
            // wrapped in title brackets.
            if (useRange == null || useRange.isBlank()) {
                textView.text = "使用范围：云帆旗下"
            } else {
                textView.text = "使用范围：《$useRange》"
            }
        }

        @BindingAdapter("setUsedGameName", "setUsedTime")
        fun setUsedGameNameAndTime(textView: TextView, usedGameName: String?, usedTime: Long) {
            // Hides the record when there is no game name. The view is never set back to visible
            // here, so a non-blank name only changes the text.
            if (usedGameName == null || usedGameName.isBlank()) {
                textView.visibility = View.GONE
            } else {
                // usedTime is treated as seconds since the epoch. For example, 0 gives 0 ms, which
                // formats as 1970.01.01 in the GMT+8 zone set below.
                val date = Date(usedTime * 1000)
                val format = SimpleDateFormat("yyyy.MM.dd")
                format.timeZone = TimeZone.getTimeZone("GMT+8")
                textView.text = "使用记录：于${format.format(date)}充值游戏《$usedGameName》。"
            }
        }

        /**
         * "unused" and "using" return early so they keep the blue theme colour. Every other state,
         * including one not listed, falls through to the subtitle colour, and an unlisted state
         * also keeps the text it had before.
         */
        @BindingAdapter("setVoucherState")
        fun setVoucherState(textView: TextView, state: String) {
            when (state) {
                "unused" -> {
                    textView.text = "可用"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorBlueTheme))
                    return
                }
                "used" -> textView.text = "已使用"
                "using" -> {
                    textView.text = "使用中"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorBlueTheme))
                    return
                }
                "not_started" -> textView.text = "未开始"
                "time_out" -> textView.text = "已过期"
                "invalid" -> textView.text = "已失效"
            }
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorTextSubtitleDesc))
        }
    }
}
