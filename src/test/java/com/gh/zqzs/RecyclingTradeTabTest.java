package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import apiserver.ApiServerRule;
import app.account3.UserManager;
import app.api.ApiManager;
import zalnotor.ZalnoTorFragment;

/**
 * The recycling trade tab: the buttons to the account trading and recycling pages, then the ads
 * the server lists under them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class RecyclingTradeTabTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void theTabListsItsAdsAndOpensTheTradingPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ZalnoTorFragment tab = new ZalnoTorFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        Screens.settle();

        RecyclerView rows = firstList(tab.requireView());
        assertEquals("the buttons and one ad", 2, rows.getAdapter().getItemCount());

        View trading = host.findViewById(R.id.btn_account_trading);
        trading.performClick();
        Intent opened = Screens.waitForNextStarted();
        assertEquals("intent_full_screen_browser", opened.getStringExtra("intent_type"));
        assertTrue(opened.getStringExtra("url").endsWith("#/account-trading"));
    }

    @Test
    public void buyingBackWithTooFewCoinsTellsHowManyCoinsAreMissing() throws Exception {
        RoutedScreens.signIn(api.server(), "u1001");
        // the user holds 10 coins, as the app last loaded them; buying 萌宠小号 back costs 30 and a fee of 3
        api.server().find("users", "u1001").addProperty("coin", 10);
        UserManager.INSTANCE.saveUserInfo(ApiManager.INSTANCE.getAppService().getUserInfo().blockingGet());
        Activity records = Screens.launch(RoutedScreens.route("intent_recover_record", null));
        RoutedScreens.button(RoutedScreens.row(records.getWindow().getDecorView(), "萌宠小号"), "赎回小号").performClick();
        Screens.settle();
        RoutedScreens.button(Screens.dialog().getWindow().getDecorView(), "Recover").performClick();
        Screens.settle();
        Dialog topUp = Screens.dialog();
        assertTrue(Screens.texts(topUp.getWindow().getDecorView()).toString(),
                Screens.texts(topUp.getWindow().getDecorView()).contains("当前指趣币余额不足（还差23指趣币），无法赎回小号"));
    }

    /** The tab's list, inside the loading frame that BaseLoadingFragment puts around it. */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
