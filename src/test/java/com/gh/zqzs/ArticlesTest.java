/*
 * Drives one game's article screens under Robolectric against the rule's API server, covering the
 * tabs, opening an article and counting its read, the classify row adapter, the title search, and
 * reloading after network news. Each test opens a screen through a routed intent, lets the app
 * fetch from the server, then reads the shown texts or the server's records. Tests change server
 * records before a launch when they need an icon or a game that does not exist. They read records
 * back afterwards to see what the app sent.
 */
package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.common.rxbus.RxBus;
import com.gh.zqzs.common.rxbus.RxEvent;
import com.gh.zqzs.data.ArticleClassify;
import com.gh.zqzs.view.discover.article.ArticleClassifyRowAdapter;
import com.gh.zqzs.view.discover.article.ArticleDetailFragment;
import com.gh.zqzs.view.discover.article.ArticleFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import apiserver.ApiServerRule;

/**
 * A game's articles (route intent_article): one tab per classify, each listing its articles; a
 * search keeps the articles whose title holds the words; tapping one opens the article, which the
 * server counts as read; the article's game card opens its game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class ArticlesTest {

    /**
     * The rule's server holds the records the screens load, such as games, articles and
     * article_classifys, and the assertions read the same records back, for example an article's
     * click count.
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * Builds the intent_article route with the game id under key_id and a fixed show name, then
     * launches the activity that route resolves to; each caller checks which fragment is shown.
     */
    private Activity openArticlesOf(String gameId) throws Exception {
        Bundle args = new Bundle();
        args.putString("key_id", gameId);
        args.putString("game_show_name", "星海远征");
        return Screens.launch(RoutedScreens.route("intent_article", args));
    }

    @Test
    public void anArticleOfAGameOpensFromItsTabAndIsRead() throws Exception {
        // Gives the game an icon URL on the server itself, so the detail's game card has a real
        // image to load; the card check below needs a non-null drawable.
        api.server().find("games", "g1001").addProperty("icon", api.server().baseUrl() + "/files/icon-g1001.png");
        Activity host = openArticlesOf("g1001");
        RoutedScreens.shown(host, ArticleFragment.class);
        List<String> texts = Screens.texts(host.getWindow().getDecorView());
        // Both labels come from the game's classify records and must appear among the texts of the
        // whole window.
        assertTrue("the classifies are the tabs: " + texts, texts.contains("新闻") && texts.contains("攻略"));

        // Tapping the row starts the detail as a new intent rather than showing it in place, so
        // the intent is captured and launched by hand.
        RoutedScreens.row(host.getWindow().getDecorView(), "星海远征新版本上线").performClick();
        Intent detail = Screens.waitForNextStarted();
        assertEquals("intent_article_detail", detail.getStringExtra("intent_type"));
        assertEquals("ar1", detail.getStringExtra("article_id"));
        Activity reading = Screens.launch(detail);
        RoutedScreens.shown(reading, ArticleDetailFragment.class);
        // The count is read back from the server's record once the detail shows, so the check
        // passes only if opening the detail sent the read to the server.
        assertEquals("the read is counted", 11, ApiServer.num(api.server().find("articles", "ar1"), "click"));
        ViewGroup card = (ViewGroup) Screens.find(reading.getWindow().getDecorView(), "game_container");
        // The first child is the icon container and the second is the name; on a 720 px card the
        // icon must be under 180 px high, the name must sit to its right, and its inner ImageView
        // must hold a decoded drawable.
        View icon = card.getChildAt(0), name = card.getChildAt(1);
        assertTrue("the served icon shows at " + icon.getWidth() + "x" + icon.getHeight() + ", its name beside it at x " + name.getLeft(),
                icon.getHeight() < card.getWidth() / 4 && name.getWidth() > 0 && name.getLeft() >= icon.getRight()
                        && ((ImageView) ((ViewGroup) icon).getChildAt(0)).getDrawable() != null);
        // A null started intent becomes a null id, so the failure message still names the expected
        // game.
        Screens.touch(reading.getWindow().getDecorView(), "game_container");
        Intent game = Screens.waitForNextStarted();
        assertEquals("its game's card opens the game", "g1001", game == null ? null : game.getStringExtra("game_id"));
    }

    @Test
    public void aRowOfAGamesClassifiesShowsOneItemPerClassify() throws Exception {
        // The host only supplies a context; the adapter is tested on its own, apart from the
        // screen's list.
        Activity host = openArticlesOf("g1001");
        List<ArticleClassify> classifies = new ArrayList<>();
        // Classifies are rebuilt from the server's own records through Gson, so the expected count
        // follows whatever the data holds for g1001.
        for (JsonObject classify : api.server().where("article_classifys", "game_id", "g1001")) {
            classifies.add(new Gson().fromJson(ApiServer.toJson(classify), ArticleClassify.class));
        }
        RecyclerView row = new RecyclerView(host);
        row.setLayoutManager(new LinearLayoutManager(host));
        ArticleClassifyRowAdapter adapter = new ArticleClassifyRowAdapter();
        adapter.setClassifies(classifies);
        row.setAdapter(adapter);
        // The RecyclerView is never attached to a window, so an explicit measure and layout at 720
        // by 1280 px is what creates its children; without it the count would be zero.
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 720, 1280);
        // More than one classify is required, so a list that shows only a single item cannot pass
        // the count check by chance.
        assertTrue("the game has classifies: " + classifies.size(), classifies.size() > 1);
        assertEquals("one item per classify", classifies.size(), row.getChildCount());
    }

    @Test
    public void aSearchKeepsTheArticlesWhoseTitleHoldsTheWords() throws Exception {
        Activity host = openArticlesOf("g1001");
        ArticleFragment articles = RoutedScreens.shown(host, ArticleFragment.class);
        // The search views are found through the app's R class, whose package differs from the
        // test package.
        android.widget.EditText input = host.findViewById(com.beieryouxi.zqyxh.R.id.et_input);
        input.setText("攻略");
        host.findViewById(com.beieryouxi.zqyxh.R.id.tv_search).performClick();
        // Settling lets the search request and redraw finish before the texts are read.
        Screens.settle();

        List<String> texts = Screens.texts(articles.requireView());
        // Only absence is checked: the news article's title must not remain after searching for
        // 攻略.
        assertTrue(texts.toString(), !texts.contains("星海远征新版本上线"));
    }

    @Test
    public void anArticleLoadedAfterAFailureIsNotReloadedByLaterNetworkNews() throws Exception {
        // Pointing the article at a game id the server lacks makes the first detail load fail;
        // failed records the click count after that attempt as the baseline.
        JsonObject article = api.server().find("articles", "ar1");
        article.addProperty("game_id", "gone");
        Bundle args = new Bundle();
        args.putString("article_id", "ar1");
        Activity reading = Screens.launch(RoutedScreens.route("intent_article_detail", args));
        RoutedScreens.shown(reading, ArticleDetailFragment.class);
        long failed = ApiServer.num(article, "click");
        // Restoring the game id before the Wi-Fi event is posted on the app's RxBus singleton lets
        // the reload succeed.
        article.addProperty("game_id", "g1001");
        RxBus.INSTANCE.post(RxEvent.Type.ACTION_WIFI_STATUS);
        Screens.settle();
        long reads = ApiServer.num(article, "click");
        // Any rise in the count shows that the network event started a new load.
        assertTrue("the reconnect loads it again", reads > failed);
        RxBus.INSTANCE.post(RxEvent.Type.ACTION_WIFI_STATUS);
        Screens.settle();
        // After a successful load, a second event must leave the count unchanged; for example, if
        // reads is 12 it must still be 12.
        assertEquals("a loaded article stays as it is", reads, ApiServer.num(article, "click"));
    }
}
