/*
 * Mounts the recycling trade tab in a bare activity, lets its loading settle, then checks its list
 * and that the account trading button starts the full-screen browser on the trading page.
 * firstList digs the list out of the fragment's view tree, since the fragment wraps it in a
 * loading frame.
 */
package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        // commitNow attaches the fragment at once, so its view exists before the visibility hint
        // and the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Marks the tab as shown, as a pager does when the tab is selected.
        tab.setUserVisibleHint(true);
        Screens.settle();

        RecyclerView rows = firstList(tab.requireView());
        assertEquals("the buttons and one ad", 2, rows.getAdapter().getItemCount());

        // The button is looked up in the whole window, since the tab sits under the activity's
        // content frame.
        View trading = host.findViewById(R.id.btn_account_trading);
        trading.performClick();
        Intent opened = Screens.waitForNextStarted();
        assertEquals("intent_full_screen_browser", opened.getStringExtra("intent_type"));
        assertTrue(opened.getStringExtra("url").endsWith("#/account-trading"));
    }

    /** The tab's list, inside the loading frame that BaseLoadingFragment puts around it. */
    private static RecyclerView firstList(View view) {
        // Searches depth first in child order, so the first list met is returned; a view that is
        // neither a list nor a group ends its branch with null.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
