/*
 * Binds each change-game record to a data-bound row and lets its exchange kind choose the icon and
 * whether the description and detail button show. Only DorsaniaExchange rows forward detail clicks
 * to the listener, passing the item and its bind-time position. The fragment implements that
 * listener. Both private click helpers report the click to SensorsDataAutoTrackHelper.
 */
package app.exchange.changegame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChangeGameOutlayBinding
import app.exchange.ChangeGameIncomeOutlay
import app.exchange.ExchangeKind
import com.beieryouxi.zqyxh.R
import ui.list.BaseListAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ExchangeItemAdapter(
        private val context: Context,
        private val listener: ExchangeItemAdapter.OnDetailClickListener
) : BaseListAdapter<ChangeGameIncomeOutlay>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChangeGameOutlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: ChangeGameIncomeOutlay, position: Int) {
        if (holder is BindingViewHolder) {
            holder.binding.viewModel = item

            // Every row first gets a listener that only tracks the click. The DorsaniaExchange
            // branch replaces it, so a recycled holder never keeps the previous row's detail
            // handler.
            holder.binding.tvShowDetail.setOnClickListener(View.OnClickListener { view ->
                trackClick(view)
            })
            // Each branch sets the icon and both visibilities because holders are reused, and a
            // skipped view would keep the previous row's state.
            when (item.kind) {
                ExchangeKind.ChangeGameExchange, ExchangeKind.AlreadyRedemption -> {
                    holder.binding.icon.setImageResource(R.drawable.ic_change_game_outlay_sub_account)
                    holder.binding.tvDesc.visibility = View.GONE
                    holder.binding.tvShowDetail.visibility = View.GONE
                }

                ExchangeKind.DorsaniaExchange -> {
                    holder.binding.icon.setImageResource(R.drawable.ic_change_game_outlay_dorsania)
                    holder.binding.tvDesc.visibility = View.VISIBLE
                    holder.binding.tvShowDetail.visibility = View.VISIBLE
                    // The position captured here is the one at bind time and is what the listener
                    // receives.
                    holder.binding.tvShowDetail.setOnClickListener(View.OnClickListener { view ->
                        onDetailClick(item, position, view)
                    })

                }
                ExchangeKind.VoucherExchange -> {
                    holder.binding.icon.setImageResource(R.drawable.ic_change_game_outlay_voucher)
                    holder.binding.tvDesc.visibility = View.VISIBLE
                    holder.binding.tvShowDetail.visibility = View.GONE
                }
                else -> {
                    // Null and any other kind get a transparent image and hide both text views.
                    holder.binding.icon.setImageResource(R.color.transparent)
                    holder.binding.tvDesc.visibility = View.GONE
                    holder.binding.tvShowDetail.visibility = View.GONE
                }
            }
        }
    }

    override fun areItemsTheSame(oldItem: ChangeGameIncomeOutlay, newItem: ChangeGameIncomeOutlay): Boolean {
        return true
    }

    /**
     * The incoming list is copied into a new ArrayList, so later changes to the caller's list do
     * not touch items.
     */
    override fun setData(list: List<ChangeGameIncomeOutlay>) {
        if (list.isEmpty()) {
            items = ArrayList()
            // An empty list resets the recorded size to zero.
            setLastSize(0)
        } else {
            items = ArrayList<ChangeGameIncomeOutlay>().apply {
                addAll(list)
            }
            // The recorded size is read from getDataList after items has been replaced.
            setLastSize(getDataList().size)
        }
        // The whole list is redrawn before onListChanged runs.
        notifyDataSetChanged()
        onListChanged()
    }

    /**
     * Called only from rows of kind DorsaniaExchange.
     */
    interface OnDetailClickListener {
        fun onDetailClick(item: ChangeGameIncomeOutlay, position: Int)
    }

    class BindingViewHolder(val binding: ChangeGameOutlayBinding) : RecyclerView.ViewHolder(binding.root)
    

    

	@SensorsDataInstrumented
    private fun trackClick(v: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
	@SensorsDataInstrumented
    private fun onDetailClick(item: ChangeGameIncomeOutlay, position: Int, v: View) {
        listener.onDetailClick(item, position)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
