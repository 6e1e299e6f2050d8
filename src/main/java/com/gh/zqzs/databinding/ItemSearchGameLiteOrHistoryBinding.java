/*
 * Declares a search result or history row that keeps only its title view as a public field and
 * requires subclasses to offer setGame. No binding expression fills the title, so callers set its
 * text directly.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchGameLiteOrHistoryBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    /**
     * The constructor receives container, divider and search icon views alongside the title but
     * stores only the title.
     */
    protected ItemSearchGameLiteOrHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout container
        , android.view.View divider
        , android.widget.ImageView ivSearch
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public abstract void setGame(@Nullable com.gh.zqzs.data.Game game);
}
