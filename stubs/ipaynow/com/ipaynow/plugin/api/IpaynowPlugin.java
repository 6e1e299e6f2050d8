// Stand-in for iPayNow's IpaynowPlugin (the SDK is not served here, and no payment service is rebuilt): every payment
// answers cancelled (respCode "02", not paid) to the result receiver, unless a test has set another answer with
// setNextResultForTest.
package com.ipaynow.plugin.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

import payloading.PayLoadingView;
import payplugin.PayPluginState;

public class IpaynowPlugin {
    private static final IpaynowPlugin sInstance = new IpaynowPlugin();
    private static ResponseParams sNextResult;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private PayLoadingView loadingView;
    private ReceivePayResult resultReceiver;

    private IpaynowPlugin() {
    }

    public static IpaynowPlugin getInstance() {
        return sInstance;
    }

    /** For tests only: the answer the next payment gets. */
    public static void setNextResultForTest(ResponseParams result) {
        sNextResult = result;
    }

    public IpaynowPlugin init(Context context) {
        this.context = context;
        PayPluginState.getInstance().setInitialized(context != null);
        return this;
    }

    public IpaynowPlugin setCustomLoading(PayLoadingView loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult resultReceiver) {
        this.resultReceiver = resultReceiver;
        return this;
    }

    public void pay(String payData) {
        // payData is ignored in this stub, unlike the iPayNow SDK, which sends it to its payment
        // service. The answer comes from setNextResultForTest, used for one payment only and then
        // cleared, or else from the cancelled default built below.
        ResponseParams result = sNextResult;
        sNextResult = null;
        if (result == null) {
            result = new ResponseParams();
            result.respCode = "02";
            result.respMsg = "payment cancelled";
        }
        final ResponseParams answer = result;
        final ReceivePayResult receiver = resultReceiver;
        final PayLoadingView loading = loadingView;
        if (loading != null) {
            loading.show();
        }
        handler.post(() -> {
            if (loading != null && loading.isShowing()) {
                loading.dismiss();
            }
            if (receiver != null) {
                receiver.onIpaynowTransResult(answer);
            }
        });
    }

    public void onActivityDestroy() {
        context = null;
        PayPluginState.getInstance().setInitialized(false);
    }
}
