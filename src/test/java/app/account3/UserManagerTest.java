/*
 * Drives the process-wide UserManager object through reflection. The first test clears any
 * session, saves a login that Gson parses from JSON, then checks the logged-in flag, the username
 * and the JSON stored under key_user in the ZcBox preferences. It subscribes to the RxBus's logout
 * events before calling logout and disposes the subscription afterwards, so only announcements
 * from that one call are counted. The second test works out the login signature by hand and
 * compares it with the manager's.
 */
package app.account3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The signed-in session: saving a login signs in and stores it where the next start reads it,
 * and signing out clears it and tells the screens. The app's classes are reached by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class UserManagerTest {

    /**
     * Takes the first public method, inherited ones included, whose name and argument count match,
     * in whatever order getMethods returns them. Overloads that differ only in parameter types
     * can't be told apart here. If no method matches, it throws NoSuchMethodException.
     */
    private static Object call(Object target, String name, Object... args) throws Exception {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    @Test
    public void aSavedLoginSignsInSurvivesInPreferencesAndSigningOutClearsItAndTellsTheScreens() throws Exception {
        // A Kotlin object exposes its single instance as the static INSTANCE field, so get(null)
        // reads it without a receiver.
        Object users = Class.forName("app.account3.UserManager").getField("INSTANCE").get(null);
        // The manager lives as long as the process, so the session is cleared first to start from
        // signed out whatever ran before.
        call(users, "clearUser");
        assertFalse((Boolean) call(users, "isLoggedIn"));

        String login = "{\"token\":{\"access\":{\"value\":\"a1\",\"expire\":1},\"refresh\":{\"value\":\"r1\",\"expire\":2}},"
                + "\"user\":{\"username\":\"player\",\"nickname\":\"P\"}}";
        Class<?> loginClass = Class.forName("com.gh.zqzs.data.Login");
        Class<?> auth = Class.forName("app.login.AuthConstants");
        Method save = users.getClass().getMethod("saveLogin", loginClass, auth);
        // saveLogin takes the login type as its second argument, and TOKEN is read from
        // AuthConstants' static fields the same way as INSTANCE above.
        save.invoke(users, new Gson().fromJson(login, loginClass), auth.getField("TOKEN").get(null));

        assertTrue((Boolean) call(users, "isLoggedIn"));
        assertEquals("player", call(users, "getCurrentUsername"));

        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("ZcBox", Context.MODE_PRIVATE);
        // The preference holds the whole login as JSON, so the access token is read back through
        // the token and access objects.
        JsonObject stored = new Gson().fromJson(prefs.getString("key_user", ""), JsonObject.class);
        assertEquals("the next start reads the same token", "a1",
                stored.getAsJsonObject("token").getAsJsonObject("access").get("value").getAsString());

        Class<?> bus = Class.forName("com.gh.zqzs.common.rxbus.RxBus");
        Object rxBus = bus.getField("INSTANCE").get(null);
        Class<?> type = Class.forName("com.gh.zqzs.common.rxbus.RxEvent$Type");
        Object logout = type.getField("ACTION_LOGOUT").get(null);
        List<Object> heard = new ArrayList<>();
        io.reactivex.Observable<?> events = (io.reactivex.Observable<?>) bus.getMethod("toObservable", type, Class.class)
                .invoke(rxBus, logout, Class.forName("com.gh.zqzs.common.rxbus.RxEvent"));
        // Each event the bus emits for ACTION_LOGOUT is added to heard while the subscription is
        // open.
        Disposable subscription = events.subscribe(heard::add);
        try {
            call(users, "logout");
        } finally {
            subscription.dispose();
        }
        assertFalse((Boolean) call(users, "isLoggedIn"));
        // After logout the entry is an empty string rather than removed; a removed key would
        // return the default "?".
        assertEquals("", prefs.getString("key_user", "?"));
        assertEquals("signing out is announced once", 1, heard.size());
    }

    @Test
    public void theLoginSignatureIsTheHashOfTheSignedRequest() throws Exception {
        Object users = Class.forName("app.account3.UserManager").getField("INSTANCE").get(null);
        String user = "{\"username\":\"player\",\"password\":\"secret\"}";
        // The expected value is the MD5 of the URL-encoded string method#path#body#key, and 32 is
        // the length of an MD5 digest written in hex.
        String expected = com.gh.zqzs.common.util.HashUtils.generateMD5(
                URLEncoder.encode("POST#/users/login#" + user + "#YOUR_APP_KEY", "utf-8"));
        assertEquals(32, expected.length());
        assertEquals(expected, call(users, "buildLoginSignature", user));
    }
}
