/*
 * Attaches debouncing click listeners to the six reason containers of a report layout as soon as
 * the binding is built. None of these views is stored in a field, so the fragment sees them only
 * through the View passed to onClick. Every listener calls the same fragment.onClick, which must
 * therefore choose the reason from the identity of the clicked view.
 */
package com.gh.zqzs.view.game.gameinfo.comment.report;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class ReportFragment_ViewBinding implements Unbinder {

    @UiThread
    public ReportFragment_ViewBinding(ReportFragment fragment, View view) {
        // findRequiredView fails with an error naming the onClick method if a container id is
        // missing, so all six ids must be present in every layout this binding is used with.
        Utils.findRequiredView(view, R.id.container_reason_one, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.container_reason_two, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.container_reason_three, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.container_reason_four, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.container_reason_five, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        // The sixth container is wired exactly like the five numbered ones; any distinct handling
        // for it has to happen inside onClick.
        Utils.findRequiredView(view, R.id.container_reason_other, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
