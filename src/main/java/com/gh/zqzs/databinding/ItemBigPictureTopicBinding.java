/*
 * Base type for a game row with a large picture: it exposes the download container, the horizontal
 * image and the tag views, and it holds the Game set through setGame. The constructor takes the
 * three download button views along with the others, and the implementation passes them in from
 * its mapped view array.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Game;

public abstract class ItemBigPictureTopicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout containerDownload;
    @NonNull
    public final android.widget.ImageView ivHorizontalImage;
    @NonNull
    public final com.gh.zqzs.common.widget.CustomPainSizeTextView tagsView;

    @Bindable
    protected Game mGame;

    /**
     * The arguments follow the slot order that the implementation reads: the circle, progress and
     * gray download buttons, then the container, image and tags.
     */
    protected ItemBigPictureTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.gh.zqzs.common.widget.CircleProgressView btnCircleDownload
        , com.gh.zqzs.common.widget.ProgressView btnDownload
        , android.widget.TextView btnGrayDownload
        , android.widget.LinearLayout containerDownload
        , android.widget.ImageView ivHorizontalImage
        , com.gh.zqzs.common.widget.CustomPainSizeTextView tagsView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerDownload = containerDownload;
        this.ivHorizontalImage = ivHorizontalImage;
        this.tagsView = tagsView;
    }
    /**
     * Implementations store the game, mark it dirty and request a rebind.
     */
    public abstract void setGame(@Nullable Game game);
}
