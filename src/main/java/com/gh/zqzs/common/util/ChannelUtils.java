/*
 * Package-manager helpers around installing and launching apps. They check install permission,
 * compare an APK version string with the installed one, list non-system packages, read labels,
 * version names and manifest metadata, and build and start the APK install intent. A missing
 * package is reported by returning null, false or an empty string instead of throwing. installApk
 * goes through createInstallIntent, which on Android 7.0 and later shares the file through a
 * FileProvider content URI with read permission granted. launchApp and the two launchability
 * checks all rely on getLaunchIntentForPackage.
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.gh.zqzs.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import com.gh.zqzs.common.util.ToastUtils;

import app.analytics.SensorsAnalytics;

public class ChannelUtils {

    /**
     * 是否有安装APK的权限.
     * <p>
     * 8.0才有未知来源安装权限.
     *
     * @return 是否有权限
     * @link https://developer.android.com/reference/android/content/pm/PackageManager
     * .html#canRequestPackageInstalls()
     */
    public static boolean canInstallApk() {
        // 8.0以下未知来源安装权限默认打开
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                // 8.0以上有未知来源安装权限
                || App.instance.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 判断apk是否比已安装的版本新.
     *
     * @param packageName 包名
     * @param version     版本名
     * @return 是否比已安装的版本新
     */
    public static boolean isNewerVersion(String packageName, String version) {
        // An app that is not installed never counts as older, so the answer is false.
        String versionName = getInstalledVersionName(packageName);
        if (versionName == null) {
            return false;
        }
        // Matches digit-only segments, including the empty segment that "1..2" splits into.
        // Parsing that empty segment throws, and the segment is skipped.
        Pattern pattern = Pattern.compile("[0-9]*");
        List<String> apkVer = new ArrayList<>(Arrays.asList(version.split("\\.")));
        List<String> appVer = new ArrayList<>(Arrays.asList(versionName.split("\\.")));
        // Segments are compared left to right after the shorter list is padded with "0". Example:
        // "1.2.10" against installed "1.2.9" first differs at 10 − 9 = 1, so the result is true.
        // "1.2" against "1.2.0" never differs and returns false.
        int len = Math.max(apkVer.size(), appVer.size());
        long diff;
        for (int i = 0; i < len; i++) {
            if (apkVer.size() < i + 1) {
                apkVer.add("0");
            }
            if (appVer.size() < i + 1) {
                appVer.add("0");
            }
            // A non-numeric segment on either side, such as "1.2.beta", stops the comparison, and
            // the result is false.
            if (pattern.matcher(apkVer.get(i)).matches() && pattern.matcher(appVer.get(i)).matches()) {
                try {
                    diff = Long.parseLong(apkVer.get(i)) - Long.parseLong(appVer.get(i));
                    if (diff != 0) {
                        return diff > 0;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                break;
            }
        }
        return false;
    }

    /**
     * 获取所有用户安装的应用的包名(不包含系统应用, 不包含自己).
     */
    public static ArrayList<String> getUserInstalledPackages(Context context) {
        ArrayList<String> results = new ArrayList<>();
        // Skips system apps by the FLAG_SYSTEM bit and leaves out this app's own package.
        for (PackageInfo packageInfo : InstalledAppUtils.getInstalledPackages2()) {
            // 不是系统应用 且 不是自己
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && !context.getPackageName().equals(packageInfo.packageName)) {
                results.add(packageInfo.packageName);
            }
        }
        return results;
    }

    public static String getAppLabel(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Only NameNotFoundException is caught; in that case the label is an empty string.
            int labelResId = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelResId);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Intent createInstallIntent(Context context, String path) {
        // 确保文件路径带有.apk后缀
        String filePath = path.toLowerCase().contains(".apk") ? path : path + ".apk";
        File toInstall = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent start from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile needs this authority to match a FileProvider declared in the manifest,
            // and the file to sit under one of its configured paths; otherwise it throws.
            Uri apkUri = FileProvider.getUriForFile(context, "com.beieryouxi.zqyxh",
                    toInstall);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Before Android 7.0, a plain file URI is passed directly.
            intent.setDataAndType(Uri.fromFile(toInstall), "application/vnd.android.package-archive");
        }
        return intent;
    }

    public static Object getMetaDataValue(Context mContext, String key, String defValue) {
        try {
            // `key` is used as the package name and `defValue` as the metadata name. The result is
            // null when the package is missing, has no metadata, or lacks that name.
            ApplicationInfo appInfo = mContext.getApplicationContext().getPackageManager().getApplicationInfo(key, PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                return appInfo.metaData.get(defValue);
            }

        } catch (PackageManager.NameNotFoundException e) {
            //ignored
        }
        return null;
    }

    public static String getAppName(Context mContext, String key) {
        try {
            ApplicationInfo appInfo = mContext.getApplicationContext().getPackageManager().getApplicationInfo(key, 0);
            return appInfo.loadLabel(mContext.getApplicationContext().getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static PackageInfo getArchivePackageInfo(String path) {
        PackageManager packageManager = App.instance.getPackageManager();
        // Parses an APK file without installing it; GET_ACTIVITIES also fills in its activity
        // list. The platform returns null when the file cannot be parsed.
        return packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
    }

    public static String getInstalledVersionName(String key) {
        PackageManager packageManager = App.instance.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(key, 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getCurrentVersionName() {
        return getVersionName(App.instance);
    }

    public static String getVersionName(Context appContext) {
        try {
            return appContext.getApplicationContext().getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean canLaunchPackage(Context context, String key) {
        Intent intent = context.getApplicationContext().getPackageManager().getLaunchIntentForPackage(key);
        // A non-null launch intent means the package has a launcher entry.
        return intent != null;
    }

    public static boolean isPackageLaunchable(String packageName) {
        // Null or empty names are rejected before the package manager is asked.
        if (TextUtils.isEmpty(packageName)) return false;
        Intent intent = App.Companion.getContext().getPackageManager()
                .getLaunchIntentForPackage(packageName);
        return intent != null;
    }

    public static void launchApp(Context context, String packageName) {
        try {
            // A missing launch intent and any exception while starting both end in the same
            // failure toast.
            Intent intent = context.getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                context.startActivity(intent);
            } else {
                ToastUtils.show(context, "启动失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(context, "启动失败");
        }
    }

    public static void installApk(Context context, String path) {
        // Repeated taps within the RapidClickUtils window are ignored.
        if (RapidClickUtils.isRapidClick()) {
            return;
        }
        try {
            context.startActivity(createInstallIntent(context, path));
        } catch (Throwable e) {
            // A failure to start the installer shows nothing to the user; only the exception's
            // class name is sent as an analytics event.
            SensorsAnalytics.INSTANCE.trackEvent("APK安装失败", java.util.Collections.singletonMap("Exception", e.getClass().getCanonicalName()));
        }
    }
}
