/*
 * Binds one extra view for a selected-category game list fragment, on top of the shared list views
 * that the superclass binds.
 */
package com.gh.zqzs.view.game.classify.selected;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class SelectedClassifyGameListFragment_ViewBinding extends ListFragment_ViewBinding {

    public SelectedClassifyGameListFragment_ViewBinding(SelectedClassifyGameListFragment fragment, View view) {
        super(fragment, view);

        // The quoted label only names the field in the error raised when R.id.drawerLayout is
        // missing from the layout or is not a DrawerLayout.
        fragment.mDrawerLayout = Utils.findRequiredViewAsType(view, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    }
}
