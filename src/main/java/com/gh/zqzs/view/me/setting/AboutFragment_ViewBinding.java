/*
 * Connects the contact, website and telephone items to the fragment's onClick and the icon to
 * onLongClick, all inside the constructor. The fragment gets no view fields, so the views are
 * referenced only by their own listeners.
 */
package com.gh.zqzs.view.me.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class AboutFragment_ViewBinding implements Unbinder {
    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        Utils.findRequiredView(source, R.id.item_contact, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.item_website, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.item_telephone, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Unlike the three clicks above, the long press goes through a plain listener with no
        // debouncing.
        Utils.findRequiredView(source, R.id.iv_icon, "method 'onLongClick'").setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                target.onLongClick(v);
                // Returning true consumes the long press whatever onLongClick did, so releasing
                // the finger does not also fire a normal click on the icon.
                return true;
            }
        });
    }
}
