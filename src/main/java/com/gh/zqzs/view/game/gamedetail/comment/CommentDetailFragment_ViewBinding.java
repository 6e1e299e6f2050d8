/*
 * Adds the send label to a comment detail list fragment by storing the TextView found under
 * R.id.tv_send in sendTv, after the superclass has bound the shared list views.
 */
package com.gh.zqzs.view.game.gamedetail.comment;

import android.view.View;
import android.widget.TextView;

import butterknife.b.c;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class CommentDetailFragment_ViewBinding extends ListFragment_ViewBinding {

    public CommentDetailFragment_ViewBinding(CommentDetailFragment fragment, View view) {
        super(fragment, view);
        fragment.sendTv = c.d(view, R.id.tv_send, "field 'sendTv'", TextView.class);
    }

}
