/*
 * Supplies the object that generated data-binding classes ask for when a layout uses binding
 * adapters declared as instance methods, one getter per adapter interface. Each getter returns a
 * fresh anonymous object whose overrides only forward to the interface's default bodies, so the
 * formatting logic lives in those interfaces and this class only wires them in. The attribute
 * names in the @BindingAdapter annotations are what layout XML must use; the parameter order
 * follows the attribute order.
 */
package com.gh.zqzs.di

import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingComponent
import com.gh.zqzs.data.MyTradeBuyin
import com.gh.zqzs.view.discover.recover.record.RecoverRecordAdapter
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment
import com.gh.zqzs.view.game.gameinfo.dorsania.DorsaniaDetailFragment
import com.gh.zqzs.view.rebate.RebatePlanListAdapter
import com.gh.zqzs.view.trade.mytrade.buyin.BuyInAdapter
import com.gh.zqzs.view.trade.mytrade.buyin.detail.OrderDetailFragment
import com.gh.zqzs.view.trade.mytrade.sellout.SellOutAccountAdapter
import com.gh.zqzs.view.trade.brilevex.selectaccount.JalsaZaAdapter

/**
 * The library resolves these getters by interface type. So a binding class only works if it was
 * handed an instance of this component, for example through the data-binding inflate or bind calls
 * or as the default component.
 */
class CompositeDataBindingComponent : DataBindingComponent {

    /**
     * Every call allocates a new adapter object; none is cached, and the objects hold no state, so
     * sharing or not sharing them does not change results.
     */
    override fun getItemRebatePlanBindAdapter(): RebatePlanListAdapter.ItemRebatePlanBindAdapter {
        return object : RebatePlanListAdapter.ItemRebatePlanBindAdapter {

            /**
             * The amount, sub number and server name are nullable here. The default body in the
             * interface must cope with any of them being null.
             */
            @BindingAdapter("rebateAmount", "rebateSubNumber", "rebateServerName")
            override fun bindRebateInfo(textView: TextView, amount: String?, subNumber: String?, serverName: String?) {
                super.bindRebateInfo(textView, amount, subNumber, serverName)
            }

            @BindingAdapter("rebateDate")
            override fun bindRebateDate(textView: TextView, date: Long) {
                super.bindRebateDate(textView, date)
            }
        }
    }

    /**
     * The attribute name "seTime" is used exactly as written. Layouts must spell it the same way,
     * or the adapter will not match.
     */
    override fun getItemRecycleAccountBindingAdapter(): RecoverRecordAdapter.ItemRecycleAccountBindingAdapter {
        return object : RecoverRecordAdapter.ItemRecycleAccountBindingAdapter {
            @BindingAdapter("setStatus")
            override fun bindStatus(textView: TextView, status: String) {
                super.bindStatus(textView, status)
            }

            @BindingAdapter("seTime")
            override fun bindTime(textView: TextView, time: Long) {
                super.bindTime(textView, time)
            }
        }
    }

    override fun getItemJalsaZaBindingAdapter(): JalsaZaAdapter.ItemJalsaZaBindingAdapter {
        return object : JalsaZaAdapter.ItemJalsaZaBindingAdapter {
            /**
             * "isSell" appears in both adapters of this object, each time paired with a different
             * companion attribute. Renaming it means changing both annotations and every layout
             * that uses either pair.
             */
            @BindingAdapter("sell_status", "isSell")
            override fun bindSellStatus(textView: TextView, status: String, isSell: Boolean) {
                super.bindSellStatus(textView, status, isSell)
            }
            @BindingAdapter("isSell","amount")
            override fun bindAmount(textView: TextView, isSell: Boolean, amount: Double) {
                super.bindAmount(textView, isSell, amount)
            }
        }
    }

    /**
     * The status string goes into "visibleForStatus" and sits between mode and the two counts. A
     * layout must supply all four attributes for this adapter to apply.
     */
    override fun getDorsaniaBindingAdapter(): DorsaniaDetailFragment.DorsaniaBindingAdapter {
        return object : DorsaniaDetailFragment.DorsaniaBindingAdapter {
            /**
             * "dorsaniaMode", "count" and "usableCount" are also used by the dorsania list adapter, but
             * on LinearLayout only this four-attribute adapter matches.
             */
            @BindingAdapter("dorsaniaMode", "visibleForStatus", "count", "usableCount")
            override fun bindDorsaniaMode(linearLayout: LinearLayout,
                                       mode: String, status: String,
                                       count: Int, usableCount: Int) {
                super.bindDorsaniaMode(linearLayout, mode, status, count, usableCount)
            }

            @BindingAdapter("dorsaniaStartTime", "dorsaniaEndTime")
            override fun bindDorsaniaTime(textView: TextView, startTime: Long, endTime: Long) {
                super.bindDorsaniaTime(textView, startTime, endTime)
            }
        }
    }

    override fun getGameDetailBindingAdapter(): GameDetailFragment.GameDetailBindingAdapter {
        // No methods are overridden, so every adapter this interface declares runs with its
        // default body unchanged.
        return object : GameDetailFragment.GameDetailBindingAdapter {}
    }

    override fun getItemBuyInAccountBindingAdapter(): BuyInAdapter.ItemBuyInAccountBindingAdapter {
        return object : BuyInAdapter.ItemBuyInAccountBindingAdapter {
            /**
             * Several adapters in this object take a TextView and a status string under different
             * attribute names. Which one runs depends only on the attribute a layout sets.
             */
            @BindingAdapter("setBuyInStatus")
            override fun bindBuyInStatus(textView: TextView, status: String) {
                super.bindBuyInStatus(textView, status)
            }

            @BindingAdapter("toPay")
            override fun bindToPay(textView: TextView, status: String) {
                super.bindToPay(textView, status)
            }

            /**
             * This adapter takes the whole MyTradeBuyin rather than one field, so the default body
             * decides from that object what the TextView shows.
             */
            @BindingAdapter("isShowNote")
            override fun bindShowNote(textView: TextView, buyIn: MyTradeBuyin) {
                super.bindShowNote(textView, buyIn)
            }

            @BindingAdapter("setBuyStatus")
            override fun bindBuyStatus(textView: TextView, status: String) {
                super.bindBuyStatus(textView, status)
            }
        }
    }

    /**
     * These overrides keep the interface's set-prefixed names, which also match their attribute
     * names one for one.
     */
    override fun getItemSellOutAccountBindingAdapter(): SellOutAccountAdapter.ItemSellOutAccountBindingAdapter {
        return object : SellOutAccountAdapter.ItemSellOutAccountBindingAdapter {
            @BindingAdapter("setPriceStatus")
            override fun setPriceStatus(textView: TextView, status: String) {
                super.setPriceStatus(textView, status)
            }

            @BindingAdapter("setSaleStatus")
            override fun setSaleStatus(textView: TextView, status: String) {
                super.setSaleStatus(textView, status)
            }

            @BindingAdapter("setOperation")
            override fun setOperation(textView: TextView, status: String) {
                super.setOperation(textView, status)
            }

            @BindingAdapter("setSellStatus")
            override fun setSellStatus(textView: TextView, status: String) {
                super.setSellStatus(textView, status)
            }
        }
    }

    /**
     * This adapter takes a MyTradeBuyin as well and passes it unchanged to the default bindPayType
     * body.
     */
    override fun getOrderDetailBindingAdapter(): OrderDetailFragment.OrderDetailBindingAdapter {
        return object : OrderDetailFragment.OrderDetailBindingAdapter {
            @BindingAdapter("setPayType")
            override fun bindPayType(textView: TextView, buyIn: MyTradeBuyin) {
                super.bindPayType(textView, buyIn)
            }
        }
    }

}
