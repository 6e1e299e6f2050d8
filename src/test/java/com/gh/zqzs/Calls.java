package com.gh.zqzs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls into the app's classes by name, the way the tests of the start reach them: a Kotlin
 * object's members through its INSTANCE, a companion's through Companion, any other by its method
 * name and the number of arguments.
 */
final class Calls {

    private Calls() {
    }

    static Object object(String className) throws Exception {
        return Class.forName(className).getField("INSTANCE").get(null);
    }

    static Object companion(String className) throws Exception {
        return Class.forName(className).getField("Companion").get(null);
    }

    static Object call(Object target, String name, Object... args) throws Exception {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        Object receiver = target instanceof Class ? null : target;
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length && fits(method, args)) {
                    method.setAccessible(true);
                    try {
                        return method.invoke(receiver, args);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof Exception) {
                            throw (Exception) cause;
                        }
                        throw e;
                    }
                }
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name + "/" + args.length);
    }

    private static boolean fits(Method method, Object[] args) {
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        return type;
    }

    /** A page track as the app makes one from a page name. */
    static Object pageTrack(String page) throws Exception {
        return call(companion("com.gh.zqzs.data.PageTrack"), "fromString", page);
    }

    /** The app's navigator, which opens every screen from its route. */
    static Object navigator() throws Exception {
        return object("com.gh.zqzs.common.util.IntentNavigator");
    }
}
