package com.gh.zqzs.common.js;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * A WebView that pages talk to in the DSBridge way. The page calls
 * {@code window._dsbridge.call("namespace.method", '{"data": args, "_dscbstub": "callbackName"}')};
 * the method is looked up on the object registered with {@link #addJavascriptObject} under that
 * namespace ("" when the name has no dot) and must carry {@link JavascriptInterface}. A method whose
 * last parameter is a {@link PayResultCallback} or {@link CompletionHandler} answers later through
 * the page's callback; any other method answers at once with {@code {"code":0,"data":result}}.
 * The app calls the page with {@link #callHandler}, and the page returns through
 * {@code _dsb.returnValue}.
 */
public class DWebView extends WebView {

    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Map<Integer, OnReturnValue<Object>> returnHandlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callId = 0;
    private ValueCallback2<Integer> scrollListener;

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new BridgeEntry(), "_dsbridge");
        javascriptObjects.put("_dsb", new InnerJavascriptObject());
    }

    /**
     * Registers the methods of {@code object} for the page; a null namespace means the default one.
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object instanceof PayJsBridge) {
            ((PayJsBridge) object).setWebView(this);
        }
        javascriptObjects.put(namespace, object);
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    /**
     * Calls the function the page registered under {@code method}; its return value, if any, goes
     * to {@code handler} on the main thread.
     */
    @SuppressWarnings("unchecked")
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        JSONObject info = new JSONObject();
        int id = ++callId;
        try {
            info.put("method", method);
            info.put("callbackId", id);
            JSONArray data = new JSONArray();
            if (args != null) {
                for (Object arg : args) {
                    data.put(arg);
                }
            }
            info.put("data", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (handler != null) {
            returnHandlers.put(id, (OnReturnValue<Object>) handler);
        }
        evaluate("window._handleMessageFromNative&&window._handleMessageFromNative(" + info + ")");
    }

    /**
     * Told the vertical scroll position whenever the page scrolls.
     */
    public void setOnScrollChangeListener(ValueCallback2<Integer> listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.accept(t);
        }
    }

    /**
     * The page's full scrollable height, for hosts that size the view to its content.
     */
    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    private void evaluate(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    private static String answer(Object data) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", 0);
            ret.put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    private static String error(String message) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            ret.put("data", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * A method of that name whose plain parameters all take any object; with a page callback one
     * that answers through a handler is preferred, without one a method without a handler.
     */
    private static Method findMethod(Object target, String name, boolean withCallback) {
        Method found = null;
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            boolean plainArgs = true;
            boolean hasHandler = false;
            for (Class<?> type : method.getParameterTypes()) {
                if (isHandlerType(type)) {
                    hasHandler = true;
                } else if (type != Object.class) {
                    plainArgs = false;
                }
            }
            if (!plainArgs) {
                continue;
            }
            if (found == null || hasHandler == withCallback) {
                found = method;
            }
        }
        return found;
    }

    private static boolean isHandlerType(Class<?> type) {
        return PayResultCallback.class.isAssignableFrom(type) || CompletionHandler.class.isAssignableFrom(type);
    }

    /**
     * Runs one call from the page and returns the JSON answer for it.
     */
    String call(String methodName, String argStr) {
        String namespace = "";
        String name = methodName == null ? "" : methodName.trim();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            namespace = name.substring(0, dot);
            name = name.substring(dot + 1);
        }
        Object target = javascriptObjects.get(namespace);
        if (target == null) {
            return error("Js bridge called, but can't find a corresponded JavascriptObject, please check your code!");
        }
        Object data = JSONObject.NULL;
        String callback = null;
        try {
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            if (args.has("data")) {
                data = args.get("data");
            }
            callback = args.optString("_dscbstub", null);
        } catch (JSONException e) {
            return error("The argument of \"" + methodName + "\" must be a JSON object string!");
        }
        Method method = findMethod(target, name, callback != null);
        if (method == null) {
            return error("Not find method \"" + methodName + "\" implementation! please check if the signature or namespace of the method is right.");
        }
        Class<?>[] types = method.getParameterTypes();
        Object[] params = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            params[i] = isHandlerType(types[i]) ? new PageCallback(callback) : data;
        }
        try {
            method.setAccessible(true);
            return answer(method.invoke(target, params));
        } catch (Exception e) {
            e.printStackTrace();
            return error("Call failed: the parameter of \"" + methodName + "\" in Java is invalid.");
        }
    }

    /**
     * The answer of an asynchronous method, sent to the page's callback. A final answer removes the
     * callback; results and progress keep it for more.
     */
    private class PageCallback implements PayResultCallback<Object>, CompletionHandler<Object> {

        private final String callback;

        PageCallback(String callback) {
            this.callback = callback;
        }

        private void send(Object value, boolean complete) {
            if (callback == null) {
                return;
            }
            String json = answer(value);
            try {
                json = URLEncoder.encode(json, "UTF-8").replaceAll("\\+", "%20");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String script = "try{" + callback + "(JSON.parse(decodeURIComponent(\"" + json + "\")).data);"
                    + (complete ? "delete window." + callback + ";" : "") + "}catch(e){}";
            evaluate(script);
        }

        @Override
        public void onStatus(Object value) {
            send(value, true);
        }

        @Override
        public void onResult(Object value) {
            send(value, false);
        }

        @Override
        public void onProgress(Object value) {
            send(value, false);
        }

        @Override
        public void onComplete(Object value) {
            send(value, true);
        }
    }

    private class BridgeEntry {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            return DWebView.this.call(methodName, argStr);
        }
    }

    /**
     * The bridge's own namespace "_dsb": the page hands back what a {@link #callHandler} call
     * returned.
     */
    private class InnerJavascriptObject {
        @JavascriptInterface
        public void returnValue(Object args) {
            if (!(args instanceof JSONObject)) {
                return;
            }
            JSONObject json = (JSONObject) args;
            final int id = json.optInt("id");
            final boolean complete = json.optBoolean("complete", true);
            final Object data = json.opt("data");
            mainHandler.post(() -> {
                OnReturnValue<Object> handler = complete ? returnHandlers.remove(id) : returnHandlers.get(id);
                if (handler != null) {
                    handler.onValueReturned(data == JSONObject.NULL ? null : data);
                }
            });
        }
    }
}
