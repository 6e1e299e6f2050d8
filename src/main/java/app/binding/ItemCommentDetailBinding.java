/*
 * Declares the views of a comment reply row and the comment it shows; the subclass supplies
 * setComment and fills the fields in this constructor's parameter order. setItem and getItem
 * expose the same comment under the name item: setItem forwards to setComment, and getItem reads
 * mComment, which holds a value only after an implementation stores one. inflate lets
 * DataBindingUtil pick the binding class registered for item_comment_detail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

import app.model2.Comment;

/**
 * Base of the reply row in a comment thread (R.layout.item_comment_detail); CommentItemBinding
 * maps the views in this constructor's order and binds the reply set as item.
 */
public abstract class ItemCommentDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvReply;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivOfficial;

    @NonNull
    public final ImageView ivWealthLevel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final CustomPainSizeTextView tvNickName;

    @NonNull
    public final TextView tvDeviceModel;

    @NonNull
    public final TextView tvReplyComment;

    @NonNull
    public final TextView tvTime;

    /**
     * Not a constructor parameter and not marked NonNull: it is null when the inflated layout has
     * no view with id level_divider.
     */
    public final View levelDivider;

    /**
     * Bindable, so the property gets a generated BR id that change notifications can use.
     */
    @Bindable
    protected Comment mComment;

    protected ItemCommentDetailBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvReply, TextView tvLike, ConstraintLayout container, ImageView ivDelete,
            ImageView ivAvatar, ImageView ivOfficial, ImageView ivWealthLevel, TextView tvContent,
            CustomPainSizeTextView tvNickName, TextView tvDeviceModel, TextView tvReplyComment,
            TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.tvReply = tvReply;
        this.tvLike = tvLike;
        this.container = container;
        this.ivDelete = ivDelete;
        this.ivAvatar = ivAvatar;
        this.ivOfficial = ivOfficial;
        this.ivWealthLevel = ivWealthLevel;
        this.tvContent = tvContent;
        this.tvNickName = tvNickName;
        this.tvDeviceModel = tvDeviceModel;
        this.tvReplyComment = tvReplyComment;
        this.tvTime = tvTime;
        // The level divider carries no binding of its own; it is found by its id.
        this.levelDivider = root.findViewById(R.id.level_divider);
    }

    public abstract void setComment(@Nullable Comment comment);

    @Nullable
    public Comment getItem() {
        return mComment;
    }

    public void setItem(@Nullable Comment item) {
        // Only an alias; all binding work happens in setComment.
        setComment(item);
    }

    @NonNull
    public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The return type is inferred, so if the layout is mapped to a class that does not extend
        // this one, the call fails with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.item_comment_detail, root, attachToRoot);
    }
}
