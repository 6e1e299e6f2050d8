/*
 * Renews the user's access token through the SDK service's renewToken call and reports the result
 * through TokenCallback. refreshOffMainThread moves the work off the main thread. refreshToken,
 * synchronized on the singleton, first checks whether the stored token already differs from the
 * caller's, then validates the refresh token, then sends the request. An expired or rejected
 * refresh token logs the user out through handleInvalidToken, which may also send the current
 * screen to login.
 */
package app.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.util.IntentNavigator;
import com.gh.zqzs.common.util.SentryReporter;
import com.gh.zqzs.common.util.ToastUtils;
import com.gh.zqzs.common.view.RouterActivity;
import com.gh.zqzs.view.MainActivity;
import com.gh.zqzs.view.SplashActivity;
import com.elnebex.sdk.util.TimeUtils;

import app.login.AuthConstants;
import com.gh.zqzs.data.Login;
import app.model2.NetworkError;
import com.gh.zqzs.data.Refresh;
import com.gh.zqzs.data.Token;
import app.startup.PlatformScoreManager;

import app.account3.UserManager;

import app.cache.CacheManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TokenRefresher {

    private static TokenRefresher instance = null;

    /**
     * The instance is created on first use with a check, the class lock and a second check, so
     * threads racing on the first call construct only one instance.
     */
    public static TokenRefresher getInstance() {
        if (instance == null) {
            synchronized (TokenRefresher.class) {
                if (instance == null) {
                    instance = new TokenRefresher();
                }
            }
        }
        return instance;
    }

    private static void handleInvalidToken() {
        UserManager.INSTANCE.logout();
        ToastUtils.showLongToastAsync(App.instance.getString(R.string.invalid_token_and_retry_login));
        Activity activity = CacheManager.getInstance().getCurrentActivity();
        // Without a current activity, only the logout and the toast happen.
        if (activity == null) return;
        boolean topIsSplashActivity = activity instanceof SplashActivity;
        boolean topIsMainActivity = activity instanceof MainActivity;
        boolean topIsRouter = activity instanceof RouterActivity
                && "intent_game_detail".equals(((RouterActivity) activity).getIntentType());
        // Splash, main and game-detail router screens stay open. Any other top activity opens the
        // login screen and then finishes.
        if(!topIsSplashActivity && !topIsMainActivity && !topIsRouter) {
            IntentNavigator.openLogin(activity);
            activity.finish();
        }
    }

    private void refreshWorker(String requestToken,TokenCallback callback) {
        refreshToken(requestToken,callback);
    }

    public synchronized void refreshOffMainThread(String requestToken,TokenCallback callback) {
        Thread currentThread = Thread.currentThread();
        Thread mainThread = Looper.getMainLooper().getThread();
        boolean isMainThread = (currentThread == mainThread);
        // On the main thread the refresh is handed to a background executor
        if (isMainThread) {
            // The worker calls the synchronized refreshToken on the executor thread, so this
            // method holds the lock only while submitting the task.
            App.instance.getSessionStore().getExecutor().execute(() -> refreshWorker(requestToken,callback));
        } else {
            refreshToken(requestToken,callback);
        }
    }

    @SuppressLint("CheckResult")
    public synchronized void refreshToken(String requestToken,TokenCallback callback) {
        Token token = UserManager.INSTANCE.getToken();
        String originToken = token.getAccess().getValue();
        // If the caller's token differs from the stored one, the caller gets the stored token back
        // without a network call. Example: request token "A" with stored token "B" returns "B". If
        // either token is empty, or the two match, the refresh goes ahead.
        if (!TextUtils.isEmpty(requestToken) && !TextUtils.isEmpty(originToken) && !originToken.equals(requestToken)) {
            if (callback != null) {
                callback.onSuccess(originToken);
            }
            return;
        }

        Refresh refresh = token.getRefresh();
        String refreshToken = refresh.getValue();
        if (TextUtils.isEmpty(refreshToken)) {
            if (callback != null) {
                callback.onFailure("refreshToken is null");
            }
            return;
        }

        long validTime = refresh.getExpire();
        long currentTime = TimeUtils.getTime();
        // With expire 1000 and time 1001 the refresh token counts as expired; equal values still
        // proceed.
        if (validTime < currentTime) {
            if (callback != null) {
                callback.onFailure("refreshToken is Expired");
            }
            handleInvalidToken();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("refresh_token", refreshToken);
        map.put("action", "keep_alive");
        map.put("channel", App.Companion.getChannel());

        RequestBody body = RequestBody.create(MediaType.get("application/json"), new JSONObject(map).toString());
        ApiManager.INSTANCE.getSdkService().renewToken(body).subscribeWith(new ApiCallback<Login>() {
            @Override
            public void onFailure(NetworkError networkError) {
                SentryReporter.reportEvent("刷新Token失败", "error.code", networkError.getCode() + "", "error.desc", networkError.getDescription());
                // Only this error code fails the callback and ends the session. Any other failure
                // is only reported, and the callback is not called.
                if (networkError.getCode() == 4010012) {
                    if (callback != null) {
                        callback.onFailure(networkError.getDescription());
                    }
                    handleInvalidToken();
                }
            }

            @Override
            public void onSuccess(Login login) {
                // Saving before the callback means later refreshToken calls carrying the old token
                // are answered by the stale-token check above, without another request.
                UserManager.INSTANCE.saveLogin(login, AuthConstants.TOKEN);
                if (callback != null) {
                    callback.onSuccess(login.getToken().getAccess().getValue());
                }
                TimeUtils.init();
                PlatformScoreManager.INSTANCE.fetchPlatformScore();
            }
        });
    }


    public interface TokenCallback {
        void onSuccess(String token);

        void onFailure(String msg);
    }
}
