/*
 * Binds `SelloutFragment`'s type-switch row, arrow and label over the shared list bindings, and
 * undoes them in its own `unbind`. The constructor stores the target and the clickable row.
 * `unbind` clears the fragment fields, detaches the row's listener, then hands off to the parent.
 * A second `unbind` call throws rather than being ignored.
 */
package com.gh.zqzs.view.trade.mytrade.sellout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class SelloutFragment_ViewBinding extends ListFragment_ViewBinding {
    private SelloutFragment target;

    /**
     * This is a separate reference to `change_type`, so its listener can still be removed after
     * `target.mChangeType` has been nulled.
     */
    private View viewChangeType;

    public SelloutFragment_ViewBinding(final SelloutFragment fragment, View source) {
        super(fragment, source);
        this.target = fragment;

        View view;
        view = Utils.findRequiredView(source, R.id.change_type, "field 'mChangeType' and method 'onClick'");
        fragment.mChangeType = Utils.castView(view, R.id.change_type, "field 'mChangeType'", LinearLayout.class);
        viewChangeType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });

        fragment.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        fragment.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    public void unbind() {
        SelloutFragment target = this.target;
        // A repeat `unbind` throws `IllegalStateException` rather than returning, since the first
        // call already set `target` to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChangeType = null;
        target.ivArrow = null;
        target.tvType = null;

        viewChangeType.setOnClickListener(null);
        viewChangeType = null;

        // Parent cleanup runs last, after this screen's own fields and listener have been
        // released.
        super.unbind();
    }
}
