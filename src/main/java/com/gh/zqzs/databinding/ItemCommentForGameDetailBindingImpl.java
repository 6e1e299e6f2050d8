/*
 * Binds a Comment to a game-detail comment row by copying its nickname, icon URL, content and
 * relative time into four views. setComment stores the comment, sets dirty bit 0x1 and requests a
 * rebind. The rebind later runs executeBindings, which pushes the values only when bit 0x1 or 0x2
 * is set. The constructor resolves seven views, hands them to the superclass and calls
 * invalidateAll, so a first pass always happens. Every read and write of mDirtyFlags runs under
 * the object's lock, so a setter called during a pass leaves its bit for the next pass.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.data.Comment;

public class ItemCommentForGameDetailBindingImpl extends ItemCommentForGameDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_experience_level, 5);
        sViewsWithIds.put(R.id.iv_wealth_level, 6);
    }

    // 0x1: comment changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ItemCommentForGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slots 0 to 4 come from the layout's binding tags and
        // slots 5 and 6 from sViewsWithIds, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCommentForGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.gh.zqzs.common.widget.ExpendTextView) bindings[4]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags that mapBindings used to find these bound views, so no binding
        // tag stays on them.
        this.container.setTag(null);
        this.ivIcon.setTag(null);
        this.tvContent.setTag(null);
        this.tvNickName.setTag(null);
        this.tvTime.setTag(null);
        // Links this binding to the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Forces a first binding pass even if setComment is never called; with a null comment that
        // pass writes null into all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping the initial -1; bit 0x2 still falls inside the
                // 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted, the same id setComment notifies with; any other id
        // returns false so the caller knows this binding lacks that variable.
        if (7 == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable Comment comment) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 also reads
        // the new comment.
        this.mComment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable fields are tracked
        // and there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step; a setter that runs after this point
            // sets a fresh bit, which triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nickName = null;
        java.lang.String icon = null;
        java.lang.String commentContent = null;
        java.lang.String relativeTime = null;
        com.gh.zqzs.data.Comment comment = mComment;

        // With a null comment all four values stay null, yet the block below still runs and writes
        // null, clearing text and icon left by an earlier comment.
        if (((dirtyFlags & 0x3L) != 0) && (comment != null)) {
                    nickName = comment.getNickName();
                    icon = comment.getIcon();
                    commentContent = comment.getContent();
                    relativeTime = comment.getRelativeTime();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.gh.zqzs.common.util.BindingUtils.bindCircleCropImage(this.ivIcon, icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, commentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, nickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, relativeTime);
        }
    }
}
