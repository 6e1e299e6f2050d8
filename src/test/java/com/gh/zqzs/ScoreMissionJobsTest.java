package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gh.zqzs.common.util.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import apiserver.ApiServer;
import apiserver.ApiServerRule;
import app.award.RecordListFragment;
import app.api.ApiManager;
import app.model2.Missions;
import app.sign.SignSuccessDialog;
import app.model2.TalvoTroItemData;
import app.talvotro.TalvoTroViewModel;

/**
 * The score missions page (TalvoTroFragment's view model, as the page drives it) against the
 * API stand-in: the page lists the user, the check-in and each mission section; claiming an attained
 * mission adds its score; check-in is refused on an emulator; and the activity award records
 * (the list the activity web pages open) show the user's records, newest first, and no empty row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class ScoreMissionJobsTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /** The page's view model with its list observed, as the page observes it. */
    private static TalvoTroViewModel missionPage() {
        TalvoTroViewModel missions = new TalvoTroViewModel(Screens.app());
        missions.getMediatorList().observeForever(rows -> { });
        return missions;
    }

    private List<TalvoTroItemData> openMissionPage() {
        TalvoTroViewModel missions = missionPage();
        missions.loadInitial();
        Screens.settle();
        List<TalvoTroItemData> rows = missions.getMediatorList().getValue();
        assertNotNull("the missions page loaded", rows);
        return rows;
    }

    private static Missions missionRow(List<TalvoTroItemData> rows, String kind) {
        for (TalvoTroItemData row : rows) {
            if (row.getMission() != null && kind.equals(row.getMission().getKind())) {
                return row.getMission();
            }
        }
        throw new AssertionError("no mission row of kind " + kind + " in " + rows);
    }

    @Test
    public void theMissionPageShowsTheUserTheCheckInAndTheMissions() {
        RoutedScreens.signIn(api.server(), "u1001");
        List<TalvoTroItemData> rows = openMissionPage();

        assertEquals("player1", rows.get(0).getUserInfo().getUsername());
        boolean checkInRow = false;
        for (TalvoTroItemData row : rows) {
            checkInRow |= row.getSign() != null;
        }
        assertTrue("the check-in row is shown", checkInRow);
        assertEquals("分享游戏给好友", missionRow(rows, "share").getName());
    }

    @Test
    public void claimingAnAttainedMissionAddsItsScore() {
        RoutedScreens.signIn(api.server(), "u1001");
        TalvoTroViewModel missions = missionPage();
        missions.loadInitial();
        Screens.settle();
        Missions share = missionRow(missions.getMediatorList().getValue(), "share");
        missions.claimMission(share);
        Screens.settle();
        assertEquals("a mission not yet done pays nothing", 1200, ApiServer.num(api.server().find("users", "u1001"), "score"));

        ApiManager.INSTANCE.getAppService().shareDaily(RequestBody.create(MediaType.parse("application/json"), "{\"channel\":\"wechat\"}")).blockingGet();
        missions.claimMission(share);
        Screens.settle();

        assertEquals(1210, ApiServer.num(api.server().find("users", "u1001"), "score"));
        assertEquals("finish", missionRow(missions.getMediatorList().getValue(), "share").getTarget());
    }

    @Test
    public void theCheckInAwardDialogClosesByATouchOnGotIt() {
        RoutedScreens.signIn(api.server(), "u1001");
        // the award the check-in answers (this host reads as an emulator, so the page's own call is refused)
        new SignSuccessDialog().setSignAward(ApiManager.INSTANCE.getAppService().signIn().blockingGet())
                .show(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        Screens.settle();
        // a finger lands in the window's content, where Got it shows
        Screens.touch(Screens.dialog().findViewById(android.R.id.content), "tv_i_known");
        assertNull("a touch on Got it closes the award dialog", Screens.dialog());
    }

    @Test
    public void checkInIsRefusedOnAnEmulator() {
        RoutedScreens.signIn(api.server(), "u1001");
        SpUtils.getPreferences().edit().putBoolean("sp_key_is_run_in_simulator", true).commit();
        TalvoTroViewModel missions = new TalvoTroViewModel(Screens.app());

        missions.getSignMissionReward();
        Screens.settle();

        assertNull("no award is shown", missions.getRewardLiveData().getValue());
        assertEquals(Screens.app().getString(com.beieryouxi.zqyxh.R.string.fragment_me_toast_sign_not_support_emulator),
                ShadowToast.getTextOfLatestToast());
        assertEquals("nothing was signed", 0, api.server().where("sign_ups", "user_id", "u1001").size());
    }

    @Test
    public void theTimeLimitedMissionsPageShowsThatThereAreNone() throws Exception {
        RoutedScreens.signIn(api.server(), "u1001");
        // the old time-limited missions page, when the server lists none for the user
        api.server().get("user-time-missions", r -> List.of());
        Activity page = Screens.launch(RoutedScreens.route("intent_deadline_mission", null));

        assertEquals("the page shows that there are none", View.VISIBLE,
                Screens.find(page.getWindow().getDecorView(), "container_error").getVisibility());
    }

    @Test
    public void theAwardRecordsShowTheUsersRecordsNewestFirst() {
        RoutedScreens.signIn(api.server(), "u1001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecordListFragment()).commitNow();
        Screens.settle();

        // each row shows its score; the list's end shows no row of its own
        String points = Screens.app().getString(com.beieryouxi.zqyxh.R.string.fragment_me_integral);
        List<String> rows = Screens.texts(host.getWindow().getDecorView()).stream()
                .filter(t -> t.endsWith(points)).collect(Collectors.toList());
        assertEquals(List.of("20" + points, "50" + points), rows);
    }
}
