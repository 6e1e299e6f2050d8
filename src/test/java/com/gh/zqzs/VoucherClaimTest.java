/*
 * Covers claiming game vouchers and the screens that list and pick them, against the test API
 * server. Offers are read from the server's voucher_offers records and converted to Voucher
 * objects, claims go through the voucher view models, and their results are checked both in
 * LiveData and in the server's vouchers collection. Other tests launch routed screens or dialogs
 * and check their texts, selection state and layout positions. Most tests sign in as u1001 first;
 * the game-voucher-list test signs in only after its screen is open.
 */
package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import apiserver.ApiServerRule;
import app.api.ApiManager;
import app.binding2.VoucherListViewModel;
import app.model2.Voucher;
import app.voucher.VoucherViewModel;
import app.voucher.VoucherViewModel2;
import com.gh.zqzs.common.rxbus.BusEvent;
import com.gh.zqzs.common.rxbus.RxBus;
import com.gh.zqzs.common.util.DialogHelper;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.game.rebate.SubAccountDialog;
import com.gh.zqzs.view.me.voucher.MyVoucherFragment;

/**
 * Claiming a game's voucher on offer: it goes to the game's only sub-account and shows among my
 * unused vouchers and its detail opens; claimed in the voucher center, its row keeps the claimed
 * share it showed; with several sub-accounts and no default one the claim waits for the user to
 * pick one, and the game's voucher list shows its account row asking for that pick; my vouchers,
 * come back to from another page, keep their three tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class VoucherClaimTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * Round-trips a server record through JSON into a Voucher, so tests claim exactly the offer
     * the server holds under that id.
     */
    private Voucher offer(String id) {
        return new Gson().fromJson(ApiServer.toJson(api.server().find("voucher_offers", id)), Voucher.class);
    }

    @Test
    public void aClaimedVoucherIsAmongMyUnusedVouchers() {
        RoutedScreens.signIn(api.server(), "u1001");
        VoucherViewModel2 vouchers = new VoucherViewModel2(Screens.app());
        // Game g1002 has a single sub-account, so the claim goes through without a pick.
        vouchers.lingVoucher("g1002", offer("vo2"));
        Screens.settle();
        assertEquals("unused", vouchers.getUpdatedVouchers().getValue().getStatus());
        // The server's first voucher record for vo2 must name sub-account s1001c.
        assertEquals("s1001c", ApiServer.str(api.server().where("vouchers", "voucher_id", "vo2").get(0), "sub_user_id"));

        List<String> mine = new ArrayList<>();
        VoucherListViewModel list = new VoucherListViewModel(Screens.app());
        // Reads only the first page of 20 unused vouchers; the wanted voucher is looked for within
        // that page, and its detail is loaded as soon as it is met.
        for (Voucher voucher : ApiManager.INSTANCE.getAppService().getUserVouchers("unused", "", 1, 20).blockingGet()) {
            mine.add(voucher.getName());
            if (voucher.getName().equals("仙侠问道5元券")) list.loadVoucherDetail(voucher.getId());
        }
        assertTrue(mine.toString(), mine.contains("仙侠问道5元券"));
        // tapping it in my vouchers opens its detail, for its game
        Screens.settle();
        // The detail load is asynchronous, so the game name is read only after settling.
        assertEquals("仙侠问道", list.getVoucherDetail().getValue().getGame().getShowName());
    }

    @Test
    public void aClaimInTheCenterKeepsTheClaimedShareOfItsRow() throws Exception {
        RoutedScreens.signIn(api.server(), "u1001");
        View center = Screens.launch(RoutedScreens.route("intent_voucher_center", new Bundle())).getWindow().getDecorView();
        // its game's row lies below the first game's: scrolled to
        ((RecyclerView) Screens.find(center, "recyclerview")).scrollToPosition(1);
        Screens.settle();
        Screens.touch(RoutedScreens.row(center, "￥5"), "btn_receive");
        // The row is looked up again after the claim, and its texts must show the received label
        // and a claimed share of 0.0%.
        List<String> row = Screens.texts(RoutedScreens.row(center, "￥5"));
        assertTrue(row.toString(), row.contains("Received") && row.contains("Claimed0.0%"));
    }

    @Test
    public void withSeveralSubAccountsAndNoDefaultTheClaimWaitsForAPick() {
        RoutedScreens.signIn(api.server(), "u1001");
        VoucherViewModel2 vouchers = new VoucherViewModel2(Screens.app());
        Voucher voucher = offer("vo1");
        vouchers.lingVoucher("g1001", voucher);
        Screens.settle();
        // The view model holds the voucher back as locked until a sub-account is picked, and the
        // server records no claim for vo1.
        assertEquals(voucher, vouchers.getLockedVouchers().getValue());
        assertEquals("nothing was claimed", 0, api.server().where("vouchers", "voucher_id", "vo1").size());
    }

    @Test
    public void theSubAccountPickerShowsWhichRowIsPicked() {
        RoutedScreens.signIn(api.server(), "u1001");
        // Opens the sub-account picker for game g1001 on a freshly set-up activity; the two
        // callbacks only return null.
        SubAccountDialog.Companion.showCreateDialog(Robolectric.buildActivity(Activity.class).setup().get(), "g1001", null, () -> null, a -> null);
        Screens.settle();
        ViewGroup rows = (ViewGroup) Screens.find(Screens.dialog().getWindow().getDecorView(), "rv_sub_account");
        ImageView picked = (ImageView) Screens.find(rows.getChildAt(0), "iv_sub_account_check");
        ImageView other = (ImageView) Screens.find(rows.getChildAt(1), "iv_sub_account_check");
        assertTrue("the first row is picked", picked.isSelected() && !other.isSelected());
        assertTrue("its check shows", picked.getDrawable() != null && picked.getWidth() > 0 && picked.getHeight() > 0);
        // assertNotSame compares identity, so the picked row's current drawable state must be a
        // different object from the other row's.
        assertNotSame("the picked check looks unlike the others", picked.getDrawable().getCurrent(), other.getDrawable().getCurrent());
    }

    @Test
    public void theGameVoucherListAsksAPlayerWithSeveralSubAccountsAndNoDefaultToPickOne() throws Exception {
        // The list is launched before anyone is signed in.
        Bundle args = new Bundle();
        args.putString("game_id", "g1001");
        View list = Screens.launch(RoutedScreens.route("intent_game_voucher", args)).getWindow().getDecorView();
        // signed in from the list's Login, it reloads with the player's sub-accounts
        RoutedScreens.signIn(api.server(), "u1001");
        // Posting LoginEvent on the RxBus is what makes the open list reload for the now signed-in
        // player.
        RxBus.INSTANCE.post(BusEvent.LoginEvent.INSTANCE);
        Screens.settle();
        View select = Screens.find(list, "tv_select_account");
        int[] at = new int[2];
        select.getLocationInWindow(at);
        // The account row's bottom, found in window coordinates, must fit within the list's
        // height.
        assertTrue("the account row lies in the window: " + at[1], at[1] + select.getHeight() <= list.getHeight());
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.contains("星海远征10元券") && texts.contains("Select a sub-account") && texts.contains("Setting"));
    }

    // my vouchers, left for another page and come back to, still have their three tabs
    @Test
    public void myVouchersComeBackWithTheirThreeTabs() throws Exception {
        RoutedScreens.signIn(api.server(), "u1001");
        Activity host = Screens.launch(RoutedScreens.route("intent_my_voucher", new Bundle()));
        MyVoucherFragment mine = RoutedScreens.shown(host, MyVoucherFragment.class);
        // Replacing the fragment with an empty one on the back stack, then popping it, rebuilds
        // its view as leaving for another page and returning does.
        mine.getParentFragmentManager().beginTransaction().replace(mine.getId(), new Fragment()).addToBackStack(null).commit();
        Screens.settle();
        mine.getParentFragmentManager().popBackStack();
        Screens.settle();
        // The rebuilt view pager must still have three tabs.
        assertEquals(3, mine.getBinding().viewPager.getAdapter().getCount());
    }

    @Test
    public void claimingAVoucherTwiceToastsTheServersMessage() {
        RoutedScreens.signIn(api.server(), "u1001");
        VoucherViewModel vouchers = new VoucherViewModel(Screens.app());
        vouchers.setGameId("g1002");
        // The same offer is claimed twice through the same view model; the second claim must toast
        // the server's message.
        vouchers.receiveVoucher(offer("vo2"));
        Screens.settle();
        vouchers.receiveVoucher(offer("vo2"));
        Screens.settle();
        assertEquals("你已领取过该代金券", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theClaimedVouchersPopupStacksThemOnItsOwnBackground() {
        RoutedScreens.signIn(api.server(), "u1001");
        // The popup is filled with the coupons the server returns; at least two are needed, or
        // getChildAt(1) below returns null.
        List<Voucher> claimed = ApiManager.INSTANCE.getAppService().fetchCoupons().blockingGet();
        DialogHelper.showGetVoucherDialog(Robolectric.buildActivity(Activity.class).setup().get(), claimed, new PageTrack(""), null);
        Screens.settle();
        View popup = Shadows.shadowOf(Screens.app()).getLatestPopupWindow().getContentView();
        ViewGroup vouchers = (ViewGroup) Screens.find(popup, "voucher_container");
        View second = vouchers.getChildAt(1);
        // The second voucher must have a width and sit no higher than the first one's bottom, that
        // is, stacked below it.
        assertTrue("the second voucher shows below the first", second.getWidth() > 0 && second.getTop() >= vouchers.getChildAt(0).getBottom());
        assertNotNull("the popup hides the screen behind it", popup.getBackground());
    }
}
