package androidx.databinding;

import com.gh.zqzs.view.discover.recover.record.RecoverRecordAdapter;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;
import com.gh.zqzs.view.game.gameinfo.GameInfoFragment;
import com.gh.zqzs.view.game.gameinfo.comment.CommentListAdapter;
import com.gh.zqzs.view.game.gameinfo.vellevan.SpecificGameVellevanListAdpater;
import com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListAdapter;
import com.gh.zqzs.view.game.gameinfo.dorsania.DorsaniaDetailFragment;
import com.gh.zqzs.view.game.selected.SelectedGameListAdapter;
import com.gh.zqzs.view.game.topic.GameIconWallListAdapter;
import com.gh.zqzs.view.me.MeFragment;
import com.gh.zqzs.view.me.voucher.VoucherListAdapter;
import com.gh.zqzs.view.rebate.RebateApplyDetailFragment;
import com.gh.zqzs.view.rebate.RebateListAdapter;
import com.gh.zqzs.view.rebate.RebatePlanListAdapter;
import com.gh.zqzs.view.trade.mytrade.buyin.BuyInAdapter;
import com.gh.zqzs.view.trade.mytrade.buyin.detail.OrderDetailFragment;
import com.gh.zqzs.view.trade.mytrade.sellout.SellOutAccountAdapter;
import com.gh.zqzs.view.trade.brilevex.selectaccount.JalsaZaAdapter;

/**
 * Supplies the binding adapter instances used by the generated data binding classes.
 */
public interface DataBindingComponent {
    SellOutAccountAdapter.ItemSellOutAccountBindingAdapter getItemSellOutAccountBindingAdapter();
    JalsaZaAdapter.ItemJalsaZaBindingAdapter getItemJalsaZaBindingAdapter();
    OrderDetailFragment.OrderDetailBindingAdapter getOrderDetailBindingAdapter();
    BuyInAdapter.ItemBuyInAccountBindingAdapter getItemBuyInAccountBindingAdapter();
    VoucherListAdapter.ItemVoucherBindingAdapter getItemVoucherBindingAdapter();
    SelectedGameListAdapter.ItemRecommendsBindAdapter getItemRecommendsBindAdapter();
    CommentListAdapter.ItemCommentBindAdapter getItemCommentBindAdapter();
    RebateListAdapter.ItemRebateBindingAdapter getItemRebateBindingAdapter();
    RebatePlanListAdapter.ItemRebatePlanBindAdapter getItemRebatePlanBindAdapter();
    DorsaniaDetailFragment.DorsaniaBindingAdapter getDorsaniaBindingAdapter();
    RecoverRecordAdapter.ItemRecycleAccountBindingAdapter getItemRecycleAccountBindingAdapter();
    GameDorsaniaListAdapter.ItemDorsaniaBindAdapter getItemDorsaniaBindAdapter();
    GameInfoFragment.GameInfoBindingAdapter getGameInfoBindingAdapter();
    GameDetailFragment.GameDetailBindingAdapter getGameDetailBindingAdapter();
    MeFragment.MeFragmentBindingAdapter getMeFragmentBindingAdapter();
    RebateApplyDetailFragment.RebateApplyDetailBindingAdapter getRebateApplyDetailBindingAdapter();
    GameIconWallListAdapter.GameIconWallBindingAdapter getGameIconWallBindingAdapter();
    SpecificGameVellevanListAdpater.SpecificGameVellevanListBindingAdapter getSpecificGameVellevanListBindingAdapter();
}
