/*
 * Declares the view references and the bindable Comment for one entry in a game detail comment
 * list. The inflate overloads build a concrete subclass from
 * R.layout.item_game_detail_comments_content through ViewDataBinding.inflateInternal. Subclasses
 * implement setCommentInfo, and getCommentInfo returns whatever they last stored.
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
import com.gh.zqzs.common.widget.ExpendTextView;

import app.model2.Comment;

public abstract class ItemGameDetailCommentsContentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the constructor parameter named avatarView; the parameter and the field name
     * differ, but they hold the same view.
     */
    @NonNull
    public final ImageView ivExcellentSymbol;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final ImageView levelView;

    /**
     * Filled from the constructor parameter named imageView.
     */
    @NonNull
    public final ImageView ivWealthLevel;

    @NonNull
    public final ExpendTextView contentView;

    @NonNull
    public final CustomPainSizeTextView titleView;

    @NonNull
    public final TextView timeView;

    @Bindable
    protected Comment mCommentInfo;

    /**
     * The parameter order fixes which view lands in which field. A subclass that swaps two
     * ImageViews would still compile but wire the wrong views.
     */
    protected ItemGameDetailCommentsContentBinding(Object component, View view, int count, ConstraintLayout rootView,
                                                   ImageView avatarView,
                                                   ImageView badgeView,
                                                   ImageView levelView, ImageView imageView,
                                                   ExpendTextView contentView,
                                                   CustomPainSizeTextView titleView,
                                                   TextView timeView) {
        super(component, view, count);
        this.rootView = rootView;
        this.ivExcellentSymbol = avatarView;
        this.badgeView = badgeView;
        this.levelView = levelView;
        this.ivWealthLevel = imageView;
        this.contentView = contentView;
        this.titleView = titleView;
        this.timeView = timeView;
    }

    /**
     * Implementations store the comment in mCommentInfo and request a rebind. The annotation
     * allows null.
     */
    public abstract void setCommentInfo(@Nullable Comment item);

    public static ItemGameDetailCommentsContentBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root,
                                                               boolean attachToRoot) {
        // Forwards with the default DataBindingComponent, so callers who hold no component can use
        // this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGameDetailCommentsContentBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root,
                                                               boolean attachToRoot,
                                                               @Nullable Object component) {
        // The cast assumes the binding registered for this layout extends this class.
        return (ItemGameDetailCommentsContentBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_game_detail_comments_content, root,
                attachToRoot, component);
    }

    /**
     * Returns null until a subclass has stored a comment.
     */
    @Nullable
    public Comment getCommentInfo() {
        return mCommentInfo;
    }

}
