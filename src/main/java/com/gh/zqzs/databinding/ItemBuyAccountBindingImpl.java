/*
 * Binds one sold-account record to a list row. The public constructor maps the inflated view tree
 * into an 11-slot array, hands five views to the superclass, keeps six more in fields, and marks
 * everything dirty. setVariable or setSellingAccount stores the record, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the dirty flags under the instance
 * lock. If bit 0x1 or 0x2 was set, it reads the record's fields and writes them into the row's
 * image and text views.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingUtils;

public class ItemBuyAccountBindingImpl extends ItemBuyAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8, 9 and 10 hold views that have IDs but are never written by this class;
        // mapBindings places them at these indices so the private constructor can cast them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_ios, 8);
        sViewsWithIds.put(R.id.iv_android, 9);
        sViewsWithIds.put(R.id.time_type, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mGameName;
    @NonNull
    private final android.widget.ImageView mImages;
    @NonNull
    private final android.widget.TextView mTitle;
    @NonNull
    private final android.widget.TextView mPrice;
    @NonNull
    private final android.widget.TextView mReviewedTime;

    public ItemBuyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total slot count: 0 for the root layout, 1 to 7 for the views written in
        // executeBindings, and 8 to 10 for the ID-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemBuyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass constructor's parameters, not slot
        // order; 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Setting the tag to null removes the marker that mapBindings used to locate the view.
        this.mGameIcon.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mGameName = (android.widget.TextView) bindings[2];
        this.mGameName.setTag(null);
        this.mImages = (android.widget.ImageView) bindings[3];
        this.mImages.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[4];
        this.mTitle.setTag(null);
        this.mPrice = (android.widget.TextView) bindings[6];
        this.mPrice.setTag(null);
        this.mReviewedTime = (android.widget.TextView) bindings[7];
        this.mReviewedTime.setTag(null);
        this.mPayAmount.setTag(null);
        // setRootTag ties this binding to the root view; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means bind everything; it replaces the flags rather than ORing into
                // them, which loses nothing because executeBindings treats either bit the same
                // way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the ID of the selling-account variable; any other ID leaves state unchanged and
        // returns false.
        if (50 == variableId) {
            setSellingAccount((com.gh.zqzs.data.SellingAccountEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSellingAccount(@Nullable com.gh.zqzs.data.SellingAccountEntity SellingAccount) {
        this.mSellingAccount = SellingAccount;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change racing with a bind is either taken by that bind or left for the
            // next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a change arriving mid-bind sets a fresh
            // bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sellingAccountPrice = 0;
        long sellingAccountReviewed_time = 0;
        com.gh.zqzs.data.SellingAccountEntity sellingAccount = mSellingAccount;
        double sellingAccountPay_amount = 0;
        java.lang.String sellingAccountString = null;
        java.lang.String sellingAccountGame_name = null;
        java.lang.String sellingAccountTitle = null;
        java.util.List<java.lang.String> sellingAccountImages = null;
        java.lang.String sellingAccountGame_icon = null;
        java.lang.String sellingAccountString_2 = null;
        java.lang.String sellingAccountFirstImage = null;

        // Mask 0x3 covers both the record bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record the locals keep their defaults, so price shows "0元", paid
                // amount shows "0.0元" (a double), and the image and time get null and 0. Example:
                // a price of 30 and a pay_amount of 25.5 give "30元" and "25.5元".
                if (sellingAccount != null) {
                    // read sellingAccount.price
                    sellingAccountPrice = sellingAccount.getPrice();
                    // read sellingAccount.reviewed_time
                    sellingAccountReviewed_time = sellingAccount.getReviewed_time();
                    // read sellingAccount.pay_amount
                    sellingAccountPay_amount = sellingAccount.getPay_amount();
                    // read sellingAccount.game_name
                    sellingAccountGame_name = sellingAccount.getGame_name();
                    // read sellingAccount.game_icon
                    sellingAccountGame_icon = sellingAccount.getGame_icon();
                    // read sellingAccount.title
                    sellingAccountTitle = sellingAccount.getTitle();
                    // read sellingAccount.images
                    sellingAccountImages = sellingAccount.getImages();
                }


                // read sellingAccount.price + "元"
                sellingAccountString = (sellingAccountPrice) + ("元");
                // read sellingAccount.pay_amount + "元"
                sellingAccountString_2 = (sellingAccountPay_amount) + ("元");
                // Only the first image is shown; getFromList yields null for an empty list.
                if (sellingAccountImages != null) {
                    // read sellingAccount.images[0]
                    sellingAccountFirstImage = getFromList(sellingAccountImages, 0);
                }
        }
        // Values are read in the block above and written here; all seven views are updated
        // together whenever either bit was set.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.bindRoundCornerImage(mGameIcon, sellingAccountGame_icon);
            TextViewBindingAdapter.setText(mGameName, sellingAccountGame_name);
            BindingUtils.bindImage(mImages, sellingAccountFirstImage);
            TextViewBindingAdapter.setText(mTitle, sellingAccountTitle);
            TextViewBindingAdapter.setText(mPrice, sellingAccountString);
            BindingUtils.bindFormatTimestampToMinute(mReviewedTime, sellingAccountReviewed_time);
            TextViewBindingAdapter.setText(mPayAmount, sellingAccountString_2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sellingAccount
        flag 1 (0x2L): null
    flag mapping end*/
}
