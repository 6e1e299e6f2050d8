/*
 * Binds an account-recovery fragment to its layout with ButterKnife. The constructor finds nine
 * views in source and stores them in the fragment's fields, then hooks three clickable views to
 * the fragment's single onClick(View). Every lookup is required, so a layout that lacks one of
 * these ids, or holds a view of another class there, fails during construction with an
 * IllegalStateException. No reference to the target is kept after the constructor returns.
 */
package com.gh.zqzs.view.discover.recover;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class AccountRecoverFragment_ViewBinding implements Unbinder {
    /**
     * Field names and view ids differ in places. For example, tvSubUserName comes from tv_xiaohao
     * and tvCostMoney comes from total_money, so search by id when tracing a view back to the
     * layout.
     */
    public AccountRecoverFragment_ViewBinding(final AccountRecoverFragment target, View source) {
        target.mainContentView = Utils.findRequiredViewAsType(source, R.id.main_content_view, "field 'mainContentView'", LinearLayout.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_hint, "field 'topView'", RelativeLayout.class);
        target.tvSubUserName = Utils.findRequiredViewAsType(source, R.id.tv_xiaohao, "field 'tvSubUserName'", TextView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvCostMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'tvCostMoney'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        // serverArea is cast to EditText rather than TextView, so this lookup fails if the layout
        // declares a plain TextView for server_area.
        target.serverArea = Utils.findRequiredViewAsType(source, R.id.server_area, "field 'serverArea'", EditText.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvVipHint = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVipHint'", TextView.class);
        // All three listeners forward to the same onClick, so the fragment can tell the clicks
        // apart only by the view it is passed. The debouncing listener drops rapid repeat taps, so
        // a double tap reaches onClick once.
        Utils.findRequiredView(source, R.id.tv_select_account, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.ll_container_select_xiaohao, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * The body is empty, so unbinding leaves the fields holding their views and the three
     * listeners attached.
     */
    @Override
    public void unbind() {
    }
}
