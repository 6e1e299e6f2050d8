/*
 * Exercises the account-trading flows of the app against the test API server, mixing view-model
 * calls, service calls made with blockingGet, and real screens launched through routes. Every test
 * except the search-history one signs in as u1001 first, and the server state it reads or edits
 * comes through the same api.server() handle. Screens.settle is called between an action and the
 * assertions that depend on it. Payment is driven through the PayTask class of the Alipay SDK, and
 * screens opened by a tap are checked by the intent that Screens.waitForNextStarted returns.
 */
package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.gh.zqzs.common.util.JsonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.ApiServerRule;
import app.account3.UserManager;
import app.api.ApiManager;
import app.model2.BrileVexEntity;
import app.model2.MyTradeBuyin;
import app.model2.TradeSellout;
import app.mytrade.sellout.SellOutViewModel;
import brilevex.BrileVexFragment;
import brilevex.BrileVexViewModel;
import kotlin.Unit;
import mytrade.MyTradeBuyinViewModel;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Trading accounts: selling a sub-account (with the SMS code sent to the seller, and not without a
 * price), buying one (the order's payment answers unpaid and the order stays unpaid among my
 * purchases, where its pay button pays and its detail cancels it and opens the account from its
 * goods card), and buying back a recycled sub-account (with too few coins, a top-up is offered).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class TradeTest {

    /**
     * JUnit applies this rule around each test method, and every test reaches the fake server
     * through api.server().
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void aSubAccountListedForSaleWaitsForReviewAmongMyListings() throws Exception {
        // Signing in comes before the view model is built, so its calls go out as user u1001.
        RoutedScreens.signIn(api.server(), "u1001");
        BrileVexViewModel sell = new BrileVexViewModel(Screens.app());
        // A one-element array lets the lambda record the callback result, because a Java lambda
        // can only capture effectively final locals.
        boolean[] sent = new boolean[1];
        sell.checkBindStatus(ok -> {
            sent[0] = ok;
            return Unit.INSTANCE;
        });
        Screens.settle();
        assertTrue("the code went to the seller's phone", sent[0]);

        BrileVexEntity listing = new BrileVexEntity();
        listing.setGame_id("g1001");
        listing.setSub_user_id("s1001a");
        listing.setPay_amount(328.0);
        listing.setPrice(120);
        listing.setServer_name("一区");
        listing.setTitle("三百充值小号");
        listing.setImages(Arrays.asList("a.png", "b.png", "c.png"));
        // Reads back the SMS code the server issued to this phone for the "sell" purpose; a code
        // that is not all digits would make parseInt throw NumberFormatException.
        listing.setCode(Integer.parseInt(api.server().lastCode("13800000001", "sell")));
        sell.publishBrileVex(listing);
        Screens.settle();
        // The publish result is read from the LiveData right after settling; its first component
        // must be 5.
        assertEquals(Integer.valueOf(5), sell.getResultLiveData().getValue().getFirst());

        SellOutViewModel mine = new SellOutViewModel(Screens.app());
        // With the "all" filter the review-state listing is included, so page 1 holds exactly the
        // one listing just published.
        mine.setSellStatus("all");
        List<TradeSellout> listings = mine.loadPage(1).blockingGet();
        assertEquals(1, listings.size());
        assertEquals("review", listings.get(0).getStatus());
        assertEquals(120, listings.get(0).getPrice());

        // my trade's sell tab: a finger on the filter opens its popup, and a status picked there filters
        Bundle sellTab = new Bundle();
        sellTab.putString("page", "sell");
        // Routes to my-trade with page=sell so the sell tab opens first, and keeps the decor view
        // to search its texts.
        View screen = Screens.launch(RoutedScreens.route("intent_my_trade", sellTab)).getWindow().getDecorView();
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("三百充值小号"));
        Screens.touch(screen, "change_type");
        // The status options live in a popup window outside the activity's views, so tv_sale is
        // looked up in Robolectric's latest popup.
        Screens.find(Shadows.shadowOf(Screens.app()).getLatestPopupWindow().getContentView(), "tv_sale").performClick();
        Screens.settle();
        assertEquals("已上架", ((TextView) Screens.find(screen, "tv_type")).getText().toString());
        // Picking the on-sale filter both relabels tv_type and drops the listing, because the
        // listing is still in "review".
        assertFalse("a listing in review is not on sale", Screens.texts(screen).contains("三百充值小号"));
    }

    @Test
    public void aSaleWithoutAPriceIsNotSent() {
        RoutedScreens.signIn(api.server(), "u1001");
        // A plain FragmentActivity hosts the fragment, and commitNow adds it synchronously so its
        // binding exists before the fields are touched.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BrileVexFragment sell = new BrileVexFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sell).commitNow();
        Screens.settle();

        // Only the game name is filled in, so the submit must stop at the empty price.
        sell.binding.tvGameName.setText("星海远征");
        sell.binding.tvSubmit.performClick();
        Screens.settle();

        assertEquals("请填写售价", ShadowToast.getTextOfLatestToast());
        // The server's sell_accounts collection must hold exactly one entry after the refused
        // submit.
        assertTrue(api.server().list("sell_accounts").size() == 1);
    }

    @Test
    public void screenshotsAddedTogetherEachShowTheirOwnUploadDone() throws Exception {
        RoutedScreens.signIn(api.server(), "u1001");
        // Each upload is answered with a URL built from a fresh server id, so the two screenshots
        // get distinct addresses.
        api.server().post("account-images", r -> Map.of("url", api.server().baseUrl() + "/files/shot-" + api.server().newId() + ".png"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BrileVexFragment sell = new BrileVexFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sell).commitNow();
        android.content.ClipData picked = null;
        for (int color : new int[]{android.graphics.Color.RED, android.graphics.Color.BLUE}) {
            // Color ints are negative and Java's % keeps the sign: RED (-65536) % 7 is -2 and BLUE
            // (-16776961) % 7 is -5, so the bitmaps are 298 and 295 pixels high and differ.
            android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(400, 300 + color % 7, android.graphics.Bitmap.Config.ARGB_8888);
            shot.eraseColor(color);
            java.io.File file = new java.io.File(host.getCacheDir(), "shot" + color + ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            android.net.Uri uri = android.net.Uri.fromFile(file);
            // The first URI creates the ClipData and the later one is added as an item, giving a
            // two-item multi-pick result.
            if (picked == null) picked = android.content.ClipData.newRawUri("shots", uri);
            else picked.addItem(new android.content.ClipData.Item(uri));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        // The pick result is handed straight to onActivityResult with RESULT_OK, so no picker
        // activity has to run.
        sell.onActivityResult(10003, Activity.RESULT_OK, result);
        // Settles at most 20 times, stopping as soon as both images are counted, so a stuck upload
        // fails the asserts instead of hanging.
        for (int i = 0; i < 20 && sell.mViewModel.getImageCount() < 2; i++) Screens.settle();

        assertEquals(2, sell.mViewModel.getImageCount());
        // Two screenshots plus the trailing add tile give 3 children.
        assertEquals("two screenshots and the add tile", 3, sell.binding.imgContainer.getChildCount());
        for (int i = 0; i < 2; i++) {
            TextView progress = (TextView) Screens.find(sell.binding.imgContainer.getChildAt(i), "tv_progress");
            // Each image's own tv_progress must be GONE; the message carries the progress text
            // still shown if one is not.
            assertEquals("screenshot " + i + " shows " + progress.getText(), View.GONE, progress.getVisibility());
        }
    }

    @Test
    public void anOrderWhosePaymentAnswersUnpaidStaysUnpaidInMyPurchases() throws Exception {
        RoutedScreens.signIn(api.server(), "u1001");
        // the goods page is a web page: it places the order through the app's service
        String orderId = ApiManager.INSTANCE.getAppService().createAccountOrder(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.toJson(Map.of("sell_account_id", "sa1", "price", "200")))).blockingGet();

        // The pre-order request names the pay type in a JSON body; its info string is then handed
        // to PayTask as the payment to run.
        RequestBody payType = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.toJson(Map.of("pay_type", "alipay")));
        String payment = ApiManager.INSTANCE.getAppService().getPreOrder(orderId, payType).blockingGet().getInfo();
        Activity paying = Robolectric.buildActivity(Activity.class).setup().get();
        // payV2 returns the SDK's result map directly; the test only requires resultStatus to be
        // anything other than "9000".
        Map<String, String> result = new PayTask(paying).payV2(payment, true);
        assertNotEquals("9000", result.get("resultStatus"));

        List<String> purchases = new ArrayList<>();
        // Each purchase is flattened to "id status", so the list comparison below checks the
        // count, the order id and its status at once.
        for (MyTradeBuyin order : new MyTradeBuyinViewModel(Screens.app()).loadPage(1).blockingGet()) {
            purchases.add(order.getId() + " " + order.getStatus());
        }
        assertEquals(List.of(orderId + " unprocessed"), purchases);
    }

    @Test
    public void aRecycledSubAccountIsBoughtBackForItsCoinsAndFee() throws Exception {
        RoutedScreens.signIn(api.server(), "u1001");
        // Gives record rc1 an icon URL on the server, so the confirm dialog has a served image to
        // load.
        api.server().find("recycle_accounts", "rc1").addProperty("game_icon", api.server().baseUrl() + "/files/icon-g1003.png");
        Activity records = Screens.launch(RoutedScreens.route("intent_recover_record", null));
        View row = RoutedScreens.row(records.getWindow().getDecorView(), "萌宠小号");
        // its coins and fee, in coins or (with the platform score on) in platform points, a tenth
        String cost = "Cost: (33 coins|3\\.3 platform points)";
        assertTrue(Screens.texts(row).toString(), Screens.texts(row).stream().anyMatch(text -> text.matches(cost)));
        RoutedScreens.button(row, "赎回小号").performClick();
        Screens.settle();
        View confirm = Screens.dialog().getWindow().getDecorView();
        assertTrue(Screens.texts(confirm).toString(),
                Screens.texts(confirm).stream().anyMatch(text -> text.matches("Buying it back\\. " + cost + "\\. Continue\\?")));
        ImageView icon = (ImageView) Screens.find(confirm, "iv_icon");
        View name = Screens.find(confirm, "tv_name");
        int[] at = new int[2];
        name.getLocationOnScreen(at);
        // The icon must be loaded and narrower in height than a quarter of the dialog's width, and
        // the name's bottom must sit within the screen height, 640dp at xhdpi's 2x, so 1280
        // pixels.
        assertTrue("the served game icon shows at " + icon.getWidth() + "x" + icon.getHeight() + ", the game's name below it at y " + at[1],
                icon.getDrawable() != null && icon.getHeight() < confirm.getWidth() / 4
                        && at[1] + name.getHeight() <= Screens.app().getResources().getDisplayMetrics().heightPixels);
        RoutedScreens.button(confirm, "Recover").performClick();
        Screens.settle();
        // The user's 50 coins minus the 30 price and the fee of 3 leave 17 on the server.
        assertEquals("50 coins less 30 and the fee of 3", 17, ApiServer.num(api.server().find("users", "u1001"), "coin"));
        // After the buy-back, sub-user su5's sell_status reads "on".
        assertEquals("on", ApiServer.str(api.server().find("sub_users", "su5"), "sell_status"));
    }

    @Test
    public void buyingBackWithTooFewCoinsOffersATopUpAndTellsHowManyAreMissing() throws Exception {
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
        assertTrue("a top-up is offered, not only a toast", topUp != null && Screens.texts(topUp.getWindow().getDecorView()).contains("充值指趣币"));
        // 30 plus a fee of 3 is 33 coins, and 33 - 10 leaves 23 missing, the number the message
        // must show.
        assertTrue("it tells the coins missing", Screens.texts(topUp.getWindow().getDecorView()).contains("当前指趣币余额不足（还差23指趣币），无法赎回小号"));
    }

    @Test
    public void turningTheScreenAfterABuyBackQuoteKeepsTheRecordsOpen() throws Exception {
        RoutedScreens.signIn(api.server(), "u1001");
        Intent intent = RoutedScreens.route("intent_recover_record", null);
        // Takes the activity class from the routed intent's component, or resolves it through the
        // package manager when there is none, so Robolectric can build it directly.
        Class<? extends Activity> type = Class.forName(intent.getComponent() != null ? intent.getComponent().getClassName()
                : intent.resolveActivity(Screens.app().getPackageManager()).getClassName()).asSubclass(Activity.class);
        // Building through an ActivityController is what makes recreate() below available.
        ActivityController<? extends Activity> records = Robolectric.buildActivity(type, intent).setup();
        Screens.settle();
        RoutedScreens.button(RoutedScreens.row(records.get().getWindow().getDecorView(), "萌宠小号"), "赎回小号").performClick();
        Screens.settle();
        // recreate() runs the activity through a configuration change while the buy-back quote is
        // open, as turning the screen does.
        records.recreate();
        Screens.settle();
        assertTrue(Screens.texts(records.get().getWindow().getDecorView()).contains("萌宠小号"));
    }

    @Test
    public void anUnpaidOrderIsPaidFromItsPayButtonAndCancelledFromItsDetail() throws Exception {
        RoutedScreens.signIn(api.server(), "u1001");
        String orderId = ApiManager.INSTANCE.getAppService().createAccountOrder(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.toJson(Map.of("sell_account_id", "sa1", "price", "200")))).blockingGet();
        Activity mine = Screens.launch(RoutedScreens.route("intent_my_trade", null));
        // The unpaid order's row is found by its goods title.
        View row = RoutedScreens.row(mine.getWindow().getDecorView(), "满级号低价出");

        RoutedScreens.button(row, "支付").performClick();
        Intent paying = Screens.waitForNextStarted();
        assertEquals("intent_browser", paying.getStringExtra("intent_type"));
        assertTrue(paying.getStringExtra("url").endsWith("/buy/account"));
        // The cancel prompt is dismissed without confirming, so the order is still unpaid when its
        // detail is opened below.
        RoutedScreens.button(row, "取消").performClick();
        Screens.settle();
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("取消支付后，商品可能会被其他人抢走，确定取消吗？"));
        Screens.dialog().dismiss();

        // the order's detail: it counts down while unpaid and cancels it (bounded settles: its timer never ends)
        row.performClick();
        Intent opened = Screens.waitForNextStarted();
        assertEquals("intent_order_detail", opened.getStringExtra("intent_type"));
        Activity detail = Screens.launch(opened);
        View screen = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("待支付"));
        // A finish time of zero would print as the epoch in UTC+8, 1970年01月01日 08:00, so that text
        // must be absent while unpaid.
        assertFalse("no finish time while unpaid", Screens.texts(screen).contains("1970年01月01日 08:00"));
        RoutedScreens.button(screen, "取消").performClick();
        Screens.settle();
        // Confirms the cancel through the dialog's positive button; tapInDialog must report that
        // it found and tapped it.
        assertTrue(Screens.tapInDialog("tv_common_positive"));
        // The server's order record must now read "cancel", and the screen must show 已取消 without
        // being reopened.
        assertEquals("cancel", ApiServer.str(api.server().find("account_orders", orderId), "status"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("已取消"));

        // the order's goods card answers a finger with the account's page
        Screens.touch(screen, "main_content_view");
        Intent goods = Screens.waitForNextStarted();
        assertEquals("intent_full_screen_browser", goods.getStringExtra("intent_type"));
        // The URL is also the failure message, so a wrong account page shows which one was opened.
        assertTrue(goods.getStringExtra("url"), goods.getStringExtra("url").contains("buy-account-detail?account_id=sa1"));
    }

    // A game searched on the sell screen moves to the front of the history; a longer name that ends
    // with it stays whole
    @Test
    public void aSearchedGameMovesToTheFrontAndLeavesALongerNameWhole() {
        // Seeds the history in its comma-terminated form with one longer name that ends in the
        // term searched next.
        com.gh.zqzs.common.util.SpUtils.putString2("search_history", "仙侠传说,");
        new app.bravimex.search.GameSearchViewModel(Screens.app()).saveSearchHistory("传说");
        // The new term goes first, and 仙侠传说 stays as a whole entry after it.
        assertEquals("传说,仙侠传说,", com.gh.zqzs.common.util.SpUtils.getString2("search_history"));
    }
}
