/*
 * Looks up the reply input by id when constructed and stores it in the fragment's replyEt field,
 * failing at once if the layout lacks that id or the view there is not an EditText.
 */
package com.gh.zqzs.view.game.gameinfo.comment.reply;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class ReplyFragment_ViewBinding implements Unbinder {

    @UiThread
    public ReplyFragment_ViewBinding(ReplyFragment fragment, View view) {
        fragment.replyEt = Utils.findRequiredViewAsType(view, R.id.et_reply, "field 'replyEt'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
