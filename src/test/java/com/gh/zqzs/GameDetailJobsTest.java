/*
 * Runs the app's game-detail screens under Robolectric by resolving each route reflectively
 * through the app's router and launching the intent it yields with the Screens helper. Each test
 * then checks both the visible text and the records the in-test API server holds. Tests change
 * server records before launching, since a screen reads them as it opens, and tests that post data
 * sign in first so their requests carry a session the server knows. Helpers build string bundles,
 * walk view trees, find oversized pictures and tap views, calling Screens.settle after a tap so
 * the screen and server are read after the tap's effects.
 */
package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.common.util.BundleUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

import apiserver.ApiServer;
import apiserver.ApiServerRule;
import app.model2.Voucher;

/**
 * The jobs of a game's detail page, each opened from its route as a user reaches it, against the
 * API stand-in: the detail with its comments and articles, history versions, the
 * server-open schedule and a reminder for a coming server, a rating with its Room draft
 * posted and listed, a comment thread's reply and like, and the games a game's voucher can
 * be used in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class GameDetailJobsTest {

    /**
     * The rule is an instance field, so JUnit builds a new one for each test method; tests reach
     * its server through api.server() both to seed records and to read what the app sent.
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /** The intent IntentRouter hands its callback for the route. */
    static Intent route(String type, Bundle args) throws Exception {
        // Both classes are looked up by name, so a rename makes Class.forName throw
        // ClassNotFoundException and fails every test that routes.
        Class<?> router = Class.forName("com.gh.zqzs.common.util.IntentRouter");
        Class<?> callback = Class.forName("com.gh.zqzs.common.util.IntentCallback");
        // A one-element array lets the lambda below store the intent, since a lambda may only
        // capture effectively final locals.
        Intent[] routed = new Intent[1];
        // The proxy implements the callback interface; only a call named onIntent records its
        // first argument, and every call returns null.
        Object listener = Proxy.newProxyInstance(callback.getClassLoader(), new Class<?>[] {callback},
                (proxy, method, methodArgs) -> {
                    if (method.getName().equals("onIntent")) {
                        routed[0] = (Intent) methodArgs[0];
                    }
                    return null;
                });
        // The router is reached through its static INSTANCE field, and navigate is then invoked on
        // that object.
        Object instance = router.getField("INSTANCE").get(null);
        for (Method method : router.getMethods()) {
            // Overloads are told apart only by name and a count of five parameters: the context,
            // the route type, the arguments, a null fourth argument and the listener; if several
            // matched, each would run and the last intent delivered would be kept.
            if (method.getName().equals("navigate") && method.getParameterCount() == 5) {
                method.invoke(instance, Screens.app(), type, args, null, listener);
            }
        }
        // If no navigate matched, or the router never called onIntent for this type, the slot
        // stays null and the failure names the route.
        assertNotNull("the route " + type + " resolves", routed[0]);
        return routed[0];
    }

    /** Signs the user in as the app does after a login, with a session the stand-in knows. */
    static void signIn(ApiServer server, String userId) throws Exception {
        // The server checks the user's record against the password and returns login JSON, which
        // Gson turns into the app's Login class, so its field names must match that class.
        JsonObject login = server.login(server.find("users", userId), "password");
        Object users = Calls.object("app.account3.UserManager");
        Class<?> loginClass = Class.forName("com.gh.zqzs.data.Login");
        Class<?> auth = Class.forName("app.login.AuthConstants");
        // getMethod matches the exact parameter types, so a change to saveLogin's signature throws
        // NoSuchMethodException rather than calling a different overload.
        users.getClass().getMethod("saveLogin", loginClass, auth)
                .invoke(users, new Gson().fromJson(login, loginClass), auth.getField("TOKEN").get(null));
    }

    static Bundle args(String... kv) {
        Bundle bundle = new Bundle();
        // Keys and values alternate and the loop stops when fewer than two remain, so
        // args("game_id", "g1001", "x") puts only game_id and drops the trailing "x".
        for (int i = 0; i + 1 < kv.length; i += 2) {
            bundle.putString(kv[i], kv[i + 1]);
        }
        return bundle;
    }

    static List<String> texts(Activity activity) {
        // Only views under the activity's own decor view are read, so a dialog's text must be read
        // from the dialog's window, as the gift test does.
        return Screens.texts(activity.getWindow().getDecorView());
    }

    /** Every view under the root, in drawing order. */
    static List<View> all(View root) {
        List<View> views = new java.util.ArrayList<>();
        // The parent is added before its children and children follow in index order, so the list
        // is a pre-order walk of the whole tree.
        views.add(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.addAll(all(group.getChildAt(i)));
            }
        }
        return views;
    }

    /** The pictures shown under the root that grew past a banner's 200dp or the root's width. */
    static List<String> overgrown(View root) {
        List<String> big = new java.util.ArrayList<>();
        for (View v : all(root)) {
            if (v instanceof ImageView && ((ImageView) v).getDrawable() != null && v.isShown()
                    && (v.getHeight() > 200 * root.getResources().getDisplayMetrics().density || v.getWidth() > root.getWidth())) {
                // Each entry names the class and size, such as "ImageView 720x500", so a failing
                // assertion shows which picture grew.
                big.add(v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight());
            }
        }
        return big;
    }

    static void tap(Activity activity, String idName) {
        View view = Screens.find(activity.getWindow().getDecorView(), idName);
        // A missing id fails with its name before performClick could throw a NullPointerException.
        assertNotNull("the screen has " + idName, view);
        view.performClick();
        Screens.settle();
    }


    @Test
    public void gameDetailOpensFromAGameCardWithItsInfoCommentsAndArticles() throws Exception {
        Activity detail = Screens.launch(route("intent_game_detail", args("game_id", "g1001")));

        List<String> shown = texts(detail);
        assertTrue("the header shows the game", shown.contains("星海远征"));
        assertTrue("the introduction shows", shown.contains("星海远征是一款角色扮演游戏。"));
        assertTrue("the latest comments show", shown.contains("画面很漂亮，剧情也不错。"));
        assertTrue("the game's articles show", shown.stream().anyMatch(t -> t.contains("星海远征新版本前瞻")));
        assertEquals("a welfare game shows its voucher column", View.VISIBLE,
                Screens.find(detail.getWindow().getDecorView(), "ll_voucher_container").getVisibility());
        // The expected count is read from the server's voucher_offers for g1001, so changing that
        // seed data changes the expected number without editing this line.
        assertEquals("the voucher column counts the game's offers", String.valueOf(api.server().where("voucher_offers", "game_id", "g1001").size()),
                ((android.widget.TextView) Screens.find(detail.getWindow().getDecorView(), "tv_voucher_number")).getText().toString());
        // The server log records request paths, so this proves the detail was loaded through the
        // games/g1001/client endpoint.
        assertTrue("the detail came from the app api", api.server().log().stream().anyMatch(l -> l.contains("games/g1001/client")));
    }

    @Test
    public void aGamesServedPicturesKeepTheirSizesOnItsDetail() throws Exception {
        // Every picture URL points at the server's /files/ path so the images really load; Gson's
        // default lenient parsing accepts the single-quoted JSON built below.
        String files = api.server().baseUrl() + "/files/";
        JsonObject game = api.server().find("games", "g1001");
        game.add("images", new Gson().fromJson("['" + files + "shot.png']", com.google.gson.JsonArray.class));
        game.add("welfare_content", new Gson().fromJson("[{'title':'VIP','icon':{'icon':'" + files + "w.png'},'tags':[{'name':'t','icon':'" + files + "t.png'}]}]", com.google.gson.JsonArray.class));
        game.add("welfare_setting", new Gson().fromJson("{'exclusive_welfare':[{'title':'EX','url':'" + files + "x.png'}]}", JsonObject.class));
        api.server().find("comments", "c2001").addProperty("icon", files + "avatar.png");
        api.server().find("articles", "a6001").addProperty("thumbnail", files + "article.png");
        // All the records are changed before launch because the detail reads them as it opens.
        View root = Screens.launch(route("intent_game_detail", args("game_id", "g1001"))).getWindow().getDecorView();
        RecyclerView shots = (RecyclerView) Screens.find(root, "rv_images");
        // The first child of rv_images is cast to ImageView, so the screenshot list's item view
        // must itself be an ImageView.
        assertNotNull("the screenshot shows", ((ImageView) shots.getChildAt(0)).getDrawable());
        // An empty list prints as "[]", so any oversized picture appears in the failure message.
        assertEquals("every picture keeps its size", "[]", overgrown(root).toString());
        int[] name = new int[2];
        Screens.find(root, "tv_game_name").getLocationInWindow(name);
        // getLocationInWindow fills x then y; with a decor view 1280px tall the name must start
        // above y 640, so a picture that pushes it down fails.
        assertTrue("the game's name stays on screen below its pictures, at y " + name[1], name[1] < root.getHeight() / 2);
    }

    @Test
    public void aGameVouchersUsableRangeListsItsGameOnly() throws Exception {
        signIn(api.server(), "u1001");
        Bundle args = args("game_id", "g1001");
        // The voucher is passed as an object under key_voucher, built by turning the server record
        // into JSON and then into the app's Voucher model.
        BundleUtils.INSTANCE.putValue(args, "key_voucher",
                new Gson().fromJson(ApiServer.toJson(api.server().find("voucher_offers", "vo1")), Voucher.class));
        Activity detail = Screens.launch(route("intent_game_voucher_detail", args));
        // Drains intents started while the detail opened, so the intent read below is the one the
        // range dialog's button starts.
        while (Screens.nextStarted() != null) { }
        Screens.touch(detail.getWindow().getDecorView(), "tv_see_range");
        // The range link opens a dialog whose positive button starts the usable-games screen; that
        // intent is then launched to read its list.
        Screens.touch(Screens.dialog().getWindow().getDecorView(), "tv_common_positive");
        List<String> games = texts(Screens.launch(Screens.waitForNextStarted()));
        assertTrue("the voucher's game is listed", games.contains("星海远征"));
        assertFalse("another game is not", games.contains("仙侠问道"));
    }

    @Test
    public void aVouchersUsableGamesKeepTheirSearchBoxWhileAKeywordNarrowsThem() throws Exception {
        // Only the voucher id is passed, so the screen loads its usable games itself.
        Activity range = Screens.launch(route("intent_search_usable_game", args("key_voucher_id", "v4")));
        EditText search = (EditText) Screens.find(range.getWindow().getDecorView(), "et_search");
        assertTrue("more than ten games offer the search box", search.isShown());
        // Typing a keyword and settling narrows the list; the box must still be shown afterwards
        // so the keyword can be edited.
        search.setText("星海");
        Screens.settle();
        assertTrue("the keyword's game is listed", texts(range).contains("星海远征"));
        assertTrue("the search box stays to edit the keyword", search.isShown());
    }

    @Test
    public void aGameGiftIsListedAndItsDetailClaimsACodeOnce() throws Exception {
        signIn(api.server(), "u1001");
        // the user picked this sub-account as the game's default earlier, so the claim needs no pick
        JsonObject defaults = new JsonObject();
        defaults.addProperty("g1001", "su8001");
        api.server().find("users", "u1001").add("default_sub_users", defaults);
        // The gift list takes the game's id, name and package name as strings.
        Activity gifts = Screens.launch(route("intent_game_gift",
                args("game_id", "g1001", "game_name", "星海远征", "package_name", "com.example.xinghai")));
        assertTrue("the game's gift is listed", texts(gifts).contains("新手礼包"));

        // The gift's detail is opened by its id alone.
        Activity detail = Screens.launch(route("intent_dorsania_detail", args("dorsania_id", "lb1")));
        assertTrue("the detail shows the gift", texts(detail).contains("新手礼包"));
        // The claim is started from the view with id tv_error on this screen.
        tap(detail, "tv_error");
        android.app.Dialog code = Screens.dialog();
        assertNotNull("claiming shows the code", code);
        assertTrue(Screens.texts(code.getWindow().getDecorView()).contains("XH-NEW-0001"));
        // Exactly one user_libaos record for the user proves the claim ran once.
        assertEquals("one code went to the user", 1, api.server().where("user_libaos", "user_id", "u1001").size());

        Activity claimed = Screens.launch(route("intent_dorsania_detail", args("dorsania_id", "lb1")));
        assertTrue("the claimed gift's detail shows its code", texts(claimed).contains("XH-NEW-0001"));
        // Drains started intents so the check below sees only the intent the touch starts.
        while (Screens.nextStarted() != null) { }
        Screens.touch(claimed.getWindow().getDecorView(), "container_second_subject");
        assertNotNull("a touch on My gift packs opens them", Screens.nextStarted());
        Screens.touch(claimed.getWindow().getDecorView(), "navigation_icon");
        // isFinishing turns true once finish has been called, so this proves the back arrow ended
        // the screen.
        assertTrue("the back arrow closes the detail", claimed.isFinishing());
    }

    @Test
    public void aGamesGiftsOfTwoKindsHighlightTheFirstKindsTab() throws Exception {
        // deepCopy leaves lb1 unchanged; the copy with a new _id and type recharge gives g1001
        // gifts of two kinds.
        JsonObject recharge = api.server().find("libaos", "lb1").deepCopy();
        recharge.addProperty("_id", "lb9");
        recharge.addProperty("type", "recharge");
        api.server().insert("libaos", recharge);
        Activity gifts = Screens.launch(route("intent_game_gift",
                args("game_id", "g1001", "game_name", "星海远征", "package_name", "com.example.xinghai")));
        com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout)
                Screens.find(gifts.getWindow().getDecorView(), "tl_category");
        assertTrue("both kinds have a tab", tabs.isShown() && tabs.getTabCount() == 2);
        // Tab position 0 must be selected, the first kind's tab.
        assertEquals("the first kind's tab is highlighted", 0, tabs.getSelectedTabPosition());
    }

    @Test
    public void aReservedGamesRelievedPlayRowOpensItsPageByTouch() throws Exception {
        // The game is made reserved with relieved play on before launch, since the detail reads
        // both fields when it opens.
        api.server().find("games", "g1001").addProperty("android_status", "reserved");
        api.server().find("games", "g1001").addProperty("relieved_play_status", "on");
        Activity detail = Screens.launch(route("intent_game_detail", args("game_id", "g1001")));
        while (Screens.nextStarted() != null) { }
        Screens.touch(detail.getWindow().getDecorView(), "cl_game_relieved_play");
        Intent opened = Screens.nextStarted();
        // The null check comes first so a missing intent fails the assertion instead of throwing
        // on getStringExtra.
        assertTrue("the row opens the relieved-play page", opened != null && opened.getStringExtra("url").contains("ease-play"));
    }

    @Test
    public void historyVersionsListAGamesFormerVersions() throws Exception {
        // This route carries the game id under key_id rather than game_id.
        Activity versions = Screens.launch(route("intent_history_version", args("key_id", "g1001")));

        assertTrue(texts(versions).stream().anyMatch(t -> t.contains("1.0.0")));
        // The expected day is formatted with SimpleDateFormat in the JVM's default time zone, so
        // the row must show the same yyyy-MM-dd form of that fixed millisecond timestamp.
        assertTrue("the row shows its update day", texts(versions).contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(1760000000000L))));
        assertTrue("the row offers its download", Screens.find(versions.getWindow().getDecorView(), "btn_download").isShown());
    }

    @Test
    public void serverScheduleShowsTheComingServersAndRemembersAReminder() throws Exception {
        signIn(api.server(), "u1001");
        Bundle soon = args("game_id", "g1001", "game_name", "星海远征");
        Activity table = Screens.launch(route("intent_game_server_time", soon));
        List<String> shown = texts(table);
        assertTrue("the game's servers show", shown.contains("星海3服"));
        assertTrue("the opened ones too", shown.contains("星海1服"));

        // the coming server's remind button ("提醒") subscribes the signed-in user
        View remind = null;
        // The loop has no break, so when several coming servers offer a reminder the last one in
        // drawing order is clicked.
        for (View v : all(table.getWindow().getDecorView())) {
            if (v instanceof android.widget.TextView && "提醒".contentEquals(((android.widget.TextView) v).getText())) {
                remind = v;
            }
        }
        assertNotNull("a coming server offers a reminder", remind);
        remind.performClick();
        Screens.settle();
        // Exactly one subscription for s4003 proves the click subscribed the user once.
        assertEquals(1, api.server().where("server_subscribes", "server_id", "s4003").size());
        // After subscribing, the screen must show the 取消 text.
        assertTrue(texts(table).contains("取消"));

        // The icon URL points at the server's files so the schedule row's icon loads.
        api.server().find("games", "g1001").addProperty("icon", api.server().baseUrl() + "/files/icon-g1001.png");
        // An empty bundle opens the schedule for all games.
        Activity schedule = Screens.launch(route("intent_servers", new Bundle()));
        assertTrue("today's opened server is on the schedule", texts(schedule).contains("星海2服"));
        assertNotNull("its game's icon shows", ((ImageView) Screens.find(schedule.getWindow().getDecorView(), "game_icon")).getDrawable());
        assertEquals("its game's icon keeps an icon's size", "[]", overgrown(schedule.getWindow().getDecorView()).toString());
        // No shown text may contain "null", which is what a missing value shows once it is
        // formatted into a string.
        assertFalse("no empty row ends the schedule", texts(schedule).stream().anyMatch(t -> t.contains("null")));
    }

    static Bundle scoreArgs(String gameId, String gameName, float score) {
        Bundle args = args("game_id", gameId, "game_name", gameName, "comment_status", "on");
        // The score is stored with putFloat while the other arguments stay strings, and
        // comment_status "on" is passed with them.
        args.putFloat("comment_score", score);
        return args;
    }

    @Test
    public void aRatingKeepsItsDraftIsPostedAndListedButAnEmptyTextIsNotSent() throws Exception {
        signIn(api.server(), "u1001");
        Activity editor = Screens.launch(route("intent_score", scoreArgs("g1003", "萌宠大作战", 4f)));
        EditText input = (EditText) Screens.find(editor.getWindow().getDecorView(), "et_comment");
        input.setText("萌宠很可爱，玩法轻松。");
        // leaving with text keeps it as a draft, which the editor brings back next time
        editor.onBackPressed();
        Screens.settle();
        Activity again = Screens.launch(route("intent_score", scoreArgs("g1003", "萌宠大作战", 4f)));
        EditText restored = (EditText) Screens.find(again.getWindow().getDecorView(), "et_comment");
        assertEquals("萌宠很可爱，玩法轻松。", restored.getText().toString());

        // tv_right_toolbar posts the rating; tap settles before the server is read.
        tap(again, "tv_right_toolbar");
        List<JsonObject> posted = api.server().where("comments", "game_id", "g1003");
        assertEquals(1, posted.size());
        assertEquals("萌宠很可爱，玩法轻松。", ApiServer.str(posted.get(0), "content"));
        // The score of 4f must arrive as the whole number 4.
        assertEquals(4, ApiServer.num(posted.get(0), "score"));
        assertTrue("a good post closes the editor", again.isFinishing());
        Activity fresh = Screens.launch(route("intent_score", scoreArgs("g1003", "萌宠大作战", 4f)));
        // A fresh editor shows empty text, proving a successful post removed the draft.
        assertEquals("and deletes its draft", "",
                ((EditText) Screens.find(fresh.getWindow().getDecorView(), "et_comment")).getText().toString());

        Activity list = Screens.launch(route("intent_game_comment_list", args("game_id", "g1003")));
        assertTrue("the new rating is listed", texts(list).contains("萌宠很可爱，玩法轻松。"));

        // a rating whose text is empty (or blank) is not sent
        Activity empty = Screens.launch(route("intent_score", scoreArgs("g1004", "三国霸业", 3f)));
        ((EditText) Screens.find(empty.getWindow().getDecorView(), "et_comment")).setText("   ");
        // Three spaces count as empty, so no comment for g1004 may reach the server.
        tap(empty, "tv_right_toolbar");
        assertTrue(api.server().where("comments", "game_id", "g1004").isEmpty());
    }

    @Test
    public void aReplyScreenOpensOnTheCommentItAnswers() throws Exception {
        JsonObject comment = api.server().find("comments", "c2001");
        Bundle args = args("key_data_second", "show");
        BundleUtils.INSTANCE.putValue(args, "key_data",
                new Gson().fromJson(ApiServer.toJson(comment), Class.forName("com.gh.zqzs.data.Comment")));
        Activity reply = Screens.launch(route("intent_reply", args));
        EditText input = (EditText) Screens.find(reply.getWindow().getDecorView(), "et_reply");
        // The hint is built from the comment's nickname in the server record.
        assertEquals("the field names whom it answers", "回复：@" + ApiServer.str(comment, "nickname"), String.valueOf(input.getHint()));
    }

    @Test
    public void aGamesCommentListShowsEveryonesComments() throws Exception {
        signIn(api.server(), "u1001");
        // The list is read while signed in, yet it must still show another player's comment.
        Activity list = Screens.launch(route("intent_game_comment_list", args("game_id", "g1001")));
        assertTrue("another player's comment is listed", texts(list).contains("画面很漂亮，剧情也不错。"));
    }

    @Test
    public void aCommentThreadTakesAReplyAndALike() throws Exception {
        signIn(api.server(), "u1001");
        Activity thread = Screens.launch(route("intent_comment_detail", args("comment_id", "c2001")));
        List<String> shown = texts(thread);
        assertTrue("the comment heads its thread", shown.contains("画面很漂亮，剧情也不错。"));
        assertTrue("its reply follows", shown.contains("同感！"));

        EditText input = (EditText) Screens.find(thread.getWindow().getDecorView(), "et_reply_input");
        input.setText("一起玩！");
        tap(thread, "tv_send");
        // Two replies are expected: the one the thread already showed plus the one just sent.
        assertEquals(2, api.server().where("replies", "c_id", "c2001").size());
        RecyclerView list = null;
        for (View v : all(thread.getWindow().getDecorView())) {
            // The last RecyclerView in drawing order is kept as the thread's list.
            if (v instanceof RecyclerView) list = (RecyclerView) v;
        }
        // Scrolling to the last item binds the new reply so texts can see it; scrolling back to
        // the top keeps the comment's like count on screen for the search below.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle();
        assertTrue("the thread shows the new reply", texts(thread).contains("一起玩！"));
        list.scrollToPosition(0);
        Screens.settle();

        // an empty reply is not sent
        input.setText("  ");
        tap(thread, "tv_send");
        // Blank text leaves the reply count at two.
        assertEquals(2, api.server().where("replies", "c_id", "c2001").size());

        // The current like count is read from the server so the view can be found by its text and
        // the increase checked after.
        long likes = ApiServer.num(api.server().find("comments", "c2001"), "like");
        View like = null;
        for (View v : all(thread.getWindow().getDecorView())) {
            // hasOnClickListeners keeps plain text that happens to equal the count from being
            // picked; the first such view is taken.
            if (v instanceof android.widget.TextView && String.valueOf(likes).contentEquals(((android.widget.TextView) v).getText())
                    && v.hasOnClickListeners()) {
                like = v;
                break;
            }
        }
        assertNotNull("the comment's like count can be tapped", like);
        like.performClick();
        Screens.settle();
        // The count must rise by exactly one, and a comment_likes record must exist for the
        // comment.
        assertEquals(likes + 1, ApiServer.num(api.server().find("comments", "c2001"), "like"));
        assertFalse(api.server().where("comment_likes", "comment_id", "c2001").isEmpty());
    }
}
