/*
 * Base type for an atlas row: it exposes the image view and declares setAtlas for the binding that
 * fills the row.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Atlas;

public abstract class ItemAtlasBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView atlasImage;

    @Bindable
    protected Atlas mAtlas;

    protected ItemAtlasBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView atlasImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.atlasImage = atlasImage;
    }
    /**
     * Implementations mark the atlas dirty and schedule a rebind.
     */
    public abstract void setAtlas(@Nullable Atlas atlas);
}
