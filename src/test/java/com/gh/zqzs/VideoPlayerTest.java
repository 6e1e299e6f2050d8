/*
 * Checks that the game video view plays, pauses and resumes a bound video under Robolectric's
 * MediaPlayer. The view and the game-video model are reached by class name and reflection, and
 * their methods are called through Calls.call. The video is registered with ShadowMediaPlayer
 * before the view is built, then bound, started, paused and resumed in that order, and the
 * player's state is compared with the expected constant after each settle.
 */
package com.gh.zqzs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The game video player of the topic and detail pages: bound to a game's video it plays it when
 * started, pauses and goes on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.gh.zqzs.App")
public class VideoPlayerTest {

    /**
     * Expected values of the player's getCurrentState while playing and while paused.
     */
    private static final int PLAYING = 2;
    private static final int PAUSED = 5;
    /**
     * The same URL is registered with ShadowMediaPlayer and bound in the video JSON; if the two
     * differed, the shadow would have no media info for the source.
     */
    private static final String VIDEO = "https://static.webgame.example/video/1.mp4";

    /**
     * Reads the player's state through its getCurrentState method and unboxes it to an int for
     * assertEquals.
     */
    private static int state(View player) throws Exception {
        return (Integer) Calls.call(player, "getCurrentState");
    }

    @Test
    public void aGameVideoPlaysWhenStartedAndPausesAndGoesOn() throws Exception {
        // Robolectric's MediaPlayer plays only sources it is told of: a one-minute video, ready at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Constructed by reflection with the host activity as its Context; the class must have a
        // constructor taking a single Context.
        View player = (View) Class.forName("com.gh.zqzs.common.view.NormalVideoView")
                .getConstructor(Context.class).newInstance(host);
        host.setContentView(player);
        // Builds the video model from JSON with Gson, with an empty poster and the registered URL.
        Object video = new Gson().fromJson("{\"_id\":\"v1\",\"game_id\":\"g1\",\"title\":\"试玩\","
                + "\"url\":\"" + VIDEO + "\",\"poster\":\"\"}",
                Class.forName("app.model2.GameVideo"));
        // Binding comes before starting, so startVideo has a source to play.
        Calls.call(player, "bindGameVideo", video, false, null);
        Screens.settle();

        Calls.call(player, "startVideo", false);
        Screens.settle();
        assertEquals(PLAYING, state(player));

        Calls.call(player, "onVideoPause");
        Screens.settle();
        assertEquals(PAUSED, state(player));

        Calls.call(player, "onVideoResume", false);
        Screens.settle();
        assertEquals(PLAYING, state(player));
    }
}
