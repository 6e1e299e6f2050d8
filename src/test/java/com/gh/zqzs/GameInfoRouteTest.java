package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gh.zqzs.common.util.IntentCallback;
import com.gh.zqzs.common.util.IntentRouter;
import com.gh.zqzs.common.view.NotConfigLimitActivity;
import com.gh.zqzs.view.game.gameinfo.GameInfoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

import apiserver.ApiServerRule;

/**
 * A routed screen that reads injected fields: the route "intent_game_info" opens GameInfoFragment
 * in its container, the graph App builds injects the fragment's view model factory before the
 * fragment uses it, and the fragment shows the game the API stand-in holds for the id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
public class GameInfoRouteTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    /** The intent IntentRouter hands its callback for the route. */
    private static Intent route(String type, Bundle args) {
        Intent[] routed = new Intent[1];
        IntentCallback callback = (IntentCallback) Proxy.newProxyInstance(IntentCallback.class.getClassLoader(),
                new Class<?>[] {IntentCallback.class}, (proxy, method, methodArgs) -> {
                    if (method.getName().equals("onIntent")) {
                        routed[0] = (Intent) methodArgs[0];
                    }
                    return null;
                });
        IntentRouter.INSTANCE.navigate(Screens.app(), type, args, null, callback);
        assertNotNull("the route " + type + " resolves", routed[0]);
        return routed[0];
    }

    @Test
    public void gameInfoOpensFromItsRouteInjectedAndShowsTheGame() throws Exception {
        Bundle args = new Bundle();
        args.putString("key_id", "g1001");
        args.putString("key_data", "page_detail");
        Activity host = Screens.launch(route("intent_game_info", args));
        assertEquals(NotConfigLimitActivity.class, host.getClass());

        GameInfoFragment info = null;
        for (Fragment fragment : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GameInfoFragment) {
                info = (GameInfoFragment) fragment;
            }
        }
        assertNotNull("the route shows GameInfoFragment", info);
        assertNotNull("the graph injected the view model factory", info.getFactory());

        Screens.settle();
        assertTrue("the game the API holds shows",
                Screens.texts(host.getWindow().getDecorView()).contains("星海远征"));
    }
}
