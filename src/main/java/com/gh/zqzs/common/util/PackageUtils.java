/*
 * Static helpers over the Android PackageManager for reading version names, listing and checking
 * installed apps, comparing versions, and launching or installing APKs. Most lookups go through
 * App.application's PackageManager, while the listing and launching methods take a Context.
 * Version checks flow from isUpdatable into isNewerVersion, which reads the installed version
 * through getPackageVersionName and compares it segment by segment. Installing runs through
 * installApk, which first applies a double-click check and the install-unknown-apps permission
 * check, then builds the intent in createInstallIntent. Several methods only delegate to another
 * member under a second name.
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.gh.zqzs.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class PackageUtils {

    public static boolean isNotGh02(String packageName) {
        // Uses exact, case-sensitive equality, so only the string GH_02 yields false; a null
        // argument throws NullPointerException instead of returning a result.
        return !packageName.equals("GH_02");
    }

    /**
     * @param packageName : 包名
     * @param anotherVersionName : 版本1
     * @return boolean : return true if anotherVersionName > installed version
     */
    public static boolean isNewerVersion(String packageName, String anotherVersionName) {
        // Stays false unless a differing segment shows the given version is larger, so fully equal
        // versions return false.
        boolean isNewer = false;

        String installedVersionName = getPackageVersionName(packageName);
        // getPackageVersionName returns null when the package is not found, so an app that is not
        // installed is never reported as having a newer version.
        if (installedVersionName == null) {
            return false;
        }

        Pattern pattern = Pattern.compile("[0-9]*");
        // Both lists are copied into ArrayLists because Arrays.asList is fixed-size and the loop
        // below appends padding zeros.
        List<String> anotherVersionParts = new ArrayList<>(Arrays.asList(anotherVersionName.split("\\.")));
        List<String> installedVersionParts = new ArrayList<>(Arrays.asList(installedVersionName.split("\\.")));

        int size = Math.max(anotherVersionParts.size(), installedVersionParts.size());
        // 两个版本号的位数可能不一样多（如 2.05.1 和 2.0.5），取最大位数，不足的补 0
        for (int i = 0; i < size; i++) {
            // Padding happens per index: once i passes the end of the shorter list, a 0 is
            // appended, so 2.1 compared with an installed 2.1.0 counts as equal and returns false.
            if (anotherVersionParts.size() < i + 1)
                anotherVersionParts.add("0");
            if (installedVersionParts.size() < i + 1)
                installedVersionParts.add("0");

            // Only all-digit segments are compared; a segment such as 1-beta fails the match, and
            // the whole check returns false.
            if (!pattern.matcher(anotherVersionParts.get(i)).matches() ||
                    !pattern.matcher(installedVersionParts.get(i)).matches()) {
                return false;
            } else {
                // Segments are parsed as numbers, not compared as text, so 05 equals 5; for 2.05.1
                // against an installed 2.0.5, index 0 gives 0, index 1 gives 5 - 0 = 5, and the
                // method returns true without reading index 2.
                long diff = Long.valueOf(anotherVersionParts.get(i)) - Long.valueOf(installedVersionParts.get(i));
                if (diff != 0) {
                    if (diff > 0)
                        isNewer = true;
                    // The first differing segment decides the result; a negative diff returns
                    // false because isNewer is still false.
                    return isNewer;
                }
            }
        }
        return isNewer;
    }

    /**
     * 获取第三方包名列表
     *
     * @param context 上下文
     * @return 第三方包名列表
     */
    public static ArrayList<String> getThirdPartyPackages(Context context) {
        ArrayList<String> packages = new ArrayList<>();
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfoList) {
            // A package counts as third party when its FLAG_SYSTEM bit is clear, and the calling
            // app's own package is left out even though it is not a system app.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && !(context.getPackageName().equals(packageInfo.packageName))) {
                packages.add(packageInfo.packageName);
            }
        }
        return packages;
    }

    /**
     * 获取应用名称
     *
     * @param context 上下文
     * @return 当前应用的名称
     */
    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            int labelRid = applicationInfo.labelRes;

            // The label is read as a string resource of the given context, so the name follows
            // that context's current configuration.
            return context.getResources().getString(labelRid);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // An empty string is returned when the package lookup fails.
        return "";
    }

    public static Intent createInstallIntent(Context context, String apkPath) {
        // The .apk check ignores case: /sdcard/game becomes /sdcard/game.apk, while Game.APK is
        // kept unchanged.
        if (!apkPath.toLowerCase().contains(".apk")) {
            apkPath = apkPath + ".apk";
        }
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because callers such as installApk start the intent from the application context,
        // which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, "com.beieryouxi.zqyxh", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            // Before Android 7.0, a plain file URI is accepted.
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        return intent;
    }

    @Nullable
    public static PackageInfo getApkPackageInfo(String path) {
        PackageManager packageManager = App.application.getPackageManager();
        // Parses the APK file itself, not an installed package; the result is null when the file
        // cannot be parsed, and GET_ACTIVITIES also fills its activities list.
        return packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
    }

    public static String getPackageVersionName(String packageName) {
        try {
            PackageManager packageManager = App.application.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // Reads the installed package's versionName; a missing package leads to the null
            // return below.
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getAppVersionName() {
        // Passing App.application makes this the version name of this app itself.
        return getVersionName(App.application);
    }

    public static String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void installApk(String path) {
        // 快速双击时会调用两次安装，这里做个按钮点击时间判断
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        // 检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !App.application.getPackageManager().canRequestPackageInstalls()) {
            //没有权限
            ToastUtils.showLongToast("\u9700\u8981\u60a8\u6388\u4e88\u5b89\u88c5\u6743\u9650\u6765\u5b89\u88c5\u5e94\u7528");
            // On Android 8.0 and later without the permission, the user is sent to the
            // unknown-sources settings screen for a fixed package and the APK path is not kept, so
            // installing needs another call once access is granted.
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            intent.setData(Uri.parse("package:com.beieryouxi.zqyxh"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.application.startActivity(intent);
        } else {
            // Below Android 8.0, or with the permission already granted, the install screen opens
            // directly.
            App.application.startActivity(createInstallIntent(App.application, path));
        }
    }

    public static boolean isInstalled(String packageName) {
        // Null or empty names return false before any package scan.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        ArrayList<String> packageList = PackageUtils.getThirdPartyPackages(App.Companion.getInstance().getApplicationContext());
        // Only third-party packages are searched, so a system app or this app itself reports false
        // even when installed; each call scans the full installed list.
        return packageList.contains(packageName);
    }

    public static void launchApp(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            // The intent is null when the package is missing or has no launcher entry; that case
            // and any exception while starting show the same failure toast.
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            if (intent != null) {
                context.startActivity(intent);
            } else {
                ToastUtils.show(context, "\u542f\u52a8\u5931\u8d25");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(context, "\u542f\u52a8\u5931\u8d25");
        }
    }

    /** Whether the package is installed and has a screen to launch. */
    public static boolean isPackageLaunchable(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // Unlike isInstalled, this also counts system apps, as long as they expose a launch
        // intent.
        return App.application.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    public static String getInstalledVersionName(String packageName) {
        // Same result as getPackageVersionName, including null for a missing package.
        return getPackageVersionName(packageName);
    }

    public static String getCurrentVersionName() {
        // Same result as getAppVersionName, the version of this app.
        return getAppVersionName();
    }

    /** Whether [versionName] is newer than the installed version of the package. */
    public static boolean isUpdatable(String packageName, String versionName) {
        // The emptiness check runs first, so isNewerVersion never splits a null or empty version;
        // false also comes back when the package is not installed.
        return !TextUtils.isEmpty(versionName) && isNewerVersion(packageName, versionName);
    }

    public static boolean needUpdate(String packageName, String versionName) {
        // Same result as isUpdatable.
        return isUpdatable(packageName, versionName);
    }

    @Nullable
    public static PackageInfo getArchivePackageInfo(String path) {
        // Same result as getApkPackageInfo, including null for an unparsable file.
        return getApkPackageInfo(path);
    }

    /** Whether the user lets this app install packages (always so before API 26). */
    public static boolean canInstallApk() {
        // canRequestPackageInstalls exists only from API 26, so the version test must
        // short-circuit first.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || App.application.getPackageManager().canRequestPackageInstalls();
    }

    public static ArrayList<String> getAllPackageNamesOfInstalledApps(Context context) {
        // Returns the getThirdPartyPackages list, without system apps or this app.
        return getThirdPartyPackages(context);
    }

    public static ArrayList<String> getAllPackageNameOfInstalledApps(Context context) {
        // Same list as getThirdPartyPackages.
        return getThirdPartyPackages(context);
    }

    public static void launch(Context context, String packageName) {
        // Same behaviour as launchApp, including its failure toast.
        launchApp(context, packageName);
    }
}
