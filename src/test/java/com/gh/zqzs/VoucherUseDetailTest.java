/*
 * Opens the screens about where a user's voucher can be used, through routes, against the test API
 * server. One test passes a server voucher record in the route's bundle and checks the detail
 * fragment's texts. The other edits a game's name on the server before opening the usable-games
 * search, then types a keyword and checks the results. Each test signs in as u1001 first and
 * settles before reading texts.
 */
package com.gh.zqzs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.gh.zqzs.common.util.BundleUtils;
import com.gh.zqzs.view.me.voucher.use.VoucherUseDetailFragment;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import apiserver.ApiServer;
import apiserver.ApiServerRule;
import app.model2.Voucher;

/**
 * A voucher's use detail (route intent_voucher_use_detail): the voucher, then the orders it paid
 * towards, as the server logged them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class VoucherUseDetailTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void aUsedVoucherShowsWhereItWasUsed() throws Exception {
        RoutedScreens.signIn(api.server(), "u1001");
        // Converts the server's voucher record uv1 into a Voucher through JSON, so the screen
        // receives the voucher the server logged uses for.
        Voucher voucher = new Gson().fromJson(ApiServer.toJson(api.server().find("vouchers", "uv1")), Voucher.class);
        Bundle args = new Bundle();
        // BundleUtils stores the voucher under key_voucher, the argument the routed screen reads.
        BundleUtils.INSTANCE.putValue(args, "key_voucher", voucher);
        Activity host = Screens.launch(RoutedScreens.route("intent_voucher_use_detail", args));
        // The detail fragment is found among those shown in the routed host, and its own view is
        // searched rather than the whole window.
        VoucherUseDetailFragment detail = RoutedScreens.shown(host, VoucherUseDetailFragment.class);

        List<String> texts = Screens.texts(detail.requireView());
        assertTrue(texts.toString(), texts.contains("充值抵扣"));
    }

    // The games a voucher can be used in: a keyword with a bracket, typed from a game's name, finds that game.
    @Test
    public void theUsableGamesSearchFindsAGameByAKeywordWithABracket() throws Exception {
        RoutedScreens.signIn(api.server(), "u1001");
        // The game is renamed on the server before the search screen opens, so the results carry
        // the bracketed name.
        api.server().find("games", "g1001").addProperty("name", "星海远征(新服)");
        Bundle args = new Bundle();
        args.putString("key_voucher_id", "uv1");
        Activity host = Screens.launch(RoutedScreens.route("intent_search_usable_game", args));
        Screens.settle();
        ((android.widget.EditText) Screens.find(host.getWindow().getDecorView(), "et_search")).setText("远征(");
        Screens.settle();

        List<String> texts = Screens.texts(host.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("星海远征(新服)"));
    }
}
