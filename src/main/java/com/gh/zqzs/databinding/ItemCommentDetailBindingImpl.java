/*
 * Binds one Comment to a reply-detail row: like count, avatar, device model, content, nickname,
 * relative time and the name of the user being replied to. setComment sets bit 0x1 and
 * invalidateAll sets 0x2 in mDirtyFlags. executeBindings takes and clears those bits under the
 * lock and, when either is set, reads the comment once and updates every view. An empty reply name
 * switches three views to INVISIBLE.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.data.Comment;
import com.gh.zqzs.data.Meta;

public class ItemCommentDetailBindingImpl extends ItemCommentDetailBinding {

    /**
     * No layouts are included. The id table places three views without binding expressions at
     * slots 10 to 12 of the 13-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView modelText;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2, so a fresh
     * binding always reports pending work.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_experience_level, 10);
        sViewsWithIds.put(R.id.iv_wealth_level, 11);
        sViewsWithIds.put(R.id.btn_comment, 12);
    }

    public ItemCommentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Casts bindings slots into the base class fields in the order its constructor expects, then
     * clears the lookup tags of the bound views.
     */
    private ItemCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[10]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[11]
                , (TextView) bindings[7]
                , (CustomPainSizeTextView) bindings[2]
                , (CustomPainSizeTextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.likeCountText.setTag(null);
        this.containerLayout.setTag(null);
        this.avatar.setTag(null);
        this.experienceLevelIcon.setTag(null);
        // modelText at slot 8 is not passed to the base class, so it is held in a field here.
        this.modelText = (TextView) bindings[8];
        this.modelText.setTag(null);
        this.contentText.setTag(null);
        this.nickNameText.setTag(null);
        this.replyNameText.setTag(null);
        this.replyLabelText.setTag(null);
        this.relativeTimeText.setTag(null);
        // Claims root for this binding and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with the full-refresh bit 0x2 before requesting a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 7 is recognised and sent to setComment. Other ids return false and leave
     * the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assigns the field before setting the dirty bit, so the rebind sees the new comment. Null is
     * accepted.
     */
    @Override
    public void setComment(@Nullable Comment Comment) {
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a setComment made during binding leaves
     * fresh bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Comment comment = this.comment;
        java.lang.String commentReplyName15 = null;
        int replyNameVisibility = 0;
        boolean commentReplyNameIsEmpty12 = false;
        java.lang.Integer commentLike11 = null;
        java.lang.String commentLikeString = null;
        java.lang.String commentIcon17 = null;
        java.lang.String commentContent14 = null;
        java.lang.String commentNickName16 = null;
        Meta commentMeta13 = null;
        java.lang.String commentRelativeTime18 = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (comment != null) {
                // read comment.like
                commentLike11 = comment.getLike();
                // read comment.content
                commentContent14 = comment.getContent();
                // read comment.replyName
                commentReplyName15 = comment.getReplyName();
                // read comment.nickName
                commentNickName16 = comment.getNickName();
                // read comment.icon
                commentIcon17 = comment.getIcon();
                // read comment.meta
                commentMeta13 = comment.getMeta();
                // read comment.relativeTime
                commentRelativeTime18 = comment.getRelativeTime();
            }


            // read comment.like.toString()
            commentLikeString = (commentLike11) != null ? commentLike11.toString() : null;
            // A null replyName skips isEmpty and leaves the flag false, so the reply views stay
            // visible. Only an empty string hides them.
            if (commentReplyName15 != null) {
                // read comment.replyName.isEmpty()
                commentReplyNameIsEmpty12 = commentReplyName15.isEmpty();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentReplyNameIsEmpty12) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // an empty reply name hides the reply views
            if(commentReplyNameIsEmpty12) {
                    // INVISIBLE keeps the space these views take in the layout, and 0 is
                    // View.VISIBLE. Example: replyName "" gives INVISIBLE, while "abc" gives
                    // visible.
                    replyNameVisibility = View.INVISIBLE;
            }
            else {
                    replyNameVisibility = 0;
            }
        }
        java.lang.String commentMetaModel9 = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // read comment.meta != null ? comment.meta.model : null
            commentMetaModel9 = ((commentMeta13) != (null)) ? commentMeta13.getModel() : null;
        }
        // One pass writes all views. experienceLevelIcon, replyNameText and replyLabelText share
        // the same visibility value.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.likeCountText, commentLikeString);
            BindingUtils.bindCircleCropImage(this.avatar, commentIcon17);
            this.experienceLevelIcon.setVisibility(replyNameVisibility);
            TextViewBindingAdapter.setText(this.modelText, commentMetaModel9);
            TextViewBindingAdapter.setText(this.contentText, commentContent14);
            TextViewBindingAdapter.setText(this.nickNameText, commentNickName16);
            TextViewBindingAdapter.setText(this.replyNameText, commentReplyName15);
                this.replyNameText.setVisibility(replyNameVisibility);
                this.replyLabelText.setVisibility(replyNameVisibility);
            TextViewBindingAdapter.setText(this.relativeTimeText, commentRelativeTime18);
        }
    }
}
