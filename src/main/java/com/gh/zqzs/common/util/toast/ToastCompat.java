/*
 * Returns a Toast that hands every call on to an inner toast made by Toast.makeText. Both
 * makeCompatToast and setView pass the shown view through setViewContext. On one API level, that
 * method uses reflection to replace the view's private mContext field with a ToastContextWrapper.
 */
package com.gh.zqzs.common.util.toast;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

/**
 * 兼容的 Toast 实现，内部使用原生 Toast。
 * 在 Android 7.1.1 上将内部 View 的 mContext 替换为包装类型，
 * 使 WindowManager.addView 抛出的 BadTokenException 被忽略。
 */
public final class ToastCompat extends Toast {

    /**
     * This platform toast is the one that actually displays. Every overridden getter, setter and
     * show() forwards to it, so the state this outer Toast gets from super(context) is never read.
     */
    @NonNull
    private final Toast toast;

    private ToastCompat(Context context, @NonNull Toast toast) {
        super(context);
        this.toast = toast;
    }

    public static ToastCompat makeCompatToast(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        // 设置 mContext 为包装类型，避免 Android 7.1.1 上弹出 toast 时崩溃。
        setViewContext(toast.getView(), new ToastContextWrapper(context));
        return new ToastCompat(context, toast);
    }

    private static void setViewContext(@NonNull View view, @NonNull Context context) {
        // The == test limits the swap to API 25 alone; on every other level the view keeps its
        // context. Any reflection failure is swallowed, and the toast still works without the
        // wrapped context.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                // noinspection JavaReflectionMemberAccess
                Field mContext = View.class.getDeclaredField("mContext");
                mContext.setAccessible(true);
                mContext.set(view, context);
            } catch (Throwable ignored) {
                // 无法修改时忽略
            }
        }
    }

    @Override
    public int getDuration() {
        return toast.getDuration();
    }

    @Override
    public int getGravity() {
        return toast.getGravity();
    }

    @Override
    public float getHorizontalMargin() {
        return toast.getHorizontalMargin();
    }

    @Override
    public float getVerticalMargin() {
        return toast.getVerticalMargin();
    }

    @Override
    public View getView() {
        return toast.getView();
    }

    @Override
    public int getXOffset() {
        return toast.getXOffset();
    }

    @Override
    public int getYOffset() {
        return toast.getYOffset();
    }

    @Override
    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    @Override
    public void setMargin(float horizontalMargin, float verticalMargin) {
        toast.setMargin(horizontalMargin, verticalMargin);
    }

    @Override
    public void setText(int resId) {
        toast.setText(resId);
    }

    @Override
    public void setView(View view) {
        toast.setView(view);
        // A replacement view gets the same wrapping, built from that view's own context, so the
        // swap still applies after setView.
        setViewContext(view, new ToastContextWrapper(view.getContext()));
    }

    @Override
    public void show() {
        toast.show();
    }

    @Override
    public void setText(CharSequence s) {
        toast.setText(s);
    }
}
