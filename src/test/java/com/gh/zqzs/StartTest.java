/*
 * Tests the app's start path under Robolectric against the server that ApiServerRule runs, driving
 * it through Screens as a user would. Before each test, startAsANewProcess wipes the state a test
 * before left behind. Most tests then follow one route: agreeFromLauncher launches SplashActivity
 * from the launcher intent, taps the privacy dialog's positive button and returns the intent the
 * splash asked to start, and launchMain launches that intent as MainActivity. Tests read the
 * server's lists (users, homepage_tabs, vouchers) for expected values, or add entries
 * (floating_icons, start_popups) before the launch so that the app fetches them.
 */
package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gh.zqzs.common.util.IntentNavigator;
import com.gh.zqzs.common.util.SpUtils;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.SlidingTabLayout;
import com.gh.zqzs.data.Login;
import com.gh.zqzs.view.LinkProxyActivity;
import com.gh.zqzs.view.MainActivity;
import com.gh.zqzs.view.SplashActivity;
import com.gh.zqzs.view.launchscreen.LaunchScreenActivity;
import com.gh.zqzs.view.game.classify.newClassify.ClassifyContainerFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import apiserver.ApiServer;
import apiserver.ApiServerRule;
import app.account3.UserManager;
import app.database.dao.LogCacheDao;
import com.gh.zqzs.common.database.AppDataBase;
import app.storage.AppDirectories;
import app.home.HomeFragment;
import app.home2.MyPageFragment;
import app.popup.RemoteRepo;
import privacy.DeviceIdProvider;
import zalnotor.ZalnoTorFragment;

/**
 * The start, as a user meets it, against the API stand-in: the launcher, the privacy dialog, the
 * main screen and its tabs (the home tab with its channel's tabs, the Mine tab signed in or out),
 * and a zhiqu:// link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    /**
     * The rule's server answers the app's requests; tests reach its data through api.server() and
     * may change it before a launch so the app sees the change.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Each test launches the app as a new process finds it: the tests share one class loader, so
     * what a test before left in memory is dropped (the preferences SpUtils holds, the privacy
     * consent, the sign-in, the common setting RemoteRepo keeps), and the first-launch flag is
     * read again, as App.onCreate reads it, from this test's empty storage.
     */
    @Before
    public void startAsANewProcess() throws ReflectiveOperationException {
        // commit() writes synchronously, so the storage is empty before the first-launch flag is
        // read at the end of this method.
        SpUtils.getPreferences().edit().clear().commit();
        // Without this, a consent given in an earlier test would let the splash skip the privacy
        // dialog that most tests tap.
        DeviceIdProvider.INSTANCE.setPrivacyAccepted(false);
        // Logout is only called when a user is signed in.
        if (UserManager.INSTANCE.isLogin()) {
            UserManager.INSTANCE.logout();
        }
        // The field is private, so it is reached by reflection; set(null, null) works only because
        // it is static, and a non-static field would make set throw a NullPointerException for the
        // null target.
        Field cachedSetting = RemoteRepo.class.getDeclaredField("cachedSetting");
        cachedSetting.setAccessible(true);
        cachedSetting.set(null, null);
        // Cleared here as well as in the finally blocks of the tests that set them, so a test that
        // failed before its finally ran leaves nothing behind.
        App.Companion.setHomeChannelInfo(null);
        App.Companion.setPopupSelector(null);
        // The preferences were just cleared, so this read returns its default false and every test
        // starts as a first launch unless it sets the flag itself.
        App.Companion.setFirstLaunch(!SpUtils.getBooleanWithDefault(SpUtils.FIRST_LAUNCH, false));
    }

    /**
     * Built from the package manager's launch intent, the same intent a home screen sends;
     * Screens.launch starts the activity it names.
     */
    private static Intent launcher() {
        return Screens.app().getPackageManager().getLaunchIntentForPackage(Screens.app().getPackageName());
    }

    /** Launches the app, agrees to the privacy dialog and returns what the splash opens next. */
    private static Intent agreeFromLauncher() throws Exception {
        Activity splash = Screens.launch(launcher());
        assertEquals(SplashActivity.class, splash.getClass());
        // tapInDialog returns false when no dialog shows or it lacks that id, so a missing privacy
        // dialog fails here rather than later.
        assertTrue("the privacy dialog shows", Screens.tapInDialog("tv_positive"));
        // Null when the splash asks for no activity within the waiting rounds, which the next line
        // reports as a failure.
        Intent next = Screens.waitForNextStarted();
        assertNotNull("agreeing opens the next screen", next);
        // The splash hands over by finishing itself once it has started the next screen.
        assertTrue(splash.isFinishing());
        return next;
    }

    /**
     * Fails if the intent leads to any screen other than MainActivity, for example a launch screen
     * the server switched on.
     */
    private static MainActivity launchMain(Intent next) throws Exception {
        Activity main = Screens.launch(next);
        assertEquals(MainActivity.class, main.getClass());
        return (MainActivity) main;
    }

    /**
     * Signs in without the UI: it takes the server's user at userIndex, logs in with the password
     * "password", parses the reply as a Login and saves it through UserManager.
     */
    private void signIn(int userIndex) {
        JsonObject user = api.server().list("users").get(userIndex).getAsJsonObject();
        // Must run before the activity that should see the sign-in is launched, as the signed-in
        // Mine test does.
        Login login = new Gson().fromJson(api.server().login(user, "password"), Login.class);
        UserManager.INSTANCE.saveLogin(login, false);
    }

    @Test
    public void agreeingToPrivacyReachesMainWhoseTabsEachShowTheirPage() throws Exception {
        MainActivity main = launchMain(agreeFromLauncher());
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.find(root, "checkable_container").isShown());

        // The click target of the Mine tab is container_me, while its checkable view is
        // checkable_container_me; the other three tabs use one view for both.
        String[] bar = {"checkable_container_home", "checkable_container_game",
                "checkable_container_recycling_transaction", "container_me"};
        Class<?>[] pages = {HomeFragment.class, ClassifyContainerFragment.class, ZalnoTorFragment.class,
                MyPageFragment.class};
        String[] checked = {"checkable_container_home", "checkable_container_game",
                "checkable_container_recycling_transaction", "checkable_container_me"};
        // Goes from the last tab to the first, so Home, selected on arrival, is clicked last and
        // every click changes the tab.
        for (int i = bar.length - 1; i >= 0; i--) {
            Screens.find(root, bar[i]).performClick();
            Screens.settle();
            Fragment page = main.getCurrentFragment();
            assertEquals(pages[i], page.getClass());
            assertTrue(pages[i].getSimpleName() + " shows", page.getView() != null && page.getView().isShown());
            // The static currentTab must equal the index of the clicked entry in these arrays,
            // from 3 for Mine down to 0 for Home.
            assertEquals(i, MainActivity.currentTab);
            for (int j = 0; j < checked.length; j++) {
                // Exactly one checkable is checked, the one at the clicked index; for i = 2 only
                // the recycling-transaction container is checked.
                assertEquals(checked[j], i == j, ((Checkable) Screens.find(root, checked[j])).isChecked());
            }
        }
    }

    @Test
    public void homeTabShowsItsChannelsTabsFromTheServer() throws Exception {
        MainActivity main = launchMain(agreeFromLauncher());
        Fragment home = main.getCurrentFragment();
        assertEquals(HomeFragment.class, home.getClass());

        // The expected titles are the server's homepage_tabs in server order, minus those whose
        // status is "off"; every entry needs both a status and a name, or get() returns null and
        // the call on it throws.
        List<String> expected = new ArrayList<>();
        api.server().list("homepage_tabs").forEach(t -> {
            JsonObject tab = t.getAsJsonObject();
            if (!"off".equals(tab.get("status").getAsString())) {
                expected.add(tab.get("name").getAsString());
            }
        });
        SlidingTabLayout tabs = (SlidingTabLayout) Screens.find(home.getView(), "tab_layout");
        assertTrue(tabs.isShown());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            shown.add(tabs.getTitleView(i).getText().toString());
        }
        // A list comparison, so both the order and the count of the shown titles must match.
        assertEquals(expected, shown);
    }

    @Test
    public void aPageNamedToTheMainScreenSelectsItsTabAndHomeTab() throws Exception {
        // Built through a controller so later intents can be delivered with newIntent to this
        // running instance, as the system does for an activity already open, instead of starting a
        // new one.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, agreeFromLauncher()).setup();
        Screens.settle();
        MainActivity main = controller.get();

        // openMainPage asks to start the main screen; the intent it sends is taken from the queue
        // and handed to the open instance.
        IntentNavigator.INSTANCE.openMainPage(main, "me", null);
        controller.newIntent(Screens.waitForNextStarted());
        Screens.settle();
        // The page "me" selects tab 3, the Mine tab.
        assertEquals(3, MainActivity.currentTab);
        assertEquals(MyPageFragment.class, main.getCurrentFragment().getClass());

        IntentNavigator.INSTANCE.openMainPage(main, "home", "new_game");
        controller.newIntent(Screens.waitForNextStarted());
        Screens.settle();
        // The page "home" with the sub-page "new_game" selects tab 0 and moves the home pager to
        // its second item.
        assertEquals(0, MainActivity.currentTab);
        ViewPager homeTabs = (ViewPager) Screens.find(main.getCurrentFragment().getView(), "viewpager");
        assertEquals(1, homeTabs.getCurrentItem());
    }

    @Test
    public void theHomeFloatIconKeepsAFloatIconsSize() throws Exception {
        // Added before the launch so the home feed fetches it; the image URL points at this
        // server, so the icon can load a drawable.
        api.server().list("floating_icons").add(new Gson().fromJson("{'_id':'f1','name':'福利','image':'"
                + api.server().baseUrl() + "/files/float.png','href':{'type':'game','link':'g1001'}}", JsonObject.class));
        View root = launchMain(agreeFromLauncher()).getWindow().getDecorView();
        ImageView icon = (ImageView) Screens.find(root, "iv_float_icon");
        // At w360dp xhdpi the screen is 720 px wide, so an icon may be at most 180 px on each
        // side.
        int most = root.getWidth() / 4;
        assertTrue("the float icon shows at " + icon.getWidth() + "x" + icon.getHeight() + ", over the feed's cards",
                icon.getDrawable() != null && icon.getWidth() <= most && icon.getHeight() <= most);
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        // The icon's grandparent is the item that holds it; its width is limited too, since a
        // wider item would cover the feed.
        View item = (View) icon.getParent().getParent();
        assertTrue("the float icon's item spans " + item.getWidth() + " of " + root.getWidth() + ", over the feed's game names",
                item.getWidth() <= most);
        // With a 720 px screen the icon's left edge must be past 360 px and its right edge past
        // 540 px, so it sits in the right quarter.
        assertTrue("the float icon sits at x " + at[0] + ", not at the end of the screen " + root.getWidth(),
                at[0] > root.getWidth() / 2 && at[0] + icon.getWidth() > root.getWidth() - most);
    }

    @Test
    public void mineTabSignedOutOffersToSignIn() throws Exception {
        MainActivity main = launchMain(agreeFromLauncher());
        // Index 3 is the Mine tab, as the tab test checks.
        main.selectTab(3);
        Screens.settle();
        View page = main.getCurrentFragment().getView();
        assertTrue("the signed-out state shows", Screens.find(page, "sv_not_login").isShown());
        assertFalse(Screens.find(page, "vp_my_game").isShown());
    }

    @Test
    public void mineTabSignedInShowsTheUsersCardAndMenu() throws Exception {
        Intent next = agreeFromLauncher();
        // Signs in after the splash but before the main screen launches, so the Mine page is first
        // built signed in.
        signIn(0);
        MainActivity main = launchMain(next);
        main.selectTab(3);
        Screens.settle();
        View page = main.getCurrentFragment().getView();
        String nickname = api.server().list("users").get(0).getAsJsonObject().get("nickname").getAsString();
        assertTrue("the card shows " + nickname, Screens.texts(page).contains(nickname));
        assertFalse(Screens.find(page, "sv_not_login").isShown());
        assertTrue("the menu shows", Screens.find(page, "icons_layout").isShown());
        JsonObject user = api.server().list("users").get(0).getAsJsonObject();
        assertEquals(user.get("score").getAsString(), ((TextView) Screens.find(page, "tv_score")).getText().toString());
        assertEquals(user.get("coin").getAsString(), ((TextView) Screens.find(page, "tv_coin")).getText().toString());
        // The user id is fixed as u1001, so this count matches only while the server's first user
        // has that id.
        int unused = 0;
        // Counts the vouchers of that user whose status is "unused"; a count of zero is expected
        // to show as "0".
        for (JsonObject v : ApiServer.objects(api.server().list("vouchers"))) {
            if ("u1001".equals(v.get("user_id").getAsString()) && "unused".equals(v.get("status").getAsString())) unused++;
        }
        assertEquals(String.valueOf(unused), ((TextView) Screens.find(page, "new_voucher_count")).getText().toString());
        // The tip must be the resource string itself, not text the server sends.
        assertEquals("the tip of the vouchers just received", Screens.app().getString(
                com.beieryouxi.zqyxh.R.string.fragment_me_label_voucher_status_newly_received),
                ((TextView) Screens.find(page, "tv_new_voucher_tips")).getText().toString());
    }

    @Test
    public void decliningPrivacyStartsNothingAndOffersToReadAgain() throws Exception {
        Activity splash = Screens.launch(launcher());
        // Declining must still find the dialog's negative button, or tapInDialog returns false.
        assertTrue(Screens.tapInDialog("tv_negative"));
        // Null after all the waiting rounds: declining starts no screen and the splash stays open.
        assertNull(Screens.waitForNextStarted());
        assertFalse(splash.isFinishing());
        assertNotNull("the read-again-or-exit dialog shows", Screens.dialog());
    }

    @Test
    public void agreeingToPrivacySendsTheEventsCachedBeforeItAndKeepsNoneToSendAgain() throws Exception {
        Activity splash = Screens.launch(launcher());
        assertEquals(SplashActivity.class, splash.getClass());
        // The app's local log cache; the DAO is taken as the database's getGameDao returns it.
        LogCacheDao cache = AppDataBase.Companion.getInstance().getGameDao();
        // Events are kept locally while no consent is stored, so the start and the dialog leave
        // entries here.
        assertFalse("the start and the dialog are logged before consent", cache.getAll().isEmpty());

        assertTrue(Screens.tapInDialog("tv_positive"));
        // tapInDialog settles the looper after the tap, so the upload and the deletion that follow
        // consent have run before this check.
        assertTrue("the cached events are sent and then dropped", cache.getAll().isEmpty());
    }

    @Test
    public void secondLaunchAfterAgreeingShowsNoPrivacyDialog() throws Exception {
        // The consent given in this first launch stays stored, since the reset only runs before
        // each test.
        launchMain(agreeFromLauncher());
        Activity splash = Screens.launch(launcher());
        assertEquals(SplashActivity.class, splash.getClass());
        // No dialog is tapped: with consent stored, the splash goes on to the main screen by
        // itself.
        Intent next = Screens.waitForNextStarted();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aLaterLaunchKeepsTheDownloadedUpgrade() throws Exception {
        launchMain(agreeFromLauncher());
        // Created after the first launch, so that launch's clearing of upgrade downloads cannot
        // remove it.
        File upgrade = new File(AppDirectories.INSTANCE.getFilesSubDir("UpgradeApk"), "upgrade.apk");
        upgrade.getParentFile().mkdirs();
        // createNewFile returns false when the file already exists, so the check also proves it
        // was made here.
        assertTrue(upgrade.createNewFile());
        Screens.launch(launcher());
        // Waiting for the next screen makes sure the splash has finished its start work before the
        // file is checked.
        assertNotNull(Screens.waitForNextStarted());
        assertTrue("only the version's first launch clears upgrade downloads", upgrade.exists());
    }

    @Test
    public void theChannelsLaunchScreenShowsAndATapOpensItsGameOverMain() throws Exception {
        // The channel names a launch screen, so after the consent the splash opens
        // LaunchScreenActivity instead of the main screen.
        api.server().object("homepage_channel").addProperty("launch_screen_id", "ls1");
        try {
            Intent next = agreeFromLauncher();
            assertEquals(LaunchScreenActivity.class.getName(), next.getComponent().getClassName());
            Activity launch = Screens.launch(next);
            Screens.find(launch.getWindow().getDecorView(), "tv_launch_screen_skip").performClick();
            // both start together, the game's detail over the main screen
            Intent detail = Screens.waitForNextStarted();
            Intent main = Screens.waitForNextStarted();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals("g1001", detail.getStringExtra("game_id"));
            assertTrue(launch.isFinishing());
        } finally {
            App.Companion.setHomeChannelInfo(null);
        }
    }

    /** Starts the app online with the given start popup served, and answers the dialog it shows. */
    private Dialog popupOnStart(String popupJson) throws Exception {
        // Sets a connected Wi-Fi network as active, so the app sees itself online when it decides
        // on the start popup.
        ConnectivityManager connectivity = (ConnectivityManager) Screens.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Added before the launch so the popup is among what the app fetches at start.
        api.server().list("start_popups").add(new Gson().fromJson(popupJson, JsonObject.class));
        launchMain(agreeFromLauncher());
        // An extra settle lets the popup's fetch finish and its dialog show after the main screen
        // has opened; dialog() returns null when none shows.
        Screens.settle();
        return Screens.dialog();
    }

    @Test
    public void aStartPopupShowsItsButtonsAndItsRightButtonOpensItsLink() throws Exception {
        try {
            // The JSON uses single quotes, which Gson's fromJson accepts because it parses
            // leniently.
            View popup = popupOnStart("{'_id':'p1','type':'no_image','frequency':'always',"
                    + "'title':'新游上线','content':'星海远征开测','left_button':'关闭','right_button':'去看看',"
                    + "'link_type':'game','link_value':'g1001','link_text':'星海远征'}").getWindow().getDecorView();
            assertEquals("关闭", ((TextView) Screens.find(popup, "tv_common_negative")).getText().toString());
            assertEquals("去看看", ((TextView) Screens.find(popup, "tv_common_positive")).getText().toString());
            // getNextStartedActivity removes each intent it returns, so the loop empties the queue
            // and the next wait sees only what the button starts.
            while (Screens.nextStarted() != null) {
                // what the start opened before
            }
            Screens.find(popup, "tv_common_positive").performClick();
            // The right button opens the popup's link, here the game g1001 named by link_type and
            // link_value.
            assertEquals("g1001", Screens.waitForNextStarted().getStringExtra("game_id"));
        } finally {
            App.Companion.setPopupSelector(null);
        }
    }

    @Test
    public void anImageStartPopupShowsACloseButtonThatClosesIt() throws Exception {
        try {
            Dialog popup = popupOnStart("{'_id':'p2','type':'have_image','frequency':'always',"
                    + "'image':'https://app-static.example/files/popup.png','link_type':'game','link_value':'g1001'}");
            ImageView close = (ImageView) Screens.find(popup.getWindow().getDecorView(), "iv_close");
            assertNotNull(close.getDrawable()); // no image: a 0x0 close button, and the popup cannot be cancelled
            // the window shows centred on the screen; one as wide as the screen is high put the close button left of it
            int[] at = new int[2];
            close.getLocationInWindow(at);
            int screen = Screens.app().getResources().getDisplayMetrics().widthPixels;
            // Turns the in-window x into a screen x by adding the centred window's offset: with a
            // 720 px screen, a 600 px window and at[0] = 560, left is 60 + 560 = 620, and the
            // button must end by 720.
            int left = (screen - popup.getWindow().getDecorView().getWidth()) / 2 + at[0];
            assertTrue("the close button spans x " + left + ".." + (left + close.getWidth()), left >= 0 && left + close.getWidth() <= screen);
            close.performClick();
            // A click on the close button dismisses the popup at once, with no settle needed.
            assertFalse(popup.isShowing());
        } finally {
            App.Companion.setPopupSelector(null);
        }
    }

    @Test
    public void theGuideDownloadDialogOnAFirstLaunchShowsItsButtonsWholeLabel() throws Exception {
        // Switched on before the launch so the main screen sees the guide popup when it fetches
        // its settings.
        api.server().object("guide_download_popup").addProperty("status", "show");
        Intent next = agreeFromLauncher();
        // Set after the consent, right before the main screen starts, which is where the flag is
        // read.
        App.Companion.setFirstLaunch(true); // the guide shows as a dialog on a launch counted as the first
        launchMain(next);
        ProgressView button = (ProgressView) Screens.find(Screens.dialog().getWindow().getDecorView(), "progress_view");
        // the button draws its label centred at 14dp, each of its Chinese glyphs one em wide;
        // with no size of its own it drew 24x24 px
        float em = 14 * button.getResources().getDisplayMetrics().density;
        assertTrue(button.getWidth() >= button.getText().length() * em && button.getHeight() > em);
    }

    @Test
    public void launcherSplashThatIsNotTaskRootFinishesAtOnce() {
        // The intent is given but the activity is not created yet, so the task-root flag can be
        // set before onCreate runs.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher());
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        // The splash finishes in onCreate and shows no privacy dialog.
        assertTrue(controller.get().isFinishing());
        assertNull(Screens.dialog());
    }

    @Test
    public void zhiquLinkOpensTheScreenItNames() throws Exception {
        // The app not running: the link starts it, and the main screen opens the game it names.
        Screens.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("zhiqu://game_detail?game_id=g1012")));
        // The link is first handled by another activity, which then starts the splash.
        Activity splash = Screens.launch(Screens.waitForNextStarted());
        assertEquals(SplashActivity.class, splash.getClass());
        assertTrue(Screens.tapInDialog("tv_positive"));
        launchMain(Screens.waitForNextStarted());
        // After the main screen opens it starts the detail screen with the game id from the link.
        Intent detail = Screens.waitForNextStarted();
        assertNotNull("the linked screen opens", detail);
        assertEquals("intent_game_detail", detail.getStringExtra("intent_type"));
        assertEquals("g1012", detail.getStringExtra("game_id"));

        // The app's task as the system reports it (Robolectric reports none): the splash has
        // finished, so the main screen is its root.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The faked task's base activity is MainActivity, as it would be once the splash has
        // finished.
        task.baseActivity = new ComponentName(Screens.app(), MainActivity.class);
        shadowOf((ActivityManager) Screens.app().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zhiqu://main?page=home"));
        // The main-screen link is handled by LinkProxyActivity, which checks the task before it
        // goes on.
        assertEquals(LinkProxyActivity.class.getName(),
                link.resolveActivity(Screens.app().getPackageManager()).getClassName());
        Screens.launch(link);
        // With the main screen at the root of the task, the proxy opens MainActivity.
        Intent opened = Screens.waitForNextStarted();
        assertNotNull(opened);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }
}
