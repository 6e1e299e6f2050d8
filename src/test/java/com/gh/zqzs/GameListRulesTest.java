package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import apiserver.ApiServerRule;
import app.api.ApiManager;
import app.collection.CollectedGameViewModel;
import app.evrevo.EvreVoViewModel;
import app.model2.ChoiceCategory;
import app.model2.Game;
import app.model2.ListItem;
import app.model2.WallEntity;
import app.solremex.GameListViewModel;
import app.solremex.HomeViewModel;
import com.gh.zqzs.common.util.IntentRouter;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.data.Topic;
import com.gh.zqzs.view.game.TimeAxisTopicHolder;

/**
 * The rules the game lists rest on: how the library's choice page is assembled, how its game
 * list applies the filters, which games a list drops, how the recommendation wall samples its
 * first page, a topic that fails to load, and a time-axis topic that comes without games.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class GameListRulesTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * One Gson serves every parse here, since a Gson instance keeps no state between calls.
     */
    private static final Gson GSON = new Gson();

    /**
     * The TypeToken must be an anonymous subclass written at the call site, so that getType still
     * holds the element type (such as List<ChoiceCategory>) after erasure.
     */
    private static <T> List<T> parse(String json, TypeToken<List<T>> type) {
        return GSON.fromJson(json, type.getType());
    }

    /**
     * Builds a JSON array of minimal games, for example games(2) gives
     * [{"_id":"g0","name":"n0"},{"_id":"g1","name":"n1"}], and games(0) gives "[]".
     */
    private static String games(int count) {
        StringBuilder games = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            // The comma goes only before entries after the first, so the array stays valid JSON.
            games.append(i == 0 ? "" : ",").append("{\"_id\":\"g").append(i).append("\",\"name\":\"n").append(i).append("\"}");
        }
        return games.append("]").toString();
    }

    @Test
    public void theChoicePageDropsItsBannerUnderARankingAndShowsAtMostSixGamesOfATopic() {
        HomeViewModel choice = new HomeViewModel(Screens.app(), ApiManager.INSTANCE.getAppService());
        String rotation = "{\"type\":\"rotation\",\"data\":[{\"icon\":\"i\",\"game\":{\"_id\":\"g1\"}}]}";
        // Eight games, two more than the grid's limit, so the cap can be seen.
        String grid = "{\"type\":\"list\",\"topic_data\":{\"_id\":\"t1\",\"games\":" + games(8) + "}}";
        String ranking = "{\"type\":\"list\",\"topic_data\":{\"_id\":\"t2\",\"index_show_type\":\"ranking\",\"games\":" + games(3) + "}}";

        // With a banner before a plain topic, the page runs banner, then topic header, then the
        // grid of its games.
        List<ListItem> page = choice.transform(parse("[" + rotation + "," + grid + "]", new TypeToken<List<ChoiceCategory>>() {}));
        assertTrue(page.get(0) instanceof ListItem.RotationItemData);
        assertTrue(page.get(1) instanceof ListItem.TopicItemData);
        assertEquals("a grid keeps the first six games", 6, ((ListItem.GridGameListItemData) page.get(2)).getGames().size());

        // With a ranking after the banner, three ranked games yield exactly three rows: neither
        // the banner nor a topic header is kept.
        List<ListItem> ranked = choice.transform(parse("[" + rotation + "," + ranking + "]", new TypeToken<List<ChoiceCategory>>() {}));
        assertEquals("no banner beside a ranking; one row per ranked game", 3, ranked.size());
        for (int i = 0; i < ranked.size(); i++) {
            // Ranking numbers count from 0, so row i carries i.
            assertEquals(i, ((ListItem.RankingGameItemData) ranked.get(i)).getRankingNumber());
        }
    }

    @Test
    public void theLibraryListAppliesItsCategorySortAndFilters() {
        GameListViewModel list = new GameListViewModel(Screens.app(), ApiManager.INSTANCE.getAppService());
        // An empty id is stored as "all" rather than as the empty string.
        list.setCategoryIds("");
        assertEquals("no category means all", "all", list.getCategoryIds());

        list.setCategoryIds("t-角色扮演");
        List<Game> roles = list.loadPage(1).blockingGet();
        assertEquals(3, roles.size());

        HashMap<String, Object> filters = new HashMap<>();
        // The ":start" and ":end" keys bound the score from 9 to 10, and a sort suffix of -1 puts
        // the highest score first.
        filters.put("official_score_float:start", 9);
        filters.put("official_score_float:end", 10);
        list.setFilterMap(filters);
        list.setSortType("official_score_float:-1");
        List<Game> best = list.loadPage(1).blockingGet();
        assertEquals("only the scores from 9 up, best first", 2, best.size());
        assertEquals("g1001", best.get(0).getId());
        assertEquals("g1002", best.get(1).getId());

        HashMap<String, Object> reservable = new HashMap<>();
        reservable.put("download_status", "reservation");
        // The new map replaces the score bounds, and clearing the category widens the list back to
        // all, so only the reservation status narrows it.
        list.setFilterMap(reservable);
        list.setCategoryIds("");
        List<Game> upcoming = list.loadPage(1).blockingGet();
        assertEquals("only the game open for reservation", 1, upcoming.size());
        assertEquals("g1013", upcoming.get(0).getId());
    }

    @Test
    public void myCollectedGamesLeaveOutGamesTakenOff() {
        CollectedGameViewModel collected = new CollectedGameViewModel(Screens.app());
        // The game with status "off" is dropped and the one with "on" kept.
        List<Game> shown = collected.transform(parse("[{\"_id\":\"a\",\"status\":\"on\"},{\"_id\":\"b\",\"status\":\"off\"}]",
                new TypeToken<List<Game>>() {}));
        assertEquals(1, shown.size());
        assertEquals("a", shown.get(0).getId());
    }

    @Test
    public void theWallsFirstPageIsTwentyDistinctRecommendationsAndAKeywordKeepsItsMatchFirst() {
        List<WallEntity> fetched = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            // Sixty entries whose content repeats every 30 ids (c0 and c30 both hold text0), so
            // duplicates exist for the first page to skip.
            fetched.add(GSON.fromJson("{\"_id\":\"c" + i + "\",\"content\":\"text" + (i % 30) + "\"}", WallEntity.class));
        }
        EvreVoViewModel wall = new EvreVoViewModel(Screens.app());
        List<WallEntity> first = wall.transform(fetched);
        Set<String> contents = new HashSet<>();
        for (WallEntity entity : first) {
            contents.add(entity.getContent());
        }
        assertEquals(20, first.size());
        assertEquals("no content twice", 20, contents.size());
        // A second transform on the same model passes all 60 through, so the sampling applies only
        // to the first page.
        assertEquals("later pages pass as they come", 60, wall.transform(fetched).size());

        EvreVoViewModel searched = new EvreVoViewModel(Screens.app());
        searched.setKeyword("text7");
        List<WallEntity> withMatch = searched.transform(fetched);
        // With a keyword, one entry is put in front of the 20 sampled ones, giving 21, and the
        // keyword is cleared to "" afterwards.
        assertEquals("the searched entry leads", "c0", withMatch.get(0).getId());
        assertEquals(21, withMatch.size());
        assertEquals("the keyword is used once", "", searched.getKeyword());
    }

    @Test
    public void aTopicThatFailsToLoadShowsItsErrorPieceAndRetries() throws Exception {
        Bundle args = new Bundle();
        args.putString("topic_id", "no-such-topic");
        // The proxy stores the intent that onIntent receives and returns null for every call, so
        // launch gets whatever navigate handed the callback.
        final android.content.Intent[] routed = new android.content.Intent[1];
        IntentRouter.INSTANCE.navigate(Screens.app(), "intent_topic_container", args, null,
                (com.gh.zqzs.common.util.IntentCallback) java.lang.reflect.Proxy.newProxyInstance(
                        getClass().getClassLoader(), new Class<?>[] {com.gh.zqzs.common.util.IntentCallback.class},
                        (proxy, method, methodArgs) -> {
                            if (method.getName().equals("onIntent")) routed[0] = (android.content.Intent) methodArgs[0];
                            return null;
                        }));
        Activity topic = Screens.launch(routed[0]);
        Screens.settle();
        View error = Screens.find(topic.getWindow().getDecorView(), "piece_load_error");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue("the error piece shows its text", Screens.texts(error).contains(Screens.app().getString(com.beieryouxi.zqyxh.R.string.load_failed_retry)));
        // While the error piece shows, the reload piece stays hidden.
        assertFalse(Screens.find(topic.getWindow().getDecorView(), "piece_reload").isShown());

        // The log size before the tap marks where new requests start, so only requests made after
        // the click are scanned.
        int before = api.server().log().size();
        error.performClick();
        Screens.settle();
        boolean asked = false;
        for (String line : api.server().log().subList(before, api.server().log().size())) {
            // Using |= keeps asked true once any later line names the topic.
            asked |= line.contains("topics/no-such-topic");
        }
        assertTrue("tapping the error asks again", asked);
    }

    // A time-axis topic that the server sends without a game list binds as a row with no games.
    @Test
    public void aTimeAxisTopicWithoutAGameListShowsNoGames() {
        // A bare activity is enough to supply the context for the views built by hand.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // the row's horizontal game list, as the holder finds it
        RecyclerView games = new RecyclerView(host);
        // The holder finds its game list by this id, so the list needs it to be reached.
        games.setId(com.beieryouxi.zqyxh.R.id.container_game);
        FrameLayout row = new FrameLayout(host);
        row.addView(games);
        // The topic JSON has no games field at all.
        new TimeAxisTopicHolder(row, PageTrack.defaultTrack(), "首页")
                .bind(GSON.fromJson("{\"_id\":\"t9\",\"name\":\"新游时间轴\"}", Topic.class));
        // The holder still sets an adapter on the list, and that adapter has no items.
        assertEquals(0, games.getAdapter().getItemCount());
    }
}
