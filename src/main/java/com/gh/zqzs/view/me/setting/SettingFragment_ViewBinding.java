/*
 * Binds a settings screen: the version label and five item rows are stored in fragment fields, and
 * nine views send their clicks to one onClick. Two of the stored rows, clear download and about,
 * also get listeners. The download hint, auto install and auto clear rows are only stored, not
 * made clickable here, so any behaviour on them comes from the fragment. The handler receives the
 * clicked view and must branch on it.
 */
package com.gh.zqzs.view.me.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'versionTv'", TextView.class);
        // These rows are kept as plain View with no cast, so any view class is accepted and only a
        // missing id throws.
        target.downloadItem = Utils.findRequiredView(source, R.id.item_download_network_hint, "field 'downloadItem'");
        target.autoInstallItem = Utils.findRequiredView(source, R.id.item_auto_install, "field 'autoInstallItem'");
        target.autoClearApkItem = Utils.findRequiredView(source, R.id.item_auto_clear_apk, "field 'autoClearApkItem'");
        // One lookup serves both the field and the listener, and the description names both uses
        // so a missing id reports them together.
        View clearDownloadItem = Utils.findRequiredView(source, R.id.item_clear_downloadDirectory, "field 'clearDownloadItem' and method 'onClick'");
        target.clearDownloadItem = clearDownloadItem;
        clearDownloadItem.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View aboutItem = Utils.findRequiredView(source, R.id.item_about, "field 'aboutItem' and method 'onClick'");
        target.aboutItem = aboutItem;
        aboutItem.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The check update, clear cache, protocol and secret items are not stored; their only link
        // to the fragment is this listener.
        Utils.findRequiredView(source, R.id.item_check_update, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The network, auto install and auto delete switches get click listeners here, while the
        // downloadItem, autoInstallItem and autoClearApkItem rows are only stored, so onClick sees
        // the switch views rather than the rows.
        Utils.findRequiredView(source, R.id.network_switch, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.auto_install_switch, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.auto_delete_switch, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.item_clear_cache, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.item_protocol, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.item_secret, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
