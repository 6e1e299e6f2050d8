/*
 * Forwards ad task-list operations to a class named at runtime, looking it up and calling its
 * methods by reflection so that this class has no compile-time dependency on it. Each public
 * method loads the class from delegateClassName, finds a method of the same role that takes a
 * Context, and invokes it with the Class object as the target. Any failure, including an unset
 * class name, is printed and swallowed, so callers never see an exception. getTmTaskSize falls
 * back to 0 in that case.
 */
package com.pelnefen.game.base.ad;

import android.content.Context;
import androidx.annotation.Keep;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ledong.lib.leto.trace.LetoTrace;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 策略管理器 代理类
 */
public class AdPolicyManager {
    /**
     * Shared instance. It is read through getInstance and is not assigned anywhere in this class.
     */
    public static AdPolicyManager instance;
    private static final String logTag = AdPolicyManager.class.getSimpleName();
    public String delegateClassName;
    public static int defaultLimit = 5;

    /**
     * Logs an error when no instance is set but still returns it, so callers must handle a null
     * result.
     */
    @Keep
    public static AdPolicyManager getInstance() {
        if (instance == null) {
            LetoTrace.e(logTag, "广告SDK未初始化。。。");
        }
        return instance;
    }

    @Keep
    public void getTmTaskList(Context context) {
        try {
            // A null delegateClassName makes Class.forName throw NullPointerException, which the
            // final catch absorbs.
            Class classType = Class.forName(delegateClassName);
            Method method = classType.getMethod("getTmTaskList", Context.class);
            // The Class object is passed as the invocation target, which reflection ignores when
            // the looked-up method is static.
            method.invoke(classType, context);
        } catch (InvocationTargetException e1) {
            ThrowableExtension.printStackTrace(e1);
        } catch (NoSuchMethodException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (IllegalAccessException e3) {
            ThrowableExtension.printStackTrace(e3);
        } catch (ClassNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Keep
    public void submitTmTaskList(Context context) {
        try {
            Class classType = Class.forName(delegateClassName);
            Method method = classType.getMethod("submitTmTaskList", Context.class);
            method.invoke(classType, context);
        } catch (InvocationTargetException e1) {
            ThrowableExtension.printStackTrace(e1);
        } catch (NoSuchMethodException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (IllegalAccessException e3) {
            ThrowableExtension.printStackTrace(e3);
        } catch (ClassNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Keep
    public void checkTmTaskList(Context context) {
        try {
            Class classType = Class.forName(delegateClassName);
            Method method = classType.getMethod("checkTmTaskList", Context.class);
            method.invoke(classType, context);
        } catch (InvocationTargetException e1) {
            ThrowableExtension.printStackTrace(e1);
        } catch (NoSuchMethodException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (IllegalAccessException e3) {
            ThrowableExtension.printStackTrace(e3);
        } catch (ClassNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Keep
    public int getTmTaskSize(Context context) {
        try {
            Class classType = Class.forName(delegateClassName);
            Method method = classType.getMethod("getTmRecentTaskNumber", Context.class);
            // The Object result is cast and unboxed as an Integer. A null or non-Integer return
            // throws here, is caught by the generic handler, and ends as 0.
            return (int) method.invoke(classType, context);
        } catch (InvocationTargetException e1) {
            ThrowableExtension.printStackTrace(e1);
        } catch (NoSuchMethodException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (IllegalAccessException e3) {
            ThrowableExtension.printStackTrace(e3);
        } catch (ClassNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // Reached only after an exception, so 0 means either no recent tasks or a failed call.
        return 0;
    }

}
