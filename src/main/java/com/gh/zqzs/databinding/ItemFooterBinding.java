/*
 * Base binding for a list footer that holds its root layout, a loading progress bar and a footer
 * text view. It has no bindable variable, so whatever these three views show is set through the
 * public fields.
 */
package com.gh.zqzs.databinding;

import androidx.annotation.NonNull;

public abstract class ItemFooterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout footerLayout;
    @NonNull
    public final android.widget.ProgressBar loadingProgress;
    @NonNull
    public final android.widget.TextView footerText;

    protected ItemFooterBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout footerLayout
        , android.widget.ProgressBar loadingProgress
        , android.widget.TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLayout = footerLayout;
        this.loadingProgress = loadingProgress;
        this.footerText = footerText;
    }

}
