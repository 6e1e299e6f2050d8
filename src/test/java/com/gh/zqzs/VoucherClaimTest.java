package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import apiserver.ApiServerRule;
import app.api.ApiManager;
import app.model2.Voucher;
import app.voucher.VoucherViewModel2;

/**
 * Claiming a game's voucher on offer: it goes to the game's only sub-account and shows among my
 * unused vouchers; with several sub-accounts and no default one the claim waits for the user to
 * pick one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class VoucherClaimTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    private Voucher offer(String id) {
        return new Gson().fromJson(ApiServer.toJson(api.server().find("voucher_offers", id)), Voucher.class);
    }

    @Test
    public void aClaimedVoucherIsAmongMyUnusedVouchers() {
        PartT.signIn(api.server(), "u1001");
        VoucherViewModel2 vouchers = new VoucherViewModel2(Screens.app());
        vouchers.lingVoucher("g1002", offer("vo2"));
        Screens.settle();
        assertEquals("unused", vouchers.getUpdatedVouchers().getValue().getStatus());
        assertEquals("s1001c", ApiServer.str(api.server().where("vouchers", "voucher_id", "vo2").get(0), "sub_user_id"));

        List<String> mine = new ArrayList<>();
        for (Voucher voucher : ApiManager.INSTANCE.getAppService().getUserVouchers("unused", "", 1, 20).blockingGet()) {
            mine.add(voucher.getName());
        }
        assertTrue(mine.toString(), mine.contains("仙侠问道5元券"));
    }

    @Test
    public void withSeveralSubAccountsAndNoDefaultTheClaimWaitsForAPick() {
        PartT.signIn(api.server(), "u1001");
        VoucherViewModel2 vouchers = new VoucherViewModel2(Screens.app());
        Voucher voucher = offer("vo1");
        vouchers.lingVoucher("g1001", voucher);
        Screens.settle();
        assertEquals(voucher, vouchers.getLockedVouchers().getValue());
        assertEquals("nothing was claimed", 0, api.server().where("vouchers", "voucher_id", "vo1").size());
    }
}
