package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A routed screen that reads injected fields: the route "intent_game_info" opens GameInfoFragment
 * in its container, the graph App builds injects the fragment's view model factory before the
 * fragment uses it, and the fragment shows the game the API stand-in holds for the id. The app's
 * classes are reached by name, as the router reaches them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class GameInfoRouteTest {

    private static final String GAME_INFO = "com.gh.zqzs.view.game.gameinfo.GameInfoFragment";

    @Rule
    public final TestRule api = apiServer();

    private static TestRule apiServer() {
        try {
            return (TestRule) Class.forName("apiserver.ApiServerRule").getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("the API stand-in's test rule is missing", e);
        }
    }

    /** The intent IntentRouter hands its callback for the route. */
    private static Intent route(String type, Bundle args) throws Exception {
        Class<?> router = Class.forName("com.gh.zqzs.common.util.IntentRouter");
        Class<?> callback = Class.forName("com.gh.zqzs.common.util.IntentCallback");
        Intent[] routed = new Intent[1];
        Object listener = Proxy.newProxyInstance(callback.getClassLoader(), new Class<?>[] {callback},
                (proxy, method, methodArgs) -> {
                    if (method.getName().equals("onIntent")) {
                        routed[0] = (Intent) methodArgs[0];
                    }
                    return null;
                });
        Object instance = router.getField("INSTANCE").get(null);
        for (Method method : router.getMethods()) {
            if (method.getName().equals("navigate") && method.getParameterCount() == 5) {
                method.invoke(instance, Screens.app(), type, args, null, listener);
            }
        }
        assertNotNull("the route " + type + " resolves", routed[0]);
        return routed[0];
    }

    @Test
    public void gameInfoOpensFromItsRouteInjectedAndShowsTheGame() throws Exception {
        Bundle args = new Bundle();
        args.putString("key_id", "g1001");
        args.putString("key_data", "page_detail");
        Activity host = Screens.launch(route("intent_game_info", args));
        assertEquals("com.gh.zqzs.common.view.NotConfigLimitActivity", host.getClass().getName());

        Fragment info = null;
        for (Fragment fragment : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getName().equals(GAME_INFO)) {
                info = fragment;
            }
        }
        assertNotNull("the route shows GameInfoFragment", info);
        ViewModelProvider.Factory factory =
                (ViewModelProvider.Factory) info.getClass().getMethod("getFactory").invoke(info);
        assertNotNull("the graph injected the view model factory", factory);
        @SuppressWarnings("unchecked")
        Class<? extends ViewModel> type = (Class<? extends ViewModel>)
                Class.forName("com.gh.zqzs.view.game.gameinfo.GameInfoViewModel");
        assertTrue("the fragment's view model is the injected one",
                new ViewModelProvider(info, factory).get(type) == factory.create(type));

        Screens.settle();
        assertTrue("the game the API holds shows",
                Screens.texts(host.getWindow().getDecorView()).contains("星海远征"));
    }
}
