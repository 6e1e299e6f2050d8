package com.gh.zqzs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app under Robolectric as a user would: starts activities from the intents the app
 * sends, lets the main looper and the background threads run, finds views by their id names, and
 * writes each screen it is shown as a PNG with its visible texts.
 */
final class Screens {

    private final File dir;
    private int count;

    Screens(File dir) {
        this.dir = dir;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity the intent names (resolved as the system would) and shows it. */
    static Activity launch(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : intent.resolveActivity(app().getPackageManager()).getClassName();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The next activity the app asked to start, if any. */
    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits up to ten seconds for the app to ask for the next activity. */
    static Intent waitForNextStarted() {
        for (int i = 0; i < 4; i++) {
            Intent next = nextStarted();
            if (next != null) {
                return next;
            }
            settle();
        }
        return nextStarted();
    }

    /** Runs what the main looper holds, delayed posts included, while background work answers. */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on show, if any. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static View find(View root, String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    /** Taps the view of that id name at its centre by touch, as a finger would: a view of no size takes nothing. */
    static void touch(View root, String idName) {
        touch(root, find(root, idName));
    }

    /** Taps that view of the root at its centre by touch, as a finger would. */
    static void touch(View root, View view) {
        int[] at = new int[2], in = new int[2];
        view.getLocationInWindow(at);
        root.getLocationInWindow(in);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] - in[0] + view.getWidth() / 2f, at[1] - in[1] + view.getHeight() / 2f, 0));
        }
        settle();
    }

    /** Taps the view of that id name in the dialog on show; false when there is none. */
    static boolean tapInDialog(String idName) {
        Dialog dialog = dialog();
        View view = dialog == null ? null : find(dialog.getWindow().getDecorView(), idName);
        if (view == null) {
            return false;
        }
        view.performClick();
        settle();
        return true;
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Writes the activity, and the dialog over it if one shows, as NN-name.png and NN-name.txt. */
    String capture(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = draw(root, null);
        List<String> texts = texts(root);
        Dialog dialog = dialog();
        if (dialog != null) {
            View dialogRoot = dialog.getWindow().getDecorView();
            draw(dialogRoot, bitmap);
            texts.add("-- dialog --");
            texts.addAll(texts(dialogRoot));
        }
        String base = String.format("%02d-%s", ++count, name);
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (OutputStream out = new FileOutputStream(new File(dir, base + ".txt"))) {
            out.write((String.join("\n", texts) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return base;
    }

    /** Draws the view into the bitmap (centred, the way a dialog shows), or into a new one. */
    private static Bitmap draw(View view, Bitmap onto) {
        DisplayMetrics metrics = app().getResources().getDisplayMetrics();
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = onto;
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                    Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
        }
        Canvas canvas = new Canvas(bitmap);
        if (onto != null) {
            canvas.drawColor(0x66000000);
            canvas.translate((bitmap.getWidth() - view.getWidth()) / 2f, (bitmap.getHeight() - view.getHeight()) / 2f);
        }
        view.draw(canvas);
        return bitmap;
    }
}
