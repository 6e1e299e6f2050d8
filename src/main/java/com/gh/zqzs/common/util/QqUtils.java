/*
 * Opens QQ through its URI schemes to join a group or chat with customer service. When QQ can't be
 * launched, it copies the number to the clipboard and shows a toast instead. QQ counts as
 * installed if any of three package names can be launched, as checked by ChannelUtils.
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.gh.zqzs.App;


public class QqUtils {
    public static boolean isQqInstalled() {
        String[] packageNames = new String[]{"com.tencent.mobileqq", "com.tencent.qqlite", "com.tencent.tim"};
        for (String packageName : packageNames) {
            if (ChannelUtils.canLaunchPackage(App.instance, packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean joinQqGroup(Context context, String groupNumber) {
        // The number passed in is used as the key, and the group number is null. On failure, only
        // the plain "not installed" toast shows and nothing is copied.
        return joinQqGroupByKey(context, null, groupNumber);
    }

    public static boolean joinQqGroupByKey(Context context, String groupNumber, String key) {
        Intent intent = new Intent();
        // The key is appended without escaping to a URL that is already percent-encoded.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Any exception from startActivity, such as having no handler for the scheme, is
            // treated as QQ being absent.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            if (!TextUtils.isEmpty(groupNumber)) {
                ClipboardUtils.copyText(groupNumber);
                ToastUtils.showShortToastAsync("当前设备未安装QQ，已复制Q群号码：" + groupNumber);
            } else {
                ToastUtils.showShortToastAsync("当前设备未安装QQ");
            }
            return false;
        }
    }

    public static void contactCustomerService(Context context, String number) {
        if (QqUtils.isQqInstalled()) {
            // Numbers starting with 400 or 800 use chat type "crm" and all others use "wpa", so
            // "800012345" gives crm. The number must not be null.
            String type = (number.startsWith("400") || number.startsWith("800")) ? "crm" : "wpa";
            String url = "mqqwpa://im/chat?chat_type=" + type + "&uin=" + number + "&version=1&src_type=web";
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            ClipboardUtils.copyText(number);
            ToastUtils.showShortToastAsync("未检测到QQ，已复制客服QQ公众号" + number);
        }
    }

}
