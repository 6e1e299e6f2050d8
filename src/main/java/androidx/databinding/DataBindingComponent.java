package androidx.databinding;

import com.gh.zqzs.view.discover.recover.record.RecoverRecordAdapter;
import com.gh.zqzs.view.game.gameinfo.GameInfoFragment;
import com.gh.zqzs.view.game.gameinfo.comment.CommentListAdapter;
import com.gh.zqzs.view.game.gameinfo.vellevan.SpecificGameVellevanListAdpater;
import com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListAdapter;
import com.gh.zqzs.view.game.gameinfo.dorsania.DorsaniaDetailFragment;
import com.gh.zqzs.view.me.voucher.VoucherListAdapter;
import com.gh.zqzs.view.rebate.RebatePlanListAdapter;
import com.gh.zqzs.view.trade.mytrade.buyin.detail.OrderDetailFragment;
import com.gh.zqzs.view.trade.brilevex.selectaccount.JalsaZaAdapter;

/**
 * Supplies the binding adapter instances used by the generated data binding classes.
 */
public interface DataBindingComponent {
    JalsaZaAdapter.ItemJalsaZaBindingAdapter getItemJalsaZaBindingAdapter();
    OrderDetailFragment.OrderDetailBindingAdapter getOrderDetailBindingAdapter();
    VoucherListAdapter.ItemVoucherBindingAdapter getItemVoucherBindingAdapter();
    CommentListAdapter.ItemCommentBindAdapter getItemCommentBindAdapter();
    RebatePlanListAdapter.ItemRebatePlanBindAdapter getItemRebatePlanBindAdapter();
    DorsaniaDetailFragment.DorsaniaBindingAdapter getDorsaniaBindingAdapter();
    RecoverRecordAdapter.ItemRecycleAccountBindingAdapter getItemRecycleAccountBindingAdapter();
    GameDorsaniaListAdapter.ItemDorsaniaBindAdapter getItemDorsaniaBindAdapter();
    GameInfoFragment.GameInfoBindingAdapter getGameInfoBindingAdapter();
    SpecificGameVellevanListAdpater.SpecificGameVellevanListBindingAdapter getSpecificGameVellevanListBindingAdapter();
}
