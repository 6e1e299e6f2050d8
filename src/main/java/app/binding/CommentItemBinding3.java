/*
 * Binds one Comment to a list row: reply and like counts, avatar, content, author name and up to
 * two reply previews. setItem and invalidateAll mark bits in mDirtyFlags under the object's lock
 * and request a rebind. executeBindings later takes and clears those bits in one step, reads the
 * item once, and pushes every value to the views when either bit is set. The views are handed to
 * the superclass, which exposes them through the fields used here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.comment.CommentViewHolder;
import app.model2.Comment;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;
import com.gh.zqzs.common.widget.text.SuperTextView;

import java.util.List;

public class CommentItemBinding3 extends ItemGameDetailBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 9 to 18 of the bindings array that mapBindings fills. The
     * constructor also reads slots 0 to 8.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_comment, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.iv_wealth_level, 11);
        sViewsWithIds.put(R.id.iv_official_identity, 12);
        sViewsWithIds.put(R.id.iv_excellent_symbol, 13);
        sViewsWithIds.put(R.id.container_reply, 14);
        sViewsWithIds.put(R.id.tv_phone_model, 15);
        sViewsWithIds.put(R.id.iv_delete, 16);
        sViewsWithIds.put(R.id.list_divide, 17);
        sViewsWithIds.put(R.id.head_divide, 18);
    }

    /**
     * Bit 1 means the item changed and bit 2 means everything must be rebound. Zero means the
     * views are current.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public CommentItemBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 19 slots, matching the highest index, 18, read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private CommentItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (SuperTextView) bindings[7],
                (SuperTextView) bindings[8],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[9],
                (LinearLayout) bindings[14],
                (View) bindings[18],
                (ImageView) bindings[16],
                (ImageView) bindings[13],
                (ImageView) bindings[1],
                (ImageView) bindings[12],
                (ImageView) bindings[11],
                (View) bindings[17],
                (ExpendTextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (CustomPainSizeTextView) bindings[2],
                (SuperTextView) bindings[15],
                (TextView) bindings[10]);
        // This -1 is replaced by invalidateAll at the end of the constructor, so a new binding
        // starts with only bit 2 pending.
        mDirtyFlags = -1L;
        // Clearing these tags removes the markers mapBindings used to locate the bound views.
        tagFirst.setTag(null);
        tagSecond.setTag(null);
        titleView.setTag(null);
        iconThree.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        descriptionView.setTag(null);
        sizeView.setTag(null);
        rankView.setTag(null);
        priceView.setTag(null);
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
    public void setItem(@Nullable Comment item) {
        // The field is written before the flag is set, so the next executeBindings, which reads
        // mItem after clearing the flags, sees this value.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Integer replyCount = null;
        Integer likeCount = null;
        String content = null;
        String nickname = null;
        String avatar = null;
        List<Comment> replies = null;
        String replyCountText = null;
        String likeCountText = null;
        String replyAmountText = null;
        Comment firstReply = null;
        Comment secondReply = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and zeroed under the same lock the setters use. A change that
            // arrives during binding therefore sets a fresh bit and triggers another pass instead
            // of being lost.
            this.mDirtyFlags = 0L;
        }
        Comment comment = this.mItem;
        if ((dirtyFlags & 3L) != 0L) {
            if (comment != null) {
                replyCount = comment.getReplyCount();
                likeCount = comment.getLike();
                content = comment.getContent();
                nickname = comment.getNickName();
                avatar = comment.getIcon();
                replies = comment.getReply();
            }
            replyCountText = replyCount != null ? replyCount.toString() : null;
            // safeUnbox turns a null count into 0. A null comment or count still yields a number
            // in the summary text, while replyCountText itself stays null.
            int unboxedReplyCount = safeUnbox(replyCount);
            likeCountText = likeCount != null ? likeCount.toString() : null;
            if (replies != null) {
                // getFromList returns null for an index past the end of the list. A comment with
                // one reply therefore gets a firstReply and a null secondReply.
                secondReply = getFromList(replies, 1);
                firstReply = getFromList(replies, 0);
            }
            String replyCountValue = String.valueOf(unboxedReplyCount);
            // Example: with a reply count of 12, the title becomes the all string, then 12, then
            // the reply_amount string, joined without separators.
            String allText = titleView.getResources().getString(R.string.all) + replyCountValue;
            replyAmountText = allText + titleView.getResources().getString(R.string.reply_amount);
        }
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagFirst, replyCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagSecond, likeCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, replyAmountText);
            BindingAdapters.loadImage(this.iconThree, avatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, content);
            // Each reply preview view gets both the formatted content and a visibility update from
            // the same reply. That reply may be null when the comment has fewer replies.
            CommentViewHolder.CommentTextFormatter.setRichContent(this.sizeView, firstReply);
            BindingAdapters.setVisibleIfNotEmpty(this.sizeView, firstReply);
            CommentViewHolder.CommentTextFormatter.setRichContent(this.rankView, secondReply);
            BindingAdapters.setVisibleIfNotEmpty(this.rankView, secondReply);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, nickname);
        }
    }
}
