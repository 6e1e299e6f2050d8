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
import com.gh.zqzs.common.view.RouterActivity;
import com.gh.zqzs.view.game.classify.SelectedClassifyGameListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.List;

import apiserver.ApiServerRule;

/**
 * A routed screen that reads injected fields: the route "intent_selected_classify" (the game
 * library's classify page, IntentUtils.openSelectedClassify) opens SelectedClassifyGameListFragment
 * in its container, the graph App builds injects the fragment's view model factory before the
 * fragment uses it, and the fragment shows the classify's cards the API stand-in holds.
 * (The old game info route "intent_game_info" opens nothing now: its screen stays out, and a
 * game's page is "intent_game_detail", whose fragment makes its own view model.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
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
    public void anInjectedScreenOpensFromItsRouteAndShowsItsContent() throws Exception {
        Bundle args = new Bundle();
        args.putString("key_id", "cls1");
        Activity host = Screens.launch(route("intent_selected_classify", args));
        assertEquals(RouterActivity.class, host.getClass());

        SelectedClassifyGameListFragment classify = null;
        for (Fragment fragment : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectedClassifyGameListFragment) {
                classify = (SelectedClassifyGameListFragment) fragment;
            }
        }
        assertNotNull("the route shows SelectedClassifyGameListFragment", classify);
        assertNotNull("the graph injected the view model factory", classify.getFactory());

        Screens.settle();
        List<String> shown = Screens.texts(host.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("角色扮演") && shown.contains("策略"));
    }
}
