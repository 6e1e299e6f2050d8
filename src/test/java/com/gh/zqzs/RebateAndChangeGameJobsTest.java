package com.gh.zqzs;

import static com.gh.zqzs.GameDetailJobsTest.args;
import static com.gh.zqzs.GameDetailJobsTest.route;
import static com.gh.zqzs.GameDetailJobsTest.signIn;
import static com.gh.zqzs.GameDetailJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import apiserver.ApiServer;
import apiserver.ApiServerRule;
import app.data.GameInfo;

/**
 * A game's rebate activities (job 16) and the change-game exchange center (job 18), each opened
 * from its route against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class RebateAndChangeGameJobsTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    private static TextView withText(Activity activity, String text) {
        for (View v : GameDetailJobsTest.all(activity.getWindow().getDecorView())) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
        }
        return null;
    }

    @Test
    public void rebateActivitiesListByKindAndApplyingOpensTheFormForTheDefaultSubAccount() throws Exception {
        signIn(api.server(), "u1001");
        // the user picked this sub-account as the game's default earlier
        JsonObject defaults = new JsonObject();
        defaults.addProperty("g1001", "su8001");
        api.server().find("users", "u1001").add("default_sub_users", defaults);
        Activity list = Screens.launch(route("intent_game_rebate_activites",
                args("game_id", "g1001", "game_name", "星海远征")));
        assertTrue("the activity's kind heads its group", texts(list).contains("单日充值"));
        assertTrue("the activity shows", texts(list).contains("单日充值满100返利"));
        assertTrue("the user's default sub-account is named",
                texts(list).stream().anyMatch(t -> t.contains("星海小号1")));

        // the activity may be applied for: its button opens the application form
        TextView apply = null;
        for (View v : GameDetailJobsTest.all(list.getWindow().getDecorView())) {
            if (v instanceof TextView && v.hasOnClickListeners() && v.getId() == Screens.app().getResources()
                    .getIdentifier("tv_operation", "id", Screens.app().getPackageName())) {
                apply = (TextView) v;
            }
        }
        assertNotNull(apply);
        apply.performClick();
        Screens.settle();
        Intent form = Screens.waitForNextStarted();
        assertNotNull("applying opens the form", form);
        assertEquals("intent_rebate", form.getStringExtra("intent_type"));
        assertNotNull("the form gets the activity", form.getExtras().get("rebate_info"));
    }

    @Test
    public void rebateDetailShowsTheActivitysRules() throws Exception {
        signIn(api.server(), "u1001");
        Activity detail = Screens.launch(route("intent_game_rebate_detail",
                args("rebate_id", "rb7001", "game_id", "g1001")));
        assertTrue(texts(detail).contains("单日充值满100返利"));
        assertTrue(texts(detail).contains("活动期间单日充值满100元可申请返利。"));
    }

    @Test
    public void aSubAccountIsExchangedForPointsAndTheRecordListsIt() throws Exception {
        signIn(api.server(), "u1001");
        Activity exchange = Screens.launch(route("intent_exchange_change_game_point", args()));
        assertNotNull("the sub-account to exchange shows", withText(exchange, "星海小号1"));

        // the sub-account is selected, then exchanged from the bottom bar: the rules are agreed to and
        // the exchange confirmed, and the code sent to the user's phone is entered
        TextView subAccount = withText(exchange, "星海小号1");
        ((View) subAccount.getParent()).performClick();
        Screens.settle();
        GameDetailJobsTest.tap(exchange, "tv_show_hava_pay_amount_sub_account");
        Screens.tapInDialog("cb_common_clause");
        Screens.tapInDialog("tv_common_positive");
        List<JsonObject> codes = api.server().where("sms_codes", "user_id", "u1001");
        assertEquals("a code was sent", 1, codes.size());
        ((EditText) Screens.find(Screens.dialog().getWindow().getDecorView(), "verify_edit_view"))
                .setText(ApiServer.str(codes.get(0), "code"));
        Screens.tapInDialog("tv_common_positive");
        assertTrue("the sub-account left the user's", api.server().where("sub_users", "_id", "su8001").isEmpty());
        assertEquals(1, api.server().where("change_game_logs", "user_id", "u1001").size());

        Activity record = Screens.launch(route("intent_change_game_value_list", args()));
        assertTrue(texts(record).stream().anyMatch(t -> t.contains("120")));

        Activity rule = Screens.launch(route("intent_change_game_point_exchange_rule", args()));
        assertNotNull(rule);
    }

    @Test
    public void aChangeGamesGiftIsBoughtWithPointsButTooFewPointsOfferEarningMore() throws Exception {
        signIn(api.server(), "u1001");
        Bundle bundle = new Bundle();
        bundle.putParcelable("game_info", new Gson().fromJson(
                "{\"_id\":\"g1002\",\"name\":\"仙侠问道\",\"show_name\":\"仙侠问道\"}", GameInfo.class));
        Activity gifts = Screens.launch(route("intent_exchange_change_game_dorsania", bundle));
        assertNotNull("the game's gift shows", withText(gifts, "仙侠问道换游礼包"));

        // the user has no points: the exchange is refused and a dialog offers earning points
        GameDetailJobsTest.tap(gifts, "tv_exchange");
        Screens.tapInDialog("tv_common_positive");
        Dialog refused = Screens.dialog();
        assertNotNull(refused);
        assertTrue(Screens.texts(refused.getWindow().getDecorView()).contains(Screens.app().getString(
                com.beieryouxi.zqyxh.R.string.fragment_exchange_change_game_dorsania_dialog_change_game_point_not_enough_title)));
        assertTrue("nothing was spent", api.server().where("change_game_logs", "user_id", "u1001").isEmpty());
        refused.dismiss();

        // with 100 points it is bought for its 50: the code shows and the outlay is logged
        JsonObject income = new JsonObject();
        income.addProperty("user_id", "u1001");
        income.addProperty("type", "income");
        income.addProperty("point", 100);
        api.server().insert("change_game_logs", income);
        GameDetailJobsTest.tap(gifts, "tv_exchange");
        Screens.tapInDialog("tv_common_positive");
        Dialog bought = Screens.dialog();
        assertNotNull(bought);
        assertTrue("the code shows", Screens.texts(bought.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("CG-")));
        assertEquals(2, api.server().where("change_game_logs", "user_id", "u1001").size());
    }
}
