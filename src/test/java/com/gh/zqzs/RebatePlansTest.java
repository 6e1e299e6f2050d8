package com.gh.zqzs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beieryouxi.zqyxh.R;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;
import apiserver.ApiServerRule;

/**
 * The rebate plans (route intent_rebate_plan, opened from the rebate links and notices): a plan the
 * user's top-ups reached offers to apply, one not reached tells how much is missing; the customer
 * service button opens its page; applying for the reached plan sends its application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class RebatePlansTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void aReachedPlanOffersToApplyAndAnotherTellsWhatIsMissing() throws Exception {
        RoutedScreens.signIn(api.server(), "u1001");
        Activity host = Screens.launch(RoutedScreens.route("intent_rebate_plan", null));
        Screens.settle();
        View root = host.getWindow().getDecorView();

        TextView reached = RoutedScreens.row(root, "星海远征").findViewById(R.id.btn_apply);
        TextView missing = RoutedScreens.row(root, "仙侠问道").findViewById(R.id.btn_apply);
        assertEquals("申请", reached.getText().toString());
        assertEquals("还差20元", missing.getText().toString());

        // the customer service button floats in the window and answers a finger
        Screens.touch(root, "iv_kefu");
        Intent service = Screens.waitForNextStarted();
        assertEquals("intent_browser", service.getStringExtra("intent_type"));
        assertEquals("https://assets.portal.example/web/entrance/custom", service.getStringExtra("url"));

        // the reached plan's 申请 opens the form for the plan's activity and sub-account, and the
        // filled form's application reaches the server
        Screens.touch(root, reached);
        Activity form = Screens.launch(Screens.waitForNextStarted());
        RebateAndChangeGameJobsTest.pick(form, "tv_game_zone_service_select", "一区");
        RebateAndChangeGameJobsTest.pick(form, "tv_role_name_select", "星海剑客");
        ((EditText) Screens.find(form.getWindow().getDecorView(), "et_contact_qq_value")).setText("12345678");
        GameDetailJobsTest.tap(form, "btn_submit");
        Screens.tapInDialog("tv_common_positive");
        List<JsonObject> applied = api.server().where("rebate_applies", "sub_user_id", "s1001a");
        assertEquals(1, applied.size());
        assertEquals("rb7001 一区 星海剑客", ApiServer.str(applied.get(0), "rebate_id") + " "
                + ApiServer.str(applied.get(0), "server") + " " + ApiServer.str(applied.get(0), "role"));
    }
}
