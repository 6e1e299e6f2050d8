package com.gh.zqzs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.beieryouxi.zqyxh.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import apiserver.ApiServerRule;

/**
 * The rebate plans (route intent_rebate_plan, opened from the rebate links and notices): a plan the
 * user's top-ups reached offers to apply, one not reached tells how much is missing; the customer
 * service button opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class RebatePlansTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void aReachedPlanOffersToApplyAndAnotherTellsWhatIsMissing() throws Exception {
        PartT.signIn(api.server(), "u1001");
        Activity host = Screens.launch(PartT.route("intent_rebate_plan", null));
        Screens.settle();
        View root = host.getWindow().getDecorView();

        TextView reached = PartT.row(root, "星海远征").findViewById(R.id.btn_apply);
        TextView missing = PartT.row(root, "仙侠问道").findViewById(R.id.btn_apply);
        assertEquals("申请", reached.getText().toString());
        assertEquals("还差20元", missing.getText().toString());

        // the customer service button floats in the window and answers a finger
        Screens.touch(root, "iv_kefu");
        Intent service = Screens.waitForNextStarted();
        assertEquals("intent_browser", service.getStringExtra("intent_type"));
        assertEquals("https://assets.portal.example/web/entrance/custom", service.getStringExtra("url"));
    }
}
