/*
 * Turns a list of items into RecyclerView rows, plus a trailing footer whose look follows a
 * LoadState. Subclasses supply rows through a chain of create and bind hooks, while the final
 * overrides send the last position to FooterViewHolder. Empty, shorter or first lists replace
 * items at once. Longer lists are diffed on an IO thread and applied on the main thread, and
 * submitCount lets only the newest submission take effect.
 */
package ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.findActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.binding.ViewLoadingBinding
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class BaseListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * submitList2 replaces this list rather than editing it; getData hands out the same instance
     * for in-place changes.
     */
    var items: ArrayList<T> = ArrayList()
    var status = LoadState.LOADING
        private set
    /**
     * The size at the last applied list; a later diff submit compares it against items.size.
     */
    private var lastSize = 0
    // Counts the lists submitted; a diff that ends after a later submit is dropped.
    private var submitCount = 0
    private var retryListener: RetryListener? = null
    /**
     * Supplies the REACH_THE_END hint and receives its clicks; when null, the default string is
     * shown.
     */
    var footerCallback: FooterListener? = null

    fun setFooterListener(listener: FooterListener) {
        footerCallback = listener
    }

    /**
     * Only the last position is rebound, since the footer sits there whenever it is shown.
     */
    fun updateStatus(status: LoadState) {
        this.status = status
        if (shouldShowFooter()) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Returning false removes the footer from both itemCount and the view types.
     */
    open fun shouldShowFooter(): Boolean {
        return true
    }

    override fun getItemCount(): Int {
        // The footer is counted only when items exist: 10 items give 11 positions, 0 items give 0.
        return if (shouldShowFooter() && items.isNotEmpty()) {
            items.size + 1
        } else {
            items.size
        }
    }

    /**
     * Subclasses choose row types in getItemType, which must not return FOOTER_TYPE, because
     * onCreateViewHolder builds a footer for that value.
     */
    final override fun getItemViewType(position: Int): Int {
        return if (shouldShowFooter() && position == itemCount - 1) {
            FOOTER_TYPE
        } else {
            getItemType(getItem(position))
        }
    }

    /**
     * 默认返回0
     */
    open fun getItemType(item: T): Int {
        return 0
    }

    /**
     * 是用来判断在Diff计算时，继续判断是哪个item，这里我们可以用数据的唯一标识来判断
     * [areContentsTheSame]
     */
    open fun areItemsTheSame(a: T, b: T): Boolean = (a == b)

    /**
     * 是用来判断哪些item的内容有变化，然后我们rebind一下，用一下payload的那种刷新
     * 我们可以用数据的内容逐项判断，来确定是否更新，不过这个只是帮我们减少一下rebind的次数，不像payload那么细。
     * 主要是上面的判断是是否是同一个对象，这里我们判断对象的数据是不是相同
     */
    open fun areContentsTheSame(a: T, b: T): Boolean = (a == b)

    protected fun getItem(position: Int): T {
        return items[position]
    }

    /**
     * Binds a row. The list adapters bind their rows by overriding this or one of the hooks it
     * passes on to (onBindViewHolder with the item, bindViewHolder, onBindItemViewHolder).
     */
    open fun bindItem(holder: RecyclerView.ViewHolder, item: T, position: Int) {
        onBindViewHolder(holder, item, position)
    }

    open fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T, position: Int) {
        bindViewHolder(holder, item, position)
    }

    open fun bindViewHolder(holder: RecyclerView.ViewHolder, item: T, position: Int) {
        onBindItemViewHolder(holder, item, position)
    }

    open fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: T, position: Int) {
    }

    /** Creates a row's holder: overridden here or, with the footer left out, in onCreateItemViewHolder. */
    open fun createItemViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return onCreateItemViewHolder(parent, type)
    }

    open fun onCreateItemViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // Reached only when neither creation hook is overridden; the message names the concrete
        // adapter class.
        throw IllegalStateException("${javaClass.name} creates no row holders")
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) {
            // Holders are reused, so the non-clickable states clear any listener left over from an
            // earlier bind.
            when (status) {
                LoadState.INITIAL -> {
                    holder.binding.mProgressBar.visibility = View.GONE
                    holder.binding.mTvMessage.text = ""
                    holder.binding.root.setOnClickListener(null)
                }
                LoadState.LOADING -> {
                    holder.binding.mProgressBar.visibility = View.VISIBLE
                    holder.binding.mTvMessage.text = ""
                    holder.binding.root.setOnClickListener(null)
                }
                LoadState.NETWORK_ERROR -> {
                    holder.binding.mProgressBar.visibility = View.GONE
                    holder.binding.mTvMessage.text = holder.binding.root.context.getString(R.string
                            .footer_hint_network_error)
                    holder.binding.root.setOnClickListener { view ->
                        onRetryClicked(view)
                    }
                }
                LoadState.REACH_THE_END -> {
                    holder.binding.mProgressBar.visibility = View.GONE
                    // With no callback, or a null hint, the footer falls back to the reach_the_end
                    // string.
                    holder.binding.mTvMessage.text = footerCallback?.getFooterHint()
                            ?: holder.binding.root.context.getString(R.string
                                    .footer_hint_reach_the_end)
                    holder.binding.root.setOnClickListener { view ->
                        onReachEndClicked(view)
                    }
                }
            }
        } else if (position < items.size) {
            bindItem(holder, getItem(position), position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == FOOTER_TYPE) {
            val context = parent.context
            // Uses the hosting activity's inflater when one is found; otherwise it builds one from
            // the parent's context.
            val layoutInflater = context.findActivity()?.layoutInflater ?: LayoutInflater.from(parent.context)
            val binding: ViewLoadingBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_footer,
                    parent, false)
            FooterViewHolder(binding)
        } else {
            createItemViewHolder(parent, viewType)
        }
    }

    /**
     * Runs after each list that submitList2 applies, once that list's notify call has been made.
     */
    open fun onListChanged() {
    }

    fun setLastSize(lastSize: Int) {
        this.lastSize = lastSize
    }

    /** The list's rows (the list screens read and change them in place). */
    fun getData(): MutableList<T> = items

    /**
     * Edits made through this list while a diff is running make that diff fall back to a full
     * refresh.
     */
    fun getDataList(): MutableList<T> = items

    open fun setData(list: List<T>) {
        submitList2(list)
    }

    fun getLoadState(): LoadState = status

    fun setLoadState(state: LoadState) {
        updateStatus(state)
    }

    /** Called when the footer's retry is clicked after a failed page, to load it again. */
    fun setOnAdapterRefreshListener(listener: OnAdapterRefreshListener) {
        setRetryListener(object : RetryListener {
            override fun onRetry() {
                listener.onRefresh()
            }
        })
    }

    fun setRetryListener(listener: RetryListener?) {
        this.retryListener = listener
    }

    open fun submitList2(list: List<T>) {
        // Taken before any branch, so an immediate replacement also cancels a diff that is still
        // running.
        val submit = ++submitCount
        if (list.isEmpty()) {
            this@BaseListAdapter.items = ArrayList()
            lastSize = 0
            notifyDataSetChanged()
            onListChanged()
        } else {
            // Example: with 20 items, a list of 15 replaces them at once with a full refresh,
            // while a list of 30 is diffed.
            if (list.size < items.size || items.isEmpty()) {
                this@BaseListAdapter.items = ArrayList(list)
                lastSize = items.size
                notifyDataSetChanged()
                onListChanged()
            } else {
                // If the size has drifted since the last apply, for example through in-place edits
                // or setLastSize, everything is redrawn first.
                if (lastSize != 0 && lastSize != items.size) {
                    lastSize = items.size
                    notifyDataSetChanged()
                }
                val oldItems = items
                // The copies keep the diff's input fixed while the main thread may still change
                // items; oldItems keeps the reference so a replacement can be detected.
                val oldSnapshot = ArrayList(items)
                val newItems = ArrayList(list)
                // Emits one result, with moves not detected; subscribeOn keeps calculateDiff off
                // the main thread.
                Single.create<DiffUtil.DiffResult> {
                    val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                        // 新列表大小
                        override fun getNewListSize(): Int {
                            return newItems.size
                        }

                        // 旧列表大小
                        override fun getOldListSize(): Int {
                            return oldSnapshot.size
                        }

                        override fun areItemsTheSame(p0: Int, p1: Int): Boolean {
                            return areItemsTheSame(oldSnapshot[p0], newItems[p1])
                        }

                        override fun areContentsTheSame(p0: Int, p1: Int): Boolean {
                            return areContentsTheSame(oldSnapshot[p0], newItems[p1])
                        }
                    }, false)
                    it.onSuccess(diffResult)
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ diffResult ->
                            if (submit != submitCount) return@subscribe
                            // If items was swapped or edited during the diff, the result no longer
                            // fits the shown list, so a full refresh runs instead.
                            val stale = items !== oldItems || items != oldSnapshot
                            this@BaseListAdapter.items = newItems
                            lastSize = items.size
                            if (stale) notifyDataSetChanged() else diffResult.dispatchUpdatesTo(this@BaseListAdapter)
                            onListChanged()
                        }, { t ->
                            t.printStackTrace()
                            // On error the new list is still applied with a full refresh, unless a
                            // newer submit has superseded it.
                            if (submit != submitCount) return@subscribe
                            this@BaseListAdapter.items = newItems
                            lastSize = items.size
                            notifyDataSetChanged()
                            onListChanged()
                        })
            }
        }
    }


    class FooterViewHolder(val binding: ViewLoadingBinding) : RecyclerView.ViewHolder(binding.root)

    @SensorsDataInstrumented
    private fun onReachEndClicked(view: View) {
        footerCallback?.onFooterClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onRetryClicked(view: View) {
        retryListener?.onRetry()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * INITIAL shows an empty footer that ignores clicks, LOADING shows a spinner, NETWORK_ERROR
     * shows a retry message, and REACH_THE_END shows the end hint.
     */
    enum class LoadState {
        INITIAL,
        LOADING,
        NETWORK_ERROR,
        REACH_THE_END
    }

    companion object {
        /**
         * The view type reserved for the footer, so row types must use other values.
         */
        internal const val FOOTER_TYPE = 999
    }

    interface OnAdapterRefreshListener {

        fun onRefresh()
    }

    interface RetryListener {

        fun onRetry()
    }

    interface FooterListener {

        fun onFooterClick()

        fun getFooterHint(): String?
    }

}
