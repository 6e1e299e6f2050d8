/*
 * Gives generated binding code one place to fetch each instance-based binding adapter, through
 * nine getters whose return types are nested classes of adapters and fragments. Implementations
 * decide how those instances are created or shared.
 */
package android.databinding;

import com.gh.zqzs.view.discover.recover.record.RecoverRecordAdapter;
import com.gh.zqzs.view.game.gameinfo.comment.CommentListAdapter;
import com.gh.zqzs.view.game.gameinfo.vellevan.SpecificGameVellevanListAdpater;
import com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListAdapter;
import com.gh.zqzs.view.game.gameinfo.dorsania.DorsaniaDetailFragment;
import com.gh.zqzs.view.me.voucher.VoucherListAdapter;
import com.gh.zqzs.view.rebate.RebatePlanListAdapter;
import com.gh.zqzs.view.trade.mytrade.buyin.detail.OrderDetailFragment;
import com.gh.zqzs.view.trade.brilevex.selectaccount.JalsaZaAdapter;

/**
 * Supplies the instances of the custom binding adapter classes used by the bindings.
 */
public interface DataBindingComponent {

    /**
     * Each getter is named get plus the nested class's simple name, so renaming a nested adapter
     * class means renaming its getter to match.
     */
    GameDorsaniaListAdapter.ItemDorsaniaBindAdapter getItemDorsaniaBindAdapter();

    /**
     * This return type is nested in a fragment rather than a list adapter, since any class holding
     * instance binding methods can be supplied here.
     */
    DorsaniaDetailFragment.DorsaniaBindingAdapter getDorsaniaBindingAdapter();

    JalsaZaAdapter.ItemJalsaZaBindingAdapter getItemJalsaZaBindingAdapter();

    OrderDetailFragment.OrderDetailBindingAdapter getOrderDetailBindingAdapter();

    /**
     * Because only the simple name counts, renaming SpecificGameVellevanListAdpater leaves this
     * getter's name unchanged.
     */
    SpecificGameVellevanListAdpater.SpecificGameVellevanListBindingAdapter getSpecificGameVellevanListBindingAdapter();

    VoucherListAdapter.ItemVoucherBindingAdapter getItemVoucherBindingAdapter();

    RecoverRecordAdapter.ItemRecycleAccountBindingAdapter getItemRecycleAccountBindingAdapter();

    RebatePlanListAdapter.ItemRebatePlanBindAdapter getItemRebatePlanBindAdapter();

    CommentListAdapter.ItemCommentBindAdapter getItemCommentBindAdapter();

}
