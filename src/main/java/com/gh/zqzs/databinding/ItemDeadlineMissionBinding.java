/*
 * Holds the deadline mission row's nine views and the DeadlineMission they show. The download
 * controls come as two widget types, a CircleProgressView and a ProgressView, alongside the
 * receive text and their container.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.data.DeadlineMission;

/**
 * Binding base class for a deadline mission row; the subclass binds deadlineMission (icon, name,
 * size, score and end time), the adapter drives the download and claim buttons.
 */
public abstract class ItemDeadlineMissionBinding extends ViewDataBinding {

    @NonNull
    public final CircleProgressView btnCircleDownload;
    @NonNull
    public final ProgressView btnDownload;
    @NonNull
    public final TextView tvReceive;
    @NonNull
    public final LinearLayout containerDownload;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final ImageView ivA;
    @NonNull
    public final TextView timeText;
    @Bindable
    protected DeadlineMission mDeadlineMission;

    /**
     * Views are stored in the order received; nameText, sizeText and timeText share a type, as do
     * iconImage and ivA, so a misordered subclass call compiles and binds the wrong view.
     */
    protected ItemDeadlineMissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleProgressView btnCircleDownload, ProgressView btnDownload, TextView tvReceive
        , LinearLayout containerDownload, ImageView iconImage, TextView nameText, TextView sizeText
        , ImageView ivA, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCircleDownload = btnCircleDownload;
        this.btnDownload = btnDownload;
        this.tvReceive = tvReceive;
        this.containerDownload = containerDownload;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.ivA = ivA;
        this.timeText = timeText;
    }

    /**
     * Abstract; getDeadlineMission returns mDeadlineMission, which is null before any assignment.
     */
    public abstract void setDeadlineMission(@Nullable DeadlineMission deadlineMission);

    @Nullable
    public DeadlineMission getDeadlineMission() {
        return mDeadlineMission;
    }
}
