/*
 * Binds the tag RecyclerView into a classify-container fragment and keeps the target, so that
 * unbind() can clear that field later.
 */
package com.gh.zqzs.view.game.classify.newClassify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class ClassifyContainerFragment_ViewBinding implements Unbinder {
    private ClassifyContainerFragment target;

    public ClassifyContainerFragment_ViewBinding(ClassifyContainerFragment target, View source) {
        this.target = target;
        target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainer'", RecyclerView.class);
    }

    /**
     * Clears the bound field.
     */
    @Override
    public void unbind() {
        // The target is copied to a local and this.target is nulled first. A second unbind() is
        // therefore a no-op, because the null check skips the body.
        ClassifyContainerFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.tagContainer = null;
        }
    }
}
