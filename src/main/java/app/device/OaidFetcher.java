/*
 * Finds the OAID in three steps: the "sp_oaid" preference value, then the shared OAID from
 * IdSdkHelper (copied into preferences), then the provider registered through the static
 * setProvider, which answers asynchronously. The provider is shared by all instances. The callback
 * fires only for a non-empty value; an empty or failed result is only logged.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;

import app.oaid.IdSdkHelper;

/**
 * 获取OAID
 */
public class OaidFetcher {
    private final OaidCallback callback;
    private final Context context;
    private static OaidProvider provider;

    public OaidFetcher(OaidCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    public static void setProvider(OaidProvider provider) {
        OaidFetcher.provider = provider;
    }

    /**
     * 获取OAID，优先使用缓存，其次共享的OAID，最后通过注册的回调获取
     */
    public void fetchOaid() {
        // Global switch shared with GidManager; when off, the callback never fires.
        if (!GidManager.oaidEnabled) {
            GidLog.logReport("oaid is disabled");
            return;
        }
        String oaid = Prefs.getString3(context, "sp_oaid");
        if (!TextUtils.isEmpty(oaid)) {
            callback.onOaid(oaid);
            return;
        }
        String zqOaid = IdSdkHelper.getInstance().getShareOaid(context);
        if (!TextUtils.isEmpty(zqOaid)) {
            Prefs.putString3(context, "sp_oaid", zqOaid);
            callback.onOaid(zqOaid);
            return;
        }
        if (provider != null) {
            // A non-empty result is passed on first and then cached in preferences and the shared
            // store, so later fetches hit the first step.
            provider.requestOaid(providedOaid -> {
                if (!TextUtils.isEmpty(providedOaid)) {
                    callback.onOaid(providedOaid);
                    Prefs.putString3(context, "sp_oaid", providedOaid);
                    IdSdkHelper.getInstance().setShareOaid(context, providedOaid);
                } else {
                    GidLog.logReport("gid get oaid is empty");
                }
            }, e -> GidLog.logReport("gid get oaid failure =>" + e));
        } else {
            GidLog.logReport("没有注册OAID回调");
        }
    }

    public interface OaidProvider {
        void requestOaid(Consumer<String> onSuccess, Consumer<Throwable> onFail);
    }

    public interface OaidCallback {
        void onOaid(String oaid);
    }

    public interface Consumer<T> {
        void apply(T t);
    }
}
