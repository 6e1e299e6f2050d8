/*
 * Binds one Comment to the comment-detail header: reply count, like count, avatar, device model,
 * content, nickname and relative time. setComment and invalidateAll set bits 0x1 and 0x2 in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits under the
 * lock, reads the comment once when either bit is set, and writes every bound view in one pass.
 * The root LinearLayout and the model text are held here as private fields rather than in the base
 * class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.data.Comment;
import com.gh.zqzs.data.Meta;

public class ItemCommentDetailHeaderBindingImpl extends ItemCommentDetailHeaderBinding {

    /**
     * No layouts are included. Nine views without binding expressions, such as the tab texts and
     * the divider, are placed by id at slots 8 to 16 of the 17-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout commentContainer;
    @NonNull
    private final TextView modelText;
    /**
     * Every bit stays set until the constructor's invalidateAll, so a new binding reports pending
     * bindings.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_comment, 8);
        sViewsWithIds.put(R.id.iv_experience_level, 9);
        sViewsWithIds.put(R.id.iv_wealth_level, 10);
        sViewsWithIds.put(R.id.iv_excellent_symbol, 11);
        sViewsWithIds.put(R.id.container_reply, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.tv_all, 14);
        sViewsWithIds.put(R.id.tv_earliest, 15);
        sViewsWithIds.put(R.id.tv_newest, 16);
    }

    public ItemCommentDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order passed to super must match the base constructor's parameter list. Slot 0, the
     * root, is cast here to LinearLayout.
     */
    private ItemCommentDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (RelativeLayout) bindings[12]
                , (View) bindings[13]
                , (ImageView) bindings[11]
                , (ImageView) bindings[9]
                , (ImageView) bindings[1]
                , (ImageView) bindings[10]
                , (TextView) bindings[14]
                , (TextView) bindings[4]
                , (TextView) bindings[15]
                , (CustomPainSizeTextView) bindings[2]
                , (TextView) bindings[16]
                , (TextView) bindings[3]
        );
        // Only views with binding expressions carry lookup tags, and those are cleared after
        // capture.
        this.replyCountText.setTag(null);
        this.likeCountText.setTag(null);
        this.avatar.setTag(null);
        this.commentContainer = (LinearLayout) bindings[0];
        this.commentContainer.setTag(null);
        this.modelText = (TextView) bindings[5];
        this.modelText.setTag(null);
        this.contentText.setTag(null);
        this.nickNameText.setTag(null);
        this.relativeTimeText.setTag(null);
        // Claims the root for this binding and queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x2, so the next executeBindings refreshes every view.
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
     * Id 7 is the only accepted variable and is forwarded to setComment. Other ids return false.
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
     * The field is assigned before the dirty bit, so the pass triggered by requestRebind sees the
     * new comment. notifyPropertyChanged(7) informs listeners on this binding.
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

    /**
     * No observable fields are registered, so field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when a rebind is due. The lock guards only the flag swap, so the view updates happen
     * outside it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Comment comment = this.comment;
        java.lang.String commentNickName14 = null;
        java.lang.Integer commentReplyCount22 = null;
        java.lang.String commentReplyCountString = null;
        java.lang.Integer commentLike16 = null;
        java.lang.String commentLikeString = null;
        java.lang.String commentIcon12 = null;
        java.lang.String commentContent11 = null;
        Meta commentMeta10 = null;
        java.lang.String commentMetaModel8 = null;
        java.lang.String commentRelativeTime17 = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null comment every value below stays null, so each text view is set to null
            // and the avatar call gets a null URL.
            if (comment != null) {
                // read comment.nickName
                commentNickName14 = comment.getNickName();
                // read comment.replyCount
                commentReplyCount22 = comment.getReplyCount();
                // read comment.like
                commentLike16 = comment.getLike();
                // read comment.icon
                commentIcon12 = comment.getIcon();
                // read comment.content
                commentContent11 = comment.getContent();
                // read comment.meta
                commentMeta10 = comment.getMeta();
                // read comment.relativeTime
                commentRelativeTime17 = comment.getRelativeTime();
            }


            // read comment.replyCount.toString()
            commentReplyCountString = (commentReplyCount22) != null ? commentReplyCount22.toString() : null;
            // read comment.like.toString()
            commentLikeString = (commentLike16) != null ? commentLike16.toString() : null;
            // read comment.meta != null ? comment.meta.model : null
            commentMetaModel8 = ((commentMeta10) != (null)) ? commentMeta10.getModel() : null;
        }
        // Example: replyCount 3 and like 10 set replyCountText to "3" and likeCountText to "10". A
        // null count leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.replyCountText, commentReplyCountString);
            TextViewBindingAdapter.setText(this.likeCountText, commentLikeString);
            BindingUtils.bindCircleCropImage(this.avatar, commentIcon12);
            TextViewBindingAdapter.setText(this.modelText, commentMetaModel8);
            TextViewBindingAdapter.setText(this.contentText, commentContent11);
            TextViewBindingAdapter.setText(this.nickNameText, commentNickName14);
            TextViewBindingAdapter.setText(this.relativeTimeText, commentRelativeTime17);
        }
    }
}
