/*
 * Wraps one inflated fragment_daily_mission tree. inflate creates the tree, the private
 * constructor looks up each view once by id, and the final fields then give direct access to those
 * views for the life of the binding. A separate mutable slot holds the mission for the chest area:
 * bind writes it and getChestTip reads it, and neither touches any view.
 */
package com.gh.zqzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.data.DailyMission;

/**
 * View binding for fragment_daily_mission: the mission list, its loading and error views, and the
 * weekly chest area, whose mission (the chest tip) is kept through bind(DailyMission).
 */
public final class DailyMissionBinding {

    @NonNull
    public final TextView containerError;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final View limitMissionContainer;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View btnLimit;
    @NonNull
    public final FrameLayout flChest;
    @NonNull
    public final ImageView ivHalo;

    private final View rootView;

    @Nullable
    private DailyMission chestTip;

    /**
     * Several fields take ids that differ from their names: recyclerView comes from recyclerview,
     * loadingView from pg_list_loading and containerError from container_error.
     */
    private DailyMissionBinding(View rootView) {
        this.rootView = rootView;
        this.containerError = rootView.findViewById(R.id.container_error);
        this.ivBack = rootView.findViewById(R.id.iv_back);
        this.ivBg = rootView.findViewById(R.id.iv_bg);
        this.recyclerView = rootView.findViewById(R.id.recyclerview);
        this.loadingView = rootView.findViewById(R.id.pg_list_loading);
        this.limitMissionContainer = rootView.findViewById(R.id.limit_mission_container);
        this.tvTips = rootView.findViewById(R.id.tv_tips);
        this.tvTime = rootView.findViewById(R.id.tv_time);
        this.btnLimit = rootView.findViewById(R.id.btn_limit);
        this.flChest = rootView.findViewById(R.id.fl_chest);
        this.ivHalo = rootView.findViewById(R.id.iv_halo);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The weekly chest mission shown in the chest area, or null while none is bound. */
    @Nullable
    public DailyMission getChestTip() {
        return chestTip;
    }

    /**
     * Each call replaces the stored mission, and passing null clears it, so getChestTip then
     * returns null.
     */
    public void bind(@Nullable DailyMission chestTip) {
        this.chestTip = chestTip;
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
     * root itself when attachToParent is true; in that case parent must not be null, because
     * addView is called on it.
     */
    @NonNull
    public static DailyMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_daily_mission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DailyMissionBinding(root);
    }
}
