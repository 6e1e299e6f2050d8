/*
 * Wraps one inflated fragment_deadline_mission tree: inflate builds it, and the private
 * constructor looks up each of the four views once, so the final fields point into this root.
 */
package com.gh.zqzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;

/**
 * View binding for fragment_deadline_mission: back button, mission list, loading view and the
 * error text shown when the list is empty or the network fails.
 */
public final class FragmentDeadlineMissionBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final TextView tvError;

    private final View rootView;

    /**
     * loadingView is found by pg_list_loading and tvError by container_error, not by ids that
     * match their names.
     */
    private FragmentDeadlineMissionBinding(View rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.iv_back);
        this.recyclerview = rootView.findViewById(R.id.recyclerview);
        this.loadingView = rootView.findViewById(R.id.pg_list_loading);
        this.tvError = rootView.findViewById(R.id.container_error);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent only gives layout params to the inflated root; with attachToParent true the root
     * is added by hand, so parent must then be non-null.
     */
    @NonNull
    public static FragmentDeadlineMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_deadline_mission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentDeadlineMissionBinding(root);
    }
}
