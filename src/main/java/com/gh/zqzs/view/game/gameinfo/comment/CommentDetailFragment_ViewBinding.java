/*
 * Extends the shared list binding: the superclass constructor binds the inherited list fields
 * first, then this class sets the fragment's sendTv field from the view with id tv_send.
 */
package com.gh.zqzs.view.game.gameinfo.comment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class CommentDetailFragment_ViewBinding extends ListFragment_ViewBinding {

    @UiThread
    public CommentDetailFragment_ViewBinding(CommentDetailFragment fragment, View view) {
        super(fragment, view);
        fragment.sendTv = Utils.d(view, R.id.tv_send, "field 'sendTv'", TextView.class);
    }
}
