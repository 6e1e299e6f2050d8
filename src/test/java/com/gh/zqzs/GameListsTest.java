package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import apiserver.ApiServer;
import apiserver.ApiServerRule;
import app.api.ApiManager;
import com.beieryouxi.zqyxh.R;
import app.account3.UserManager;
import app.login.AuthConstants;
import com.gh.zqzs.common.util.IntentCallback;
import com.gh.zqzs.common.util.IntentRouter;
import com.gh.zqzs.common.util.PageUtils;
import com.gh.zqzs.data.Login;
import com.gh.zqzs.view.game.classify.newClassify.ChoiceClassifyFragment;
import com.gh.zqzs.view.game.classify.newClassify.ClassifyFragment;
import com.gh.zqzs.view.game.rank.RankGameListFragment;

/**
 * The game lists, one test per job, each opened from its route as a user reaches it and run
 * against the API stand-in (stubs/apiserver, with data/seed-gamelist.json): a home section, the
 * game library and a tag (and the older library list a link opens), a topic and an atlas, the
 * rankings, the new games and reserving one, search, my games and the recommendation wall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class GameListsTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /** The intent IntentRouter hands its callback for the route. */
    private static Intent route(String type, Bundle args) {
        Intent[] routed = new Intent[1];
        IntentCallback callback = (IntentCallback) Proxy.newProxyInstance(IntentCallback.class.getClassLoader(),
                new Class<?>[] {IntentCallback.class}, (proxy, method, methodArgs) -> {
                    if (method.getName().equals("onIntent")) {
                        routed[0] = (Intent) methodArgs[0];
                    }
                    return null;
                });
        IntentRouter.INSTANCE.navigate(Screens.app(), type, args, null, callback);
        assertNotNull("the route " + type + " resolves", routed[0]);
        return routed[0];
    }

    private static Activity open(String type, String... keyValues) throws Exception {
        Bundle args = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            args.putString(keyValues[i], keyValues[i + 1]);
        }
        Activity activity = Screens.launch(route(type, args));
        Screens.settle();
        return activity;
    }

    private static List<String> texts(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    /** The shown TextView with exactly that text, on the screen as a user sees it, or null. */
    private static TextView findText(View view, String text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text, or the row (or tab) around it that takes the click, and lets the app answer. */
    private static void tap(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("\"" + text + "\" shows", view);
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.settle();
        drawFrame(activity);
    }

    /** Touches the shown text where it lies on the screen, as a finger would, and lets the app answer. */
    private static void touch(Activity activity, String text) {
        View root = activity.getWindow().getDecorView(), view = findText(root, text);
        assertNotNull("\"" + text + "\" shows", view);
        Screens.touch(root, view);
    }

    /**
     * Draws the window once, as the screen does after the app answers, so that what moves as it
     * is drawn (a pager turning to the tapped tab's page) reaches where the user then sees it.
     */
    private static void drawFrame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Screens.settle();
    }

    /** Scrolls the screen's list down, half a screen at a time as a user swipes, until the text shows. */
    private static void scrollUntilShown(Activity activity, String text) {
        RecyclerView list = (RecyclerView) Screens.find(activity.getWindow().getDecorView(), "recyclerview");
        for (int i = 0; i < 10 && findText(activity.getWindow().getDecorView(), text) == null; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            Screens.settle();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return (T) fragment;
            }
            T child = fragment(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        return fragment(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    /** Signs the app in as the stand-in's player1 with a token the stand-in issued. */
    private void signIn() {
        JsonObject login = api.server().login(api.server().find("users", "u1001"), "password");
        UserManager.INSTANCE.saveLogin(new Gson().fromJson(login, Login.class), AuthConstants.TOKEN);
    }

    /** Serves each game's icon and the home navigation's icons as pictures that load, as a user's do. */
    private void servePictures() {
        String picture = api.server().baseUrl() + "/files/icon.png";
        for (JsonObject game : ApiServer.objects(api.server().list("games"))) {
            game.addProperty("icon", picture);
        }
        for (JsonObject entry : ApiServer.objects(api.server().find("topics", "tp-rec").getAsJsonArray("data2"))) {
            entry.addProperty("icon", picture);
        }
    }

    /** True when the view's first game icon has loaded its picture and kept an icon's size. */
    private static boolean iconKeepsItsSize(View root) {
        View icon = Screens.find(root, "game_icon_view");
        return ((ImageView) Screens.find(icon, "game_icon")).getDrawable() != null
                && icon.getHeight() > 0 && icon.getHeight() <= root.getWidth() / 4;
    }

    /** The game detail the app asked to open next, by its game id. */
    private static String openedGameId() {
        Intent next = Screens.waitForNextStarted();
        assertNotNull("a screen opens", next);
        assertEquals("intent_game_detail", next.getStringExtra("intent_type"));
        return next.getStringExtra("game_id");
    }

    // A home section lists its topics and their games; a game opens its detail.
    @Test
    public void aHomeSectionListsItsTopicsAndOpensAGame() throws Exception {
        servePictures();
        Activity section = open("intent_bankuai", "bankuai_id", "bk1", "bankuai_name", "推荐");
        // a loaded picture keeps a game row's icon an icon's size, and the navigation's entries fit the screen
        assertTrue(iconKeepsItsSize(section.getWindow().getDecorView()));
        assertNotNull("the last navigation entry shows", findText(section.getWindow().getDecorView(), "代金券"));
        List<String> shown = texts(section);
        assertTrue(shown.toString(), shown.contains("热门游戏"));
        // the banner and the first games fill the screen: the topic's later games show as the
        // list is scrolled
        scrollUntilShown(section, "三国霸业");
        shown.addAll(texts(section));
        assertTrue(shown.toString(), shown.contains("三国霸业"));
        // its one short page is asked (and listed) once, not again by each load-more after the end
        assertEquals(1, api.server().log().stream().filter(l -> l.contains("bankuai-contents")).count());

        tap(section, "三国霸业");
        assertEquals("g1004", openedGameId());
        // the bottom list (全部游戏) asks its one short page once and so lists each game once
        scrollUntilShown(section, "龙城传奇");
        assertEquals(1, api.server().log().stream().filter(l -> l.contains("topic-game")).count());

        // its sort label drops the sorts, each named for the sort a tap on it selects
        String hot = Screens.app().getString(R.string.hot_recommend), score = Screens.app().getString(R.string.highest_score);
        tap(section, hot);
        View options = Shadows.shadowOf(Screens.app()).getLatestPopupWindow().getContentView();
        assertEquals(List.of(hot, Screens.app().getString(R.string.update_newest), score), Screens.texts(options));
        assertNotNull("the sort popup hides the list behind it", options.getBackground());
        RoutedScreens.button(options, score).performClick();
        Screens.settle();
        assertNotNull(findText(section.getWindow().getDecorView(), score));
        assertTrue(api.server().log().stream().anyMatch(l -> l.contains("topic-game") && l.contains("sort_type=score")));
    }

    // The game library narrows to a category's games; a tag lists only its games.
    @Test
    public void theGameLibraryFiltersByCategoryAndTag() throws Exception {
        Activity library = open("intent_new_classify", "category_id", "cat1");
        assertNotNull("the choice tab opens first", fragment(library, ChoiceClassifyFragment.class));
        assertTrue(texts(library).contains("角色扮演"));

        tap(library, "休闲益智");
        ClassifyFragment category = fragment(library, ClassifyFragment.class);
        assertNotNull("a category opens its game list", category);
        List<String> games = Screens.texts(category.requireView());
        assertTrue(games.toString(), games.contains("萌宠大作战") && games.contains("消除乐园"));
        assertFalse("games of other categories are left out", games.contains("星海远征"));

        Activity tag = open("intent_tag", "tag_id", "t-策略", "tag_name", "策略");
        List<String> tagged = texts(tag);
        assertTrue(tagged.toString(), tagged.contains("三国霸业") && tagged.contains("星际指挥官"));
        assertFalse(tagged.contains("星海远征"));
        // a touch on a game's row reaches the list (nothing lies over it) and opens the game
        touch(tag, "三国霸业");
        assertEquals("g1004", openedGameId());
    }

    // The game library from a link (PageUtils "view"/"class"): the older library list shows its classify
    // rows, and a tag narrows its games to that tag.
    @Test
    public void theLibraryFromALinkShowsItsClassifyRowsAndATagNarrowsTheGames() throws Exception {
        PageUtils.INSTANCE.openPage(Screens.app(), "view", "class", null, null);
        Activity list = Screens.launch(Screens.waitForNextStarted());
        Screens.settle();
        assertTrue(texts(list).toString(), texts(list).contains("角色扮演"));

        tap(list, "休闲");
        List<String> games = texts(list);
        assertTrue(games.toString(), games.contains("萌宠大作战") && games.contains("消除乐园"));
        assertFalse("games without the tag are left out", games.contains("星海远征"));
    }

    // A topic shows its games, and an atlas its contents.
    @Test
    public void aTopicAndAnAtlasShowTheirContents() throws Exception {
        Activity topic = open("intent_topic_container", "topic_id", "tp2");
        List<String> games = texts(topic);
        // the topic's big-picture rows fill more than a screen: its later games show as the list
        // is scrolled
        scrollUntilShown(topic, "星际指挥官");
        games.addAll(texts(topic));
        assertTrue(games.toString(), games.contains("武林争霸") && games.contains("星际指挥官"));
        // a touch on a game's row reaches the list (nothing lies over it) and opens the game
        touch(topic, "星际指挥官");
        assertEquals("g1012", openedGameId());

        // a tab-style topic: its back control shows its arrow, and its pager fills the page below the tabs
        api.server().insert("topics", new Gson().fromJson("{_id:tp-tab,name:排序专题,content_type:list,show_type:tab,game_ids:[g1001,g1002]}", JsonObject.class));
        Activity tabs = open("intent_topic_container", "topic_id", "tp-tab");
        View page = tabs.findViewById(android.R.id.content), pager = Screens.find(page, "viewPager");
        assertNotNull(((ImageView) Screens.find(page, "navigation_icon")).getDrawable());
        int[] pagerAt = new int[2], pageAt = new int[2];
        pager.getLocationInWindow(pagerAt);
        page.getLocationInWindow(pageAt);
        assertEquals(pageAt[1] + page.getHeight(), pagerAt[1] + pager.getHeight());

        // a section's atlas card opens the atlas by a touch on its title row's link
        api.server().insert("topics", new Gson().fromJson("{bankuai_id:bk2,weight:200,content_type:list,index_show_type:atlas,"
                + "atlas_style:card_image,atlas_title_status:on,href_top_right_content:全部图集,href_top_right_content_show_status:true,"
                + "href_type:atlas,href_link:at1,atlas_contents:[{link_type:game,game_data:{}}]}", JsonObject.class));
        api.server().insert("topics", new Gson().fromJson("{bankuai_id:bk2,weight:300,name:横排专题,content_type:list,"
                + "index_show_type:horizontal,show_name:true,game_ids:[g1001,g1002,g1003]}", JsonObject.class));
        Activity section = open("intent_bankuai", "bankuai_id", "bk2");
        // a horizontal topic's cards sit side by side, each with its icon
        View root = section.getWindow().getDecorView(), first = findText(root, "星海远征"), second = findText(root, "仙侠问道");
        assertNotNull("the second card shows beside the first", second);
        assertTrue(Screens.find((View) first.getParent(), "game_icon_view").getHeight() > 0);
        scrollUntilShown(section, "全部图集");
        tap(section, "全部图集");
        Activity atlas = Screens.launch(Screens.waitForNextStarted());
        List<String> contents = texts(atlas);
        assertTrue(contents.toString(), contents.contains("星辰大海，等你远征。"));
    }

    // The rankings show a tab per ranking and its games in rank order.
    @Test
    public void theRankingsShowTheirTabsAndRankedGames() throws Exception {
        Activity rankings = open("intent_leader_board");
        List<String> shown = texts(rankings);
        assertTrue(shown.toString(), shown.contains("热门榜") && shown.contains("新游榜"));
        assertTrue("the first tab ranks its games in order",
                shown.indexOf("星海远征") >= 0 && shown.indexOf("星海远征") < shown.indexOf("仙侠问道"));
    }

    // A ranking list under a header image, recreated while scrolled down, binds its games before
    // the header: each game still shows its place in the ranking.
    @Test
    public void aRankingRecreatedScrolledDownKeepsEachGamesRank() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        RankGameListFragment ranking = new RankGameListFragment();
        Bundle args = new Bundle();
        args.putString("key_id", "rank1");
        args.putString("key_data", "https://app-static.example/images/rank1.png");
        args.putString("key_topic_tab", "热门榜");
        ranking.setArguments(args);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, ranking).commitNow();
        Screens.settle();
        ((RecyclerView) Screens.find(host.get().getWindow().getDecorView(), "recyclerview")).scrollToPosition(12);
        Screens.settle();

        host.recreate();
        Screens.settle();
        RecyclerView rows = (RecyclerView) Screens.find(host.get().getWindow().getDecorView(), "recyclerview");
        RecyclerView.ViewHolder last = rows.findViewHolderForAdapterPosition(12);
        assertNotNull("the list comes back scrolled down", last);
        assertNull("the header is not bound", rows.findViewHolderForAdapterPosition(0));
        assertEquals("the twelfth game under the header", "12",
                ((TextView) Screens.find(last.itemView, "tv_rank")).getText().toString());
    }

    // The new games table lists today's games; a section's reservable game is reserved.
    @Test
    public void theNewGamesShowByDayAndAGameIsReserved() throws Exception {
        Activity table = open("intent_servers_test");
        List<String> shown = texts(table);
        assertTrue(shown.toString(), shown.contains("末日求生") && shown.contains("消除乐园"));
        touch(table, "末日求生");
        assertEquals("g1009", openedGameId());

        signIn();
        Activity section = open("intent_bankuai", "bankuai_id", "bk2", "bankuai_name", "新游");
        assertTrue("the section shows its heading", texts(section).containsAll(List.of("即将上线", "幻境奇缘")));
        tap(section, Screens.app().getString(R.string.item_bankuai_reserve_btn_reserve));
        assertFalse("the stand-in holds the reservation",
                api.server().where("reservations", "game_id", "g1013").isEmpty());
    }

    // The hot tags and searches show; a keyword finds its games; an empty keyword searches the hint.
    @Test
    public void searchFindsTheKeywordsGamesAndAnEmptyKeywordSearchesTheHint() throws Exception {
        // opened before the default words load, search has only the placeholder hint: an empty box asks for a keyword
        String placeholder = Screens.app().getString(R.string.search_hint);
        Screens.find(open("intent_search", "key_data", placeholder).getWindow().getDecorView(), "btn_search").performClick();
        Screens.settle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        Activity search = open("intent_search", "key_data", "仙侠");
        assertTrue("the hot tags and hot searches show", texts(search).containsAll(List.of("角色扮演", "星海远征")));
        assertFalse("the placeholder is not in the history", texts(search).contains(placeholder));
        EditText input = (EditText) Screens.find(search.getWindow().getDecorView(), "et_search");
        input.setText("星海");
        Screens.find(search.getWindow().getDecorView(), "btn_search").performClick();
        Screens.settle();
        List<String> found = texts(search);
        assertTrue(found.toString(), found.contains("星海远征"));
        assertFalse(found.contains("三国霸业"));

        input.setText("");
        Screens.find(search.getWindow().getDecorView(), "btn_search").performClick();
        Screens.settle();
        assertEquals("the hint becomes the keyword", "仙侠", input.getText().toString());
        assertTrue(texts(search).contains("仙侠问道"));
    }

    // My games list the played, collected (newest first) and reserved games; a played game is removed,
    // a collected game and a reservation are cancelled, and each leaves its list.
    @Test
    public void myGamesRemoveAPlayedGameAndCancelACollectedAndAReservedGame() throws Exception {
        signIn();
        ApiManager.INSTANCE.getAppService().addGameCollection(
                RequestBody.create(MediaType.parse("application/json"), "{\"game_id\":\"g1006\"}")).blockingGet();
        servePictures();
        Activity mine = open("intent_played_game");
        assertTrue(texts(mine).contains("星海远征"));
        assertTrue(iconKeepsItsSize(mine.getWindow().getDecorView()));
        tap(mine, Screens.app().getString(R.string.fragment_me_btn_manager));
        assertTrue("each game shows its check", Screens.find(mine.getWindow().getDecorView(), "iv_check").getWidth() > 0);
        tap(mine, "仙侠问道");
        tap(mine, Screens.app().getString(R.string.fragment_me_btn_delete));
        assertTrue("the dialog confirms", Screens.tapInDialog("tv_common_positive"));
        assertTrue(api.server().where("played_games", "game_id", "g1002").isEmpty());
        assertFalse(texts(mine).contains("仙侠问道"));
        assertTrue(texts(mine).contains("星海远征"));

        tap(mine, "已收藏");
        List<String> collected = texts(mine);
        assertTrue("the newest collection first: " + collected, collected.indexOf("魔法学院") >= 0
                && collected.indexOf("魔法学院") < collected.indexOf("三国霸业"));
        tap(mine, Screens.app().getString(R.string.fragment_me_btn_manager));
        tap(mine, "三国霸业");
        tap(mine, Screens.app().getString(R.string.fragment_me_btn_cancel_collected));
        assertTrue("the dialog confirms", Screens.tapInDialog("tv_common_positive"));
        assertTrue(api.server().where("collections", "game_id", "g1004").isEmpty());
        assertFalse(texts(mine).contains("三国霸业"));

        tap(mine, "已预约");
        assertTrue(texts(mine).contains("龙城传奇"));
        tap(mine, Screens.app().getString(R.string.fragment_me_btn_manager));
        tap(mine, "龙城传奇");
        tap(mine, Screens.app().getString(R.string.fragment_me_btn_cancel_reserved));
        assertTrue("the dialog confirms", Screens.tapInDialog("tv_common_positive"));
        assertTrue(api.server().where("reservations", "game_id", "g1011").isEmpty());
        assertFalse(texts(mine).contains("龙城传奇"));
    }

    // My games, their view made again (as on a return from the back stack), keep their three tabs.
    @Test
    public void myGamesKeepTheirThreeTabsWhenTheirViewIsMadeAgain() throws Exception {
        signIn();
        Activity mine = open("intent_played_game");
        FragmentManager manager = ((FragmentActivity) mine).getSupportFragmentManager();
        Fragment page = fragment(mine, com.gh.zqzs.view.game.mygame.MyGameFragment.class);
        manager.beginTransaction().detach(page).commitNow();
        manager.beginTransaction().attach(page).commitNow();
        Screens.settle();
        tap(mine, "已预约");
        assertTrue(texts(mine).toString(), texts(mine).contains("龙城传奇"));
    }

    // The recommendation wall shows the players' recommendations; liking one counts.
    @Test
    public void theRecommendationWallShowsRecommendationsAndTakesALike() throws Exception {
        signIn();
        Activity wall = open("intent_bravimex_wall");
        assertTrue(texts(wall).contains("画面很好，剧情也不错，推荐给大家。"));

        TextView likes = (TextView) Screens.find(wall.getWindow().getDecorView(), "title_view");
        assertNotNull(likes);
        likes.performClick();
        Screens.settle();
        assertEquals(4, api.server().find("amways", "am1").get("like").getAsInt());
    }

    // An atlas whose settings do not load still lists its contents.
    @Test
    public void anAtlasWhoseSettingsFailStillShowsItsContents() throws Exception {
        api.server().list("atlases").remove(api.server().find("atlases", "at1"));
        Activity atlas = open("intent_atlas_detail", "atlas_id", "at1");
        assertTrue(texts(atlas).toString(), texts(atlas).contains("星辰大海，等你远征。"));
    }

    // A collected game whose list of feature tags is empty still shows among the collected games.
    @Test
    public void aCollectedGameWithNoFeatureTagsShowsInTheCollectedList() throws Exception {
        api.server().game("g1006").add("peculiarity_tags", new com.google.gson.JsonArray());
        signIn();
        ApiManager.INSTANCE.getAppService().addGameCollection(
                RequestBody.create(MediaType.parse("application/json"), "{\"game_id\":\"g1006\"}")).blockingGet();
        Activity mine = open("intent_played_game");
        tap(mine, "已收藏");
        assertTrue(texts(mine).toString(), texts(mine).contains("魔法学院"));
    }

    // A home section whose games carry an empty list of peculiarity tags shows their rows, in a
    // game list and in a time axis, with no superscript.
    @Test
    public void aSectionShowsGamesWithAnEmptyListOfPeculiarityTags() throws Exception {
        for (JsonObject game : ApiServer.objects(api.server().list("games"))) {
            game.add("peculiarity_tags", new JsonArray());
        }
        api.server().find("topics", "tp2").addProperty("index_show_type", "time_axis");
        Activity section = open("intent_bankuai", "bankuai_id", "bk1", "bankuai_name", "推荐");
        scrollUntilShown(section, "三国霸业");
        assertNotNull("a game row shows", findText(section.getWindow().getDecorView(), "三国霸业"));
        scrollUntilShown(section, "武林争霸");
        assertNotNull("a time axis game shows", findText(section.getWindow().getDecorView(), "武林争霸"));
    }

    // A game whose peculiarity tag list is empty still shows in the new games table.
    @Test
    public void aNewGameWithNoPeculiarityTagsShowsInTheNewGamesTable() throws Exception {
        api.server().find("games", "g1009").add("peculiarity_tags", new com.google.gson.JsonArray());
        Activity table = open("intent_servers_test");
        assertTrue(texts(table).toString(), texts(table).contains("末日求生"));
    }

    // A game whose peculiarity tag list is empty still shows in its library category.
    @Test
    public void aLibraryGameWithNoPeculiarityTagsShowsInItsCategory() throws Exception {
        api.server().find("games", "g1003").add("peculiarity_tags", new com.google.gson.JsonArray());
        Activity library = open("intent_new_classify", "category_id", "cat1");
        tap(library, "休闲益智");
        ClassifyFragment category = fragment(library, ClassifyFragment.class);
        assertNotNull("a category opens its game list", category);
        List<String> games = Screens.texts(category.requireView());
        assertTrue(games.toString(), games.contains("萌宠大作战"));
    }

    // A game whose superscript list is empty (no superscript) still shows in its tag's list.
    @Test
    public void aGameWithAnEmptySuperscriptListShowsInItsTagsList() throws Exception {
        api.server().find("games", "g1004").add("superscript_tags", new com.google.gson.JsonArray());
        Activity tag = open("intent_tag", "tag_id", "t-策略", "tag_name", "策略");
        assertTrue(texts(tag).toString(), texts(tag).contains("三国霸业"));
    }

    // A topic whose header was taken off on the server shows no header after a refresh.
    @Test
    public void aTopicsHeaderTakenOffIsGoneAfterARefresh() throws Exception {
        api.server().insert("topics", new Gson().fromJson("{_id:tp-top,name:导语专题,content_type:list,show_type:vertical,"
                + "game_ids:[g1001,g1002],top:{content1:本期精选导语}}", JsonObject.class));
        Activity topic = open("intent_topic_container", "topic_id", "tp-top");
        assertTrue(texts(topic).toString(), texts(topic).contains("本期精选导语"));

        api.server().find("topics", "tp-top").remove("top");
        fragment(topic, app.topicdetail.TopicDetailFragment.class).refresh();
        for (int i = 0; i < 10 && texts(topic).contains("本期精选导语"); i++) {
            Screens.settle();
        }
        assertFalse(texts(topic).toString(), texts(topic).contains("本期精选导语"));
    }
}
