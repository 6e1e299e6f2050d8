/*
 * Opens a QQ chat with a given account when a QQ client is installed; otherwise it copies the
 * number to the clipboard and shows a toast.
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.fenvifen.utils.Util_System_ClipboardManager;

import java.util.List;

/**
 * 投诉工具类
 */
public class ReportUtils {

    /**
     * 判断qq是否已安装
     *
     * @param context
     * @return
     */
    public static boolean isQqInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        // Scans every installed package and stops at the first match against any of three QQ
        // client package names; a null list yields false.
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if ("com.tencent.mobileqq".equals(packageName)
                        || "com.tencent.qqlite".equals(packageName)
                        || "com.tencent.tim".equals(packageName)
                ) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void openCustomerServiceQq(Context context) {
        // Uses a fixed number starting with 800, which openQqChat routes to the crm chat type.
        openQqChat(context, "800000000");
    }

    /**
     * 跳转到qq聊天
     *
     * @param context
     * @param qq
     */
    public static void openQqChat(Context context, String qq) {
        if (ReportUtils.isQqInstalled(context)) {
            String type;
            // Numbers starting with 400 or 800 use the crm chat type and all others use wpa; for
            // example, 800123 gives crm and 123456 gives wpa.
            if (qq.startsWith("400") || qq.startsWith("800")) {
                type = "crm";
            } else {
                type = "wpa";
            }
            String url = "mqqwpa://im/chat?chat_type=" + type + "&uin=" + qq + "&version=1&src_type=web";
            // The mqqwpa URL goes to whatever app handles it via ACTION_VIEW; startActivity throws
            // ActivityNotFoundException if none does.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            context.startActivity(intent);
        } else {
            // Without QQ, the number is copied to the clipboard so the user can paste it
            // elsewhere, and the toast appends the number.
            Util_System_ClipboardManager.copyToClipboard(context, qq);
            ToastUtils.showLocalizedToast("\u672a\u68c0\u6d4b\u5230QQ\uff0c\u5df2\u590d\u5236\u5ba2\u670dQQ\u516c\u4f17\u53f7" + qq);
        }
    }
}
