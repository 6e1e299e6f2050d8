package com.gh.zqzs;

import android.app.Activity;
import android.content.Intent;

import com.gh.zqzs.view.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import apiserver.ApiServerRule;

/**
 * The start command. It runs the API stand-in on a free port, launches the app from its launcher
 * intent, as a user would, agrees to the privacy dialog when run with -Dagree=true, follows each
 * screen the app opens, shows each tab of the main screen, and leaves in target/start a PNG and
 * the visible texts of each screen:
 *
 *     mvn -B test -Dtest=StartApp -Dagree=true
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void start() throws Exception {
        boolean agree = Boolean.getBoolean("agree");
        Screens screens = new Screens(new File("target/start"));
        Intent launcher = Screens.app().getPackageManager().getLaunchIntentForPackage(Screens.app().getPackageName());
        Activity activity = Screens.launch(launcher);
        for (int step = 0; step < 8; step++) {
            System.out.println("screen " + screens.capture(activity, activity.getClass().getSimpleName()));
            if (agree && Screens.tapInDialog("tv_positive")) {
                System.out.println("agreed to the privacy dialog");
                agree = false;
            }
            Intent next = Screens.waitForNextStarted();
            if (next == null) {
                break;
            }
            activity = Screens.launch(next);
        }
        if (activity instanceof MainActivity) {
            MainActivity main = (MainActivity) activity;
            for (int tab = 1; tab < 4; tab++) {
                main.selectTab(tab);
                Screens.settle();
                System.out.println("screen " + screens.capture(main, "MainActivity-tab" + tab));
            }
        }
    }
}
