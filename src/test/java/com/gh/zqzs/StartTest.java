package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Checkable;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The start, as a user meets it: the launcher, the privacy dialog, the main screen and its tabs,
 * and a zhiqu:// link. The app's classes are reached by name, as the system reaches them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class StartTest {

    private static final String SPLASH = "com.gh.zqzs.view.SplashActivity";
    private static final String MAIN = "com.gh.zqzs.view.MainActivity";

    private static Intent launcher() {
        return Screens.app().getPackageManager().getLaunchIntentForPackage(Screens.app().getPackageName());
    }

    private static Activity agreeFromLauncher() throws Exception {
        Activity splash = Screens.launch(launcher());
        assertEquals(SPLASH, splash.getClass().getName());
        assertTrue("the privacy dialog shows", Screens.tapInDialog("tv_positive"));
        Intent next = Screens.waitForNextStarted();
        assertNotNull("agreeing opens the next screen", next);
        assertTrue(splash.isFinishing());
        return Screens.launch(next);
    }

    @Test
    public void agreeingToPrivacyReachesMainWhoseTabsEachShowTheirPage() throws Exception {
        Activity main = agreeFromLauncher();
        assertEquals(MAIN, main.getClass().getName());
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.find(root, "checkable_container").isShown());

        String[] bar = {"checkable_container_home", "checkable_container_game",
                "checkable_container_recycling_transaction", "container_me"};
        String[] pages = {"app.home.HomeFragment",
                "com.gh.zqzs.view.game.classify.newClassify.ClassifyContainerFragment",
                "zalnotor.ZalnoTorFragment", "app.home2.MyPageFragment"};
        String[] checked = {"checkable_container_home", "checkable_container_game",
                "checkable_container_recycling_transaction", "checkable_container_me"};
        for (int i = bar.length - 1; i >= 0; i--) {
            Screens.find(root, bar[i]).performClick();
            Screens.settle();
            Fragment page = (Fragment) main.getClass().getMethod("getCurrentFragment").invoke(main);
            assertEquals(pages[i], page.getClass().getName());
            assertTrue(pages[i] + " shows", page.getView() != null && page.getView().isShown());
            for (int j = 0; j < checked.length; j++) {
                assertEquals(checked[j], i == j, ((Checkable) Screens.find(root, checked[j])).isChecked());
            }
        }
    }

    @Test
    public void decliningPrivacyStartsNothingAndOffersToReadAgain() throws Exception {
        Activity splash = Screens.launch(launcher());
        assertTrue(Screens.tapInDialog("tv_negative"));
        assertNull(Screens.waitForNextStarted());
        assertFalse(splash.isFinishing());
        assertNotNull("the read-again-or-exit dialog shows", Screens.dialog());
    }

    @Test
    public void secondLaunchAfterAgreeingShowsNoPrivacyDialog() throws Exception {
        agreeFromLauncher();
        Activity splash = Screens.launch(launcher());
        assertEquals(SPLASH, splash.getClass().getName());
        Intent next = Screens.waitForNextStarted();
        assertNotNull(next);
        assertEquals(MAIN, next.getComponent().getClassName());
    }

    @Test
    public void launcherSplashThatIsNotTaskRootFinishesAtOnce() throws Exception {
        @SuppressWarnings("unchecked")
        ActivityController<Activity> controller = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(SPLASH), launcher());
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertTrue(controller.get().isFinishing());
        assertNull(Screens.dialog());
    }

    @Test
    public void zhiquLinkOpensTheScreenItNames() throws Exception {
        agreeFromLauncher();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zhiqu://main?page=home"));
        assertEquals("com.gh.zqzs.view.LinkProxyActivity",
                link.resolveActivity(Screens.app().getPackageManager()).getClassName());
        Screens.launch(link);
        Intent opened = Screens.waitForNextStarted();
        assertNotNull(opened);
        assertEquals(MAIN, opened.getComponent().getClassName());
    }
}
