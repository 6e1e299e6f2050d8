/*
 * Connects a personal-center fragment to its layout. Thirteen views are stored in fields for
 * display, and the vip tag, the logout view and nine profile rows send clicks to one onViewClick
 * handler. The vip tag is both a field and a click source, so it is found once and then cast.
 * Construction must follow inflation, since each lookup is required and throws when an id is
 * missing. Unbind then nulls every field the constructor set.
 */
package com.gh.zqzs.view.me.personcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class PersonalCenterFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and read back by unbind; it is null once unbind has run.
     */
    private PersonalCenterFragment target;

    /**
     * target is final so that the anonymous listeners can still call it after the constructor
     * returns.
     */
    public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
        this.target = target;
        target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexTv'", TextView.class);
        target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
        target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
        target.certification = Utils.findRequiredViewAsType(source, R.id.certification, "field 'certification'", TextView.class);

        // One lookup serves both uses, so a missing id reports both the field and the method.
        // castView then checks that this same view is an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_vip_tag, "field 'vipTag' and method 'onViewClick'");
        target.vipTag = Utils.castView(view, R.id.iv_vip_tag, "field 'vipTag'", ImageView.class);
        // The handler receives the clicked view, so onViewClick must switch on its id to tell the
        // vip tag from the rows below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The three red-point views are kept as plain View, so only their presence is checked, not
        // their type.
        target.mobileRedPointView = Utils.findRequiredView(source, R.id.view_mobile_red_point, "field 'mobileRedPointView'");
        target.realNameRedPonitView = Utils.findRequiredView(source, R.id.view_real_name_red_point, "field 'realNameRedPonitView'");
        target.passwordRedPonitView = Utils.findRequiredView(source, R.id.view_password_red_point, "field 'passwordRedPonitView'");
        target.setPasswordTv = Utils.findRequiredViewAsType(source, R.id.tv_set_password, "field 'setPasswordTv'", TextView.class);

        // From here on, view only holds each row long enough to set its listener. None of these
        // rows is kept in a field, so unbind has nothing to clear for them.
        view = Utils.findRequiredView(source, R.id.login_out, "method 'onViewClick'");
        // ButterKnife's debounce flag is shared by all such listeners, so a tap on any of these
        // eleven views blocks a tap on another until the next frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_nick_name, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_personal_sign, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_qq, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_avatar, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_birthday, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_gender, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_password, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_bind_phone, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_bind_id_card, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalCenterFragment target = this.target;
        // No null check guards target, so unbind must run only once per binding. The listeners
        // still reach the fragment afterwards through their captured target.
        this.target = null;

        // Clearing these fields drops the fragment's references to its views; this list must stay
        // in step with the constructor's field bindings.
        target.account = null;
        target.nickName = null;
        target.avatarIv = null;
        target.sexTv = null;
        target.birthday = null;
        target.qq = null;
        target.phoneNumber = null;
        target.certification = null;
        target.vipTag = null;
        target.mobileRedPointView = null;
        target.realNameRedPonitView = null;
        target.passwordRedPonitView = null;
        target.setPasswordTv = null;
    }
}
