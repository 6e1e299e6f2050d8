/*
 * Adds three click bindings on top of the list bindings that the parent constructor sets up.
 * Clicks on the notice button, the download button and the search container all go to the
 * fragment's single onClick, which must tell them apart by view id. No unbind override appears
 * here, so unbind is inherited from the parent and these listeners stay attached to their views.
 */
package com.gh.zqzs.view.game.selected;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class MainGameListFragment_ViewBinding extends ListFragment_ViewBinding {

    public MainGameListFragment_ViewBinding(final MainGameListFragment target, View source) {
        // The parent binds first, so its lookups run, and can fail, before any listener here is
        // attached.
        super(target, source);


        View view;
        view = Utils.findRequiredView(source, R.id.btn_notice, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_download, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.container_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
