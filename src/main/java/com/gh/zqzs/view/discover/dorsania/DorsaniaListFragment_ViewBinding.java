/*
 * Runs the list binding first, then binds DorsaniaListFragment's search container, search input
 * and list container. The inherited unbind clears only the list fields, so these three stay set
 * after unbind.
 */
package com.gh.zqzs.view.discover.dorsania;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class DorsaniaListFragment_ViewBinding extends ListFragment_ViewBinding {

    public DorsaniaListFragment_ViewBinding(DorsaniaListFragment target, View source) {
        super(target, source);
        target.searchContainer = Utils.findRequiredView(source, R.id.container_search, "field 'searchContainer'");
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
        target.listContainer = Utils.findRequiredViewAsType(source, R.id.container_list, "field 'listContainer'", RelativeLayout.class);
    }

}
