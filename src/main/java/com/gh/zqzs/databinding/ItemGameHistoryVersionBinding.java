/*
 * Declares the public view references and the bindable UpdateContent for a version-history row.
 * The generated subclass passes in views from its bindings array and implements setUpdateContent,
 * which assigns updateContent. The three download button views reach the constructor but are not
 * stored.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.data.UpdateContent;

public abstract class ItemGameHistoryVersionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    public final LinearLayout containerDownload;

    @NonNull
    public final ExpendTextView contentView;

    @NonNull
    public final CustomPainSizeTextView versionView;

    /**
     * Set through setUpdateContent; getUpdateContent returns null until a value is set.
     */
    @Bindable
    protected UpdateContent updateContent;

    protected ItemGameHistoryVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            CircleProgressView btnCircleDownload, ProgressView btnDownload,
                                            TextView btnGrayDownload, LinearLayout container,
                                            ExpendTextView contentView, CustomPainSizeTextView versionView) {
        // The shown subclass passes 0 for the field count because it watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.containerDownload = container;
        this.contentView = contentView;
        this.versionView = versionView;
    }

    public abstract void setUpdateContent(@Nullable UpdateContent updateContent);

    @Nullable
    public UpdateContent getUpdateContent() {
        return updateContent;
    }
}
