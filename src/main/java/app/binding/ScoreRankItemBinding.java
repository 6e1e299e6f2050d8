/*
 * Abstract data-binding holder for one score ranking row. It holds final references to the rank
 * container, avatar, detail link, bottom space, score and score name texts, detail text and
 * divider, plus a bindable Notification2 item that subclasses set through setItem().
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import app.model2.Notification2;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ScoreRankItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rankContainer;

    @NonNull
    public final ShapeableImageView avatarView;

    @NonNull
    public final TextView seeDetail;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final TextView scoreView;

    @NonNull
    public final TextView scoreNameView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final View dividerView;

    /**
     * Written only by a subclass's setItem(); this class has no getter, so subclasses read the
     * field directly.
     */
    @Bindable
    protected Notification2 mItem;

    /**
     * Stores the views as passed, with no checks; _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ScoreRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rankContainer, ShapeableImageView avatarView, TextView seeDetail, Space spaceBottom, TextView scoreView, TextView scoreNameView, TextView detailView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankContainer = rankContainer;
        this.avatarView = avatarView;
        this.seeDetail = seeDetail;
        this.spaceBottom = spaceBottom;
        this.scoreView = scoreView;
        this.scoreNameView = scoreNameView;
        this.detailView = detailView;
        this.dividerView = dividerView;
    }

    public abstract void setItem(@Nullable Notification2 item);

}
