/*
 * Builds three nested wrappers. ToastContextWrapper changes only getApplicationContext, which
 * wraps the base application context in an ApplicationContextWrapper. That wrapper hands out a
 * WindowManagerWrapper for WINDOW_SERVICE and passes every other service name to its base. A new
 * wrapper is made on each call, so nothing is cached or shared.
 */
package com.gh.zqzs.common.util.toast;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * 包装 Context，使 getApplicationContext() 取得的 WindowManager 在 addView 时忽略 BadTokenException。
 */
final class ToastContextWrapper extends ContextWrapper {

    ToastContextWrapper(@NonNull Context context) {
        super(context);
    }

    @Override
    public Context getApplicationContext() {
        return new ApplicationContextWrapper(getBaseContext().getApplicationContext());
    }

    private final class ApplicationContextWrapper extends ContextWrapper {

        private ApplicationContextWrapper(@NonNull Context context) {
            super(context);
        }

        @Override
        public Object getSystemService(@NonNull String name) {
            if (Context.WINDOW_SERVICE.equals(name)) {
                // The cast relies on the base context returning a WindowManager for
                // WINDOW_SERVICE, as Android does.
                return new ToastContextWrapper.WindowManagerWrapper((WindowManager) getBaseContext().getSystemService(name));
            } else {
                return super.getSystemService(name);
            }
        }
    }

    private final class WindowManagerWrapper implements WindowManager {

        @NonNull
        private final WindowManager windowManager;

        private WindowManagerWrapper(@NonNull WindowManager windowManager) {
            this.windowManager = windowManager;
        }

        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            // BadTokenException resolves to WindowManager.BadTokenException because this class
            // implements WindowManager. When the exception is swallowed the view is simply not
            // added, and a later removeView for it is forwarded as is.
            try {
                windowManager.addView(view, params);
            } catch (BadTokenException ignored) {
                // do nothing
            }
        }

        /**
         * The remaining methods forward unchanged; only addView catches anything.
         */
        @Override
        public Display getDefaultDisplay() {
            return windowManager.getDefaultDisplay();
        }

        @Override
        public void removeView(View view) {
            windowManager.removeView(view);
        }

        @Override
        public void removeViewImmediate(View view) {
            windowManager.removeViewImmediate(view);
        }

        @Override
        public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
            windowManager.updateViewLayout(view, params);
        }

        @Override
        public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
            windowManager.requestAppKeyboardShortcuts(receiver, deviceId);
        }

        @Override
        public android.graphics.Region getCurrentImeTouchRegion() {
            return windowManager.getCurrentImeTouchRegion();
        }
    }
}
