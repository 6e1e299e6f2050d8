/*
 * Binds a report page to one Comment and shows its nickname and content in two text views. The
 * reason rows, their icons and the post button are only located and handed to the superclass. Data
 * comes in through setComment or setVariable, which mark the binding dirty and request a rebind;
 * executeBindings later reads the comment and writes the texts. The 22-slot bindings array holds
 * the root, nickNameText and the content view at 0 to 2, and the views found by id at 3 to 21.
 * Access to the flags is synchronized on this binding.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class FragmentReportBindingImpl extends FragmentReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets a fixed slot from 3 upward. The constructor casts bindings by these
        // numbers; for example, slot 21 becomes the first argument, a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_reason_one, 3);
        sViewsWithIds.put(R.id.iv_reason_one, 4);
        sViewsWithIds.put(R.id.tv_reason_one, 5);
        sViewsWithIds.put(R.id.container_reason_two, 6);
        sViewsWithIds.put(R.id.iv_reason_two, 7);
        sViewsWithIds.put(R.id.tv_reason_two, 8);
        sViewsWithIds.put(R.id.container_reason_three, 9);
        sViewsWithIds.put(R.id.iv_reason_three, 10);
        sViewsWithIds.put(R.id.tv_reason_three, 11);
        sViewsWithIds.put(R.id.container_reason_four, 12);
        sViewsWithIds.put(R.id.iv_reason_four, 13);
        sViewsWithIds.put(R.id.tv_reason_four, 14);
        sViewsWithIds.put(R.id.container_reason_five, 15);
        sViewsWithIds.put(R.id.iv_reason_five, 16);
        sViewsWithIds.put(R.id.tv_reason_five, 17);
        sViewsWithIds.put(R.id.container_reason_other, 18);
        sViewsWithIds.put(R.id.iv_reason_other, 19);
        sViewsWithIds.put(R.id.tv_reason_other, 20);
        sViewsWithIds.put(R.id.btn_post, 21);
    }

    // bit 0: comment changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public FragmentReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length: one more than the largest slot, 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentReportBindingImpl(DataBindingComponent bindingComponent,
                                      View root,
                                      Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not the slot order,
        // so slots are read out of sequence here. A wrong pairing shows up either as a
        // ClassCastException or as a view landing in the wrong field.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nickNameText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes both texts even before any comment
        // arrives.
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
        // Accepts only variable id 7, the same id setComment reports through
        // notifyPropertyChanged. Other ids return false.
        if (7 == variableId) {
            setComment((com.gh.zqzs.data.Comment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable com.gh.zqzs.data.Comment Comment) {
        this.comment = Comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // The new comment reaches the views only after the scheduled executeBindings runs, not
        // when this method returns.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable fields are
        // registered and no field change ever triggers a rebind here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gh.zqzs.data.Comment comment = this.comment;
        java.lang.String commentNickName = null;
        java.lang.String commentContent = null;

        // Runs when either bit 0 or bit 1 is set. A null comment leaves both strings null, so both
        // views are cleared instead of keeping their old text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (comment != null) {
                    // read comment.nickName
                    commentNickName = comment.getNickName();
                    // read comment.content
                    commentContent = comment.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, commentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, commentNickName);
        }
    }
}
