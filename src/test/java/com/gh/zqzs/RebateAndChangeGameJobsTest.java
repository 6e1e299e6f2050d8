/*
 * Covers a game's rebate activities, the rebate application form and detail, exchanging a
 * sub-account for change-game points and redeeming it, the server picker's adapter, and buying a
 * change-game gift with points. Each test signs in, seeds or reads server collections such as
 * sub_users, rebate_applies, sms_codes and change_game_logs, opens screens by route, and taps
 * through views and dialogs. withText finds views by exact text, and pick chooses an option from a
 * popup. Routing, tapping and text collection come from GameDetailJobsTest through static imports.
 */
package com.gh.zqzs;

import static com.gh.zqzs.GameDetailJobsTest.args;
import static com.gh.zqzs.GameDetailJobsTest.route;
import static com.gh.zqzs.GameDetailJobsTest.signIn;
import static com.gh.zqzs.GameDetailJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
 * A game's rebate activities and the change-game exchange center, each opened
 * from its route against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class RebateAndChangeGameJobsTest {

    /**
     * A new rule object is made for each test, since JUnit builds a new instance per test method.
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * Walks every view under the decor view and returns the first TextView whose text equals the
     * string exactly, or null when none does. Tests use it both to find a view and, with
     * assertNull, to show a text is absent.
     */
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
        // logged out, the list comes to rest (its main thread goes idle)
        org.robolectric.Robolectric.buildActivity(com.gh.zqzs.common.view.ToolbarActivity.class,
                route("intent_game_rebate_activites", args("game_id", "g1001"))).create().start().resume();
        // Before sign-in, the route is opened once and the main looper runs one task at a time, at
        // most 100. A list that keeps posting work then fails the assertion instead of hanging the
        // test.
        org.robolectric.shadows.ShadowLooper main = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        for (int i = 0; i < 100 && !main.isIdle(); i++) main.runOneTask();
        assertTrue("logged out, the list comes to rest", main.isIdle());
        Screens.settle();
        // Sign-in comes only after that pass, and the screen is launched anew, so the checks below
        // see the signed-in list.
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
        // When several clickable views have the tv_operation id, the last one found is used, since
        // the loop keeps overwriting apply.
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
        // rebate_info must be among the form's extras, carrying the activity being applied for.
        assertNotNull("the form gets the activity", form.getExtras().get("rebate_info"));
    }

    /** Taps the select view and, in the options popup it opens, the option of that text. */
    static void pick(Activity activity, String selectId, String option) {
        // Reads the newest popup from the application's shadow and clicks the last TextView in it
        // whose text equals the option. A missing popup or option fails the test.
        GameDetailJobsTest.tap(activity, selectId);
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(Screens.app()).getLatestPopupWindow();
        assertNotNull("the options show", popup);
        View row = null;
        for (View v : GameDetailJobsTest.all(popup.getContentView())) {
            if (v instanceof TextView && option.contentEquals(((TextView) v).getText())) row = v;
        }
        assertNotNull("the options offer " + option, row);
        row.performClick();
        Screens.settle();
    }

    @Test
    public void aRebateIsAppliedForFromTheDetailsPanelAndThenShowsAsApplied() throws Exception {
        signIn(api.server(), "u1001");
        JsonObject defaults = new JsonObject();
        defaults.addProperty("g1001", "su8001");
        api.server().find("users", "u1001").add("default_sub_users", defaults);

        // the perks panel counts the game's one activity, and its entry opens the activities
        Activity detail = Screens.launch(route("intent_game_detail", args("game_id", "g1001")));
        // tv_rebate_number must read 1 for the game's single activity.
        assertEquals("1", ((TextView) Screens.find(detail.getWindow().getDecorView(), "tv_rebate_number")).getText().toString());
        while (Screens.nextStarted() != null) {
            // earlier starts are not this one
        }
        GameDetailJobsTest.tap(detail, "ll_rebate_container");
        Intent activities = Screens.waitForNextStarted();
        assertEquals("intent_game_rebate_activites", activities.getStringExtra("intent_type"));

        Activity list = Screens.launch(activities);
        // The apply button is found by the text of its string resource.
        withText(list, Screens.app().getString(com.beieryouxi.zqyxh.R.string.fragment_game_rebate_activites_btn_apply)).performClick();
        Screens.settle();
        Activity form = Screens.launch(Screens.waitForNextStarted());
        View root = form.getWindow().getDecorView();
        // the recharge time is the day the sub-account paid; server and role come from its orders
        assertTrue(((TextView) Screens.find(root, "tv_recharge_time_value")).getText().toString().contains("2025-12-06"));
        pick(form, "tv_game_zone_service_select", "星海1服");
        pick(form, "tv_role_name_select", "星海战士");
        ((EditText) Screens.find(root, "et_contact_qq_value")).setText("12345678");
        ((EditText) Screens.find(root, "et_role_id_value")).setText("R-7788");
        ((EditText) Screens.find(root, "et_remark_value")).setText("首充");
        GameDetailJobsTest.tap(form, "btn_submit");
        // Submitting a complete form does not send it yet; a confirm dialog must appear first.
        assertNotNull("the complete form asks to confirm", Screens.dialog());
        // confirmed, the application is sent, and the activity then shows as applied
        Screens.tapInDialog("tv_common_positive");
        // Exactly one application must be stored for su8001, carrying the picked server and role.
        List<JsonObject> applied = api.server().where("rebate_applies", "sub_user_id", "su8001");
        assertEquals(1, applied.size());
        assertEquals("星海1服", ApiServer.str(applied.get(0), "server"));
        assertEquals("星海战士", ApiServer.str(applied.get(0), "role"));
        // Role id and remark are checked together as one space-joined string.
        assertEquals("R-7788 首充", ApiServer.str(applied.get(0), "role_id") + " " + ApiServer.str(applied.get(0), "remark"));
        // Launching the same activities intent again must show the have-applied label.
        Activity again = Screens.launch(activities);
        assertNotNull(withText(again, Screens.app().getString(com.beieryouxi.zqyxh.R.string.fragment_game_rebate_activites_btn_have_applied)));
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
        // Opened with no arguments, the exchange lists the user's sub-accounts.
        Activity exchange = Screens.launch(route("intent_exchange_change_game_point", args()));
        assertNotNull("the sub-account to exchange shows", withText(exchange, "星海小号1"));
        assertNull("a recycled sub-account is not offered", withText(exchange, "萌宠小号"));
        // its row offers what its 128 paid is worth, and tells its age
        assertTrue(texts(exchange).stream().anyMatch(t -> t.replace('\u00a0', ' ').equals("Exchange 128")));
        // The age label with nothing between its two spaces must not appear, which shows a day
        // count was filled in.
        assertFalse(texts(exchange).contains("Created  days ago"));

        // the sub-account is selected, then exchanged from the bottom bar: the rules are agreed to and
        // the exchange confirmed, and the code sent to the user's phone is entered
        TextView subAccount = withText(exchange, "星海小号1");
        ((View) subAccount.getParent()).performClick();
        Screens.settle();
        // Tapping the bottom bar's exchange entry starts a chain of dialogs taken in order: agree
        // to the clause, confirm, enter the code, confirm, then close the result.
        GameDetailJobsTest.tap(exchange, "tv_show_hava_pay_amount_sub_account");
        Screens.tapInDialog("cb_common_clause");
        Screens.tapInDialog("tv_common_positive");
        // The code is read from the server's one sms_codes record for u1001.
        List<JsonObject> codes = api.server().where("sms_codes", "user_id", "u1001");
        assertEquals("a code was sent", 1, codes.size());
        ((EditText) Screens.find(Screens.dialog().getWindow().getDecorView(), "verify_edit_view"))
                .setText(ApiServer.str(codes.get(0), "code"));
        Screens.tapInDialog("tv_common_positive");
        // Once the code is confirmed, su8001 must be gone from sub_users and one change_game_logs
        // record must exist for the user.
        assertTrue("the sub-account left the user's", api.server().where("sub_users", "_id", "su8001").isEmpty());
        assertEquals(1, api.server().where("change_game_logs", "user_id", "u1001").size());
        Screens.tapInDialog("tv_common_positive");
        // The balance must equal the sub-account's 128 paid.
        assertEquals("the balance holds it", "128", ((TextView) Screens.find(exchange.getWindow().getDecorView(),
                "tv_change_game_point_number")).getText().toString());

        Activity record = Screens.launch(route("intent_change_game_value_list", args()));
        assertTrue(texts(record).stream().anyMatch(t -> t.contains("128")));
        // its income row redeems it: the points go out again and the sub-account comes back
        withText(record, "Redeem").performClick();
        Screens.settle();
        Screens.tapInDialog("tv_common_positive");
        assertFalse("the sub-account is back", api.server().where("sub_users", "_id", "su8001").isEmpty());
        assertNotNull("its row reads redeemed", withText(record, "Redeemed"));

        // the 兑换记录 link's page shows the rules
        GameDetailJobsTest.tap(exchange, "tv_exchange_rule");
        Activity rule = Screens.launch(Screens.waitForNextStarted());
        assertFalse(texts(rule).contains(Screens.app().getString(com.beieryouxi.zqyxh.R.string.fragment_change_game_exchange_rule_no_data)));
    }

    @Test
    public void comingBackToThePointExchangeCountsTheSelectedSubAccountAtItsNewWorth() throws Exception {
        signIn(api.server(), "u1001");
        Intent intent = route("intent_exchange_change_game_point", args());
        // The route's intent either names its class or resolves to one through the package
        // manager. The class is loaded either way, so the controller can later pause, stop,
        // restart and resume the page.
        Class<? extends Activity> type = Class.forName(intent.getComponent() != null ? intent.getComponent().getClassName()
                : intent.resolveActivity(Screens.app().getPackageManager()).getClassName()).asSubclass(Activity.class);
        org.robolectric.android.controller.ActivityController<? extends Activity> exchange =
                org.robolectric.Robolectric.buildActivity(type, intent).setup();
        Screens.settle();
        ((View) withText(exchange.get(), "星海小号1").getParent()).performClick();
        Screens.settle();
        TextView selected = (TextView) Screens.find(exchange.get().getWindow().getDecorView(), "tv_current_selected");
        // Before the change, the selection counts the sub-account's 128.
        assertTrue(selected.getText().toString(), selected.getText().toString().contains("128"));

        // while the user is away, 72 more is paid in the sub-account: back on the page, the list
        // is reloaded and the selection counts the sub-account's 200
        api.server().find("sub_users", "su8001").addProperty("pay_amount", 200.0);
        exchange.pause().stop();
        Screens.settle();
        exchange.restart().resume();
        Screens.settle();
        assertTrue("the row offers 200", texts(exchange.get()).stream().anyMatch(t -> t.replace('\u00a0', ' ').equals("Exchange 200")));
        // The selected view, taken before the restart, must now show 200, so the selection is
        // recounted and not cleared.
        assertTrue(selected.getText().toString(), selected.getText().toString().contains("200"));
    }

    @Test
    public void theServerPickerListsTheServersGivenAndTellsWhichIsTapped() {
        Activity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // A one-element array lets the lambda record the tapped position; -1 means no tap arrived.
        int[] tapped = {-1};
        androidx.recyclerview.widget.RecyclerView servers = new androidx.recyclerview.widget.RecyclerView(host);
        servers.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        com.gh.zqzs.view.rebate.SelectServerAdapter adapter = new com.gh.zqzs.view.rebate.SelectServerAdapter();
        adapter.setServerNames(java.util.Arrays.asList("一区", "二区"));
        adapter.setMClickListener((v, position) -> tapped[0] = position);
        servers.setAdapter(adapter);
        host.setContentView(servers);
        Screens.settle();
        // Two names must give two child rows; tapping the second must report position 1.
        assertEquals(2, servers.getChildCount());
        assertTrue(Screens.texts(servers).contains("二区"));
        servers.getChildAt(1).performClick();
        assertEquals(1, tapped[0]);
    }

    @Test
    public void aChangeGamesGiftIsBoughtWithPointsButTooFewPointsOfferEarningMore() throws Exception {
        signIn(api.server(), "u1001");
        Bundle bundle = new Bundle();
        // The game is passed as a parcelable GameInfo parsed from JSON holding only its id and
        // names.
        bundle.putParcelable("game_info", new Gson().fromJson(
                "{\"_id\":\"g1002\",\"name\":\"仙侠问道\",\"show_name\":\"仙侠问道\"}", GameInfo.class));
        Activity gifts = Screens.launch(route("intent_exchange_change_game_dorsania", bundle));
        assertNotNull("the game's gift shows", withText(gifts, "仙侠问道换游礼包"));

        // the user has no points: the exchange is refused and a dialog offers earning points
        GameDetailJobsTest.tap(gifts, "tv_exchange");
        // The exchange asks for confirmation first. Confirming with zero points must lead to the
        // not-enough dialog.
        Screens.tapInDialog("tv_common_positive");
        Dialog refused = Screens.dialog();
        assertNotNull(refused);
        assertTrue(Screens.texts(refused.getWindow().getDecorView()).contains(Screens.app().getString(
                com.beieryouxi.zqyxh.R.string.fragment_exchange_change_game_dorsania_dialog_change_game_point_not_enough_title)));
        // No change_game_logs record for u1001 means nothing was spent.
        assertTrue("nothing was spent", api.server().where("change_game_logs", "user_id", "u1001").isEmpty());
        refused.dismiss();

        // with 100 points it is bought for its 50: the code shows and the outlay is logged
        JsonObject income = new JsonObject();
        income.addProperty("user_id", "u1001");
        income.addProperty("type", "income");
        income.addProperty("point", 100);
        // One income log of 100 points makes the balance. The purchase must add a second log, the
        // outlay, for two in all.
        api.server().insert("change_game_logs", income);
        GameDetailJobsTest.tap(gifts, "tv_exchange");
        Screens.tapInDialog("tv_common_positive");
        Dialog bought = Screens.dialog();
        assertNotNull(bought);
        assertTrue("the code shows", Screens.texts(bought.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("CG-")));
        assertEquals(2, api.server().where("change_game_logs", "user_id", "u1001").size());
        // Reopening the screen for the same game must show View gift pack in place of another
        // exchange.
        assertNotNull("reopened, the bought gift shows its pack, not a second exchange",
                withText(Screens.launch(route("intent_exchange_change_game_dorsania", bundle)), "View gift pack"));

        // the record page lists the game the gift was for; its detail lists the gift with its value
        Activity records = Screens.launch(route("intent_change_game_record", args()));
        TextView game = withText(records, "仙侠问道");
        assertNotNull("the record lists the game", game);
        Screens.nextStarted();
        ((View) game.getParent()).performClick();
        Activity detail = Screens.launch(Screens.waitForNextStarted());
        assertNotNull("the detail lists the gift", withText(detail, "兑换礼包[仙侠问道换游礼包]"));
        assertTrue(texts(detail).stream().anyMatch(t -> t.contains("50")));

        // the ledger's spending row for the gift opens its code again on "View details"
        bought.dismiss();
        // The code is taken from the server's log of kind dorsania, to compare with what the
        // ledger dialog shows.
        String code = ApiServer.str(api.server().where("change_game_logs", "kind", "dorsania").get(0), "dorsania_code");
        Activity ledger = Screens.launch(route("intent_change_game_value_list", args()));
        ((androidx.viewpager.widget.ViewPager) Screens.find(ledger.getWindow().getDecorView(), "viewpager")).setCurrentItem(1, false);
        Screens.settle();
        // View details is reached by a touch sent through the decor view at that text view, not by
        // performClick.
        Screens.touch(ledger.getWindow().getDecorView(), withText(ledger, "View details"));
        Dialog shown = Screens.dialog();
        assertNotNull("the gift's detail opens", shown);
        assertTrue("it shows the gift's code", Screens.texts(shown.getWindow().getDecorView()).contains(code));
        // Besides its code, the dialog must show the gift's content text.
        assertTrue("and the gift's content", Screens.texts(shown.getWindow().getDecorView()).contains("灵石x500，仙丹x2"));
    }
}
