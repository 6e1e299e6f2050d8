/*
 * Reports screen size and status bar height and converts sizes between pixels and layout units.
 * dpToPx and its four aliases scale by the shorter screen side relative to App.designWidth rather
 * than by display density. pxToDp divides by density instead, so the two conversions are not
 * inverses of each other.
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Insets;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.gh.zqzs.App;

public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * On Android R and later, this reads the top display-cutout inset from the app's current
     * window metrics. It falls back to the system status_bar_height dimen below R or when that
     * inset is zero; res is used only in this fallback. Returns 0 if neither source gives a value.
     */
    public static int getStatusBarHeight(Resources res) {
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager windowManager = (WindowManager) App.instance.getSystemService(Context.WINDOW_SERVICE);
            WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
            WindowInsets windowInsets = metrics.getWindowInsets();
            Insets insetsCompat = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.displayCutout());
            statusBarHeight = insetsCompat.top;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || statusBarHeight <= 0) {
            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = res.getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    public static int pxToDp(float pxValue) {
        final float scale = App.instance.getResources().getDisplayMetrics().density;
        return Math.round(pxValue / scale);
    }

    public static int dpToPx(float dp) {
        // The shorter side is used so the result does not change with rotation. With a 1080x2340
        // screen and a designWidth of 360, 10 gives 10*1080/360 = 30 px, truncated toward zero by
        // the cast.
        int width = Math.min(ScreenUtils.getScreenWidth(App.instance), ScreenUtils.getScreenHeight(App.instance));
        return (int) (dp * (double) width / App.designWidth);
    }

    /**
     * The context is ignored; this alias and the three below all delegate to dpToPx.
     */
    public static int dpToPxWithContext(Context context, float dp) {
        return dpToPx(dp);
    }

    public static int dpToPxFromContext(Context context, float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }
}
