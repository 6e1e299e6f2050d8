/*
 * Converts between dp, sp and px using display metrics, and reads the screen and status bar sizes.
 * Methods without a Context use App.context. Conversions cast to int: dpToPx and spToPx truncate,
 * while pxToDp rounds.
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.gh.zqzs.App;

public class DisplayUtils {

    /**
     * 把dp转为px
     * @param dpValue 数字（不含单位）
     * @return  px的数字
     */
    public static int dpToPx(float dpValue) {
        // The fraction is dropped, not rounded: 2.5 dp at density 1.5 is 3.75 px and returns 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, App.context.getResources().getDisplayMetrics());
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     * 换算规则：dpValue * ro.sf.lcd_density /160
     *
     * @param context
     * @param dpValue 数字（不含单位）
     * @return px的数字
     */
    public static int dpToPxWithContext(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, context.getApplicationContext().getResources().getDisplayMetrics());
    }

    /**
     * 获取屏幕的高度
     *
     * @param context
     * @return 屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取屏幕的宽度
     *
     * @param context
     * @return 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getStatusBarHeight(Resources resources){
        int result = 0;
        // Looks up the platform's status_bar_height dimension and returns 0 if the resource is not
        // found.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 将px转换为dp
     */
    public static int pxToDp(float pxValue) {
        final float scale = App.context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest dp: 31 px at density 2 is 15.5, which
        // becomes 16.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * sp转像素
     */
    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getApplicationContext().getResources().getDisplayMetrics());
    }

    /**
     * Alias of dpToPx.
     */
    public static int dp2px(float dpValue) {
        return dpToPx(dpValue);
    }

    /**
     * Alias of dpToPxWithContext.
     */
    public static int dip2px(Context context, float dpValue) {
        return dpToPxWithContext(context, dpValue);
    }

    public static android.app.Activity findActivity(Context context) {
        return AppExtensionsKtKt.findActivity(context);
    }
}
