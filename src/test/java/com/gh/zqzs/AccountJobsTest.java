/*
 * Each test gets a fresh API server from ApiServerRule, with the app's base URL pointed at it. It
 * drives either a view model or a launched screen, then checks both what the app shows and what
 * the server recorded: rows through find and where, its log, and the codes it sent. values
 * subscribes to a view model's live data before the call, Screens.settle lets queued work run, and
 * last takes the final answer. UserManager is a single object for the whole process, so a login
 * from one test carries into the next unless a test clears it or logs out.
 */
package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.gh.zqzs.common.util.AccountRepository;
import com.gh.zqzs.common.util.ReservationUtils;
import com.gh.zqzs.data.Login;
import com.gh.zqzs.data.User;
import com.gh.zqzs.view.MainActivity;
import com.gh.zqzs.view.me.recharge.RechargeListViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import apiserver.ApiServer;
import apiserver.ApiServerRule;
import app.account2.ProfileField;
import app.account2.ProfileViewModel;
import app.account3.UserManager;
import app.api.ApiRepository;
import app.prefs.DownloadSettings;
import app.realname.RealNameViewModel;
import app.model2.Message2;
import app.model2.UserInfo;
import message.MessageViewModel;
import oneclicklogin.OneClickLogin;
import app.findpassword.FindPasswordViewModel;
import app.login.AuthConstants;
import app.login.LoginPageType;
import app.login.LoginViewModel;
import app.login.PhoneLoginViewModel;
import app.login2.LoginAuthViewModel;
import app.model2.AccountInfo;
import app.model2.Recharge;
import app.resource.Resource;
import app.resource.ResourceStatus;
import kotlin.Pair;

/**
 * The account jobs through the view models the log-in, password, recharge-history, feedback, homepage
 * and message screens run on, against the API stand-in: logging in with a password (and a wrong
 * one), with the SMS code the server sent (a new phone registers, named on the Mine tab), finding a
 * forgotten password, the recharge history, sending feedback, following a user from the user's page,
 * reading the messages, a game's log-in through the app, a new nickname, a real-name check,
 * changing the password with a code sent to the bound phone, sharing the invite code and changing
 * a setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class AccountJobsTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /** Every value the live data takes from now on. */
    private static <T> List<T> values(LiveData<T> data) {
        // observeForever stays attached, since nothing here removes it, so the list keeps growing
        // for the rest of the test. Live data that already holds a value delivers it at once, so
        // the first entry can be the state from before the call.
        List<T> seen = new ArrayList<>();
        data.observeForever(seen::add);
        return seen;
    }

    private static <T> T last(List<T> values) {
        // Fails with a clear message when nothing was emitted, rather than with an
        // IndexOutOfBoundsException from get(-1).
        assertFalse("an answer came", values.isEmpty());
        return values.get(values.size() - 1);
    }

    /**
     * Runs one password login through a fresh LoginViewModel. Subscribing before loginByPassword
     * catches every state, and settle lets the request and its callbacks finish before the last
     * state is returned.
     */
    private static Resource<Login> logIn(String username, String password) {
        LoginViewModel login = new LoginViewModel(Screens.app());
        List<Resource<Login>> results = values(login.getLoginResult());
        login.loginByPassword(username, password, LoginPageType.PASSWORD);
        Screens.settle();
        return last(results);
    }

    @Test
    public void logInWithThePassword() {
        // The credentials must match a user in the server's data file; the username then read back
        // shows who was signed in.
        Resource<Login> result = logIn("player1", "pass1234");

        assertEquals(ResourceStatus.SUCCESS, result.getStatus());
        assertTrue(UserManager.INSTANCE.isLoggedIn());
        assertEquals("player1", UserManager.INSTANCE.getUser().getUsername());
    }

    @Test
    public void aLogInWithAHomeSectionOpenNeverFreezesTheApp() throws Exception {
        // Logs out before registering the reservation listeners, so they start from a signed-out
        // session.
        UserManager.INSTANCE.logout();
        ReservationUtils.INSTANCE.registerEventListeners(); // as the app's start does
        UserManager.INSTANCE.logout(); // the reservations are asked again, and refused
        // The section is opened through the navigator by its method name, and the activity it
        // starts is then launched.
        Calls.call(Calls.navigator(), "openBankuai", Screens.app(), "bk2", "新游", Calls.pageTrack("测试"));
        Screens.launch(Screens.waitForNextStarted());
        // the log-in's token is stored first (on the log-in's io thread), and a reserve row asks the
        // reservations: their change comes on an io thread and waits for the section's list
        Login login = new Gson().fromJson(api.server().login(api.server().find("users", "u1001"), "password"), Login.class);
        // The login is the server's own answer for user u1001, parsed into Login the way the app
        // parses it, and saved as a username login.
        UserManager.INSTANCE.saveLogin(login, AuthConstants.USERNAME);
        ReservationUtils.INSTANCE.isReserved("g1001");
        // Waits at most 100 × 50 ms = 5 s and stops as soon as background work posts something to
        // the main looper, so the section's list has work pending when the login ends.
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(50);
        }
        Thread main = Thread.currentThread();
        AtomicBoolean froze = new AtomicBoolean();
        // The watchdog sleeps 5 s, then records the freeze and interrupts the test thread. The
        // interrupt breaks a main thread stuck in a wait, and froze lets the assert below report
        // the freeze.
        Thread watchdog = new Thread(() -> {
            try {
                Thread.sleep(5000);
                froze.set(true);
                main.interrupt();
            } catch (InterruptedException e) {
                // the log-in returned
            }
        });
        watchdog.start();
        // the log-in ends on the main thread, as the log-in screen ends it
        UserManager.INSTANCE.onLoginSuccess(login, new UserInfo(), AuthConstants.USERNAME, LoginPageType.PASSWORD, null);
        // Interrupting the watchdog ends its sleep early, so once onLoginSuccess returns it never
        // sets froze.
        watchdog.interrupt();
        Screens.settle();
        assertFalse("the log-in froze the main thread", froze.get());
        assertTrue(UserManager.INSTANCE.isLoggedIn());
    }

    // Logged in on the home tab, the user's reserved game that is out is offered once
    @Test
    public void aReservedGameThatIsOutIsOfferedOnceOnTheHomeTab() throws Exception {
        // signIn logs u1001 in directly against the server rather than through a login screen.
        RoutedScreens.signIn(api.server(), "u1001"); // the seed's reservation of g1011 (龙城传奇), which is out
        Screens.launch(new Intent(Screens.app(), MainActivity.class));
        // the vouchers the log-in claimed come first
        Screens.touch(shadowOf(Screens.app()).getLatestPopupWindow().getContentView(), "tv_close_dialog");
        Screens.settle();
        assertNotNull("the reservation popup shows", Screens.dialog());
        assertTrue("it offers the game", Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("龙城传奇"));
        Screens.touch(Screens.dialog().getWindow().getDecorView(), "tv_common_negative");
        assertNull("closed", Screens.dialog());
        // blockingGet asks the server synchronously, and an empty answer shows the popup was
        // marked as shown.
        assertTrue("shown, it is not offered again", ApiRepository.INSTANCE.getGameReservationPopups().blockingGet().isEmpty());
    }

    @Test
    public void aWrongPasswordLeavesTheUserLoggedOut() {
        // the app starts with no saved login (an earlier test's login stays in this process-wide object)
        UserManager.INSTANCE.clearUser();
        // The account exists, so only the password is wrong; the status must be ERROR and the
        // session must stay signed out.
        Resource<Login> result = logIn("player1", "wrong-password");

        assertEquals(ResourceStatus.ERROR, result.getStatus());
        assertFalse(UserManager.INSTANCE.isLoggedIn());
    }

    /**
     * Phone login in two steps. sendMessageCode makes the server issue a code, which is read back
     * from the server with lastCode for this mobile and the login purpose. That code goes to
     * loginByPhone together with the second value of the code result's pair.
     */
    private Resource<Login> logInByPhone(String mobile) {
        PhoneLoginViewModel phone = new PhoneLoginViewModel(Screens.app());
        List<Pair<String, String>> sent = values(phone.getCodeResult());
        phone.sendMessageCode(mobile);
        Screens.settle();
        String code = api.server().lastCode(mobile, "login");
        assertNotNull("the server sent a code", code);

        LoginViewModel login = new LoginViewModel(Screens.app());
        List<Resource<Login>> results = values(login.getLoginResult());
        login.loginByPhone(mobile, code, last(sent).getSecond(), LoginPageType.CODE);
        Screens.settle();
        return last(results);
    }

    @Test
    public void logInWithTheSmsCodeTheServerSent() throws Exception {
        // Logging in as player2 first leaves two accounts saved, and the phone number then signs
        // in player1, as the username check shows.
        assertEquals(ResourceStatus.SUCCESS, logIn("player2", "pass5678").getStatus());
        assertEquals(ResourceStatus.SUCCESS, logInByPhone("13800000001").getStatus());
        assertEquals("player1", UserManager.INSTANCE.getUser().getUsername());
        // both accounts stay saved, so either can be switched to
        List<String> saved = new ArrayList<>();
        for (AccountInfo account : AccountRepository.getSortedAccounts()) {
            saved.add(account.getUsername());
        }
        assertTrue(saved.toString(), saved.contains("player1") && saved.contains("player2"));

        // With a third saved, the account field's dropdown holds three 62dp rows on white
        // and "Log in with another account" within the screen
        assertEquals(ResourceStatus.SUCCESS, logInByPhone("13900001234").getStatus());
        OneClickLogin.INSTANCE.accelerateLogin(); // as the app's start does once its settings answer
        Calls.call(Calls.navigator(), "openLogin", Screens.app());
        // Touching c_2 on the launched login screen opens the account dropdown, which is then read
        // as the latest popup window.
        Screens.touch(Screens.launch(Screens.waitForNextStarted()).getWindow().getDecorView(), "c_2");
        PopupWindow dropdown = shadowOf(Screens.app()).getLatestPopupWindow();
        ViewGroup rows = (ViewGroup) Screens.find(dropdown.getContentView(), "account_list");
        assertEquals(3, rows.getChildCount());
        // The config's xhdpi qualifier gives a density of 2, so 62dp is 124 px.
        assertEquals("a row is 62dp", 124, rows.getChildAt(0).getHeight());
        // The third row's bottom edge equals the list's height, so the list is sized to exactly
        // three rows with no gap or clipping.
        assertEquals("the three fill the list as sized", rows.getHeight(), rows.getChildAt(2).getBottom());
        assertNotNull("the rows lie on a background", dropdown.getContentView().getBackground());
        View other = Screens.find(dropdown.getContentView(), "add_account");
        int[] at = new int[2];
        other.getLocationOnScreen(at);
        // The bottom edge of add_account must lie within the display's height in pixels.
        assertTrue("other account at " + at[1], at[1] + other.getHeight() <= Screens.app().getResources().getDisplayMetrics().heightPixels);
        // a row's delete control takes a finger's touch and, confirmed, forgets that account
        Screens.touch(dropdown.getContentView(), Screens.find(rows.getChildAt(2), "delete"));
        // the confirmation is a card whose 取消 and 确定 lie side by side at a finger's size
        View confirm = Screens.dialog().getWindow().getDecorView();
        View no = Screens.find(confirm, "dialog_negative"), yes = Screens.find(confirm, "dialog_positive");
        assertEquals("side by side", no.getTop(), yes.getTop());
        // No overlap: the negative button's right edge is at or left of the positive button's left
        // edge.
        assertTrue("side by side at " + no.getLeft() + ", " + yes.getLeft(), no.getRight() <= yes.getLeft());
        // 80 px at density 2 is 40dp for each button.
        assertTrue("a finger's height: " + yes.getHeight(), no.getHeight() >= 80 && yes.getHeight() >= 80);
        assertNotNull("the card has a background", ((View) Screens.find(confirm, "dialog_title").getParent()).getBackground());
        assertTrue(Screens.tapInDialog("dialog_positive"));
        // Three saved accounts minus the confirmed deletion leaves 2.
        assertEquals(2, AccountRepository.getSortedAccounts().size());
    }

    @Test
    public void aNewPhoneRegistersWithANicknameTheMineTabShows() throws Exception {
        // This number isn't in the server's data, so the code login registers a new user.
        assertEquals(ResourceStatus.SUCCESS, logInByPhone("13900001234").getStatus());
        MainActivity main = (MainActivity) Screens.launch(new Intent(Screens.app(), MainActivity.class));
        // Tab index 3 is selected, and the name is then read from whatever fragment that tab
        // shows.
        main.selectTab(3);
        Screens.settle();
        // where returns the matching rows as JsonObjects; the nickname the server gave the new
        // user must be what the tab shows.
        String nickname = api.server().where("users", "mobile", "13900001234").get(0).get("nickname").getAsString();
        assertFalse("the new user has a nickname", nickname.isEmpty());
        assertEquals(nickname, ((TextView) Screens.find(main.getCurrentFragment().getView(), "tv_username")).getText().toString());
    }

    @Test
    public void aGameLoggingInThroughTheAppGetsACodeButAnUnknownGameDoesNot() {
        assertEquals(ResourceStatus.SUCCESS, logIn("player1", "pass1234").getStatus());
        // The game id and key pair must match the server's data; the same game with a wrong key is
        // refused below.
        LoginAuthViewModel known = new LoginAuthViewModel(Screens.app(), "g1001", "key-g1001");
        List<Resource<String>> codes = values(known.getResult());
        known.requestLogin();
        Screens.settle();
        assertEquals(ResourceStatus.SUCCESS, last(codes).getStatus());
        // Success alone isn't enough: the answer must carry a non-empty code.
        assertFalse(last(codes).getData().isEmpty());

        LoginAuthViewModel unknown = new LoginAuthViewModel(Screens.app(), "g1001", "wrong-key");
        List<Resource<String>> refused = values(unknown.getResult());
        unknown.requestLogin();
        Screens.settle();
        assertEquals(ResourceStatus.ERROR, last(refused).getStatus());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeAndLogsIn() {
        // Password reset in three steps. requestServiceToken gives a pair whose first value is the
        // phone the code went to. verifyCode with that code yields the value resetPassword needs.
        // resetPassword posts once to the reset result.
        FindPasswordViewModel find = new FindPasswordViewModel(Screens.app());
        List<Pair<String, String>> tokens = values(find.getPhoneAndToken());
        List<Resource<String>> verified = values(find.getSendStatus());
        List<String> reset = values(find.getResetResult());
        find.requestServiceToken("13800000002");
        Screens.settle();
        // lastCode is looked up for the phone from the token pair and the find_password purpose.
        find.verifyCode(api.server().lastCode(last(tokens).getFirst(), "find_password"));
        Screens.settle();
        assertEquals(ResourceStatus.SUCCESS, last(verified).getStatus());
        find.resetPassword(last(verified).getData(), "newpass99", "newpass99");
        Screens.settle();
        // Exactly one reset answer means the reset ran once.
        assertEquals(1, reset.size());

        // The old password must now fail and the new one succeed, which proves the server changed
        // it.
        assertEquals(ResourceStatus.ERROR, logIn("player2", "pass5678").getStatus());
        assertEquals(ResourceStatus.SUCCESS, logIn("player2", "newpass99").getStatus());
    }

    @Test
    public void aNewNicknameReachesTheServerAndTheSavedUser() throws Exception {
        assertEquals(ResourceStatus.SUCCESS, logIn("player1", "pass1234").getStatus());
        ProfileViewModel profile = new ProfileViewModel(Screens.app());
        List<Resource<User>> states = values(profile.getUserLiveData());
        // modifyProfile takes a pair of the field to change and its new value.
        profile.modifyProfile(new Pair<>(ProfileField.NICK_NAME, "星海旅人"));
        Screens.settle();
        assertEquals(ResourceStatus.SUCCESS, last(states).getStatus());
        assertEquals("星海旅人", UserManager.INSTANCE.getUser().getNickname());
        // Exactly one user on the server holds the new nickname.
        assertEquals(1, api.server().where("users", "nickname", "星海旅人").size());

        // a gender is picked by a finger in the profile's dialog
        Activity center = Screens.launch(GameDetailJobsTest.route("intent_personal_center", new Bundle()));
        // Clicking the gender row opens the picker dialog, where male is touched and the positive
        // button confirms.
        Screens.find(center.getWindow().getDecorView(), "user_gender_item").performClick();
        Screens.settle();
        View picker = Screens.dialog().getWindow().getDecorView();
        Screens.touch(picker, "male");
        Screens.find(picker, "tv_common_positive").performClick();
        Screens.settle();
        // The change must reach the server: exactly one user now has gender male.
        assertEquals(1, api.server().where("users", "gender", "male").size());

        // the bind-phone dialog's Send SMS takes a finger: a code goes to the bound phone
        Bundle bind = new Bundle();
        // show_bind_phone_dialog makes the personal centre open with the bind-phone dialog
        // showing.
        bind.putBoolean("show_bind_phone_dialog", true);
        Screens.launch(GameDetailJobsTest.route("intent_personal_center", bind));
        Screens.touch(Screens.dialog().getWindow().getDecorView(), "tv_send_sms");
        // The server's log lines are joined, and the code sent to player1's bound phone must
        // appear among them.
        assertTrue("Send SMS takes a finger", String.join("\n", api.server().log()).contains("SMS code for 13800000001"));
    }

    @Test
    public void theRechargeHistoryListsTheUsersOrders() throws Exception {
        assertEquals(ResourceStatus.SUCCESS, logIn("player1", "pass1234").getStatus());
        // Subscribing to getListData before loadInitial keeps every page list the view model
        // posts.
        RechargeListViewModel history = new RechargeListViewModel(Screens.app());
        List<List<Recharge>> pages = values(history.getListData());
        history.loadInitial();
        Screens.settle();

        List<Recharge> orders = last(pages);
        // The server's data holds a single order for player1.
        assertEquals(1, orders.size());
        assertEquals("星海远征", orders.get(0).getGame());

        // a month picked with no recharge in it (January 2020) shows none
        history.setStartTime(1577808000L);
        history.setEndTime(1580486400L);
        history.refresh();
        Screens.settle();
        assertTrue(last(pages).isEmpty());

        // the month picker opens from the toolbar's calendar icon
        Activity screen = Screens.launch(GameDetailJobsTest.route("intent_recharge_history", new Bundle()));
        // Touching menu_icon on the recharge history screen must open a dialog.
        Screens.touch(screen.getWindow().getDecorView(), "menu_icon");
        assertNotNull("the month picker shows", Screens.dialog());
    }


    @Test
    public void feedbackReachesTheServerAndAnEmptyOneDoesNot() throws Exception {
        Bundle fault = new Bundle();
        // key_id 0 opens the form whose submissions the server files under type app_fault, as the
        // checks below show.
        fault.putInt("key_id", 0);
        Activity form = Screens.launch(GameDetailJobsTest.route("intent_bug_feedback", fault));
        View submit = Screens.find(form.getWindow().getDecorView(), "bt_submit");
        // Submitting with both fields empty must leave the server without any app_fault row.
        submit.performClick();
        Screens.settle();
        assertTrue("an empty form is not sent", api.server().where("suggests", "type", "app_fault").isEmpty());

        ((TextView) Screens.find(form.getWindow().getDecorView(), "et_input")).setText("下载到一半停了");
        ((TextView) Screens.find(form.getWindow().getDecorView(), "et_input_contract")).setText("13800000001");
        submit.performClick();
        Screens.settle();
        // With text and a contact filled in, one app_fault row arrives and the form finishes.
        assertEquals(1, api.server().where("suggests", "type", "app_fault").size());
        assertTrue("the form closes once sent", form.isFinishing());

        // leaving with text asks first (back key or toolbar arrow): 继续反馈 keeps the page,
        // 放弃 closes it; an empty form just closes
        Activity typed = Screens.launch(GameDetailJobsTest.route("intent_bug_feedback", fault));
        ((TextView) Screens.find(typed.getWindow().getDecorView(), "et_input")).setText("闪退了");
        typed.onBackPressed();
        assertNotNull("back with text asks first", Screens.dialog());
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("确定放弃反馈？"));
        // The dialog's negative button is 继续反馈, and the page stays open.
        assertTrue(Screens.tapInDialog("tv_common_negative"));
        assertFalse("继续反馈 keeps the page", typed.isFinishing());
        Screens.touch(typed.getWindow().getDecorView(), "navigation_icon");
        // Leaving by the toolbar arrow asks again, and the positive button, 放弃, finishes the page.
        assertTrue(Screens.tapInDialog("tv_common_positive"));
        assertTrue("放弃 closes it", typed.isFinishing());
        Activity empty = Screens.launch(GameDetailJobsTest.route("intent_bug_feedback", fault));
        empty.onBackPressed();
        // With no text, back finishes at once and no dialog is left showing.
        assertTrue("an empty form closes on back", empty.isFinishing() && Screens.dialog() == null);

        // a game report: a finger on the game row opens the picker, and the name taken shows in it
        Bundle collect = new Bundle();
        // key_id 3 opens the game-report form, which has the game row.
        collect.putInt("key_id", 3);
        View game = Screens.launch(GameDetailJobsTest.route("intent_bug_feedback", collect)).getWindow().getDecorView();
        Screens.touch(game, "vp_select_game");
        // The game picker is the latest popup window; the typed name is confirmed with
        // tv_determine.
        View picker = shadowOf(Screens.app()).getLatestPopupWindow().getContentView();
        ((TextView) Screens.find(picker, "et_input_game_name")).setText("星海远征");
        Screens.find(picker, "tv_determine").performClick();
        assertEquals("星海远征", ((TextView) Screens.find(game, "tv_select_game_name")).getText().toString());
    }

    @Test
    public void followAnotherUserAndStopFollowing() throws Exception {
        assertEquals(ResourceStatus.SUCCESS, logIn("player1", "pass1234").getStatus());
        // The avatar URL points at a file the server serves, so the image actually loads.
        String picture = api.server().baseUrl() + "/files/avatar-u1002.png";
        api.server().find("users", "u1002").addProperty("icon", picture);
        // The user's comments carry their own icon field, so each comment row gets the same served
        // avatar.
        for (JsonObject comment : api.server().where("comments", "user_id", "u1002")) {
            comment.addProperty("icon", picture);
        }
        Calls.call(Calls.navigator(), "openPersonalHomepage", Screens.app(), "u1002", Calls.pageTrack("测试"));
        View page = Screens.launch(Screens.waitForNextStarted()).getWindow().getDecorView();
        // the served avatar keeps an avatar's size on the page and in the user's comment rows, whose
        // name shows on screen and whose wealth badge shows in its own place
        ImageView avatar = (ImageView) Screens.find(page, "c_2");
        ViewGroup row = (ViewGroup) ((ViewGroup) Screens.find(page, "recyclerview")).getChildAt(0);
        assertNotNull("the avatar at " + avatar.getWidth() + "x" + avatar.getHeight() + " leaves room for the comments", row);
        ImageView rowAvatar = (ImageView) Screens.find(row, "c_1");
        View name = Screens.find(row, "c_2");
        int[] at = new int[2];
        name.getLocationOnScreen(at);
        // A quarter of the page's width is the largest height an avatar may take on the page or in
        // a row.
        int most = page.getWidth() / 4;
        // Checks in one assert that both avatars loaded and stay within that height, the name's
        // bottom is on the page, and the wealth badge has a drawable.
        assertTrue("avatars at " + avatar.getHeight() + " and " + rowAvatar.getHeight() + ", the name at y " + at[1],
                avatar.getDrawable() != null && avatar.getHeight() <= most && rowAvatar.getDrawable() != null
                        && rowAvatar.getHeight() <= most && at[1] + name.getHeight() <= page.getHeight()
                        && ((ImageView) Screens.find(row, "iv_wealth_level")).getDrawable() != null);
        // the follow button's click goes through SocialPageFragment_ViewBinding; a finger's tap
        // reaches it only if it holds its label and so has a size
        Screens.touch(page, "btn_notice");
        // One follow row for u1002 on the server after the first tap.
        assertEquals(1, api.server().where("follows", "follow_id", "u1002").size());

        Screens.touch(page, "btn_notice");
        // The second tap on the same button unfollows, and the row is gone.
        assertTrue(api.server().where("follows", "follow_id", "u1002").isEmpty());
    }

    @Test
    public void theInvitePageSharesTheUsersInviteCodeAndTheServerCountsTheShare() throws Exception {
        assertEquals(ResourceStatus.SUCCESS, logIn("player1", "pass1234").getStatus());
        Calls.call(Calls.navigator(), "openShare", Screens.app(), Calls.pageTrack("测试"));
        Activity screen = Screens.launch(Screens.waitForNextStarted());
        View invite = Screens.find(screen.getWindow().getDecorView(), "tv_invite");
        assertNotNull(invite);
        invite.performClick();
        Screens.settle();

        // Tapping invite makes the server record one share on the wechat channel.
        assertEquals(1, api.server().where("shares", "channel", "wechat").size());
        Intent chooser = Screens.waitForNextStarted();
        // The started intent is a chooser, whose EXTRA_INTENT holds the actual share. Its text
        // carries player1's invite code, ZQU1001.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("ZQU1001"));
    }

    @Test
    public void aSettingTurnedOnStaysOnWhenTheSettingsOpenAgain() throws Exception {
        // The setting starts off, so a click on the switch can only turn it on.
        assertFalse(DownloadSettings.INSTANCE.getDownloadTipsByNotWifi());
        Calls.call(Calls.navigator(), "openSetting", Screens.app(), false);
        Activity settings = Screens.launch(Screens.waitForNextStarted());
        Screens.find(settings.getWindow().getDecorView(), "network_switch").performClick();
        Screens.settle();
        // The click must write the setting through DownloadSettings.
        assertTrue(DownloadSettings.INSTANCE.getDownloadTipsByNotWifi());

        Calls.call(Calls.navigator(), "openSetting", Screens.app(), false);
        Activity again = Screens.launch(Screens.waitForNextStarted());
        // A fresh settings screen shows the switch checked from the stored value.
        assertTrue(((Checkable) Screens.find(again.getWindow().getDecorView(), "network_switch")).isChecked());

        // the About page's rows take a finger: WeChat's copies the account
        Screens.touch(Screens.launch(GameDetailJobsTest.route("intent_about", new Bundle())).getWindow().getDecorView(), "item_wechat");
        // The toast must match the copied-account string resource.
        assertEquals(Screens.app().getString(com.beieryouxi.zqyxh.R.string.fragment_about_toast_have_copy_wechat_account), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMessagesTabShowsTheUsersMessagesButNotHiddenReplies() {
        assertEquals(ResourceStatus.SUCCESS, logIn("player1", "pass1234").getStatus());
        // A hidden reply is added for player1 beside the message the data file already has.
        api.server().insert("messages", ApiServer.obj("_id", "m2", "user_id", "u1001", "content", "回复已被隐藏",
                "reply_status", "hide", "created_time", 1765692900));
        MessageViewModel messages = new MessageViewModel(Screens.app());
        List<List<Message2>> shown = values(messages.getMediatorList());
        messages.loadInitial();
        Screens.settle();

        List<Message2> rows = last(shown);
        // Only m1 is shown: the reply marked hide is left out.
        assertEquals(1, rows.size());
        assertEquals("m1", rows.get(0).getId());
    }

    @Test
    public void aPassedRealNameCheckShowsAsPassed() {
        assertEquals(ResourceStatus.SUCCESS, logIn("player1", "pass1234").getStatus());
        RealNameViewModel realName = new RealNameViewModel(Screens.app());
        List<Pair<Integer, JSONObject>> results = values(realName.getResultLiveData());
        // The name and 18-digit id are sent for the check.
        realName.submitRealName("张晓明", "110101199003071234");
        Screens.settle();

        // the real-name page shows "passed" only when the answer's status says so
        assertEquals(0, (int) last(results).getFirst());
        assertEquals("success", last(results).getSecond().optString("status"));
        // the profile shows the id's birthday, formatted in the device's zone
        assertEquals("1990-03-07", new ProfileViewModel(Screens.app()).formatBirthday(last(results).getSecond().optString("birthday")));
    }

    @Test
    public void aRefusedRealNameCheckStaysShownWhenTheScreenTurns() throws Exception {
        assertEquals(ResourceStatus.SUCCESS, logIn("player1", "pass1234").getStatus());
        Intent intent = GameDetailJobsTest.route("intent_bind_id_card", new Bundle());
        // The route may carry an explicit component, or it may need resolving by the package
        // manager. Either way, the class name is loaded so the activity can be built under a
        // controller, which recreate needs.
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : intent.resolveActivity(Screens.app().getPackageManager()).getClassName();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // setup() takes the activity through create, start and resume, so the form is on screen
        // before it is filled.
        ActivityController<? extends Activity> page = Robolectric.buildActivity(type, intent).setup();
        Screens.settle();
        View form = page.get().getWindow().getDecorView();
        ((TextView) Screens.find(form, "real_name_et")).setText("张晓明");
        // 18 characters, but no such day: the server refuses it
        ((TextView) Screens.find(form, "id_card_et")).setText("110101199013071234");
        Screens.find(form, "submit_bt").performClick();
        Screens.settle();

        // recreate destroys and rebuilds the activity as a configuration change does, so the
        // refusal must come back from saved state.
        page.recreate();
        Screens.settle();
        assertEquals("the turned page still shows the refusal", View.VISIBLE,
                Screens.find(page.get().getWindow().getDecorView(), "status_container").getVisibility());
    }

    @Test
    public void thePasswordIsChangedWithTheCodeSentToTheBoundPhone() throws Exception {
        assertEquals(ResourceStatus.SUCCESS, logIn("player1", "pass1234").getStatus());
        // Opens the first modify-password step through the navigator; the true argument is passed
        // as the caller of the app passes it.
        Calls.call(Calls.navigator(), "openModifyPasswordFirst", Screens.app(), true, Calls.pageTrack("测试"));
        View first = Screens.launch(Screens.waitForNextStarted()).getWindow().getDecorView();
        ((TextView) Screens.find(first, "et_first_number")).setText("13800000001");
        Screens.find(first, "btn_next").performClick();
        Screens.settle();
        // Scans the whole log and keeps the last line with this prefix, so a repeated send yields
        // the newest code; the code is the text after the last space.
        String sent = null;
        for (String line : api.server().log()) {
            if (line.startsWith("SMS code for 13800000001 (modify_password): ")) sent = line.substring(line.lastIndexOf(' ') + 1);
        }
        assertNotNull("a code was sent to the bound phone", sent);
        String[] boxes = {"et_one", "et_two", "et_three", "et_four"};
        // The wrong code always differs from the sent one: 1111, or 2222 when 1111 was sent.
        String wrong = sent.equals("1111") ? "2222" : "1111";
        // One digit goes into each of the four boxes, so the sent code must be at least four
        // characters long.
        for (int i = 0; i < boxes.length; i++) {
            ((TextView) Screens.find(first, boxes[i])).setText(wrong.substring(i, i + 1));
        }
        Screens.settle();
        assertEquals("a wrong code is marked", View.VISIBLE, Screens.find(first, "tv_error_hint").getVisibility());
        // No screen was started after the wrong code.
        assertNull("and goes no further", Screens.nextStarted());
        // Each box is emptied, from the last back to the first, before the right code is typed in
        // order.
        for (int i = boxes.length - 1; i >= 0; i--) {
            ((TextView) Screens.find(first, boxes[i])).setText("");
        }
        for (int i = 0; i < boxes.length; i++) {
            ((TextView) Screens.find(first, boxes[i])).setText(sent.substring(i, i + 1));
        }
        Screens.settle();

        // The right code starts the second step, where the new password is typed twice and reset.
        View second = Screens.launch(Screens.waitForNextStarted()).getWindow().getDecorView();
        ((TextView) Screens.find(second, "et_new_password")).setText("newpass77");
        ((TextView) Screens.find(second, "et_again_password")).setText("newpass77");
        Screens.find(second, "btn_reset").performClick();
        Screens.settle();

        // The old password now fails and the new one logs in, so the change reached the server.
        assertEquals(ResourceStatus.ERROR, logIn("player1", "pass1234").getStatus());
        assertEquals(ResourceStatus.SUCCESS, logIn("player1", "newpass77").getStatus());
    }
}
