/*
 * Drives VideoPlayerActivity's swipe-to-seek through the touch helpers of VideoPlayerActivityTest
 * on a 900×400 dp screen. It checks the player position, the status text and play-when-ready. One
 * test swipes past both ends of a paused video, and the other follows a single gesture from finger
 * down to finger up.
 */
package com.cytaza.facee.maker;

import static com.cytaza.facee.maker.VideoPlayerActivityTest.awaitPlaying;
import static com.cytaza.facee.maker.VideoPlayerActivityTest.settle;
import static com.cytaza.facee.maker.VideoPlayerActivityTest.startPlaying;
import static com.cytaza.facee.maker.VideoPlayerActivityTest.swipe;
import static com.cytaza.facee.maker.VideoPlayerActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.cytaza.facee.maker.view.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The swipe-to-seek rules of VideoPlayerActivity's gestures, on 60 s videos the player loads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w900dp-h400dp")
public class Player2SeekRulesTest {

    @Test
    public void aSeekSwipeStopsAtTheStartAndAtTheEnd() throws Exception {
        VideoPlayerActivity activity = startPlaying();
        // Pausing first keeps playback from moving the position, so the exact positions asserted
        // below hold.
        activity.findViewById(R.id.exo_pauseAABBCC).performClick();
        settle();
        swipe(activity, 800, 200, new float[]{-50, -100, -400}, new float[]{0, 0, 0});
        assertEquals(0, activity.player.getCurrentPosition());
        assertTrue(activity.swipeStatusText.getText().toString().startsWith("00:00:00\n[-"));
        // The status text is the target time, a newline, then the signed offset in brackets. From
        // 0 this right swipe overshoots the 60 s end, so the target stops at 60000 ms and the
        // offset reads +00:01:00.
        swipe(activity, 100, 200, new float[]{50, 100, 400}, new float[]{0, 0, 0});
        // The seek goes to the duration; the player then holds the last millisecond.
        assertEquals("00:01:00\n[+00:01:00]", activity.swipeStatusText.getText().toString());
        assertEquals(59999, activity.player.getCurrentPosition(), 1);
        activity.player.release();
    }

    @Test
    public void aSeekSwipePausesPlaybackUntilTheFingerLifts() throws Exception {
        VideoPlayerActivity activity = startPlaying();
        long down = SystemClock.uptimeMillis();
        // Every event shares the same down time, so the events form one gesture.
        touch(activity, MotionEvent.ACTION_DOWN, down, 300, 200);
        touch(activity, MotionEvent.ACTION_MOVE, down, 350, 200);
        // Waiting for playback here means the pause checked next comes from the swipe, not from a
        // player still starting.
        awaitPlaying(activity);
        touch(activity, MotionEvent.ACTION_MOVE, down, 402, 200);
        assertFalse(activity.player.getPlayWhenReady());
        touch(activity, MotionEvent.ACTION_UP, down, 402, 200);
        assertTrue(activity.player.getPlayWhenReady());
        activity.player.release();
    }
}
