/*
 * Shows an InviteInfo's score and invited-user count as text on an invite layout. setInviteInfo
 * stores the object, sets dirty bit 0 and requests a rebind. executeBindings then converts both
 * int fields with String.valueOf and writes them into two text views. The constructor maps the
 * inflated tree into an 8-slot array: the root and the two bound texts sit at 0 to 2, and views
 * found by id at 3 to 7. The flag word is read and written only while holding a lock on this
 * binding.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class FragmentShareBindingImpl extends FragmentShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 7 follow the three tagged views. The constructor's casts, such as slot 7 to
        // CircleImageView, depend on these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 3);
        sViewsWithIds.put(R.id.center_container, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.tv_invite, 6);
        sViewsWithIds.put(R.id.iv__avatar, 7);
    }

    // bit 0: inviteInfo changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public FragmentShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 equals the highest slot, 7, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentShareBindingImpl(DataBindingComponent bindingComponent,
                                     View root,
                                     Object[] bindings) {
        // Passed in the superclass parameter order: container, divider, avatar, top background,
        // invite text.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.view.View) bindings[5]
                , (com.gh.zqzs.common.widget.CircleImageView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Drops the all-ones start value to just the full-rebind bit and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // Id 15 is the one setInviteInfo announces through notifyPropertyChanged. Any other id is
        // left unset and returns false.
        if (15 == variableId) {
            setInviteInfo((com.gh.zqzs.data.InviteInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInviteInfo(@Nullable com.gh.zqzs.data.InviteInfo InviteInfo) {
        this.inviteInfo = InviteInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing happen together under the lock, so this pass cannot wipe out a
            // concurrent setInviteInfo.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inviteInfoInvite_user_countToString = null;
        int inviteInfoInvite_user_count = 0;
        com.gh.zqzs.data.InviteInfo inviteInfo = this.inviteInfo;
        java.lang.String inviteInfoScoreToString = null;
        int inviteInfoScore = 0;

        // Ints default to 0, so a null inviteInfo makes both views show "0". With score 120 and
        // invite_user_count 3, the first view shows "120" and the second "3".
        if ((dirtyFlags & 0x3L) != 0) {


                if (inviteInfo != null) {
                    // read inviteInfo.invite_user_count
                    inviteInfoInvite_user_count = inviteInfo.getInvite_user_count();
                    // read inviteInfo.score
                    inviteInfoScore = inviteInfo.getScore();
                }


                // read String.valueOf(inviteInfo.invite_user_count)
                inviteInfoInvite_user_countToString = java.lang.String.valueOf(inviteInfoInvite_user_count);
                // read String.valueOf(inviteInfo.score)
                inviteInfoScoreToString = java.lang.String.valueOf(inviteInfoScore);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Score goes to the first bound text view and the invite count to the second; swapping
            // these lines swaps what the layout shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, inviteInfoScoreToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, inviteInfoInvite_user_countToString);
        }
    }
}
