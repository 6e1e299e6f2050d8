/*
 * Binds a selling-account detail and a loading flag onto the goods-detail layout. The constructor
 * locates 31 views through mapBindings, keeps the bound ones and schedules a full pass.
 * setSellingAccountDetail and setLoading each store their value, mark a dirty bit and request a
 * rebind. executeBindings snapshots the bits and refreshes only what changed: 0x1 (detail) or 0x4
 * (full pass) drives labels, note visibility and status visibility, and 0x2 (loading) or 0x4
 * drives the scroll view. mDirtyFlags is shared between setters and binding passes and is always
 * touched under this object's lock.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingUtils;

public class FragmentGoodsDetailBindingImpl extends FragmentGoodsDetailBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without expressions to slots 15 to 30 of the bindings array; slots 0 to 14
     * hold the bound views that mapBindings finds by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 15);
        sViewsWithIds.put(R.id.looping_viewpager, 16);
        sViewsWithIds.put(R.id.navigation_hint, 17);
        sViewsWithIds.put(R.id.tv_download_game, 18);
        sViewsWithIds.put(R.id.tv_platform, 19);
        sViewsWithIds.put(R.id.iv_ios, 20);
        sViewsWithIds.put(R.id.iv_android, 21);
        sViewsWithIds.put(R.id.tv_create_time, 22);
        sViewsWithIds.put(R.id.tv_created_day, 23);
        sViewsWithIds.put(R.id.tv_upper_time, 24);
        sViewsWithIds.put(R.id.recommend_header_view, 25);
        sViewsWithIds.put(R.id.tv_more, 26);
        sViewsWithIds.put(R.id.iv_back, 27);
        sViewsWithIds.put(R.id.bt_action, 28);
        sViewsWithIds.put(R.id.pg_list_loading, 29);
        sViewsWithIds.put(R.id.tv_error, 30);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView tvUserCreatedTime;
    @NonNull
    private final TextView tvReviewedTime;
    @NonNull
    private final TextView tvNote;
    @NonNull
    private final TextView tvCustomerNote;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvDesc;
    @NonNull
    private final ImageView ivStatus;
    @NonNull
    private final TextView tvGameName;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root into an array of 31 slots, one per index used below, and hands it
     * to the private constructor.
     */
    public FragmentGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    /**
     * localFieldCount is 0 because no observable fields are tracked, which is why onFieldChange
     * returns false. The base class receives its views by position, so this argument order must
     * follow its constructor.
     */
    private FragmentGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[28]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[20]
                , (com.asksira.loopingviewpager.LoopingViewPager) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[3]
                , (com.gh.zqzs.common.widget.LoadingView) bindings[29]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[24]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.tvUserCreatedTime = (android.widget.TextView) bindings[11];
        this.tvUserCreatedTime.setTag(null);
        this.tvReviewedTime = (android.widget.TextView) bindings[12];
        this.tvReviewedTime.setTag(null);
        this.tvNote = (android.widget.TextView) bindings[13];
        this.tvNote.setTag(null);
        this.tvCustomerNote = (android.widget.TextView) bindings[14];
        this.tvCustomerNote.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.tvTitle.setTag(null);
        this.tvDesc = (android.widget.TextView) bindings[5];
        this.tvDesc.setTag(null);
        this.ivStatus = (android.widget.ImageView) bindings[6];
        this.ivStatus.setTag(null);
        this.tvGameName = (android.widget.TextView) bindings[8];
        this.tvGameName.setTag(null);
        // These five are inherited fields filled by the super call from the array, so their tags
        // are cleared here as well.
        this.tvPayAmount.setTag(null);
        this.tvTotalRecharge.setTag(null);
        this.tvPrice.setTag(null);
        this.tvServerName.setTag(null);
        this.llStatus.setTag(null);
        // invalidateAll runs last so the first pass sees every view field assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it in; 0x4 lies inside both the 0x5 and 0x6 masks, so the next
     * pass runs every block. It also replaces the initial value of -1.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Pending work means any dirty bit is set; there are no child bindings to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 8 goes to the detail setter and id 19 to the loading setter. Any other id returns false
     * so the caller knows the variable is not part of this layout. A value of the wrong type fails
     * on the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setSellingAccountDetail((com.gh.zqzs.data.SellingAccountDetail) variable);
        } else if (19 == variableId) {
            setLoading((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before bit 0x1 is set, so the pass requested afterwards reads the new
     * detail. notifyPropertyChanged uses the same id 8 as setVariable. Null is accepted and yields
     * the defaults described in executeBindings.
     */
    @Override
    public void setSellingAccountDetail(@Nullable com.gh.zqzs.data.SellingAccountDetail SellingAccountDetail) {
        this.sellingAccountDetail = SellingAccountDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Same sequence with bit 0x2 and id 19, so unless a full pass is pending only the scroll view
     * is redone.
     */
    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a setter that runs during this pass schedules
     * a new one instead of being lost. The local copy then gains branch bits as values are
     * computed; of these, only 0x200 and 0x2000 are tested later.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null detail the locals keep their defaults: each label shows its prefix followed
        // by null, the price shows 0 and the pay amount 0.0 before the unit suffix, and both
        // timestamps are 0.
        com.gh.zqzs.data.SellingAccountDetail sellingAccountDetail = this.sellingAccountDetail;
        boolean loadingGetValue = false;
        java.lang.Boolean loading = this.loading;
        double sellingAccountDetailPayAmount = 0.0;
        int sellingAccountDetailPrice = 0;
        java.lang.String sellingAccountDetailNote = null;
        java.lang.String sellingAccountDetailGameName = null;
        long sellingAccountDetailSubUserCreatedTime = 0;
        long sellingAccountDetailReviewedTime = 0;
        java.lang.String sellingAccountDetailCustomerNote = null;
        java.lang.String sellingAccountDetailDesc = null;
        java.lang.String sellingAccountDetailServerName = null;
        java.lang.String sellingAccountDetailStatus = null;
        java.lang.String sellingAccountDetailTitle = null;
        java.lang.String stringSellingAccountDetailServerName = null;
        java.lang.String stringSellingAccountDetailTotalRecharge = null;
        java.lang.String stringSellingAccountDetailPayAmount = null;
        java.lang.String stringSellingAccountDetailGameName = null;
        java.lang.String stringSellingAccountDetailNote = null;
        java.lang.String stringValueOfSellingAccountDetailPrice = null;
        java.lang.String stringSellingAccountDetailCustomerNote = null;
        boolean sellingAccountDetailNoteIsEmpty = false;
        boolean sellingAccountDetailCustomerNoteIsEmpty = false;
        boolean statusIsReview = false;
        boolean statusIsSubmit = false;
        boolean statusIsNotPass = false;
        boolean statusViewHidden = false;
        int noteVisibility = 0;
        int customerNoteVisibility = 0;
        int statusVisibility = 0;
        int loadingLoadingViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x5L) != 0) {

            if (sellingAccountDetail != null) {
                sellingAccountDetailServerName = sellingAccountDetail.getServer_name();
                sellingAccountDetailPayAmount = sellingAccountDetail.getPay_amount();
                sellingAccountDetailTitle = sellingAccountDetail.getTitle();
                sellingAccountDetailSubUserCreatedTime = sellingAccountDetail.getSub_user_created_time();
                sellingAccountDetailGameName = sellingAccountDetail.getGame_name();
                sellingAccountDetailNote = sellingAccountDetail.getNote();
                sellingAccountDetailStatus = sellingAccountDetail.getStatus();
                sellingAccountDetailPrice = sellingAccountDetail.getPrice();
                sellingAccountDetailReviewedTime = sellingAccountDetail.getReviewed_time();
                sellingAccountDetailDesc = sellingAccountDetail.getDesc();
                sellingAccountDetailCustomerNote = sellingAccountDetail.getCustomer_note();
            }

            // read ("区服： ") + (sellingAccountDetail.getServer_name())
            stringSellingAccountDetailServerName = ("区服： ") + (sellingAccountDetailServerName);
            // read ("总充值：") + (sellingAccountDetail.getPay_amount())
            stringSellingAccountDetailTotalRecharge = ("总充值：") + (sellingAccountDetailPayAmount);
            // read (sellingAccountDetail.getPay_amount()) + ("元")
            stringSellingAccountDetailPayAmount = (sellingAccountDetailPayAmount) + ("元");
            // read ("游戏： ") + (sellingAccountDetail.getGame_name())
            stringSellingAccountDetailGameName = ("游戏： ") + (sellingAccountDetailGameName);
            // read ("卖家备注： ") + (sellingAccountDetail.getNote())
            stringSellingAccountDetailNote = ("卖家备注： ") + (sellingAccountDetailNote);
            // read (sellingAccountDetail.getPrice()) + ("元")
            stringValueOfSellingAccountDetailPrice = (sellingAccountDetailPrice) + ("元");
            // read ("客服备注： ") + (sellingAccountDetail.getCustomer_note())
            stringSellingAccountDetailCustomerNote = ("客服备注： ") + (sellingAccountDetailCustomerNote);

            // read sellingAccountDetail.getNote().isEmpty()
            if (sellingAccountDetailNote != null) {
                // A null note or customer note leaves its isEmpty flag false, so that row stays
                // visible showing the prefix and null; only an empty string hides it.
                sellingAccountDetailNoteIsEmpty = sellingAccountDetailNote.isEmpty();
            }
            // This inner check repeats the outer mask; 0x10 and 0x8 only record the branch taken
            // in the local copy.
            if ((dirtyFlags & 0x5L) != 0) {
                if (sellingAccountDetailNoteIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read sellingAccountDetail.getStatus().equals("review")
            if (sellingAccountDetailStatus != null) {
                statusIsReview = sellingAccountDetailStatus.equals("review");
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (statusIsReview) {
                    // 0x200 is set only when the status is not review, and that bit gates the
                    // submit comparison further down.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // read sellingAccountDetail.getCustomer_note().isEmpty()
            if (sellingAccountDetailCustomerNote != null) {
                sellingAccountDetailCustomerNoteIsEmpty = sellingAccountDetailCustomerNote.isEmpty();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (sellingAccountDetailCustomerNoteIsEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read ("总充值：" + sellingAccountDetail.getPay_amount()) + ("元")
            stringSellingAccountDetailTotalRecharge = (stringSellingAccountDetailTotalRecharge) + ("元");
            // The recharge label is built in two steps, prefix plus amount above and the unit
            // suffix after, so a pay amount of 12.5 ends as the prefix, 12.5 and the suffix.
            noteVisibility = ((sellingAccountDetailNoteIsEmpty) ? (View.GONE) : (View.VISIBLE));
            customerNoteVisibility = ((sellingAccountDetailCustomerNoteIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // safeUnbox turns a null loading into false, which shows the scroll view.
        if ((dirtyFlags & 0x6L) != 0) {
            // read loading? View.GONE : View.VISIBLE
            loadingGetValue = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x6L) != 0) {
                if (loadingGetValue) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Loading true makes the scroll view GONE and false makes it visible, as the name
            // suggests.
            loadingLoadingViewGONEViewVISIBLE = ((loadingGetValue) ? (View.GONE) : (View.VISIBLE));
        }

        // Submit is compared only when a detail pass found a status other than review.
        if ((dirtyFlags & 0x200L) != 0) {
            // read sellingAccountDetail.getStatus().equals("submit")
            if (sellingAccountDetailStatus != null) {
                statusIsSubmit = sellingAccountDetailStatus.equals("submit");
            }
        }

        // Review is folded into statusIsSubmit, which from here on means review or submit. For
        // example, review yields true without the submit comparison having run. When the detail
        // did not change, the value is reset to false and the status views are not touched.
        if ((dirtyFlags & 0x5L) != 0) {
            // read (isReview) || (isSubmit)
            if (statusIsReview) {
                statusIsSubmit = true;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (statusIsSubmit) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            statusIsSubmit = false;
        }

        // 0x2000 marks a status that is neither review nor submit, so not_pass is compared only in
        // that case.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read sellingAccountDetail.getStatus().equals("not_pass")
            if (sellingAccountDetailStatus != null) {
                statusIsNotPass = sellingAccountDetailStatus.equals("not_pass");
            }
        }

        // The status views are GONE for review, submit or not_pass and VISIBLE for any other
        // status, including null. For example, a status of done sets 0x200, fails submit, sets
        // 0x2000 and fails not_pass, so statusVisibility is VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            // read (isReview || isSubmit) || (isNotPass)
            statusViewHidden = statusIsSubmit || statusIsNotPass;
            if ((dirtyFlags & 0x5L) != 0) {
                if (statusViewHidden) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            statusVisibility = ((statusViewHidden) ? (View.GONE) : (View.VISIBLE));
        }

        // All detail-driven views are written together from the values computed above, and
        // ivStatus and llStatus share one visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingUtils.bindFormatTimestamp(this.tvUserCreatedTime, sellingAccountDetailSubUserCreatedTime);
            BindingUtils.bindFormatTimestampToMinute(this.tvReviewedTime, sellingAccountDetailReviewedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, stringSellingAccountDetailNote);
            this.tvNote.setVisibility(noteVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerNote, stringSellingAccountDetailCustomerNote);
            this.tvCustomerNote.setVisibility(customerNoteVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, sellingAccountDetailTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, sellingAccountDetailDesc);
            this.ivStatus.setVisibility(statusVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, stringSellingAccountDetailGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayAmount, stringSellingAccountDetailPayAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalRecharge, stringSellingAccountDetailTotalRecharge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, stringValueOfSellingAccountDetailPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServerName, stringSellingAccountDetailServerName);
            this.llStatus.setVisibility(statusVisibility);
        }
        // Only the scroll view depends on loading, so a loading change alone touches nothing else.
        if ((dirtyFlags & 0x6L) != 0) {
            this.scrollView.setVisibility(loadingLoadingViewGONEViewVISIBLE);
        }
    }
}
