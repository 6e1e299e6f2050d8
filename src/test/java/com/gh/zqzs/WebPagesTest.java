/*
 * Checks, under Robolectric, that the in-app browser and the full-screen H5 screen load their URL
 * and expose the `_dsbridge` JavaScript interface to the page. Each test opens a screen with
 * `open`, which calls a navigator method by name, waits for the next started intent and launches
 * it. `webView` then finds the page's view. Page-side calls go through `callFromPage`, which
 * invokes the interface's `call` directly and parses the synchronous JSON reply. Asynchronous
 * answers are read back by `callbackData` from the last script the app evaluated, and `request`
 * chains the two for network calls. Tests that start an `ApiServer` clear its property and stop it
 * in `finally`, so later tests start without it.
 */
package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebView;

import apiserver.ApiServer;
import apiserver.ApiServerRule;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;
import java.net.URLDecoder;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The in-app browser and the full-screen H5 page: each opens from its route on the page it is
 * given, and the page reaches the app through the bridge as its script would, by calling
 * window._dsbridge.call(method, '{"data": ..., "_dscbstub": callback}').
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class WebPagesTest {

    /**
     * The page every browser test opens; the browser test checks that the web view loads exactly
     * this URL.
     */
    private static final String PAGE = "https://static.webgame.example/web/entrance/welfare";

    /**
     * `method` names a navigator method and `args` are passed through by reflection; the screen it
     * starts is launched and returned so the caller can inspect its views.
     */
    private static Activity open(String method, Object... args) throws Exception {
        // Starting the screen only records an intent; nothing is shown until `Screens.launch`
        // below builds the activity.
        Calls.call(Calls.navigator(), method, args);
        Intent next = Screens.waitForNextStarted();
        assertNotNull(method + " opens a screen", next);
        return Screens.launch(next);
    }

    /**
     * The instanceof assertion comes before the cast, so a screen without a web view fails with a
     * readable message instead of a ClassCastException.
     */
    private static WebView webView(Activity activity) {
        View view = Screens.find(activity.getWindow().getDecorView(), "webview");
        assertTrue("the page shows in a web view", view instanceof WebView);
        return (WebView) view;
    }

    /** What the page's script gets back from window._dsbridge.call. */
    private static JSONObject callFromPage(WebView webView, String method, String args) throws Exception {
        // The shadow keeps each object registered with addJavascriptInterface, so this is the same
        // object a page script reaches as `window._dsbridge`.
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        assertNotNull("the page has the bridge", bridge);
        // The bridge answers synchronously with a JSON string; its code is 0 when the call was
        // accepted and -1 for the bad calls tested below.
        String answer = (String) Calls.call(bridge, "call", method, args);
        return new JSONObject(answer);
    }

    /** The answer a script callback got: the data of the last script the app ran in the page. */
    private static Object callbackData(WebView webView, String callback) throws Exception {
        // Asynchronous answers arrive as a script the app evaluates in the page, so only the most
        // recent one can be read; a later bridge answer replaces it.
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // Requiring `callback(` makes a stale script left by an earlier call fail here instead of
        // being parsed as this answer.
        assertTrue("the app answers the page's callback " + callback + ": " + script, script.contains(callback + "("));
        // 20 is the length of `decodeURIComponent("`, so the substring starts at the encoded
        // payload. For example, `dscb3(decodeURIComponent("%7B%22data%22%3Afalse%7D"))` is cut to
        // `%7B%22data%22%3Afalse%7D`, which decodes to {"data":false}, so this returns Boolean
        // false.
        String encoded = script.substring(script.indexOf("decodeURIComponent(\"") + 20);
        encoded = encoded.substring(0, encoded.indexOf("\")"));
        return new JSONObject(URLDecoder.decode(encoded, "UTF-8")).get("data");
    }

    /** What the page's script gets back from a bridge call answered from the network. */
    private static JSONObject request(WebView webView, String method, String url, String callback) throws Exception {
        // Builds `{"data":{"url":url},"_dscbstub":callback}` as a page would. The synchronous
        // reply is dropped because the real answer comes through the callback once the request
        // finishes.
        callFromPage(webView, method, new JSONObject().put("data", new JSONObject().put("url", url))
                .put("_dscbstub", callback).toString());
        // String.valueOf turns a missing script into "null" rather than throwing. The looper is
        // settled at most ten times; if the callback never appears, the assertion in
        // `callbackData` fails.
        for (int i = 0; i < 10 && !String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains(callback + "("); i++) {
            Screens.settle();
        }
        return (JSONObject) callbackData(webView, callback);
    }

    @Test
    public void thePagesRequestsThroughTheBridgeGoOnlyToTheAppsServers() throws Exception {
        // `startAndPoint` returns a running local server; the `finally` block clears
        // `ApiServerRule.PROPERTY` and stops it, so the next test does not talk to a dead server.
        ApiServer server = ApiServerRule.startAndPoint();
        try {
            WebView webView = webView(open("openBrowser", Screens.app(), PAGE, Calls.pageTrack("测试")));
            // URLs on the app's API host must come back with code 200 through the bridge, for both
            // get and post.
            assertEquals(200, request(webView, "get", "https://app-api.service.example/v6d8/time", "dscb1").getInt("code"));
            assertEquals(200, request(webView, "post", "https://app-api.service.example/v6d8/apps:open", "dscb2").getInt("code"));

            // This URL reaches the same local server directly through localhost. A refused request
            // therefore leaves no `common-set` line in the server log, which separates a refusal
            // by the bridge from a failure of the server.
            String elsewhere = "http://localhost:" + server.port() + "/v6d8/common-set";
            assertNotEquals(200, request(webView, "get", elsewhere, "dscb3").getInt("code"));
            assertNotEquals(200, request(webView, "post", elsewhere, "dscb4").getInt("code"));
            // The log holds one line per request the server received; none may mention the path of
            // the refused URL.
            for (String line : server.log()) {
                assertFalse("a host outside the app's servers gets nothing: " + line, line.contains("common-set"));
            }
        } finally {
            System.clearProperty(ApiServerRule.PROPERTY);
            server.stop();
        }
    }

    @Test
    public void theBrowserShowsThePageAndAnswersItsBridgeCalls() throws Exception {
        // The signed-in user lives in UserManager, which outlives a test in Robolectric's sandbox: a test
        // run before may have left one, so sign out as the app does.
        Calls.call(Calls.object("app.account3.UserManager"), "logout");
        Activity browser = open("openBrowser", Screens.app(), PAGE, Calls.pageTrack("测试"));
        WebView webView = webView(browser);
        ShadowWebView page = shadowOf(webView);
        // The URL is loaded unchanged; no query is appended for this page.
        assertEquals(PAGE, page.getLastLoadedUrl());
        // Without JavaScript enabled the page could not reach the bridge at all.
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // A synchronous method: the value comes back directly in the reply's data.
        JSONObject version = callFromPage(webView, "getAppVersion", "{\"data\":null}");
        assertEquals(0, version.getInt("code"));
        assertEquals("6.8.2", version.getString("data"));

        // With `_dscbstub` set, code 0 only acknowledges the call. The value is delivered to
        // `dscb3` after the looper settles.
        JSONObject async = callFromPage(webView, "isLogged", "{\"data\":null,\"_dscbstub\":\"dscb3\"}");
        assertEquals(0, async.getInt("code"));
        Screens.settle();
        // false follows from the logout at the start of this test.
        assertEquals("nobody is logged in", false, callbackData(webView, "dscb3"));
    }

    @Test
    public void aMethodTheBridgeLacksOrBadArgumentsAnswerWithAnError() throws Exception {
        WebView webView = webView(open("openBrowser", Screens.app(), PAGE, Calls.pageTrack("测试")));
        // Three kinds of bad call: a name the bridge does not have, a known method under an
        // unregistered `other.` namespace, and arguments that are not JSON.
        assertEquals(-1, callFromPage(webView, "noSuchMethod", "{\"data\":null}").getInt("code"));
        assertEquals(-1, callFromPage(webView, "other.getAppVersion", "{\"data\":null}").getInt("code"));
        assertEquals(-1, callFromPage(webView, "getAppVersion", "not json").getInt("code"));
    }

    @Test
    public void theAppCallsThePageAndGetsWhatThePageReturns() throws Exception {
        WebView webView = webView(open("openBrowser", Screens.app(), PAGE, Calls.pageTrack("测试")));
        // The proxy's lambda cannot assign a local variable, so the returned value is passed out
        // through this reference.
        AtomicReference<Object> returned = new AtomicReference<>();
        Class<?> handlerType = Class.forName("com.gh.zqzs.common.js.OnReturnValue");
        // `OnReturnValue` is loaded by name and implemented with a dynamic proxy. Only
        // `onValueReturned` records its first argument; every other method returns null.
        Object handler = Proxy.newProxyInstance(handlerType.getClassLoader(), new Class<?>[]{handlerType},
                (proxy, method, args) -> {
                    if (method.getName().equals("onValueReturned")) returned.set(args[0]);
                    return null;
                });
        // `callHandler` is looked up on the web view's own class. The arguments travel as an array
        // holding one JSON object, which the page receives as a JSON-array string.
        Calls.call(webView, "callHandler", "openPay", new Object[]{new JSONObject().put("order", "42")}, handler);
        Screens.settle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("_handleMessageFromNative"));
        // The message is the JSON object between the first `{` and the last `}` of the script. It
        // carries the method, the data and the `callbackId` the page must echo.
        JSONObject message = new JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf('}') + 1));
        assertEquals("openPay", message.getString("method"));
        assertEquals("42", new org.json.JSONArray(message.getString("data")).getJSONObject(0).getString("order"));

        // The page answers by passing the message's `callbackId` back as `id`; the app uses it to
        // find the waiting handler, which then gets "paid".
        JSONObject back = new JSONObject().put("id", message.getInt("callbackId")).put("data", "paid").put("complete", true);
        assertEquals(0, callFromPage(webView, "_dsb.returnValue", new JSONObject().put("data", back).toString()).getInt("code"));
        Screens.settle();
        assertEquals("paid", returned.get());
    }

    @Test
    public void anH5GameOpensFullScreenInLandscapeOnItsPageWithTheBridge() throws Exception {
        String game = "https://h5.webgame.example/play?game_id=7";
        // The boolean is passed as true, and the screen is expected to request landscape.
        Activity screen = open("openFullScreenWebview", Screens.app(), game, true, Calls.pageTrack("H5游戏"));
        assertEquals("com.gh.zqzs.common.view.FullScreenActivity", screen.getClass().getName());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        WebView webView = webView(screen);
        assertEquals(game, shadowOf(webView).getLastLoadedUrl());
        assertEquals("6.8.2", callFromPage(webView, "getAppVersion", "{\"data\":null}").getString("data"));
        // The screen must still be open after loading the game and answering the bridge.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anH5GamesShortcutOpensTheGameFullScreen() throws Exception {
        String game = "https://h5.webgame.example/play?game_id=7";
        Activity screen = openShortcut(game);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        String loaded = shadowOf(webView(screen)).getLastLoadedUrl();
        // The shortcut keeps the game's own query and appends more after `&`, e.g.
        // `...play?game_id=7&...`.
        assertTrue(loaded, loaded.startsWith(game + "&"));

        String outside = "https://h5.games.org/play?game_id=7";
        // A host outside the app's servers is loaded exactly as given, with nothing appended.
        assertEquals("a page outside the app's servers gets no tokens", outside,
                shadowOf(webView(openShortcut(outside))).getLastLoadedUrl());
    }

    /**
     * Builds the intent a pinned shortcut would fire at `MainActivity`. The extra key for the URL
     * comes from the navigator's `getDataKey`, so it follows whatever key the app reads.
     */
    private static Activity openShortcut(String game) throws Exception {
        // the intent WebGameBridge.createShortcut pins for a landscape game
        Intent shortcut = new Intent(Screens.app(), Class.forName("com.gh.zqzs.view.MainActivity"))
                .setAction(Intent.ACTION_VIEW)
                .putExtra("intent_type", "intent_h5_shortcut")
                .putExtra((String) Calls.call(Calls.navigator(), "getDataKey"), game)
                .putExtra("key_landscape", true);
        Screens.launch(shortcut);
        Intent next;
        // `MainActivity` may start other screens first; those are skipped until
        // `FullScreenActivity` starts. If none does, the loop ends with null and the assertion
        // below fails.
        while ((next = Screens.waitForNextStarted()) != null
                && !"com.gh.zqzs.common.view.FullScreenActivity".equals(next.getComponent().getClassName())) {
        }
        assertNotNull("the shortcut opens a full-screen page", next);
        return Screens.launch(next);
    }

    @Test
    public void anSdkH5GameTheBrowserStartsGetsItsWholeNameAndIcon() throws Exception {
        WebView webView = webView(open("openBrowser", Screens.app(), PAGE, Calls.pageTrack("测试")));
        // Both the `&` in the name and the `&`s in the icon URL must be encoded when the game URL
        // is built. Otherwise getQueryParameter would return "Tom " and cut the icon at `?w=96`.
        String icon = "https://app-static.example/files/icon-g1007.png?w=96&h=96";
        JSONObject game = new JSONObject().put("_id", "g1007").put("name", "Tom & Jerry").put("icon", icon)
                .put("h5_url", "https://h5.webgame.example/play").put("h5_method", "sdk");
        // The reply is ignored; what matters is the full-screen page the call starts.
        callFromPage(webView, "startH5GamePage", new JSONObject().put("data", game).toString());
        Intent next = Screens.waitForNextStarted();
        assertNotNull("the game opens a full-screen page", next);
        android.net.Uri loaded = android.net.Uri.parse(shadowOf(webView(Screens.launch(next))).getLastLoadedUrl());
        assertEquals("g1007", loaded.getQueryParameter("game_id"));
        assertEquals("Tom & Jerry", loaded.getQueryParameter("game_name"));
        assertEquals(icon, loaded.getQueryParameter("game_icon"));
    }

    @Test
    public void aSignedInUsersSdkH5GameGetsTheTokensOnlyOnTheAppsServers() throws Exception {
        ApiServer server = ApiServerRule.startAndPoint();
        try {
            // The sign-in gives the user tokens, which the app appends only for hosts it treats as
            // its own.
            RoutedScreens.signIn(server, "u1001");
            WebView webView = webView(open("openBrowser", Screens.app(), PAGE, Calls.pageTrack("测试")));
            for (String h5 : new String[]{"https://h5.webgame.example/play", "https://h5.games.org/play"}) {
                JSONObject game = new JSONObject().put("_id", "g1007").put("name", "G").put("icon", "i")
                        .put("h5_url", h5).put("h5_method", "sdk");
                callFromPage(webView, "startH5GamePage", new JSONObject().put("data", game).toString());
                String loaded = shadowOf(webView(Screens.launch(Screens.waitForNextStarted()))).getLastLoadedUrl();
                // The expected value is true for the `.example` host and false for the `.org`
                // host, so the token must appear on the first URL only.
                assertEquals(loaded, h5.endsWith(".example/play"), loaded.contains("access_token="));
            }
        } finally {
            // Logs out in `finally` so the next test does not start signed in.
            Calls.call(Calls.object("app.account3.UserManager"), "logout");
            // the requests the sign-out starts are answered before the server stops, so none is retried into the next test
            Screens.settle();
            System.clearProperty(ApiServerRule.PROPERTY);
            server.stop();
        }
    }
}
