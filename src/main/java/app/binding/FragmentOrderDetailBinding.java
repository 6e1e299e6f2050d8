/*
 * Data binding for an order detail screen that shows one MyTradeBuyin record. setViewModel stores
 * the record and sets a dirty bit. executeBindings snapshots and clears the bits under the lock,
 * reads the record's fields once, builds label strings from string resources and works out three
 * visibility values. It then writes them into the superclass views, the extra views held here and
 * an included game-icon binding. invalidateAll sets a separate bit that also applies the icon
 * radius, and both paths end by executing the included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.MyTradeBuyin;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.view.trade.mytrade.buyin.detail.OrderDetailFragment;
import mytrade.MyTradeBuyInAdapter.BuyInViews;

public class FragmentOrderDetailBinding extends DialogBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-four slots: 0 is the root, 1 to 17 are views cast in the constructor, 18 is the
        // included piece_game_icon layout placed inside slot 4, and 19 to 23 are the views found
        // by ID below.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(4,
                new String[] {"piece_game_icon"},
                new int[] {18},
                new int[] {R.layout.piece_game_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content_view, 19);
        sViewsWithIds.put(R.id.vp_header, 20);
        sViewsWithIds.put(R.id.tv_count_down_time, 21);
        sViewsWithIds.put(R.id.download_shadow, 22);
        sViewsWithIds.put(R.id.download_btn, 23);
    }
    // views
    private final TextView mTvOrderNumber;
    private final TextView mTvProductNumber;
    /**
     * Despite its name, executeBindings writes the formatted created time into this view, not the
     * price.
     */
    private final TextView mTvPrice;
    private final LinearLayout mSellerRemarkContainer;
    private final TextView mTvFinishTime;
    private final TextView mTvGameDetail;
    private final TextView mTvPaymentOrderNumber;
    private final TextView mTvServer;
    /**
     * Root view from slot 0, kept so its tag can be cleared.
     */
    private final RelativeLayout mRootView;
    // util
    private long mDirtyFlags = -1L;

    //FragmentOrderDetailBinding
    public FragmentOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentOrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass constructor decides which of its fields each slot fills, so this argument
        // order has to match its parameter order.
        super(bindingComponent, root, 1
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[23]
                , (RelativeLayout) bindings[17]
                , (View) bindings[22]
                , (ItemGameIconBinding2) bindings[18]
                , (RelativeLayout) bindings[19]
                , (TextView) bindings[9]
                , (TextView) bindings[21]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[20]);
        this.mRootView = (RelativeLayout) bindings[0];
        // Clears the tags that mapBindings read during inflation, leaving the views' tags free for
        // other use.
        this.tvTitle.setTag(null);
        this.layoutContent.setTag(null);
        this.layoutAction.setTag(null);
        // Links the included game-icon binding to this one so its pending state and execution
        // follow this binding.
        setContainedBinding(this.includedBlock);
        this.mRootView.setTag(null);

        this.mTvOrderNumber = (TextView) bindings[10];
        this.mTvOrderNumber.setTag(null);

        this.mTvProductNumber = (TextView) bindings[11];
        this.mTvProductNumber.setTag(null);

        this.mTvPrice = (TextView) bindings[12];
        this.mTvPrice.setTag(null);

        this.mSellerRemarkContainer = (LinearLayout) bindings[13];
        this.mSellerRemarkContainer.setTag(null);

        this.mTvFinishTime = (TextView) bindings[14];
        this.mTvFinishTime.setTag(null);

        this.mTvGameDetail = (TextView) bindings[15];
        this.mTvGameDetail.setTag(null);

        this.mTvPaymentOrderNumber = (TextView) bindings[16];
        this.mTvPaymentOrderNumber.setTag(null);
        this.mTvServer = (TextView) bindings[6];
        this.mTvServer.setTag(null);

        this.tvConfirm.setTag(null);
        this.tvMessage.setTag(null);
        this.tvHint.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvExtra.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    //setViewModel
    @Override
    public void setViewModel(@Nullable MyTradeBuyin viewModel) {
        // Stores the record, then sets bit 0x2 so the next executeBindings recomputes every value
        // from it; notifyPropertyChanged reports the change under property ID 4.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    //executeBindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a setViewModel call made during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        MyTradeBuyin viewModel = this.mViewModel;

        // Mask 6 covers 0x2 from setViewModel and 0x4 from invalidateAll, so either one recomputes
        // every value derived from the view model.
        long viewModelFlags = dirtyFlags & 6L;


        String status = null;
        String brileVexId = null;
        String id = null;
        String cornerMark = null;
        int amount = 0;
        String gameIcon = null;
        String roleNote = null;
        String gameName = null;
        long finishTime = 0;
        String originalIcon = null;
        String roleServer = null;
        long createdTime = 0;
        String tradeNo = null;
        String roleTitle = null;
        int BUY_IN_CONTAINER_visibility = 0;
        String PRICE = null;
        String ORDER_NUMBER = null;
        String gameStatus = null;
        String PRODUCT_NUMBER = null;
        String SERVER = null;
        String SELLER_REMARK = null;
        int SELLER_REMARK_CONTAINER_visibility = 0;

        String PAYMENT_ORDER_NUMBER = null;
        int PAYMENT_ORDER_NUMBER_visibility = 0;

        if (viewModelFlags != 0) {
            // With a null view model every field keeps its default, so the labels below end in the
            // text "null", the price reads "0元" and finished is false.
            if (viewModel != null) {
                // read viewModel.status
                status = viewModel.getStatus();
                brileVexId = viewModel.getBrileVexId();
                id = viewModel.getId();
                // read viewModel.cornerMark
                cornerMark = viewModel.getCornerMark();
                // read viewModel.amount
                amount = viewModel.getAmount();
                gameIcon = viewModel.getGameIcon();
                roleNote = viewModel.getRoleNote();
                gameName = viewModel.getGameName();
                finishTime = viewModel.getFinishTime();
                originalIcon = viewModel.getOriginalIcon();
                roleServer = viewModel.getRoleServer();
                createdTime = viewModel.getCreatedTime();
                tradeNo = viewModel.getTradeNo();
                roleTitle = viewModel.getRoleTitle();
                gameStatus = viewModel.getGameStatus();
            }
            PRODUCT_NUMBER = mTvProductNumber.getResources()
                    .getString(R.string.fragment_order_detail_payment_product_number)
                    + brileVexId;
            ORDER_NUMBER = mTvOrderNumber.getResources()
                    .getString(R.string.fragment_order_detail_order_number) + id;
            // Example: amount 25 gives the price text "25元".
            PRICE = amount + "元";
            SELLER_REMARK = "卖家备注：" + roleNote;
            // A finishTime above zero means the order has finished; this alone decides whether the
            // seller remark container is shown.
            boolean finished = finishTime > 0;

            SERVER = mTvServer.getResources()
                    .getString(R.string.fragment_goods_detail_game_server) + roleServer;
            PAYMENT_ORDER_NUMBER = mTvPaymentOrderNumber.getResources()
                    .getString(R.string.fragment_order_detail_payment_order_number) + tradeNo;

            if (viewModelFlags != 0) {
                dirtyFlags |= finished ? 0x100L : 0x80L;
            }

            boolean tradeNo_Null = tradeNo == null;
            boolean buyInDone = false;

            // A null trade number sets tradeNo_Null true, so the payment order row is hidden.
            if (tradeNo != null) {
                // read viewModel.tradeNo.isEmpty()
                tradeNo_Null = tradeNo.isEmpty();
            }
            if ((dirtyFlags & 6L) != 0) {
                dirtyFlags |= tradeNo_Null ? 0x10L : 0x8L;
            }

            // read "on".equals(viewModel.getGameStatus())
            if (gameStatus != null) {
                // Only the exact status "on" shows the action layout; a null or any other status
                // hides it.
                buyInDone = gameStatus.equals("on");
            }
            if ((dirtyFlags & 6L) != 0) {
                dirtyFlags |= buyInDone ? 64L : 32L;
            }
            // Example: finishTime 0, tradeNo "" and gameStatus "off" make the remark container,
            // the payment order row and the action layout all GONE.
            SELLER_REMARK_CONTAINER_visibility = finished ? View.VISIBLE : View.GONE;
            PAYMENT_ORDER_NUMBER_visibility = tradeNo_Null ? View.GONE : View.VISIBLE;
            BUY_IN_CONTAINER_visibility = buyInDone ? View.VISIBLE : View.GONE;
        }
        // Every view below is written together, whether a new view model arrived or the whole
        // binding was invalidated.
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, PRICE);
            this.layoutAction.setVisibility(BUY_IN_CONTAINER_visibility);
            // Sets the icon data on the included binding; it applies them when executeBindingsOn
            // runs at the end of this method.
            includedBlock.setCornerMark(cornerMark);
            includedBlock.setGameIcon(gameIcon);
            includedBlock.setOriginalIcon(originalIcon);
            TextViewBindingAdapter.setText(this.mTvOrderNumber, ORDER_NUMBER);
            TextViewBindingAdapter.setText(this.mTvProductNumber, PRODUCT_NUMBER);
            // read viewModel.createdTime
            BindingAdapters.setDateTimeText(this.mTvPrice, createdTime);
            this.mSellerRemarkContainer.setVisibility(SELLER_REMARK_CONTAINER_visibility);
            // read viewModel.finishTime
            BindingAdapters.setDateTimeText(this.mTvFinishTime, finishTime);
            // Receives the whole record, which is null when no view model is set.
            OrderDetailFragment.PaymentMethodBinder.bind(this.mTvGameDetail, viewModel);
            TextViewBindingAdapter.setText(this.mTvPaymentOrderNumber, PAYMENT_ORDER_NUMBER);
            // read !TextUtils.isEmpty(viewModel.tradeNo)
            this.mTvPaymentOrderNumber.setVisibility(PAYMENT_ORDER_NUMBER_visibility);

            TextViewBindingAdapter.setText(this.mTvServer, SERVER);

            // bindPayVisibility gets the whole record and runs before the seller remark text is
            // set on the same view.
            BuyInViews.bindPayVisibility(this.tvConfirm, viewModel);
            TextViewBindingAdapter.setText(this.tvConfirm, SELLER_REMARK);
            TextViewBindingAdapter.setText(this.tvMessage, roleTitle);
            // These three BuyInViews calls receive only the status string, which is null when
            // there is no view model.
            BuyInViews.bindActionButton(this.tvHint, status);
            TextViewBindingAdapter.setText(this.tvSubtitle, gameName);
            BuyInViews.bindStatusText(this.tvExtra, status);
            BuyInViews.bindPayButton(this.tvCount, status);
        }
        // Bit 0x4 is set only by invalidateAll, so the icon radius from the dimension resource is
        // applied on the first bind and after each full invalidation, not on view-model changes.
        if ((dirtyFlags & 4L) != 0) {
            includedBlock.setIconRadius(getRoot().getResources()
                    .getDimension(R.dimen.game_icon_radius_9));
        }

        // Runs outside the mask checks, so the included binding executes on every pass and picks
        // up the values set above.
        ViewDataBinding.executeBindingsOn(includedBlock);
    }

    //hasPendingBindings
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included game-icon binding also counts as pending for this one.
        if (includedBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    //invalidateAll
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4 instead of ORing it; because mask 6 contains 0x4, the full view-model
            // pass runs as well as the radius step.
            mDirtyFlags = 0x4L;
        }
        includedBlock.invalidateAll();
        requestRebind();
    }
}
