/*
 * Declares eight getters, and each returns a binding-adapter type nested in a view or adapter
 * class from the app's discover, game, rebate and trade screens. Whatever implements this
 * interface must supply every one of them, because the interface has no default methods.
 */
package androidx.databinding;

import com.gh.zqzs.view.discover.recover.record.RecoverRecordAdapter;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;
import com.gh.zqzs.view.game.gameinfo.dorsania.DorsaniaDetailFragment;
import com.gh.zqzs.view.rebate.RebatePlanListAdapter;
import com.gh.zqzs.view.trade.mytrade.buyin.BuyInAdapter;
import com.gh.zqzs.view.trade.mytrade.buyin.detail.OrderDetailFragment;
import com.gh.zqzs.view.trade.mytrade.sellout.SellOutAccountAdapter;
import com.gh.zqzs.view.trade.brilevex.selectaccount.JalsaZaAdapter;

/**
 * Supplies the binding adapter instances used by the generated data binding classes.
 */
public interface DataBindingComponent {
    /**
     * Adding or removing a getter here changes the contract that every implementing component has
     * to satisfy.
     */
    SellOutAccountAdapter.ItemSellOutAccountBindingAdapter getItemSellOutAccountBindingAdapter();
    BuyInAdapter.ItemBuyInAccountBindingAdapter getItemBuyInAccountBindingAdapter();
    JalsaZaAdapter.ItemJalsaZaBindingAdapter getItemJalsaZaBindingAdapter();
    OrderDetailFragment.OrderDetailBindingAdapter getOrderDetailBindingAdapter();
    RebatePlanListAdapter.ItemRebatePlanBindAdapter getItemRebatePlanBindAdapter();
    DorsaniaDetailFragment.DorsaniaBindingAdapter getDorsaniaBindingAdapter();
    RecoverRecordAdapter.ItemRecycleAccountBindingAdapter getItemRecycleAccountBindingAdapter();
    GameDetailFragment.GameDetailBindingAdapter getGameDetailBindingAdapter();
}
