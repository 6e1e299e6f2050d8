/*
 * Prepares a score-and-comment form fragment. It first fills five view fields: the comment input,
 * the success panel, the tv_back_bravimex_wall label, the game icon and the corner mark. It then
 * wires three controls to the fragment's onClick. The toolbar's right-hand text view plays two
 * roles: it is stored as sendTv and also gets a click listener. Because every field is set before
 * any listener is attached, the handler can read these fields by the time a tap arrives.
 */
package com.gh.zqzs.view.game.gamedetail.comment.score;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.beieryouxi.zqyxh.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ScoreFragment_ViewBinding implements Unbinder {

    public ScoreFragment_ViewBinding(final ScoreFragment fragment, View view) {
        fragment.commentEt = c.d(view, R.id.et_comment, "field 'commentEt'", EditText.class);
        fragment.successContainer = c.d(view, R.id.success_container, "field 'successContainer'", LinearLayout.class);
        fragment.backToEvreVoTv = c.d(view, R.id.tv_back_bravimex_wall, "field 'backToEvreVoTv'", TextView.class);
        fragment.gameIconIv = c.d(view, R.id.game_icon, "field 'gameIconIv'", ShapeableImageView.class);
        fragment.cornerMarkIv = c.d(view, R.id.corner_marks, "field 'cornerMarkIv'", ShapeableImageView.class);
        // The single view held in view1 serves both roles below, which is why its label names both
        // the field and the method.
        View view1 = c.c(view, R.id.tv_right_toolbar, "field 'sendTv' and method 'onClick'");
        fragment.sendTv = c.a(view1, R.id.tv_right_toolbar, "field 'sendTv'", TextView.class);
        view1.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onClick(v);
            }
        });
        View view2 = c.c(view, R.id.btn_comment_standard, "method 'onClick'");
        view2.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onClick(v);
            }
        });

        View view3 = c.c(view, R.id.iv_back, "method 'onClick'");
        view3.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
