/*
 * Binds BindIdCardFragment's real-name and ID-card inputs, submit button and bottom hint text by
 * resource id into the fragment's fields. No listeners are attached, so unbind only has to null
 * those four fields.
 */
package com.gh.zqzs.view.me.bindidcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class BindIdCardFragment_ViewBinding implements Unbinder {

    /**
     * Kept only so unbind can reach the fragment; null after the first unbind.
     */
    private BindIdCardFragment target;

    public BindIdCardFragment_ViewBinding(BindIdCardFragment target, View source) {
        this.target = target;

        // Each view is looked up and cast to the field type in one call, which fails if the id is
        // missing or of another class.
        target.realNameEt = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'realNameEt'", EditText.class);
        target.idCardEt = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'idCardEt'", EditText.class);
        target.submitBt = Utils.findRequiredViewAsType(source, R.id.submit_bt, "field 'submitBt'", Button.class);
        target.bottomHintTv = Utils.findRequiredViewAsType(source, R.id.tv_bottom_hint, "field 'bottomHintTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clear the bound view fields so the target does not keep the destroyed views.
        BindIdCardFragment target = this.target;
        if (target == null) {
            return;
        }
        // Clearing the reference first makes a repeated unbind return at the guard above.
        this.target = null;

        target.realNameEt = null;
        target.idCardEt = null;
        target.submitBt = null;
        target.bottomHintTv = null;
    }

}
