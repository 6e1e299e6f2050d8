/*
 * Logs in through LoginViewModel, then drives ProfileViewModel's avatar upload and the personal
 * center's birthday picker. It checks the progress values the upload emits and where the picker's
 * confirm button lands in the window.
 */
package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServerRule;
import app.account2.ProfileViewModel;
import app.login.LoginPageType;
import app.login.LoginViewModel;
import app.resource.Resource;
import app.resource.ResourceStatus;

/**
 * The profile's jobs against the API stand-in: an avatar upload shows its progress while it runs,
 * and the birthday picker shows whole in a 720x1280 window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class ProfileJobsTest {

    /**
     * A new rule object is made for each test, since JUnit builds a new instance per test method.
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * Every value the login result emits is collected by an observer that is never removed. Only
     * the last must be SUCCESS, so loading states before it are allowed.
     */
    private static void logIn() {
        LoginViewModel login = new LoginViewModel(Screens.app());
        List<Object> results = new ArrayList<>();
        login.getLoginResult().observeForever(results::add);
        login.loginByPassword("player1", "pass1234", LoginPageType.PASSWORD);
        Screens.settle();
        assertEquals(ResourceStatus.SUCCESS, ((Resource<?>) results.get(results.size() - 1)).getStatus());
    }

    @Test
    public void anAvatarUploadShowsItsProgressWhileItRuns() throws Exception {
        logIn();
        File picture = new File(Screens.app().getCacheDir(), "avatar.png");
        // The file is 20 KiB of zeros; only its size matters to a progress check.
        Files.write(picture.toPath(), new byte[20 * 1024]);
        ProfileViewModel profile = new ProfileViewModel(Screens.app());
        List<Resource<Integer>> progress = new ArrayList<>();
        // Every emission is kept, so a value below 100 still counts even when 100 follows it.
        profile.getAvatarProgress().observeForever(progress::add);
        profile.uploadAvatar(picture.getPath());
        Screens.settle();

        // the dialog's tv_progress shows each percentage below 100 that comes as SUCCESS
        assertTrue("progress below 100 came: " + progress, progress.stream().anyMatch(r ->
                r.getStatus() == ResourceStatus.SUCCESS && r.getData() < 100));
    }

    @Test
    public void theBirthdayPickersConfirmLiesInsideTheWindow() throws Exception {
        logIn();
        // The personal center is opened through GameDetailJobsTest's route with an empty bundle.
        Activity center = Screens.launch(GameDetailJobsTest.route("intent_personal_center", new Bundle()));
        Screens.find(center.getWindow().getDecorView(), "birthday_item").performClick();
        Screens.settle();
        View confirm = Screens.find(Screens.dialog().getWindow().getDecorView(), "tv_common_positive");
        int[] at = new int[2];
        confirm.getLocationOnScreen(at);
        // The qualifiers give 360x640 dp at xhdpi, twice the base density, so the window is
        // 720x1280 pixels. The button's bottom edge, its top y plus its height, must not pass
        // 1280.
        assertTrue("Confirm ends at " + (at[1] + confirm.getHeight()), at[1] + confirm.getHeight() <= 1280);
    }
}
