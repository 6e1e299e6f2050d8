/*
 * Wires views from the inflated layout `source` into fields of `BrileVexFragment` and routes taps
 * on four views to the fragment's single `onClick`, then undoes both in `unbind`. The constructor
 * looks up each view by id and fails right there if a required view is missing or has the wrong
 * type, so layout mismatches surface at bind time. Views that get a click listener are also kept
 * in this object's own fields, so `unbind` can detach their listeners even after the fragment's
 * references are nulled. `unbind` runs after the constructor, and a repeat call does nothing.
 */
package com.gh.zqzs.view.trade.brilevex;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.js.DWebView;
import com.google.android.flexbox.FlexboxLayout;

public final class BrileVexFragment_ViewBinding implements Unbinder {
    /**
     * Used by `unbind` to reach the fragment's fields; it becomes null after the first `unbind`,
     * which makes later calls return early.
     */
    private BrileVexFragment target;

    /**
     * Kept apart from `fragment.ivSelect`, which `unbind` nulls first, so the listener on the same
     * view can still be removed afterwards.
     */
    private View addImageView;

    private View submitView;

    private View selectXiaohaoView;

    private View selectAccountView;

    public BrileVexFragment_ViewBinding(final BrileVexFragment fragment, View source) {
        this.target = fragment;

        fragment.miaosu = Utils.findRequiredViewAsType(source, R.id.et_miaosu, "field 'miaosu'", EditText.class);
        fragment.beizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'beizhu'", EditText.class);
        fragment.tvSubUserName = Utils.findRequiredViewAsType(source, R.id.tv_xiaohao, "field 'tvSubUserName'", TextView.class);
        fragment.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        fragment.tvCostMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'tvCostMoney'", TextView.class);
        fragment.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        fragment.imgContainer = Utils.findRequiredViewAsType(source, R.id.img_container, "field 'imgContainer'", FlexboxLayout.class);

        View view;
        // `add_image` is both a field and a click target, so it is looked up once as a plain
        // `View` and then cast; the description names both uses so an error message covers each.
        view = Utils.findRequiredView(source, R.id.add_image, "field 'ivSelect' and method 'onClick'");
        addImageView = view;
        fragment.ivSelect = Utils.castView(view, R.id.add_image, "field 'ivSelect'", ImageView.class);
        // All four click targets call the same `fragment.onClick`, so that method must tell them
        // apart by the view `v` it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });

        fragment.etServerArea = Utils.findRequiredViewAsType(source, R.id.server_area, "field 'etServerArea'", EditText.class);
        fragment.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        fragment.earMoney = Utils.findRequiredViewAsType(source, R.id.ear_icon, "field 'earMoney'", TextView.class);
        fragment.vpHint = Utils.findRequiredViewAsType(source, R.id.vp_hint, "field 'vpHint'", RelativeLayout.class);
        fragment.mainContentView = Utils.findRequiredViewAsType(source, R.id.main_content_view, "field 'mainContentView'", ScrollView.class);
        fragment.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", DWebView.class);

        // `tv_submit` has no fragment field; `submitView` is the only reference kept, and `unbind`
        // needs it to detach the listener.
        submitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });

        selectXiaohaoView = Utils.findRequiredView(source, R.id.ll_container_select_xiaohao, "method 'onClick'");
        selectXiaohaoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });

        selectAccountView = Utils.findRequiredView(source, R.id.tv_select_account, "method 'onClick'");
        selectAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
    }

    /**
     * unbind clears the fragment fields and click listeners, so the views are no longer referenced after this call.
     */
    @Override
    public void unbind() {
        // Copying to a local and clearing the field before the nulling below means a second call
        // sees null and returns without touching the fragment.
        BrileVexFragment target = this.target;
        if (target == null) return;
        this.target = null;

        target.miaosu = null;
        target.beizhu = null;
        target.tvSubUserName = null;
        target.tvGameName = null;
        target.tvCostMoney = null;
        target.etPrice = null;
        target.imgContainer = null;
        target.ivSelect = null;
        target.etServerArea = null;
        target.etTitle = null;
        target.earMoney = null;
        target.vpHint = null;
        target.mainContentView = null;
        target.mWebView = null;

        // Listeners are removed as well as references dropped, because each anonymous listener
        // captures `fragment` and would keep it reachable from the view.
        addImageView.setOnClickListener(null);
        addImageView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        selectXiaohaoView.setOnClickListener(null);
        selectXiaohaoView = null;
        selectAccountView.setOnClickListener(null);
        selectAccountView = null;
    }
}
