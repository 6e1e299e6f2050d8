/*
 * Hosts a minimal `BaseLoadingFragment` subclass in a plain FragmentActivity and checks its
 * content view, its error state and the retry action. Using `Application` as the test application
 * keeps the app's own startup from running.
 */
package com.gh.zqzs.common.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.beieryouxi.zqyxh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The loading fragment every screen stands on: its content comes from whichever creation hook the
 * screen overrides, a failure shows the error view in place of it, and the retry button reloads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingFragmentTest {

    /**
     * Public and static so the fragment manager can create it without an enclosing instance.
     * `retries` counts how often the retry action ran.
     */
    public static class Page extends BaseLoadingFragment {
        int retries = 0;

        @Override
        protected View onCreateContentView(ViewGroup container) {
            TextView content = new TextView(container.getContext());
            content.setText("content");
            return content;
        }
    }

    @Test
    public void aFailureShowsTheErrorViewAndRetryReloads() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // `commitNow` runs the transaction at once, so the fragment's views exist before the
        // assertions.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("content", ((TextView) page.getLayoutView()).getText().toString());

        // The retry action passed here only counts its runs.
        page.showErrorWithRetry(() -> page.retries++);
        View retry = page.requireView().findViewById(R.id.btn_error);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The error hides the content as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, page.getLayoutView().getVisibility());

        retry.performClick();
        // One click runs the retry action exactly once.
        assertEquals(1, page.retries);
        page.hideLoading();
        // `hideLoading` brings the content back into view.
        assertEquals(View.VISIBLE, page.getLayoutView().getVisibility());
    }
}
