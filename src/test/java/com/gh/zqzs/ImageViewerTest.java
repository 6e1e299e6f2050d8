/*
 * Opens the image viewer and the screenshot pager on two picture URLs and checks paging, the
 * position/total indicator, closing on a tap, surviving recreation, and how ImageSaver treats a
 * file with no image MIME type. openViewer reaches a screen in one of two ways: through the
 * navigator, capturing the intent it starts, or through an explicit intent carrying the same
 * extras. It then launches the screen. Views are found by their resource names.
 */
package com.gh.zqzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import media.ImageSaver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The image viewer, opened by the navigator on a list of pictures at one of them: one page per
 * picture, "position/total" below, and a tap on a picture closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class ImageViewerTest {

    /**
     * With no class name, the viewer is reached the way the app reaches it: openImageViewer is
     * called by reflection on the navigator from a plain activity, and the started intent is
     * captured. With a class name, an intent with image_urls, position and image_type is built by
     * hand.
     */
    private static Activity openViewer(String className, int position) throws Exception {
        ArrayList<String> images = new ArrayList<>(Arrays.asList(
                "https://static.webgame.example/shots/1.jpg", "https://static.webgame.example/shots/2.jpg"));
        Intent intent;
        if (className == null) {
            // The navigator needs a live activity to start from; setup takes this one through
            // create, start and resume.
            Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            Calls.call(Calls.navigator(), "openImageViewer", from, images, position, "游戏截图");
            intent = Screens.waitForNextStarted();
        } else {
            intent = new Intent().setClassName(Screens.app(), className)
                    .putExtra("image_urls", images).putExtra("position", position).putExtra("image_type", "游戏截图");
        }
        // A null here means the navigator started nothing.
        assertNotNull(intent);
        return Screens.launch(intent);
    }

    @Test
    public void theViewerShowsEachImageOnAPageFromTheOneAskedFor() throws Exception {
        Activity viewer = openViewer(null, 1);
        assertEquals("com.gh.zqzs.view.imageviewer.ImageViewerActivity", viewer.getClass().getName());
        View root = viewer.getWindow().getDecorView();
        ViewPager pager = (ViewPager) Screens.find(root, "vp_screenshot");
        TextView indicator = (TextView) Screens.find(root, "tv_indicator");
        assertEquals(2, pager.getAdapter().getCount());
        // Position 1 is the second of two pages, and the indicator counts from 1, so it reads 2/2.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", indicator.getText().toString());

        // Moving back to page 0 must update the indicator to 1/2.
        pager.setCurrentItem(0);
        Screens.settle();
        assertEquals("1/2", indicator.getText().toString());

        View picture = Screens.find(pager, "iv_screenshot_viewpager");
        assertNotNull("a page shows its picture", picture);
        picture.performClick();
        Screens.settle();
        // The viewer is finishing, not yet destroyed, right after the tap.
        assertTrue("a tap on the picture closes the viewer", viewer.isFinishing());
    }

    @Test
    public void theScreenshotPagerCountsItsPagesTheSameWay() throws Exception {
        // The same two URLs at position 0 must give two pages and read 1/2.
        Activity pagerScreen = openViewer("com.gh.zqzs.view.game.gamedetail.ScreenshotPagerActivity", 0);
        View root = pagerScreen.getWindow().getDecorView();
        ViewPager pager = (ViewPager) Screens.find(root, "vp_screenshot");
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("1/2", ((TextView) Screens.find(root, "tv_indicator")).getText().toString());
    }

    @Test
    public void aWebPictureStaysShownWhenTheScreenTurns() throws Exception {
        // The picture's data is handed over through setSharedValue on the viewer's companion,
        // while the URL list holds only the word base64. The check is that a picture view survives
        // recreation.
        Calls.call(Calls.companion("com.gh.zqzs.view.imageviewer.ImageViewerActivity"), "setSharedValue",
                "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        Intent intent = new Intent().setClassName(Screens.app(), "com.gh.zqzs.view.imageviewer.ImageViewerActivity")
                .putExtra("image_urls", new ArrayList<>(Arrays.asList("base64"))).putExtra("position", 0)
                .putExtra("image_type", "web图片");
        // The class is loaded by name so buildActivity returns a controller, which, unlike
        // Screens.launch, can recreate the activity.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> viewer = Robolectric.buildActivity(type, intent).setup();
        Screens.settle();
        // recreate destroys and rebuilds the activity, as a screen turn does.
        viewer.recreate();
        Screens.settle();
        View root = viewer.get().getWindow().getDecorView();
        assertNotNull("the turned viewer shows the picture", Screens.find(root, "iv_screenshot_viewpager"));
    }

    @Test
    public void savingAPictureOfATypeWithNoImageMimeTypeAddsNoGalleryEntry() throws Exception {
        // A one-pixel BMP picture as the viewer's download leaves it: its type has only the
        // wildcard MIME type.
        File picture = new File(Screens.app().getCacheDir(), "shot.bmp");
        ByteBuffer bmp = ByteBuffer.allocate(58).order(ByteOrder.LITTLE_ENDIAN);
        bmp.put((byte) 'B').put((byte) 'M').putInt(58).putInt(0).putInt(54);
        bmp.putInt(40).putInt(1).putInt(1).putShort((short) 1).putShort((short) 24).putInt(0).putInt(4);
        bmp.putInt(2835).putInt(2835).putInt(0).putInt(0);
        bmp.put((byte) 0).put((byte) 0).put((byte) 0xFF).put((byte) 0);
        Files.write(picture.toPath(), bmp.array());

        // saveFile must return false for this file. The MediaStore query must then find no image
        // rows, with a null cursor counted as zero.
        assertFalse("the save is reported failed", ImageSaver.INSTANCE.saveFile(picture));
        try (Cursor gallery = Screens.app().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals("no gallery entry is made for it", 0, gallery == null ? 0 : gallery.getCount());
        }
    }
}
