/*
 * Backs a RecyclerView with a list of items plus an optional trailing footer row that shows
 * loading, network-error or end-of-list feedback. Subclasses create and bind item views and may
 * supply view types and equality rules. submitList replaces the data either directly or through a
 * DiffUtil diff that is computed on an io thread and applied on the main thread. A generation
 * counter drops results from superseded submissions. Setting footerStatus rebinds only the footer,
 * and footer clicks go to RetryCallback or ReachTheEndHandler.
 */
package com.gh.zqzs.common.arch.paging

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import app.binding.ViewLoadingBinding
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 复杂版的ListAdapter，用于在列表尾部显示加载、错误等反馈
 */

abstract class ListAdapter<T> :
    RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    enum class FooterStatus {
        INITIAL, LOADING, NETWORK_ERROR, REACH_THE_END
    }

    abstract fun bindItem(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, item: T, position: Int)

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder

    /**
     * Size of the list last put in place; submitList compares it with items.size to detect items
     * changed outside submitList.
     */
    var lastSubmittedSize = 0

    /**
     * Counts submitList calls. Each pending diff keeps its own number and is ignored if a newer
     * call has run since.
     */
    private var submitGeneration = 0

    /**
     * Used by the diff to decide whether an item must be rebound; areItemsEqual decides whether
     * two entries are the same item. Both default to equals.
     */
    open fun areContentsEqual(first: T, second: T): Boolean = first == second

    open fun areItemsEqual(first: T, second: T): Boolean = first == second

    var items: ArrayList<T> = ArrayList()

    protected fun getItem(position: Int): T = items[position]

    /**
     * The footer row counts only when there is at least one item, so an empty list shows no
     * footer; for example, 5 items give 6 rows.
     */
    override fun getItemCount() = if (hasFooter() && items.isNotEmpty()) items.size + 1 else items.size

    open fun hasFooter() = true

    open fun getViewType(item: T) = 0

    var retryCallback: RetryCallback? = null

    var reachTheEndHandler: ReachTheEndHandler? = null

    @JvmName("assignReachTheEndHandler")
    fun setReachTheEndHandler(handler: ReachTheEndHandler?) {
        reachTheEndHandler = handler
    }

    /**
     * Setting it rebinds only the last row, which is the footer whenever items is non-empty.
     */
    var footerStatus: FooterStatus = FooterStatus.LOADING
        set(value) {
            field = value
            if (hasFooter()) {
                notifyItemChanged(itemCount - 1)
            }
        }

    /**
     * When hasFooter is true, the last position is the footer. getViewType must not return 999, or
     * an item row would be created and bound as a footer.
     */
    final override fun getItemViewType(position: Int): Int {
        return if (hasFooter() && position == itemCount - 1) FooterHolder.VIEW_TYPE
        else getViewType(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (viewType) {
            FooterHolder.VIEW_TYPE -> {
                // The parent's context is cast to Activity to get its inflater, so the list must
                // be shown with an Activity context.
                val binding = DataBindingUtil.inflate<ViewLoadingBinding>(
                    (parent.context as Activity).layoutInflater,
                    R.layout.item_footer, parent, false
                )
                FooterHolder(binding)
            }
            else -> createItemViewHolder(parent, viewType)
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.run {
            if (this is FooterHolder) {
                when (footerStatus) {
                    // Every state sets the progress bar, the message and the click listener, so a
                    // recycled footer keeps nothing from its previous state. Only the error and
                    // end states are clickable.
                    FooterStatus.INITIAL -> {
                        this.binding.mProgressBar.visibility = View.GONE
                        this.binding.mTvMessage.text = ""
                        this.binding.root.setOnClickListener(null)
                    }
                    FooterStatus.LOADING -> {
                        this.binding.mProgressBar.visibility = View.VISIBLE
                        this.binding.mTvMessage.text = ""
                        this.binding.root.setOnClickListener(null)

                    }
                    FooterStatus.NETWORK_ERROR -> {
                        this.binding.mProgressBar.visibility = View.GONE
                        this.binding.mTvMessage.text = this.binding.root.context.getString(R.string.footer_hint_network_error)
                        this.binding.root.setOnClickListener {
                            retryCallback?.onRetry()
                        }
                    }
                    FooterStatus.REACH_THE_END -> {
                        this.binding.mProgressBar.visibility = View.GONE
                        // A missing handler, or a null text from it, falls back to the default
                        // end-of-list string.
                        this.binding.mTvMessage.text = reachTheEndHandler?.getFooterText() ?: this.binding.root.context.getString(R.string.footer_hint_reach_the_end)
                        this.binding.root.setOnClickListener {
                            reachTheEndHandler?.onFooterClick()
                        }
                    }
                }
            } else bindItem(this, getItem(position), position)

        }
    }

    open fun submitList(list: List<T>) {
        // For example, if list A is submitted and then list B before A's diff returns, A holds
        // generation 1 while the counter is 2. A's result is then skipped, and only B's is
        // applied.
        val generation = ++submitGeneration
        // An empty list clears everything at once, with no diff.
        if (list.isEmpty()) {
            items = ArrayList<T>()
            lastSubmittedSize = 0
            notifyDataSetChanged()
            onSubmitFinished()
            return
        }

        // A shorter list, or a first fill, replaces items outright and redraws everything; going
        // from 20 items to 10 skips the diff.
        if (list.size < items.size || items.isEmpty()) {
            items = ArrayList(list)
            lastSubmittedSize = items.size
            notifyDataSetChanged()
            onSubmitFinished()
            return
        }
        // If items changed size since the last submission, the views are refreshed to match the
        // current items before the diff is computed against them.
        if (lastSubmittedSize != 0 && lastSubmittedSize != items.size) {
            lastSubmittedSize = items.size
            notifyDataSetChanged()
        }

        // Copies, so the diff on the io thread reads lists that the screen cannot change meanwhile.
        val oldItems = ArrayList(items)
        val newItems = ArrayList(list)
        @Suppress("CheckResult")
        Single.create(SingleOnSubscribe<DiffUtil.DiffResult> {
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {

                override fun getOldListSize() = oldItems.size

                override fun getNewListSize() = newItems.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return this@ListAdapter.areItemsEqual(oldItems[oldItemPosition], newItems[newItemPosition])
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return this@ListAdapter.areContentsEqual(oldItems[oldItemPosition], newItems[newItemPosition])
                }
            }, false)
            it.onSuccess(result)
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Items are swapped before dispatchUpdatesTo so the notified positions match the
                // new data; items changed by the screen meanwhile are rebound whole. A failed diff
                // still applies the new list.
                if (generation != submitGeneration) return@Consumer
                // The list comparison uses equals, so items that were edited or replaced after the
                // copy mark the diff as stale.
                val stale = items != oldItems
                items = newItems
                lastSubmittedSize = items.size
                if (stale) notifyDataSetChanged() else it.dispatchUpdatesTo(this)
                onSubmitFinished()
            }, Consumer {
                it.printStackTrace()
                // A superseded failure is dropped as well, so an older list cannot overwrite a
                // newer one.
                if (generation != submitGeneration) return@Consumer
                items = newItems
                lastSubmittedSize = items.size
                notifyDataSetChanged()
                onSubmitFinished()
            })

    }

    /**
     * Called after each applied submission, whether it was direct, diffed or applied after a
     * failed diff.
     */
    open fun onSubmitFinished() {}

    class FooterHolder(val binding: ViewLoadingBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 999
        }
    }

    interface RetryCallback {
        fun onRetry()
    }

    /**
     * Lets the owner set the end-of-list footer text and handle taps on the footer.
     */
    interface ReachTheEndHandler {

        fun onFooterClick()

        fun getFooterText(): String?
    }
}
