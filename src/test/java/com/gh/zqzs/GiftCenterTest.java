/*
 * Drives the gift center and a game's gift list through Robolectric against the server held by
 * ApiServerRule, which each test seeds and inspects. A test signs a user in, edits server records
 * with find, add or addProperty, opens a screen by route, then taps rows and buttons and calls
 * Screens.settle before asserting. A claim is checked on screen through dialog text, button labels
 * and toasts, and on the server through collections such as user_libaos or the list the app
 * service returns. byTimeList gives several tests a freshly opened by-time tab to search for rows
 * by pack name.
 */
package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.beieryouxi.zqyxh.R;
import com.google.gson.JsonObject;
import com.gh.zqzs.view.discover.dorsania.DorsaniaFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import apiserver.ApiServerRule;
import app.api.ApiManager;
import app.api.ApiRepository;
import app.gift.GiftListFragment;
import app.model2.Dorsania;

/**
 * The gift center (route intent_dorsania, and the home tab's 礼包中心 icon): gift packs by game and by time; claiming a pack shows
 * its code and puts it among the user's gifts, and a pack already claimed cannot be claimed again;
 * by game, a search keeps the games whose name holds the words and a game's row opens the game; a
 * gift claimed from its game's list shows its code, and its row then offers to copy it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class GiftCenterTest {

    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * rule object and server whose records it may change freely.
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /** The gift center opened on its by-time tab. */
    private static View byTimeList() throws Exception {
        Activity host = Screens.launch(RoutedScreens.route("intent_dorsania", null));
        RoutedScreens.shown(host, DorsaniaFragment.class).viewPager.setCurrentItem(1);
        Screens.settle();
        return host.getWindow().getDecorView();
    }

    @Test
    public void aPackClaimedByTimeShowsItsCodeAndIsAmongMyGifts() throws Exception {
        RoutedScreens.signIn(api.server(), "u1001");
        // Gives game g1002 an icon URL on the test server, so the my-gifts row checked at the end
        // has a picture to load.
        api.server().find("games", "g1002").addProperty("icon", api.server().baseUrl() + "/files/icon-g1002.png");
        Activity host = Screens.launch(RoutedScreens.route("intent_dorsania", null));
        DorsaniaFragment center = RoutedScreens.shown(host, DorsaniaFragment.class);
        // The adapter must hold exactly two pages, and setCurrentItem(1) below relies on that
        // order.
        assertEquals("by game, by time", 2, center.viewPager.getAdapter().getCount());
        center.viewPager.setCurrentItem(1);
        Screens.settle();

        // Rows are found by the pack's name; btn_dorsania is the row's claim button, whose label
        // is checked later.
        View daily = RoutedScreens.row(host.getWindow().getDecorView(), "每日福利");
        daily.findViewById(R.id.btn_dorsania).performClick();
        Screens.settle();

        assertNotNull("the code shows in a dialog", Screens.dialog());
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).toString().contains("XX-DAY-0001"));
        List<String> mine = new ArrayList<>();
        // Reads the user's gifts straight from the app service, page 1 with size 20, blocking.
        // Each gift becomes "name code" so a single list comparison checks both fields.
        for (Dorsania gift : ApiManager.INSTANCE.getAppService().getDorsaniaList(1, 20).blockingGet()) {
            mine.add(gift.getName() + " " + gift.getCode());
        }
        assertEquals("my gifts hold the claimed code", List.of("每日福利 XX-DAY-0001"), mine);
        // Checked while the dialog is still open, on the same row view that was tapped, so the
        // label must change without a reload.
        assertEquals("the row turns to copy at once", "Copy", ((TextView) daily.findViewById(R.id.btn_dorsania)).getText().toString());
        Screens.dialog().dismiss();
        // A newly launched center must also show Copy, so the claimed state comes back from the
        // server and not only from the tapped view.
        TextView button = RoutedScreens.row(byTimeList(), "每日福利").findViewById(R.id.btn_dorsania);
        assertEquals("the claimed pack's row offers to copy", "Copy", button.getText().toString());
        button.performClick();
        Screens.settle();
        // The toast must carry the same code the claim dialog showed.
        assertEquals("copy shows the same code again", "Code copied: XX-DAY-0001", ShadowToast.getTextOfLatestToast());

        // my gifts list it with its game's served icon at an icon's size, its name still on screen
        View mineRow = RoutedScreens.row(Screens.launch(RoutedScreens.route("intent_my_dorsania", null)).getWindow().getDecorView(), "每日福利");
        // c_1 and game_icon are looked up as view ids, the icon view inside the row and the image
        // inside that.
        View icon = Screens.find(mineRow, "c_1");
        int[] at = new int[2];
        RoutedScreens.button(mineRow, "每日福利").getLocationOnScreen(at);
        // Three conditions in one assertion: the image has a drawable, the icon's height is under
        // a quarter of the row's width (under 180 pixels if the row spans the 720-pixel screen),
        // and the name button's top lies above the screen's bottom edge. The failure message
        // prints the measured sizes.
        assertTrue("the icon shows at " + icon.getWidth() + "x" + icon.getHeight() + ", the gift's name at y " + at[1],
                ((ImageView) Screens.find(icon, "game_icon")).getDrawable() != null && icon.getHeight() < mineRow.getWidth() / 4
                        && at[1] < Screens.app().getResources().getDisplayMetrics().heightPixels);
    }

    @Test
    public void aUserWithNoSubAccountForThePacksGameCreatesOneInThePickerAndGetsTheCode() throws Exception {
        // User u1002 has no sub-account for this pack's game, so the claim opens a dialog whose
        // Create button makes one; the code must then show in the dialog that follows.
        RoutedScreens.signIn(api.server(), "u1002");
        RoutedScreens.row(byTimeList(), "新手礼包").findViewById(R.id.btn_dorsania).performClick();
        Screens.settle();
        RoutedScreens.button(Screens.dialog().getWindow().getDecorView(), "Create").performClick();
        Screens.settle();
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).toString().contains("XH-NEW-0001"));
    }

    @Test
    public void aPackRunOutSinceTheListLoadedShowsOutOfStock() throws Exception {
        RoutedScreens.signIn(api.server(), "u1001");
        View list = byTimeList();
        // The pack's codes are emptied after the list has loaded, so the row still offers the
        // claim but the server has none to give. The same button view must then read Out of stock.
        api.server().find("libaos", "lb2").add("codes", new com.google.gson.JsonArray());
        TextView button = RoutedScreens.row(list, "每日福利").findViewById(R.id.btn_dorsania);
        button.performClick();
        Screens.settle();
        assertEquals("Out of stock", button.getText().toString());
    }

    @Test
    public void theHomeIconOpensTheGiftCenter() throws Exception {
        Bundle args = new Bundle();
        args.putString("bankuai_id", "bk1");
        // The home screen is opened as block bk1; its 礼包中心 row must start an intent whose
        // intent_type routes to the gift center.
        Activity home = Screens.launch(RoutedScreens.route("intent_bankuai", args));
        Screens.settle();
        RoutedScreens.row(home.getWindow().getDecorView(), "礼包中心").performClick();
        assertEquals("intent_dorsania", Screens.waitForNextStarted().getStringExtra("intent_type"));
    }

    @Test
    public void aPackNotStartedCannotBeClaimed() throws Exception {
        RoutedScreens.signIn(api.server(), "u1001");
        View reserved = RoutedScreens.row(byTimeList(), "预约礼包");
        reserved.findViewById(R.id.btn_dorsania).performClick();
        Screens.settle();

        // The check is on the server: user_libaos must stay empty after the tap on the not-started
        // pack.
        assertTrue("no code was given", api.server().list("user_libaos").size() == 0);
    }

    @Test
    public void byGameASearchKeepsTheGamesNamedAndAGameOpensFromItsRow() throws Exception {
        Activity host = Screens.launch(RoutedScreens.route("intent_dorsania", null));
        DorsaniaFragment center = RoutedScreens.shown(host, DorsaniaFragment.class);
        // getItem(0) gives the by-game fragment, whose binding's search field is then driven
        // directly.
        GiftListFragment byGame = (GiftListFragment) ((FragmentPagerAdapter) center.viewPager.getAdapter()).getItem(0);
        byGame.binding.etSearch.setText("仙侠");
        // The search runs through the editor action, as the keyboard's search key would send it.
        byGame.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();

        List<String> texts = Screens.texts(byGame.requireView());
        assertTrue(texts.toString(), texts.contains("仙侠问道") && !texts.contains("星海远征"));
        // The epoch's first day must not show, so the row is dated from a real gift time.
        assertFalse("the row dates its newest gift", texts.contains("1970年01月01日"));
        RoutedScreens.row(byGame.requireView(), "仙侠问道").performClick();
        Intent game = Screens.waitForNextStarted();
        assertEquals("intent_game_detail", game.getStringExtra("intent_type"));
        // The row for 仙侠问道 must open game detail with id g1002.
        assertEquals("g1002", game.getStringExtra("game_id"));
    }

    @Test
    public void aGiftClaimedFromItsGamesListShowsItsCodeAndItsRowTurnsToCopy() throws Exception {
        RoutedScreens.signIn(api.server(), "u1001");
        JsonObject defaults = new JsonObject();
        defaults.addProperty("g1001", "su8001");
        // default_sub_users maps game g1001 to sub-account su8001, so the claim below can go
        // through with that sub-account.
        api.server().find("users", "u1001").add("default_sub_users", defaults);
        Bundle args = new Bundle();
        args.putString("game_id", "g1001");
        args.putString("game_name", "星海远征");
        args.putString("package_name", "com.example.xinghai");
        Activity gifts = Screens.launch(RoutedScreens.route("intent_game_gift", args));

        // Receive is found by its label inside the 新手礼包 row, not by id.
        RoutedScreens.button(RoutedScreens.row(gifts.getWindow().getDecorView(), "新手礼包"), "Receive").performClick();
        Screens.settle();
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("XH-NEW-0001"));
        Screens.dialog().dismiss();
        RoutedScreens.button(RoutedScreens.row(gifts.getWindow().getDecorView(), "新手礼包"), "Copy");
    }

    @Test
    public void aClaimOnASlowNetworkStillGetsItsCode() throws Exception {
        RoutedScreens.signIn(api.server(), "u1001");
        JsonObject defaults = new JsonObject();
        defaults.addProperty("g1001", "su8001");
        api.server().find("users", "u1001").add("default_sub_users", defaults);
        // the server answers nothing for 300 ms, as a slow mobile network would
        CountDownLatch busy = new CountDownLatch(1);
        // The thread takes the server object's monitor and keeps it for 300 ms while it sleeps.
        new Thread(() -> {
            synchronized (api.server()) {
                busy.countDown();
                try {
                    Thread.sleep(300);
                } catch (InterruptedException ignored) {
                }
            }
        }).start();
        // The latch makes sure the monitor is already held before the claim starts. Without it,
        // the claim could finish before the thread ran.
        busy.await();

        // The claim for game g1001 and pack lb1 blocks the test thread and must still return the
        // code once the monitor is released.
        assertEquals("XH-NEW-0001", ApiRepository.INSTANCE.exchangeDorsaniaById("g1001", "lb1").blockingGet());
    }
}
