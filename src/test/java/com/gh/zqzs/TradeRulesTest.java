/*
 * Checks the trade screens' rules one piece at a time rather than through the app's start. The
 * sell fragment is hosted in a bare FragmentActivity, prices are typed into its binding, and the
 * earnings text is compared with what earnings() builds for the score mode in force. The countdown
 * is checked by calling the adapter's formatter directly. The sub-account picker's view model
 * loads its first page from the server for a signed-in user, and its rows are checked after
 * transform, after a search, and after a sub-account is registered.
 */
package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.beieryouxi.zqyxh.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import apiserver.ApiServer;
import apiserver.ApiServerRule;
import app.api.UserApiImpl;
import app.jalsaza.ListItem;
import app.startup.PlatformScoreManager;
import brilevex.BrileVexFragment;
import com.gh.zqzs.view.trade.brilevex.selectaccount.SelectJalsaZaViewModel;
import mytrade.MyTradeBuyInAdapter;

/**
 * The rules the trade screens show: what a seller earns for a price (price less 5 yuan under 100
 * yuan, 95% from 100 yuan on, nothing under 6 yuan), how long an unpaid order has left, and how
 * the sub-account picker lays out a seller's sub-accounts, a created one among them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class TradeRulesTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void theEarningsShownFollowThePriceTyped() {
        // commitNow attaches the fragment at once, so its binding exists before the prices are
        // typed.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BrileVexFragment sell = new BrileVexFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sell).commitNow();
        Screens.settle();

        // Under 100 yuan the seller earns the price less 5: 20 gives 15 yuan, which is 1500 in
        // score.
        sell.binding.etPrice.setText("20");
        assertEquals(earnings(host, 1500, "15"), sell.binding.earIcon.getText().toString());
        // From 100 yuan the seller earns 95%: 200 gives 190 yuan, which is 19000 in score.
        sell.binding.etPrice.setText("200");
        assertEquals(earnings(host, 19000, "190"), sell.binding.earIcon.getText().toString());
        // Under 6 yuan no earnings show, only the lowest-price notice.
        sell.binding.etPrice.setText("5");
        assertEquals(host.getString(R.string.fragment_sell_account_label_lowest_price), sell.binding.earIcon.getText().toString());
    }

    /** The earnings as the sell screen words them: in score (100 a yuan), or in platform score (1 a yuan) when the server has that on. */
    private static String earnings(FragmentActivity host, int points, String yuan) {
        // The mode is read on each call, so the expected text follows whatever the server has set
        // by then.
        return PlatformScoreManager.INSTANCE.isPlatformScoreEnabled()
                ? host.getString(R.string.fragment_sell_account_label_platform_score_guess_price, yuan)
                : host.getString(R.string.fragment_sell_account_label_guess_price, points);
    }

    @Test
    public void anUnpaidOrderShowsTheMinutesAndSecondsLeft() {
        // The click listener does nothing; only the formatter is used.
        MyTradeBuyInAdapter purchases = new MyTradeBuyInAdapter(Screens.app(), (type, model, position) -> { });
        // 125 seconds show as 2 minutes 5 seconds, 45 as seconds alone, and 0 as an empty string.
        assertEquals("（2分5秒后关闭）", purchases.formatCountdown(125));
        assertEquals("（45秒后关闭）", purchases.formatCountdown(45));
        assertEquals("", purchases.formatCountdown(0));
    }

    @Test
    public void theSubAccountPickerListsEachGameThenItsSubAccountsAndASearchKeepsTheGamesNamed() {
        RoutedScreens.signIn(api.server(), "u1001");
        SelectJalsaZaViewModel picker = new SelectJalsaZaViewModel(Screens.app());
        // Switched to the trade setting before the first page is loaded.
        picker.setTrade(true);
        // blockingGet waits for page 1; transform flattens it into rows, a game row followed by
        // its sub-account rows.
        List<ListItem> rows = picker.transform(picker.loadPage(1).blockingGet());
        assertEquals("星海远征", rows.get(0).getJalsaZa().getName());
        assertNull(rows.get(1).getJalsaZa());
        assertEquals("a sub-account row carries its game's name", "星海远征", rows.get(1).getSubUsers().getGameName());
        long createdTime = ApiServer.num(api.server().where("sub_users", "sub_user_id", rows.get(1).getSubUsers().getSubUserId()).get(0), "created_time");
        // Whole days since created_time in seconds: a sub-account created 90000 s ago shows 1 day.
        assertEquals("its days since created_time", (System.currentTimeMillis() / 1000 - createdTime) / 86400, rows.get(1).getSubUsers().getCreatedDay());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BrileVexFragment sell = new BrileVexFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sell).commitNow();
        // Hands the fragment the picked sub-account as if the picker had returned it, with request
        // code 1001 and result code 1.
        sell.onActivityResult(1001, 1, new Intent().putExtra("sub_user", rows.get(1).getSubUsers()));
        assertEquals("the sell form names the picked sub-account's game", "星海远征", sell.binding.tvGameName.getText().toString());

        picker.search("仙侠");
        List<ListItem> found = picker.transform(picker.loadPage(1).blockingGet());
        // The search leaves exactly two rows: the matching game and its one sub-account.
        assertEquals(2, found.size());
        assertEquals("仙侠问道", found.get(0).getJalsaZa().getName());
        assertEquals("仙侠小号", found.get(1).getSubUsers().getName());

        // Registered on the server before the search, so the reloaded page must list it in the row
        // after its game.
        UserApiImpl.INSTANCE.registerSubAccount("萌宠新号", "g1003").blockingGet();
        picker.search("萌宠");
        List<ListItem> created = picker.transform(picker.loadPage(1).blockingGet());
        assertEquals("a created sub-account is listed under its game", "萌宠新号", created.get(1).getSubUsers().getName());
    }
}
