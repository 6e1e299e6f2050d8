/*
 * Shows one rebate application on a detail layout: game icon and name, status, exception text,
 * start and creation times, paid amount, server, role name, game user id and note. setRebate or
 * setVariable stores the Rebate, sets a dirty bit under the instance lock and asks for a rebind.
 * executeBindings takes and clears the bits, reads each getter once and writes the views through
 * TextViewBindingAdapter, BindingUtils and two adapters from the binding component. Status, note
 * and user id pass through those adapters, and the other values are written directly.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import com.gh.zqzs.data.Rebate;
import com.gh.zqzs.view.rebate.RebateListAdapter;

public class FragmentRebateApplyDetailBindingImpl extends FragmentRebateApplyDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have a layout id but no bound value take slots 12 to 18, and the base class
        // receives several of them by index.
        sViewsWithIds.put(R.id.container_game, 12);
        sViewsWithIds.put(R.id.item_submit_status, 13);
        sViewsWithIds.put(R.id.item_exception_reason, 14);
        sViewsWithIds.put(R.id.tv_user_id_key, 15);
        sViewsWithIds.put(R.id.rl_submit_date, 16);
        sViewsWithIds.put(R.id.iv_no_pass, 17);
        sViewsWithIds.put(R.id.iv_kefu, 18);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView gameIcon;
    @NonNull
    private final TextView noteText;
    @NonNull
    private final TextView createdTimeText;
    @NonNull
    private final TextView gameText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView exceptionText;
    @NonNull
    private final TextView startTimeText;
    @NonNull
    private final TextView payCountText;
    @NonNull
    private final TextView gameServerText;
    @NonNull
    private final TextView roleNameText;
    @NonNull
    private final TextView gameUserIdText;
    /**
     * 0x1 means the rebate changed and 0x2 means rebind everything. Any nonzero value means a pass
     * is pending.
     */
    private long mDirtyFlags = -1;

    public FragmentRebateApplyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 19 slots. Slot 0 is the root, slots 1 to 11 are the views written in
        // executeBindings, and slots 12 to 18 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentRebateApplyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[12]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[13]
                , (ImageView) bindings[18]
                , (ImageView) bindings[17]
                , (RelativeLayout) bindings[16]
                , (TextView) bindings[15]
        );
        // Fails at construction when no binding component is given, since status, note and user id
        // are written through mBindingComponent.
        ensureBindingComponentIsNotNull(RebateListAdapter.ItemRebateBindingAdapter.class);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gameIcon = (ImageView) bindings[1];
        this.gameIcon.setTag(null);
        this.noteText = (TextView) bindings[10];
        this.noteText.setTag(null);
        this.createdTimeText = (TextView) bindings[11];
        this.createdTimeText.setTag(null);
        this.gameText = (TextView) bindings[2];
        this.gameText.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.exceptionText = (TextView) bindings[4];
        this.exceptionText.setTag(null);
        this.startTimeText = (TextView) bindings[5];
        this.startTimeText.setTag(null);
        this.payCountText = (TextView) bindings[6];
        this.payCountText.setTag(null);
        this.gameServerText = (TextView) bindings[7];
        this.gameServerText.setTag(null);
        this.roleNameText = (TextView) bindings[8];
        this.roleNameText.setTag(null);
        this.gameUserIdText = (TextView) bindings[9];
        this.gameUserIdText.setTag(null);
        setRootTag(root);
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
        // Only id 39 is accepted, the same id setRebate reports to notifyPropertyChanged. Other
        // ids return false and change nothing.
        if (39 == variableId) {
            setRebate((Rebate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRebate(@Nullable Rebate rebate) {
        this.mRebate = rebate;
        synchronized (this) {
            // requestRebind defers the view update, so several setRebate calls before the next
            // pass lead to a single executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-rebind bit, which alone passes the 0x3 checks in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the field count is 0, so there is no field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one lock. A setRebate during the pass
        // sets a new bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String rebateIcon = null;
        long rebateCreated_time = 0;
        String rebateGame = null;
        String rebateGame_server = null;
        String rebateStatus = null;
        String rebateException = null;
        String rebatePay_count = null;
        long rebateStart_time = 0;
        String payCountString = null;
        String rebateRole_name = null;
        String rebateGame_user_id = null;
        String rebateNote = null;
        Rebate rebate = mRebate;

        // Either bit recomputes everything. With a null rebate, the strings stay null and both
        // times stay 0 for the writers below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (rebate != null) {
                rebateIcon = rebate.getIcon();
                rebateCreated_time = rebate.getCreatedTime();
                rebateGame = rebate.getGame();
                rebateGame_server = rebate.getGameServerName();
                rebateStatus = rebate.getStatus();
                rebatePay_count = rebate.getPayCount();
                rebateException = rebate.getException();
                rebateStart_time = rebate.getStartTime();
                rebateRole_name = rebate.getRoleName();
                rebateGame_user_id = rebate.getGameUserId();
                rebateNote = rebate.getNote();
            }

            // Concatenation turns null into "null". A pay count of "30" gives "30" plus the
            // suffix, and a null rebate gives "null" plus the suffix.
            payCountString = rebatePay_count + "\u5143";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view is rewritten on each pass, so any change to the rebate refreshes all
            // fields.
            BindingUtils.loadGameIcon(this.gameIcon, rebateIcon);
            // Note and game user id go through the same text adapter, while status goes through
            // the item adapter with the raw status string.
            mBindingComponent.getRebateApplyDetailBindingAdapter().bindRebateText(this.noteText, rebateNote);
            BindingUtils.setTimeText(this.createdTimeText, rebateCreated_time);
            TextViewBindingAdapter.setText(this.gameText, rebateGame);
            mBindingComponent.getItemRebateBindingAdapter().bindStatus(this.statusText, rebateStatus);
            TextViewBindingAdapter.setText(this.exceptionText, rebateException);
            // Start and creation times go to two separate BindingUtils helpers as raw long values.
            // A null rebate passes 0 to both.
            BindingUtils.setStartTimeText(this.startTimeText, rebateStart_time);
            TextViewBindingAdapter.setText(this.payCountText, payCountString);
            TextViewBindingAdapter.setText(this.gameServerText, rebateGame_server);
            TextViewBindingAdapter.setText(this.roleNameText, rebateRole_name);
            mBindingComponent.getRebateApplyDetailBindingAdapter().bindRebateText(this.gameUserIdText, rebateGame_user_id);
        }
    }
}
