/*
 * Extends the list-fragment binding for a section game list. It adds a required title container
 * with count and sort labels, two optional red-dot labels and two optional buttons that forward
 * clicks to the fragment's onClick(View). The required views throw if absent. The red dots and
 * buttons may be missing from the layout: the dots then stay null, and the buttons simply get no
 * listener.
 */
package com.gh.zqzs.view.game.bankuai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class BankuaiListFragment_ViewBinding extends ListFragment_ViewBinding {
    public BankuaiListFragment_ViewBinding(final BankuaiListFragment target, View source) {
        // Java requires this call to come first, and it also means the parent's bindings are
        // complete before these lookups run.
        super(target, source);

        target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", RelativeLayout.class);
        target.gameCountTv = Utils.findRequiredViewAsType(source, R.id.tv_game_count, "field 'gameCountTv'", TextView.class);
        target.sortTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'sortTypeTv'", TextView.class);
        // findOptionalViewAsType returns null when the id is absent, so code that reads
        // downloadRedDotTv or downloadSmallRedDotTv has to allow null.
        target.downloadRedDotTv = Utils.findOptionalViewAsType(source, R.id.download_red_dot, "field 'downloadRedDotTv'", TextView.class);
        target.downloadSmallRedDotTv = Utils.findOptionalViewAsType(source, R.id.download_small_red_dot, "field 'downloadSmallRedDotTv'", TextView.class);
        // This view is looked up directly with a null check rather than through Utils, so a layout
        // without btn_download is accepted. The same holds for iv_search below.
        View downloadBtn = source.findViewById(R.id.btn_download);
        if (downloadBtn != null) {
            downloadBtn.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }
        View ivSearch = source.findViewById(R.id.iv_search);
        if (ivSearch != null) {
            ivSearch.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }
    }
}
