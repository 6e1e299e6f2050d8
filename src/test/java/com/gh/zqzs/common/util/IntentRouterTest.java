/*
 * Drives the `IntentRouter` singleton by reflection, since the tests reach the app's classes only
 * by name. `resolve` calls `resolveIntentType`, and `navigate` calls `navigate` with a proxy for
 * `IntentCallback`. The proxy stores the argument of `onIntent` in slot 0 and that of `onResult`
 * in slot 1, so a caller gets back either an intent to start or the reason there is none. The
 * login-gate test changes `UserManager`'s state and clears it again in `finally`.
 */
package com.gh.zqzs.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The router every screen opens through: the aliases it resolves an intent type by, the host
 * activity a route's container names, and the login gate of needLogin routes. The app's classes
 * are reached by name, as the router reaches the screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class IntentRouterTest {

    private static Object router() throws Exception {
        // INSTANCE is a static field, so it is read with a null receiver.
        return Class.forName("com.gh.zqzs.common.util.IntentRouter").getField("INSTANCE").get(null);
    }

    /**
     * `resolveIntentType` may also write into `extras`: for a goods detail it adds the `url` the
     * full-screen browser loads.
     */
    private static String resolve(String type, Bundle extras) throws Exception {
        Object router = router();
        return (String) router.getClass().getMethod("resolveIntentType", String.class, Bundle.class)
                .invoke(router, type, extras);
    }

    /** What the router hands its callback: the intent to start, or why there is none. */
    private static Object[] navigate(String type, Bundle extras) throws Exception {
        Class<?> callback = Class.forName("com.gh.zqzs.common.util.IntentCallback");
        // Slot 0 receives the intent to start and slot 1 the result reported when there is none;
        // both stay null if the callback is not called.
        Object[] answer = new Object[2];
        Object listener = Proxy.newProxyInstance(callback.getClassLoader(), new Class<?>[] {callback},
                (proxy, method, args) -> {
                    if (method.getName().equals("onIntent")) answer[0] = args[0];
                    if (method.getName().equals("onResult")) answer[1] = args[0];
                    return null;
                });
        Object router = router();
        router.getClass().getMethod("navigate", android.content.Context.class, String.class, Bundle.class,
                Class.forName("com.gh.zqzs.data.PageTrack"), callback)
                .invoke(router, RuntimeEnvironment.getApplication(), type, extras, null, listener);
        return answer;
    }

    private static Object userManager() throws Exception {
        return Class.forName("app.account3.UserManager").getField("INSTANCE").get(null);
    }

    @Test
    public void legacyAndAliasTypesResolveToTheRoutesThatServeThem() throws Exception {
        // Legacy and alias types resolve to the route that now serves them; several aliases may
        // share one route.
        assertEquals("intent_main", resolve("intent_change_game_center", null));
        assertEquals("intent_topic_container", resolve("intent_topic_vertical", null));
        assertEquals("intent_topic_container", resolve("intent_topic_icon_wall", null));

        Bundle rank = new Bundle();
        rank.putString("page", "rank");
        // The `page` extra can redirect `intent_main`: with "rank" it resolves to the leader
        // board.
        assertEquals("intent_leader_board", resolve("intent_main", rank));

        Bundle goods = new Bundle();
        goods.putString("sell_id", "s9");
        goods.putString("game_id", "g7");
        assertEquals("intent_full_screen_browser", resolve("intent_goods_detail", goods));
        // The URL is built from the extras. With sell_id s9 and game_id g7 it ends in
        // `#/buy-account-detail?account_id=s9&game_id=g7`.
        assertTrue(goods.getString("url"), goods.getString("url").endsWith("#/buy-account-detail?account_id=s9&game_id=g7"));

        // A type that is already a route resolves to itself.
        assertEquals("intent_game_detail", resolve("intent_game_detail", null));
    }

    @Test
    public void aRouteOpensInTheHostItsContainerNamesAndAnUnknownTypeIsNotFound() throws Exception {
        Bundle args = new Bundle();
        args.putString("url", "https://example.org/page");
        Object[] browser = navigate("intent_browser", args);
        Intent intent = (Intent) browser[0];
        assertNotNull("intent_browser is routed", intent);
        // The browser route is hosted by `ToolbarActivity`, and the intent keeps its type and the
        // caller's extras so the host can pick the page.
        assertEquals("com.gh.zqzs.common.view.ToolbarActivity", intent.getComponent().getClassName());
        assertEquals("intent_browser", intent.getStringExtra("intent_type"));
        assertEquals("https://example.org/page", intent.getStringExtra("url"));

        Object[] main = navigate("intent_main", null);
        assertEquals("com.gh.zqzs.view.MainActivity", ((Intent) main[0]).getComponent().getClassName());

        Object[] unknown = navigate("intent_no_such_screen", null);
        assertNull(unknown[0]);
        // An unknown type produces no intent, only this result. String.valueOf turns whatever
        // object is reported into its name for comparison.
        assertEquals("NOT_FOUNT", String.valueOf(unknown[1]));
    }

    /** Every type the app's navigators open reaches a routed screen (the route table lists each one). */
    @Test
    public void everyTypeTheNavigatorsOpenIsRouted() throws Exception {
        String[] opened = ("intent_about intent_alpha intent_article intent_article_detail intent_atlas_detail intent_bankuai "
                + "intent_bind_id_card intent_bravimex_wall intent_browser intent_bug_feedback intent_change_game_point_exchange_rule "
                + "intent_change_game_record intent_change_game_record_detail intent_change_game_value_list intent_check_up "
                + "intent_classify_game intent_comment_detail intent_daily_mission intent_deadline_mission intent_dorsania "
                + "intent_dorsania_detail intent_download intent_exchange_change_game_dorsania intent_exchange_change_game_point "
                + "intent_fans intent_find_password intent_full_screen_browser intent_full_screen_webview intent_game_classify "
                + "intent_game_comment_list intent_game_detail intent_game_gift intent_game_my_comment_list "
                + "intent_game_rebate_activites intent_game_rebate_detail intent_game_rebate_recharge_history "
                + "intent_game_server_time intent_game_voucher intent_game_voucher_detail intent_history_version "
                + "intent_leader_board intent_login intent_main_feed_back intent_message intent_modify_password_first "
                + "intent_modify_password_second intent_my_dorsania intent_my_trade intent_my_voucher intent_network_diagnosis "
                + "intent_new_classify intent_order_detail intent_personal_center intent_personal_homepage intent_played_game "
                + "intent_rebate intent_rebate_apply_detail intent_rebate_plan intent_recharge_history intent_recover_record "
                + "intent_score intent_search intent_search_game_for_bravimex intent_search_usable_game "
                + "intent_select_mini_account intent_selected_classify intent_servers intent_servers_test intent_setting "
                + "intent_share intent_tag intent_topic_container intent_topic_game intent_topic_icon_wall intent_topic_tab "
                + "intent_topic_vertical intent_voucher_center intent_voucher_detail intent_voucher_use_detail "
                + "intent_welfare_center intent_goods_detail intent_recover_account intent_account_trade").split(" ");
        for (String type : opened) {
            // An empty Bundle, not null, is passed, as the navigators pass extras. The failure
            // message includes the result the router reported.
            Object[] answer = navigate(type, new Bundle());
            assertNotNull(type + " is routed (" + answer[1] + ")", answer[0]);
        }
    }

    /** GhostActivity opened with a type shows that type's page in its placeholder. */
    @Test
    public void theGhostScreenShowsThePageOfItsType() throws Exception {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.gh.zqzs.common.view.GhostActivity")
                .putExtra("intent_type", "intent_leader_board");
        // `setup()` runs the activity through creation and resume, as a real start would.
        FragmentActivity ghost = (FragmentActivity) Robolectric.buildActivity(
                Class.forName("com.gh.zqzs.common.view.GhostActivity").asSubclass(Activity.class), intent).setup().get();
        // Idling the main looper runs pending fragment transactions, so the placeholder holds the
        // page before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = ghost.getSupportFragmentManager().findFragmentById(
                ghost.getResources().getIdentifier("view_placeholder", "id", ghost.getPackageName()));
        assertEquals("com.gh.zqzs.view.game.rank.RankGameFragment", page.getClass().getName());
        assertTrue("the page shows", page.getView().isShown());
    }

    @Test
    public void aNeedLoginRouteGoesThroughLoginUntilSignedIn() throws Exception {
        Object users = userManager();
        // Clears any user a previous test left behind, so the first navigation sees nobody signed
        // in.
        users.getClass().getMethod("clearUser").invoke(users);
        Bundle args = new Bundle();
        args.putString("url", "https://example.org/vip");

        Intent gated = (Intent) navigate("intent_need_login_browser", args)[0];
        // While signed out, the route opens the login proxy instead of the target.
        assertEquals("com.gh.zqzs.view.LoginProxyActivity", gated.getComponent().getClassName());
        // The target's type and extras ride along on the proxy's intent, so the page can still
        // open after sign-in.
        assertEquals("the target is kept for after login", "intent_need_login_browser", gated.getStringExtra("intent_type"));
        assertEquals("https://example.org/vip", gated.getStringExtra("url"));

        String login = "{\"token\":{\"access\":{\"value\":\"a1\",\"expire\":1},\"refresh\":{\"value\":\"r1\",\"expire\":1}},"
                + "\"user\":{\"username\":\"player\"}}";
        // Parsed with Gson into the app's `Login` type, as a login response would be; the expire
        // values only need to be present.
        Object parsed = new com.google.gson.Gson().fromJson(login, Class.forName("com.gh.zqzs.data.Login"));
        Class<?> auth = Class.forName("app.login.AuthConstants");
        users.getClass().getMethod("saveLogin", parsed.getClass(), auth)
                .invoke(users, parsed, auth.getField("TOKEN").get(null));
        try {
            Intent open = (Intent) navigate("intent_need_login_browser", args)[0];
            assertEquals("com.gh.zqzs.common.view.ToolbarActivity", open.getComponent().getClassName());
        } finally {
            // Signs out again so later tests start without a user.
            users.getClass().getMethod("clearUser").invoke(users);
        }
    }
}
