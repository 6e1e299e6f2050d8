/*
 * Stores the search input and its clear icon for a fragment that searches usable games, after the
 * superclass binds the shared list views. No click handlers are attached here, so ivClear receives
 * no listener through this class.
 */
package com.gh.zqzs.view.game.gamedetail.voucher;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.b.c;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class SearchUsableGameFragment_ViewBinding extends ListFragment_ViewBinding {

    public SearchUsableGameFragment_ViewBinding(SearchUsableGameFragment fragment, View view) {
        super(fragment, view);

        fragment.etSearch = c.d(view, R.id.et_search, "field 'etSearch'", EditText.class);
        fragment.ivClear = c.d(view, R.id.iv_clear_input, "field 'ivClear'", ImageView.class);
    }
}
