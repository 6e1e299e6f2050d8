/*
 * Lets a web page call into the app through @JavascriptInterface methods. The page can read the
 * login token, client key, game id and encoded device metadata, check for a package, refresh the
 * token, close the activity and start a payment. pay parses the page's JSON, moves the work off
 * the calling thread, and routes pay_type alipay to PayTask and every other type to IpaynowPlugin.
 * Each outcome becomes a tag (SUCCESS, FAILURE, NOT_PAY or NOT_FOUND) reported both to the page's
 * PayResultCallback and to the BridgeResultCallback set through setPayCallback.
 */
package com.gh.zqzs.common.js;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import app.api.TokenRefresher;

import com.alipay.sdk.app.PayTask;
import com.gh.zqzs.App;
import com.gh.zqzs.common.util.DeviceMetaEncoder;
import com.gh.zqzs.common.util.LogUtils;
import com.gh.zqzs.common.util.ChannelUtils;
import com.gh.zqzs.common.util.ToastUtils;
import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

import io.sentry.Sentry;

import app.account3.UserManager;

import java.util.Map;

import payplugin.PayPluginState;

import org.json.JSONException;
import org.json.JSONObject;

import payloading.PayLoadingView;

public class PayJsBridge {
   protected DWebView webView;
   /**
    * Must be set through setPayCallback before a payment completes, because the result handlers
    * call it without a null check.
    */
   protected BridgeResultCallback payCallback;
   protected final Activity activity;

   public PayJsBridge(Activity activity) {
      this.activity = activity;
   }

   private void payWithIpaynow(final PayResultCallback<String> callback, final String payType, String jsonInfo) {
      // The receiver is registered before startIpaynowPay runs, and results come back through it
      // rather than as a return value; SilentLoading is installed as the plugin's loading view.
      IpaynowPlugin.getInstance().setCustomLoading(new PayJsBridge.SilentLoading()).setCallResultReceiver(new ReceivePayResult() {
         @Override
         public void onIpaynowTransResult(ResponseParams responseParams) {
            String errorCode = responseParams.errorCode;
            String respCode = responseParams.respCode;
            String respMsg = responseParams.respMsg;
            // A null respCode becomes the empty string and so maps to FAILURE. For example,
            // respCode 01 shows respMsg as a toast and reports NOT_FOUND.
            String code = respCode == null ? "" : respCode;
            String tag;
            switch(code) {
            case "00":
               tag = "SUCCESS";
               break;
            case "01":
               ToastUtils.showShortToastAsync("" + respMsg);
               tag = "NOT_FOUND";
               break;
            case "02":
               tag = "NOT_PAY";
               break;
            default:
               tag = "FAILURE";
            }

            callback.onStatus(tag);
            PayJsBridge.this.payCallback.onBridgeResult(payType, "SUCCESS".equals(tag), tag);
            LogUtils.debug("now pay result errorCode => " + errorCode);
            LogUtils.debug("now pay result respCode => " + respCode);
            LogUtils.debug("now pay result respMsg => " + respMsg);
         }

         // A plugin error is reported as FAILURE on both callbacks.
         @Override
         public void onPluginError(Throwable throwable) {
            LogUtils.warn("now pay onPluginError => " + throwable);
            callback.onStatus("FAILURE");
            PayJsBridge.this.payCallback.onBridgeResult(payType, false, "FAILURE");
         }
      });
      this.startIpaynowPay(jsonInfo);
   }

   @JavascriptInterface
   public void closePage() {
      this.activity.finish();
   }

   private void payWithAlipay(String payType, String jsonInfo, PayResultCallback<String> callback) {
      // pay runs this method on its own new Thread, so the payV2 call below stays off the
      // JavaScript bridge thread.
      if ("alipay".equals(payType)) {
         // Trace: resultStatus 9000 gives 3 and then SUCCESS. 4000 gives 0, 8000 gives 2, and 6004
         // keeps the initial 1, all giving FAILURE. A missing or any other status gives -1 and
         // then NOT_PAY.
         int resultCode = 1;
         PayTask alipay = new PayTask(this.activity);
         Map<String, String> result = alipay.payV2(jsonInfo, true);
         String resultStatus = (String)result.get("resultStatus");
         if (resultStatus == null) {
            resultStatus = "";
         }

         switch(resultStatus) {
         case "4000":
            resultCode = 0;
            break;
         case "6004":
            break;
         case "8000":
            resultCode = 2;
            break;
         case "9000":
            resultCode = 3;
            break;
         default:
            resultCode = -1;
         }

         String tag;
         switch(resultCode) {
         case 0:
         case 1:
         case 2:
            tag = "FAILURE";
            break;
         case 3:
            tag = "SUCCESS";
            break;
         default:
            tag = "NOT_PAY";
         }

         callback.onStatus(tag);
         this.payCallback.onBridgeResult(payType, "SUCCESS".equals(tag), tag);
         LogUtils.debug("alipay result => " + result.toString());
      } else {
         // Every non-alipay type goes to the session executor, so the thread started by pay ends
         // without waiting for the plugin.
         App.instance.getSessionStore().getExecutor().execute(() -> {
            this.payWithIpaynow(callback, payType, jsonInfo);
         });
      }

   }

   protected void startIpaynowPay(String jsonInfo) {
      try {
         // The plugin is initialised only when PayPluginState reports it is not initialised yet.
         if (!PayPluginState.getInstance().isInitialized()) {
            IpaynowPlugin.getInstance().init(this.activity);
         }

         IpaynowPlugin.getInstance().pay(jsonInfo);
      } catch (NullPointerException e) {
         e.printStackTrace();
         if (!this.activity.isFinishing()) {
            try {
               IpaynowPlugin.getInstance().init(this.activity);
               IpaynowPlugin.getInstance().pay(jsonInfo);
            } catch (NullPointerException retryError) {
               retryError.printStackTrace();
               Sentry.captureException(retryError);
            }
         }
      }

   }

   final void setWebView(DWebView view) {
      this.webView = view;
   }

   public void setPayCallback(BridgeResultCallback payCallback) {
      this.payCallback = payCallback;
   }

   @JavascriptInterface
   public String getAccessToken() {
      return UserManager.INSTANCE.getToken().getAccess().getValue();
   }

   @JavascriptInterface
   public String getClientKey() {
      // String concatenation turns a missing meta-data value into the text "null" rather than a
      // Java null; getGameId behaves the same way.
      return "" + ChannelUtils.getMetaDataValue(App.instance, App.instance.getPackageName(), "zhiqu_client_key");
   }

   @JavascriptInterface
   public String getGameId() {
      return "" + ChannelUtils.getMetaDataValue(App.instance, App.instance.getPackageName(), "zhiqu_game_id");
   }

   @JavascriptInterface
   public String getMetaData() {
      return DeviceMetaEncoder.INSTANCE.encodeDeviceMeta();
   }

   @JavascriptInterface
   public boolean isLogged() {
      return UserManager.INSTANCE.isLoggedIn();
   }

   @JavascriptInterface
   public boolean isPackageInstalled(Object args) {
      // args must be non-null; its toString() is used as the package name.
      return ChannelUtils.canLaunchPackage(this.activity, args.toString());
   }

   @JavascriptInterface
   public void pay(Object args, final PayResultCallback<String> callback) {
      String payType = "";
      String payInfo = "";
      if (args == null) {
         ToastUtils.showShortToastAsync("支付数据异常");
      } else {
         // If pay_type or pay_info is absent, getString throws and the exception is only printed.
         // payInfo then stays empty, so the empty-info toast below is shown and no payment starts.
         try {
            String pay = args.toString();
            JSONObject jsonPay = new JSONObject(pay);
            payType = jsonPay.getString("pay_type");
            payInfo = jsonPay.getString("pay_info");
         } catch (JSONException e) {
            e.printStackTrace();
         }

         if (TextUtils.isEmpty(payInfo)) {
            ToastUtils.showShortToastAsync("支付数据异常 Info");
         } else {
            LogUtils.debug("pay param payType => " + payType);
            final String finalPayType = payType;
            final String finalPayInfo = payInfo;
            // Each payment gets a new thread, so the payment work never runs on the thread that
            // called pay.
            new Thread(() -> {
               this.payWithAlipay(finalPayType, finalPayInfo, callback);
            }).start();
         }
      }
   }

   @JavascriptInterface
   public void refreshToken(PayResultCallback<String> callback) {
      // The page receives the new token on success and null on failure, both through onStatus.
      TokenRefresher.getInstance().refreshOffMainThread(null, new TokenRefresher.TokenCallback() {
         @Override
         public void onSuccess(String token) {
            callback.onStatus(token);
         }

         @Override
         public void onFailure(String message) {
            callback.onStatus(null);
         }
      });
   }

   /**
    * Loading view for IpaynowPlugin that never displays anything: messages are only logged,
    * isShowing always returns false and show returns null.
    */
   static class SilentLoading implements PayLoadingView {
      @Override
      public void setLoadingMessage(String loadingMsg) {
         LogUtils.warn("now pay loadingMsg=>" + loadingMsg);
      }

      @Override
      public void dismiss() {
      }

      @Override
      public boolean isShowing() {
         return false;
      }

      @Override
      public Object show() {
         return null;
      }
   }
}
