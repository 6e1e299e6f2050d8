/*
 * Builds a MainScoreViewModel over an ApiService proxy that does nothing, fills in its activity
 * list and lottery mission, and then calls convert on a list of missions to check the order of the
 * rows it returns. Each row carries either a header (the activity) or a mission.
 */
package com.gh.zqzs.view.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.data.ActivityInfo;
import com.gh.zqzs.data.Mission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

/**
 * The rows of the points page's mission list: the running activity (when there is one) first, then
 * the server's missions in order, then the lottery entry (when it is not hidden).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, instrumentedPackages = "com.gh.zqzs.App")
public class MainScoreListRulesTest {

    private static MainScoreViewModel viewModel() {
        // A dynamic proxy answers every ApiService method with null, so the view model can be
        // built without a network layer or mocking library.
        ApiService api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[] {ApiService.class}, (proxy, method, args) -> null);
        return new MainScoreViewModel(RuntimeEnvironment.getApplication(), api, new AppExecutor());
    }

    private static Mission mission(String id, String type) {
        // The id is used for both of the first two constructor arguments; the other arguments are
        // left as they are, because the list order does not depend on them.
        return new Mission(id, id, "", type, "", "on", "", "", "");
    }

    @Test
    public void theActivityComesFirstAndTheLotteryLast() {
        MainScoreViewModel score = viewModel();
        ActivityInfo activity = new ActivityInfo("on", "春节充值", "", 1, 3, "on", "", 100, "", "");
        // The activity goes straight into the list that getActivityInfos returns, so the test
        // relies on that being the view model's live list and not a copy.
        score.getActivityInfos().add(activity);
        Mission lottery = mission("666666666", "lottery");
        score.setLotteryMission(lottery);

        // Example: one activity, two server missions and one lottery give 1 + 2 + 1 = 4 rows, in
        // that order.
        List<MainTalvoTroListItemData> rows = score.convert(Arrays.asList(mission("m1", "daily"), mission("m2", "sign")));

        assertEquals(4, rows.size());
        assertSame(activity, rows.get(0).getHeader());
        assertEquals("m1", rows.get(1).getMission().get_id());
        assertEquals("m2", rows.get(2).getMission().get_id());
        // assertSame checks that the lottery row holds the very Mission that was set, not an equal
        // copy.
        assertSame(lottery, rows.get(3).getMission());
    }

    @Test
    public void withNoActivityAndNoLotteryOnlyTheMissionsAreListed() {
        // A new view model has no activity and no lottery mission, so only the single server
        // mission is turned into a row.
        List<MainTalvoTroListItemData> rows = viewModel().convert(Arrays.asList(mission("m1", "daily")));

        assertEquals(1, rows.size());
        // With no activity first, row 0 is the mission itself and has no header.
        assertNull(rows.get(0).getHeader());
        assertEquals("m1", rows.get(0).getMission().get_id());
    }
}
