package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.common.util.IntentCallback;
import com.gh.zqzs.common.util.IntentRouter;
import com.gh.zqzs.data.Login;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import app.account3.UserManager;
import app.login.AuthConstants;

/** What the trade, voucher, gift and article screen tests share: routes, signing in, the shown fragment. */
final class RoutedScreens {

    private RoutedScreens() {
    }

    /** The intent the router hands its callback for a route, as a tap in the app would get it. */
    static Intent route(String type, Bundle args) {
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

    /** Signs the user in as the login screen does, with the session the API stand-in made for them. */
    static void signIn(ApiServer server, String userId) {
        Login login = new Gson().fromJson(ApiServer.toJson(server.login(server.find("users", userId), "password")), Login.class);
        UserManager.INSTANCE.saveLogin(login, AuthConstants.TOKEN);
    }

    /** The fragment of that class the activity shows. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(Activity host, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return (T) child;
                }
            }
        }
        throw new AssertionError("the screen shows no " + type.getSimpleName());
    }

    /** The list row that shows the text. */
    static View row(View root, String text) {
        List<View> found = new ArrayList<>();
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            View child = view;
            ViewParent parent = view.getParent();
            while (parent instanceof ViewGroup && !(parent instanceof RecyclerView)) {
                child = (View) parent;
                parent = parent.getParent();
            }
            if (parent instanceof RecyclerView && child.isShown()) {
                found.add(child);
            }
        }
        assertEquals("one row shows " + text, 1, found.size());
        return found.get(0);
    }

    /** The shown view whose text is exactly that (a row's button). */
    static View button(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view.isShown() && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        throw new AssertionError("no button " + text);
    }
}
