/*
 * Drives VideoPlayerActivity, the ExoPlayer screen, under Robolectric on a 900x400 dp
 * configuration, always starting it from the intent VideoActivity's openVideo sends for a folder
 * of generated videos. setUp builds a three-video Movies folder and opens it through
 * Screens2VideoActivityTest. play() and start() then build the player at a chosen position and
 * advance the looper one second. Most tests click controls by id or rows of the icon strip and
 * read the activity's fields. The gesture test instead uses startPlaying, whose clips ExoPlayer
 * loads and plays, and sends synthetic multi-pointer touches to the player view.
 */
package com.cytaza.facee.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bullhead.equalizer.EqualizerFragment;
import com.cytaza.facee.maker.host.DeviceMedia;
import com.cytaza.facee.maker.view.VideoActivity;
import com.cytaza.facee.maker.view.VideoPlayerActivity;
import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.media.ui.PlayListBottomSheet;

/** VideoPlayerActivity started by intent over a folder of three videos, as VideoActivity starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w900dp-h400dp")
public class VideoPlayerActivityTest {
    /**
     * The VideoActivity listing setUp's folder; play() reads the intent it starts.
     */
    private VideoActivity folder;
    private VideoPlayerActivity activity;

    @Before
    public void setUp() throws Exception {
        File movies = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Movies");
        DeviceMedia.createVideos(movies, "a.mp4", "b.mp4", "c.mp4");
        folder = Screens2VideoActivityTest.openFolder(movies);
    }

    /** Plays the folder's list from the given video, as a tap on VideoActivity's row does. */
    static ActivityController<VideoPlayerActivity> play(VideoActivity folder, int position) {
        // getNextStartedActivity removes the intent from the queue, so every play() needs its own
        // openVideo call just before it.
        folder.openVideo(position);
        return Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(folder).getNextStartedActivity()).setup();
    }

    /**
     * Kept so the back-key test can drive pause, stop and destroy itself.
     */
    private ActivityController<VideoPlayerActivity> controller;

    private VideoPlayerActivity start(int position) {
        controller = play(folder, position);
        activity = controller.get();
        idle();
        return activity;
    }

    /**
     * Advances the paused main looper by one second so work the clicks posted runs before the
     * checks.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private String title() {
        return activity.videoTitle.getText().toString();
    }

    @Test
    public void playsTheListFromPositionWithPlayPauseNextAndPrevious() {
        // From position 1: b.mp4 plays, pausing shows the play button, and next reaches c.mp4.
        // Next at the last index toasts and stays at 2; two previous clicks reach a.mp4, and
        // previous at 0 toasts.
        start(1);
        assertEquals(1, activity.player.getCurrentMediaItemIndex());
        assertEquals("b.mp4", title());
        assertTrue(activity.player.getPlayWhenReady());
        click(R.id.exo_pauseAABBCC);
        assertFalse(activity.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());
        click(R.id.exo_playAABBCC);
        assertTrue(activity.player.getPlayWhenReady());
        click(R.id.exo_nextAABBCC);
        assertEquals(2, activity.player.getCurrentMediaItemIndex());
        assertEquals("c.mp4", title());
        click(R.id.exo_nextAABBCC);
        assertEquals("No next videos in playlist", ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.player.getCurrentMediaItemIndex());
        click(R.id.exo_prevAABBCC);
        click(R.id.exo_prevAABBCC);
        assertEquals(0, activity.player.getCurrentMediaItemIndex());
        assertEquals("a.mp4", title());
        click(R.id.exo_prevAABBCC);
        assertEquals("No previous videos in playlist", ShadowToast.getTextOfLatestToast());
    }

    /**
     * unlock_imgAABBCC hides the app bar and bottom icons and shows lockImage, and lock_imgAABBCC
     * restores them. The back image releases the player, seen through the ExoPlayerImpl "Release "
     * log line, and finishes.
     */
    @Test
    public void lockHidesTheBarsUnlockRestoresThemAndBackCloses() {
        start(0);
        click(R.id.unlock_imgAABBCC);
        assertEquals(View.INVISIBLE, activity.appBar.getVisibility());
        assertEquals(View.INVISIBLE, activity.bottomIcons.getVisibility());
        assertEquals(View.VISIBLE, activity.lockImage.getVisibility());
        click(R.id.lock_imgAABBCC);
        assertEquals(View.VISIBLE, activity.appBar.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomIcons.getVisibility());
        assertEquals(View.INVISIBLE, activity.lockImage.getVisibility());
        click(R.id.play_back_imgAABBCC);
        assertTrue(ShadowLog.getLogsForTag("ExoPlayerImpl").stream().anyMatch(log -> log.msg.startsWith("Release ")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyWhilePausedClosesAndReleasesThePlayer() {
        start(0);
        click(R.id.exo_pauseAABBCC);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(ShadowLog.getLogsForTag("ExoPlayerImpl").stream().anyMatch(log -> log.msg.startsWith("Release ")));
    }

    @Test
    public void playlistSheetListsTheFolderAndAPickPlaysIt() {
        start(0);
        click(R.id.play_list_imgAABBCC);
        PlayListBottomSheet sheet = (PlayListBottomSheet) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Movies", sheet.folderText.getText().toString());
        assertEquals(3, sheet.recyclerView.getAdapter().getItemCount());
        sheet.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("position", -1));
        assertEquals(3, next.getParcelableArrayListExtra("media_files").size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void morePanelShowsTheCurrentFilesPropertiesAndTheDisplaySwitchHidesThePicture() {
        start(0);
        click(R.id.exo_nextAABBCC);
        click(R.id.video_more_imgAABBCC);
        assertEquals(View.VISIBLE, activity.moreMenuOptions.getVisibility());
        click(R.id.properties_tv);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message is passed as the assertion text so a failure prints what the dialog said.
        assertTrue(message, message.startsWith("File: b.mp4\n\nPath: " + new File(folder.viewModel.videoList.getValue().get(1).path).getParent()));
        assertTrue(message, message.contains("Length: 00:01:10"));
        dialog.dismiss();
        click(R.id.video_more_imgAABBCC);
        click(R.id.video_displayAABBCC);
        assertEquals(View.GONE, activity.playerView.getVideoSurfaceView().getVisibility());
        click(R.id.video_displayAABBCC);
        assertEquals(View.VISIBLE, activity.playerView.getVideoSurfaceView().getVisibility());
    }

    @Test
    public void scalingButtonCyclesFitFillZoom() {
        start(0);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, activity.playerView.getResizeMode());
        click(R.id.screen_scaling_imgAABBCC);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, activity.playerView.getResizeMode());
        click(R.id.screen_scaling_imgAABBCC);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, activity.playerView.getResizeMode());
        click(R.id.screen_scaling_imgAABBCC);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, activity.playerView.getResizeMode());
    }

    /**
     * Scrolls first because RecyclerView binds holders only for rows it has laid out;
     * findViewHolderForAdapterPosition returns null for the rest.
     */
    private void clickIcon(int position) {
        RecyclerView icons = activity.iconRecyclerView;
        icons.scrollToPosition(position);
        idle();
        icons.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void iconsLockHideControlsRotateAndLockRotation() {
        start(0);
        clickIcon(0);
        assertEquals(View.INVISIBLE, activity.appBar.getVisibility());
        assertEquals(View.VISIBLE, activity.lockImage.getVisibility());
        activity.lockImage.performClick();
        assertEquals(View.VISIBLE, activity.appBar.getVisibility());
        clickIcon(0);
        assertEquals(View.INVISIBLE, activity.appBar.getVisibility());
        activity.lockImage.performClick();
        clickIcon(1);
        assertEquals(View.INVISIBLE, activity.appBar.getVisibility());
        assertEquals(View.INVISIBLE, activity.bottomIcons.getVisibility());
        assertEquals(View.VISIBLE, activity.progressLayout.getVisibility());
        clickIcon(1);
        assertEquals(View.VISIBLE, activity.bottomIcons.getVisibility());
        clickIcon(4);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        clickIcon(5);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.getRequestedOrientation());
    }

    @Test
    public void iconsPictureInPictureAndEqualizer() {
        start(0);
        clickIcon(2);
        assertTrue(activity.isInPictureInPictureMode());
        clickIcon(3);
        assertEquals(View.VISIBLE, activity.equalizerFrame.getVisibility());
        Fragment equalizer = activity.getSupportFragmentManager().findFragmentById(R.id.eq_frameAABBCC);
        assertTrue(equalizer instanceof EqualizerFragment);
        assertEquals(activity.player.getAudioSessionId(), equalizer.requireArguments().getInt("audio_session_id"));
        clickIcon(3);
        assertEquals(View.GONE, activity.equalizerFrame.getVisibility());
    }

    @Test
    public void iconsMediaBrightnessSpeedAndSubtitleDialogs() throws Exception {
        start(1);
        clickIcon(6);
        assertTrue(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog().isShowing());
        clickIcon(7);
        Dialog brightness = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Brightness")).getDialog();
        ((SeekBar) brightness.findViewById(R.id.brt_seekbarAABBCC)).setProgress(200);
        assertEquals(200, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        clickIcon(8);
        ListView speeds = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        speeds.performItemClick(speeds.getAdapter().getView(3, null, speeds), 3, 3);
        assertEquals(1.5f, activity.player.getPlaybackParameters().speed, 0f);
        // The storage permission is granted just before icon 9, which opens a picker limited to
        // .srt files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        clickIcon(9);
        FilePickerDialog picker = (FilePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(".srt", picker.getProperties().extensions[0]);
        // The picker's selection callback is taken from its "callbacks" field, so a file choice
        // can be delivered without the picker's file list. The chosen .srt then becomes the
        // current item's subtitle while the player stays at index 1.
        DialogSelectionListener listener = ReflectionHelpers.getField(picker, "callbacks");
        listener.onSelectedFilePaths(new String[]{"/storage/emulated/0/b.srt"});
        idle();
        assertEquals(1, activity.player.getCurrentMediaItemIndex());
        assertEquals(Uri.fromFile(new File("/storage/emulated/0/b.srt")),
                activity.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0).uri);
    }

    /** Plays a folder of playable videos (ExoPlayer loads them: READY, known duration) from position 0. */
    static VideoPlayerActivity startPlaying() throws Exception {
        File clips = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Clips");
        DeviceMedia.createPlayableVideos(clips, 60, "a.mp4", "b.mp4");
        VideoPlayerActivity playing = play(Screens2VideoActivityTest.openFolder(clips), 0).get();
        awaitPlaying(playing);
        return playing;
    }

    /** Waits until the player's own thread reports that it plays. */
    static void awaitPlaying(VideoPlayerActivity playing) throws InterruptedException {
        // Up to 500 rounds, each with 50 ms of looper time and 20 ms of real sleep, give the
        // player's thread real time to progress and the main looper a chance to run what it
        // posted. The assert fails if playback never starts.
        for (int i = 0; i < 500 && !playing.player.isPlaying(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(playing.player.isPlaying());
    }

    /** Lets the player's own thread report where a pause left it. */
    static void settle() throws InterruptedException {
        // Five rounds of 50 ms real sleep and 10 ms of looper time let the paused position reach
        // the main thread before it is read.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * xy holds x, y pairs, one per finger: four floats give two pointers, with ids 0 and 1. All
     * events of one gesture share downTime, while event time is now. They go to playerView rather
     * than the activity, and 20 ms of looper time follows each.
     */
    static void touch(VideoPlayerActivity activity, int action, long downTime, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count, properties, coords,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        activity.playerView.dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** A one-finger drag from (x, y) through each x/y offset in turn, then the lift. */
    static void swipe(VideoPlayerActivity activity, float x, float y, float[] dx, float[] dy) {
        long down = SystemClock.uptimeMillis();
        touch(activity, MotionEvent.ACTION_DOWN, down, x, y);
        for (int i = 0; i < dx.length; i++) {
            touch(activity, MotionEvent.ACTION_MOVE, down, x + dx[i], y + dy[i]);
        }
        touch(activity, MotionEvent.ACTION_UP, down, x + dx[dx.length - 1], y + dy[dy.length - 1]);
    }

    /**
     * A tap at (400, 200), with only the 20 ms of looper time that touch() adds after each event.
     */
    private void tap() {
        long down = SystemClock.uptimeMillis();
        touch(activity, MotionEvent.ACTION_DOWN, down, 400, 200);
        touch(activity, MotionEvent.ACTION_UP, down, 400, 200);
    }

    /**
     * Two taps 50 ms apart, then a second of looper time so the result of the double tap settles.
     */
    private void doubleTap() {
        tap();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        tap();
        idle();
    }

    /**
     * Fingers centred at x 450, y 200; the second finger's down and up carry pointer index 1 in
     * the action bits. Five moves go from fromSpan to toSpan: for 300 to 700 the spans are 380,
     * 460, 540, 620 and 700.
     */
    private void pinch(float fromSpan, float toSpan) {
        long down = SystemClock.uptimeMillis();
        touch(activity, MotionEvent.ACTION_DOWN, down, 450 - fromSpan / 2, 200);
        int pointer = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(activity, MotionEvent.ACTION_POINTER_DOWN | pointer, down, 450 - fromSpan / 2, 200, 450 + fromSpan / 2, 200);
        for (int i = 1; i <= 5; i++) {
            float span = fromSpan + (toSpan - fromSpan) * i / 5;
            touch(activity, MotionEvent.ACTION_MOVE, down, 450 - span / 2, 200, 450 + span / 2, 200);
        }
        touch(activity, MotionEvent.ACTION_POINTER_UP | pointer, down, 450 - toSpan / 2, 200, 450 + toSpan / 2, 200);
        touch(activity, MotionEvent.ACTION_UP, down, 450 - toSpan / 2, 200);
        idle();
    }

    @Test
    public void gesturesTapDoubleTapSwipeAndPinch() throws Exception {
        activity = startPlaying();
        // Controls start hidden, so the first tap shows them fully and the second hides them.
        activity.playerView.hideController();
        idle();
        tap();
        idle();
        assertTrue(activity.playerView.isControllerFullyVisible());
        tap();
        idle();
        assertFalse(activity.playerView.isControllerFullyVisible());

        awaitPlaying(activity);
        // Each double tap toggles playWhenReady: the first pauses and the second resumes.
        doubleTap();
        assertFalse(activity.player.getPlayWhenReady());
        doubleTap();
        assertTrue(activity.player.getPlayWhenReady());

        // Past 100 px of travel each pixel seeks one second, to a whole second: +1 s, then +2 s.
        click(R.id.exo_pauseAABBCC);
        settle();
        // For a start of 12345 ms: (12345 + 1000) / 1000 * 1000 = 13000, plus 2000 gives 15000.
        long before = activity.player.getCurrentPosition();
        swipe(activity, 300, 200, new float[]{50, 100, 101, 103}, new float[]{0, 0, 0, 0});
        assertEquals((before + 1000) / 1000 * 1000 + 2000, activity.player.getCurrentPosition());
        assertTrue(activity.swipeStatusText.getText().toString().contains("[+"));
        // The status text showed a "[+" seek but is hidden again once the gesture ends.
        assertEquals(View.GONE, activity.swipeStatusText.getVisibility());
        click(R.id.exo_playAABBCC);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        // Starts at brightness 100 and drags up 101 px on the left (x 100); the window brightness
        // must match the new setting / 255.
        swipe(activity, 100, 350, new float[]{0, 0, 0}, new float[]{-60, -90, -101});
        int brightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
        // Half a step per pixel of the event past 100 px of travel: 11 px up.
        assertEquals(105, brightness);
        assertEquals(brightness / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        // The same 101 px upward drag on the right (x 800) raises the music volume from 2 to 7.
        swipe(activity, 800, 350, new float[]{0, 0, 0}, new float[]{-60, -90, -101});
        assertEquals(2 + 5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Spreading the fingers switches to ZOOM, and pinching them back together returns to FIT.
        pinch(300, 700);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, activity.playerView.getResizeMode());
        pinch(700, 300);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, activity.playerView.getResizeMode());
        // Released by hand because this test does not take the activity through destroy.
        activity.player.release();
    }
}
