package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.view.discover.dorsania.DorsaniaFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServerRule;
import app.api.ApiManager;
import app.model2.Dorsania;

/**
 * The gift center (route intent_dorsania): gift packs by game and by time; claiming a pack shows
 * its code and puts it among the user's gifts, and a pack already claimed cannot be claimed again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class GiftCenterTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void aPackClaimedByTimeShowsItsCodeAndIsAmongMyGifts() throws Exception {
        PartT.signIn(api.server(), "u1001");
        Activity host = Screens.launch(PartT.route("intent_dorsania", null));
        DorsaniaFragment center = PartT.shown(host, DorsaniaFragment.class);
        assertEquals("by game, by time", 2, center.viewPager.getAdapter().getCount());
        center.viewPager.setCurrentItem(1);
        Screens.settle();

        View daily = PartT.row(host.getWindow().getDecorView(), "每日福利");
        daily.findViewById(R.id.btn_dorsania).performClick();
        Screens.settle();

        assertNotNull("the code shows in a dialog", Screens.dialog());
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).toString().contains("XX-DAY-0001"));
        List<String> mine = new ArrayList<>();
        for (Dorsania gift : ApiManager.INSTANCE.getAppService().getDorsaniaList(1, 20).blockingGet()) {
            mine.add(gift.getName() + " " + gift.getCode());
        }
        assertEquals("my gifts hold the claimed code", List.of("每日福利 XX-DAY-0001"), mine);
    }

    @Test
    public void aPackNotStartedCannotBeClaimed() throws Exception {
        PartT.signIn(api.server(), "u1001");
        Activity host = Screens.launch(PartT.route("intent_dorsania", null));
        PartT.shown(host, DorsaniaFragment.class).viewPager.setCurrentItem(1);
        Screens.settle();

        View reserved = PartT.row(host.getWindow().getDecorView(), "预约礼包");
        reserved.findViewById(R.id.btn_dorsania).performClick();
        Screens.settle();

        assertTrue("no code was given", api.server().list("user_libaos").size() == 0);
    }
}
