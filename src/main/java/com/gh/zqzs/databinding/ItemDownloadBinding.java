/*
 * Gives a download-list row typed access to its eleven views and keeps the DownloadEntity they
 * show; the subclass implements setDownloadEntity and getDownloadEntity returns what was stored.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.download.DownloadEntity;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.ProgressView;

/**
 * Base type for the download row: the views with ids and the bound download entity.
 */
public abstract class ItemDownloadBinding extends ViewDataBinding {

    @NonNull
    public final CircleProgressView btnCircleDownload;
    @NonNull
    public final ImageView btnDelete;
    /**
     * A ProgressView, while btnCircleDownload above is a CircleProgressView; the two are distinct
     * widget types.
     */
    @NonNull
    public final ProgressView btnStatus;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LinearLayout containerStatus;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvVersion;
    @Bindable
    protected DownloadEntity mDownloadEntity;

    /**
     * Five TextViews arrive back to back, titleText through tvVersion, so a subclass passing them
     * out of order still compiles; keep the declared order.
     */
    protected ItemDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircleProgressView btnCircleDownload, ImageView btnDelete, ProgressView btnStatus
            , RelativeLayout container, LinearLayout containerStatus, ImageView iconImage, TextView titleText
            , TextView tvProgress, TextView tvStatus, TextView tvTime, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCircleDownload = btnCircleDownload;
        this.btnDelete = btnDelete;
        this.btnStatus = btnStatus;
        this.container = container;
        this.containerStatus = containerStatus;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.tvProgress = tvProgress;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvVersion = tvVersion;
    }

    public abstract void setDownloadEntity(@Nullable DownloadEntity downloadEntity);

    public DownloadEntity getDownloadEntity() {
        return mDownloadEntity;
    }
}
