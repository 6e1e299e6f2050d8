/*
 * Adds click handling to a list-fragment binding for a category game list. After the parent
 * binding runs, seven required views (three containers, three labels and a mask) each get a
 * debounced listener that calls the fragment's onClick(View). No fields are assigned here, so the
 * fragment can distinguish the seven sources only by the view it receives. A missing id throws
 * IllegalStateException with the text "method 'onClick'".
 */
package com.gh.zqzs.view.game.classify.newClassify;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class CategoryGameListFragment_ViewBinding extends ListFragment_ViewBinding {
    public CategoryGameListFragment_ViewBinding(final CategoryGameListFragment target, View source) {
        // Runs the parent binding first, so the list views are in place before these listeners are
        // set.
        super(target, source);

        Utils.findRequiredView(source, R.id.container1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.container2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.container3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // tv_default, tv_newest and tv_score share the containers' handler. Nothing here makes
        // them mutually exclusive, so any choice between them is left to onClick.
        Utils.findRequiredView(source, R.id.tv_default, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.tv_newest, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.tv_score, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // mask_view is wired too, so a tap on it reaches onClick just like the other six views.
        Utils.findRequiredView(source, R.id.mask_view, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }
}
