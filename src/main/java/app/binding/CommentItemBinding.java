/*
 * Data binding for a comment item that fills a like count, avatar, content, nickname and device
 * model from a Comment. mapBindings collects twelve view slots, which are handed by position to
 * ItemCommentDetailBinding. setComment stores the comment and raises dirty bit 0x1, while
 * invalidateAll raises bit 0x2. executeBindings takes and clears the bits under the object lock
 * and writes the comment's fields to the views when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

import app.model2.Comment;
import app.model2.DeviceMeta;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CommentItemBinding extends ItemCommentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by ID, mapped to their slot in the bindings array; slots 0 to 5 come
        // from tagged views instead. For example, tv_time lands in slot 6, which is the last
        // constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.iv_wealth_level, 7);
        sViewsWithIds.put(R.id.iv_official_identity, 8);
        sViewsWithIds.put(R.id.tv_reply_comment, 9);
        sViewsWithIds.put(R.id.btn_comment, 10);
        sViewsWithIds.put(R.id.iv_delete, 11);
    }

    public CommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, one more than the highest index used, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameters: slot 10 first, then 5, 0, 11, 1 and so
        // on. A wrong index gives a ClassCastException or puts a view in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.tvLike.setTag(null);
        this.container.setTag(null);
        this.ivAvatar.setTag(null);
        this.tvContent.setTag(null);
        this.tvNickName.setTag(null);
        this.tvDeviceModel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Field initialisers run before the constructor body, so this all-ones value is replaced by
     * 0x2 in invalidateAll before any bind happens.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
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

    @Override
    public void setComment(@Nullable Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // Bit 0x1 means the comment changed; it is set under the same lock that
            // executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setComment arriving during binding
        // sets a fresh bit and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String commentNickName = null;
        String commentIcon = null;
        String commentContent = null;
        DeviceMeta commentMeta = null;
        String commentMetaModel = null;
        String commentLikeString = null;
        Integer comment_like = null;
        Comment comment = mComment;

        // Mask 0x3 covers both bits. After only setComment, dirtyFlags is 0x1, and 0x1 & 0x3 is
        // nonzero, so the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null comment every local stays null, so the views below receive null text
                // and a null image.
                if (comment != null) {
                    // read comment.like
                    comment_like = comment.getLike();
                    // read comment.nickName
                    commentNickName = comment.getNickName();
                    // read comment.icon
                    commentIcon = comment.getIcon();
                    // read comment.content
                    commentContent = comment.getContent();
                    // read comment.meta
                    commentMeta = comment.getMeta();
                }


                // read comment.like.toString()
                commentLikeString = ((comment_like) != null) ? (comment_like.toString()) : (null);
                // A comment without meta leaves the device model null.
                if (commentMeta != null) {
                    // read comment.meta.model
                    commentMetaModel = commentMeta.getModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvLike, commentLikeString);
            com.gh.zqzs.common.util.BindingAdapters.loadImage(this.ivAvatar, commentIcon);
            TextViewBindingAdapter.setText(this.tvContent, commentContent);
            TextViewBindingAdapter.setText(this.tvNickName, commentNickName);
            TextViewBindingAdapter.setText(this.tvDeviceModel, commentMetaModel);
        }
    }
}
