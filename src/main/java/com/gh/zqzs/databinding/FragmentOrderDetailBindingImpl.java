/*
 * Renders one buy-in trade record onto an order detail layout: order number, product code, amount,
 * region, seller note, trade number, game name and icon, creation and finish times, and several
 * status labels. setItem or setVariable stores the record, sets a dirty bit under the instance
 * lock and asks for a rebind. executeBindings later takes and clears the bits, reads each getter
 * once and builds prefixed strings and visibility values. It then writes them to the views through
 * TextViewBindingAdapter, BindingUtils and adapters reached through the DataBindingComponent. The
 * constructor maps the views and then calls invalidateAll, so the first pass writes every bound
 * view.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.data.MyTradeBuyin;
import com.gh.zqzs.view.trade.mytrade.buyin.BuyInAdapter;

public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content_view, 17);
        sViewsWithIds.put(R.id.vp_header, 18);
        sViewsWithIds.put(R.id.tv_count_down_time, 19);
        sViewsWithIds.put(R.id.container, 20);
    }

    // views
    @NonNull
    private final LinearLayout orderLayout;
    @NonNull
    private final TextView orderIdText;
    @NonNull
    private final TextView productCodeText;
    @NonNull
    private final TextView createdTimeText;
    @NonNull
    private final LinearLayout finishLayout;
    @NonNull
    private final TextView finishTimeText;
    @NonNull
    private final TextView detailView;
    @NonNull
    private final TextView tradeNoText;
    @NonNull
    private final TextView regionText;
    /**
     * Dirty bits: 0x1 means the item changed and 0x2 means everything must be rebound. Any nonzero
     * value counts as a pending binding. The field starts at -1 and is replaced by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = -1;

    public FragmentOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 21 slots. Slots 0 to 16 hold the views the layout marks
        // for binding, and slots 17 to 20 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views the base class exposes, picked by slot number. A local field count of 0
        // means no observable fields are watched, which matches onFieldChange having nothing to
        // handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[20]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[17]
                , (TextView) bindings[9]
                , (TextView) bindings[19]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[18]
        );
        // Fails at construction when no binding component was supplied, since every pay-type and
        // status adapter below is reached through mBindingComponent.
        ensureBindingComponentIsNotNull(BuyInAdapter.ItemBuyInAccountBindingAdapter.class);
        this.amountText.setTag(null);
        this.gameIconView.setTag(null);
        this.orderLayout = (LinearLayout) bindings[0];
        this.orderLayout.setTag(null);
        this.orderIdText = (TextView) bindings[10];
        this.orderIdText.setTag(null);
        this.productCodeText = (TextView) bindings[11];
        this.productCodeText.setTag(null);
        this.createdTimeText = (TextView) bindings[12];
        this.createdTimeText.setTag(null);
        this.finishLayout = (LinearLayout) bindings[13];
        this.finishLayout.setTag(null);
        this.finishTimeText = (TextView) bindings[14];
        this.finishTimeText.setTag(null);
        this.detailView = (TextView) bindings[15];
        this.detailView.setTag(null);
        this.tradeNoText = (TextView) bindings[16];
        this.tradeNoText.setTag(null);
        this.regionText = (TextView) bindings[6];
        this.regionText.setTag(null);
        this.sellerNoteText.setTag(null);
        this.roleTitleText.setTag(null);
        this.statusText.setTag(null);
        this.gameNameText.setTag(null);
        this.buyInStatusText.setTag(null);
        this.toPayText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills every view even if setItem is never
        // called. In that case the text views show their prefixes followed by "null", and the
        // amount shows "0".
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 6, the same id setItem reports through notifyPropertyChanged.
        // Any other id leaves the binding unchanged and returns false, so the caller knows it was
        // not taken.
        if (6 == variableId) {
            setItem((MyTradeBuyin) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable MyTradeBuyin item) {
        this.mItem = item;
        synchronized (this) {
            // Marks only the item bit. requestRebind schedules a later executeBindings instead of
            // updating the views at once, so several setItem calls before that pass collapse into
            // one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them in. The full-rebind bit alone already
            // passes every 0x3 check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and zeroes them inside one lock. A setItem that arrives
        // during the pass then sets a fresh bit and triggers another pass, so the change is not
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyTradeBuyin item = mItem;
        String itemSell_account_id = null;
        String itemId = null;
        String itemStatus = null;
        int itemAmount = 0;
        String itemRole_server = null;
        long itemFinish_time = 0;
        long itemCreated_time = 0;
        String itemRole_title = null;
        String itemTrade_no = null;
        String itemGame_icon = null;
        String itemRole_note = null;
        String itemGame_name = null;
        String amountString = null;
        String orderIdString = null;
        String productCodeString = null;
        String regionString = null;
        String tradeNoString = null;
        String sellerNoteString = null;
        int finishLayoutVisibility = 0;
        int tradeNoVisibility = 0;

        // Mask 0x3 covers both the item bit and the full-rebind bit, so either one recomputes
        // everything. A null item leaves every string null and every number 0 for the steps below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemStatus = item.getStatus();
                itemSell_account_id = item.getSell_account_id();
                itemFinish_time = item.getFinish_time();
                itemId = item.getId();
                itemRole_server = item.getRole_server();
                itemCreated_time = item.getCreated_time();
                itemAmount = item.getAmount();
                itemGame_icon = item.getGame_icon();
                itemTrade_no = item.getTrade_no();
                itemRole_title = item.getRole_title();
                itemRole_note = item.getRole_note();
                itemGame_name = item.getGame_name();
            }

            // Concatenation turns a null field into the text "null". With a null sell account id,
            // the view shows the fixed prefix followed by "null".
            productCodeString = "\u5546\u54c1\u7f16\u53f7\uff1a" + itemSell_account_id;
            // Only a positive finish time counts as finished. A value of 0, which is also the
            // default for a null item, sets the finish row to GONE, so it takes no space.
            boolean finished = itemFinish_time > 0;
            orderIdString = "\u8ba2\u5355\u53f7\uff1a" + itemId;
            regionString = "\u533a\u670d\uff1a" + itemRole_server;
            // The amount is an int, so a null item gives "0" plus the fixed suffix, and an amount
            // of 25 gives "25" plus the suffix.
            amountString = itemAmount + "\u5143";
            tradeNoString = "\u652f\u4ed8\u5355\u53f7\uff1a" + itemTrade_no;
            sellerNoteString = "\u5356\u5bb6\u5907\u6ce8\uff1a" + itemRole_note;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= finished ? 0x8L : 0x4L;
            }
            // Only an empty trade number hides its row. A null trade number counts as not empty,
            // so the row stays visible and shows the prefix followed by "null".
            boolean tradeNoEmpty = itemTrade_no != null ? itemTrade_no.isEmpty() : false;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= tradeNoEmpty ? 0x20L : 0x10L;
            }
            finishLayoutVisibility = finished ? View.VISIBLE : View.GONE;
            tradeNoVisibility = tradeNoEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, amountString);
            BindingUtils.bindRoundCornerImage(this.gameIconView, itemGame_icon);
            TextViewBindingAdapter.setText(this.orderIdText, orderIdString);
            TextViewBindingAdapter.setText(this.productCodeText, productCodeString);
            BindingUtils.bindFormatTimestampToMinute(this.createdTimeText, itemCreated_time);
            this.finishLayout.setVisibility(finishLayoutVisibility);
            BindingUtils.bindFormatTimestampToMinute(this.finishTimeText, itemFinish_time);
            // The item itself is passed, possibly null. How a null is handled is up to the
            // adapter's bindPayType.
            mBindingComponent.getOrderDetailBindingAdapter().bindPayType(this.detailView, item);
            TextViewBindingAdapter.setText(this.tradeNoText, tradeNoString);
            this.tradeNoText.setVisibility(tradeNoVisibility);
            TextViewBindingAdapter.setText(this.regionText, regionString);
            // bindShowNote runs first and setText runs next with the prefixed note. The text set
            // last is what the view shows.
            mBindingComponent.getItemBuyInAccountBindingAdapter().bindShowNote(this.sellerNoteText, item);
            TextViewBindingAdapter.setText(this.sellerNoteText, sellerNoteString);
            TextViewBindingAdapter.setText(this.roleTitleText, itemRole_title);
            // All three status views get the same raw status string, and each adapter decides what
            // its view shows for that string.
            mBindingComponent.getItemBuyInAccountBindingAdapter().bindBuyStatus(this.statusText, itemStatus);
            TextViewBindingAdapter.setText(this.gameNameText, itemGame_name);
            mBindingComponent.getItemBuyInAccountBindingAdapter().bindBuyInStatus(this.buyInStatusText, itemStatus);
            mBindingComponent.getItemBuyInAccountBindingAdapter().bindToPay(this.toPayText, itemStatus);
        }
    }
}
