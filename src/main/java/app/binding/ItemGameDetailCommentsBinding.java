/*
 * Finds the six views of the item_game_detail_comments layout by id under a given root and exposes
 * them as fields. inflate puts the layout directly into a parent and binds against that parent, so
 * the parent becomes rootView. bind fails with a NullPointerException that names the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.text.SuperTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemGameDetailCommentsBinding {

    @NonNull
    private final View rootView;

    /**
     * Views are stored in argument order. For example, emptyImage becomes ivCommentsEmpty,
     * commentsLayout becomes llComments and showAllComments becomes tvShowAllComments.
     */
    private ItemGameDetailCommentsBinding(@NonNull View rootView
        , @NonNull ImageView emptyImage
        , @NonNull LinearLayout commentsLayout
        , @NonNull TextView emptyText
        , @NonNull SuperTextView gotoComment
        , @NonNull SuperTextView showAllComments
        , @NonNull SuperTextView title
        ) {
        this.rootView = rootView;
        this.ivCommentsEmpty = emptyImage;
        this.llComments = commentsLayout;
        this.tvCommentsEmpty = emptyText;
        this.gotoComment = gotoComment;
        this.tvShowAllComments = showAllComments;
        this.title = title;
    }

    // views
    @NonNull
    public final ImageView ivCommentsEmpty;
    @NonNull
    public final LinearLayout llComments;
    @NonNull
    public final TextView tvCommentsEmpty;
    @NonNull
    public final SuperTextView gotoComment;
    @NonNull
    public final SuperTextView tvShowAllComments;
    @NonNull
    public final SuperTextView title;

    @NonNull
    public static ItemGameDetailCommentsBinding inflate(@NonNull LayoutInflater inflater
            , @NonNull ViewGroup parent) {
        // A null parent fails here with a message naming it, before the inflater is reached.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent, which is why bind searches
        // parent rather than a separately returned view.
        inflater.inflate(R.layout.item_game_detail_comments, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemGameDetailCommentsBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing. For example, if ll_comments is absent, the message carries the resource name of
        // R.id.ll_comments.
        int id;
        // Lookups run in a fixed order, and the first null result jumps out of the labeled block
        // to the error path below, skipping the remaining lookups.
        missingId: {
            id = R.id.iv_comments_empty;
            ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.ll_comments;
            LinearLayout commentsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (commentsLayout == null) {
                break missingId;
            }

            id = R.id.tv_comments_empty;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.tv_goto_comment;
            SuperTextView gotoComment = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (gotoComment == null) {
                break missingId;
            }

            id = R.id.tv_show_all_comments;
            SuperTextView showAllComments = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (showAllComments == null) {
                break missingId;
            }

            id = R.id.tv_title;
            SuperTextView title = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view.
            return new ItemGameDetailCommentsBinding(rootView
                    , emptyImage
                    , commentsLayout
                    , emptyText
                    , gotoComment
                    , showAllComments
                    , title
            );
        }
        // Converts the numeric id into its resource name, so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
