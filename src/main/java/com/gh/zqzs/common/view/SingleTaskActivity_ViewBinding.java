/*
 * Binds two views of SingleTaskActivity's layout, by resource id, into the activity's fields when
 * its view tree is ready. Unbind does nothing because no reference to the target is kept.
 */
package com.gh.zqzs.common.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.beieryouxi.zqyxh.R;

public final class SingleTaskActivity_ViewBinding implements Unbinder {

    public SingleTaskActivity_ViewBinding(SingleTaskActivity target, View source) {

        // findRequiredView fails at bind time if the layout has no view with this id, so removing
        // the toolbar container from the layout breaks this line.
        target.toolbarContainer = butterknife.internal.Utils.findRequiredView(source, R.id.container_toolbar, "field 'toolbarContainer'");
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }

}
