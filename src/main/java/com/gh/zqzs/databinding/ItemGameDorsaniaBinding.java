package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Dorsania;

/**
 * Base type for a dorsania row. The fetch button is passed to the constructor but not kept as a
 * field.
 */
public abstract class ItemGameDorsaniaBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    /**
     * The bound Dorsania; getDorsania returns null until a value is set.
     */
    @Bindable
    protected Dorsania dorsania;

    /**
     * The parameter order must match the slot order the generated subclass passes in.
     */
    protected ItemGameDorsaniaBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView btnFertch, RelativeLayout rootLayout, ImageView iconView,
                                   TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public @Nullable Dorsania getDorsania() {
        return dorsania;
    }

    public abstract void setDorsania(@Nullable Dorsania dorsania);
}
