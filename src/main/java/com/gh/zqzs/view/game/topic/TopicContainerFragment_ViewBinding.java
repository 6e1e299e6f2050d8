/*
 * Binds the error, loading and toolbar containers of a topic container fragment. It also keeps a
 * reference to the fragment so that unbind can later clear those three fields. It is the only
 * binding in this set whose unbind does anything.
 */
package com.gh.zqzs.view.game.topic;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.b.c;

import com.beieryouxi.zqyxh.R;

public final class TopicContainerFragment_ViewBinding implements Unbinder {

    private TopicContainerFragment target;

    public TopicContainerFragment_ViewBinding(TopicContainerFragment fragment, View view) {
        this.target = fragment;
        // errorContainer and loadingContainer are stored without a type argument, unlike
        // toolbarContainer, which is cast to LinearLayout.
        fragment.errorContainer = c.c(view, R.id.load_error_container, "field 'errorContainer'");
        fragment.loadingContainer = c.c(view, R.id.reload_container, "field 'loadingContainer'");
        fragment.toolbarContainer = c.d(view, R.id.toolbar_container, "field 'toolbarContainer'", LinearLayout.class);
    }

    /**
     * On unbind, the three fields are cleared so they no longer hold view references.
     */
    @Override
    public void unbind() {
        target.errorContainer = null;
        target.loadingContainer = null;
        target.toolbarContainer = null;
    }
}
