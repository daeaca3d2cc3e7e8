/*
 * Drives Video_Play_Act under Robolectric through the two kinds of intent its callers send. A
 * search-style intent carries the item list itself, and a "lastplay" intent names a position in
 * the first album of AppState.videos. Before each test, media() builds two videos and one album;
 * start() builds the activity, reports its surface created and drains the main looper. The touch,
 * swipe, tap and pinch helpers then drive the screen. Tests read the activity's static player,
 * seek bars and surface layout params, and check what Prefs holds after a pause or finish. The
 * equalizer is the DeviceEqualizer shadow except in the one test configured with NoEqualizer.
 */
package com.cytaza.facee.maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytaza.facee.maker.Activity.Main_Act;
import com.cytaza.facee.maker.Activity.Video_List_Act;
import com.cytaza.facee.maker.Activity.Video_Play_Act;
import com.cytaza.facee.maker.host.DeviceEqualizer;
import com.cytaza.facee.maker.host.DeviceMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import models.AlbumItem;
import models.VideoItem;
import utils.AppState;
import utils.Prefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Video_Play_Act's jobs, started the way Main_Act (search), Video_List_Act (play first) and Main_Act (last played) start it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceEqualizer.class)
public class VideoPlayActTest {
    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards, so the Movies
     * files never carry over between tests.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Context app;
    /**
     * Filled by media() in folder order, so a.mp4 is index 0 and b.mp4 is index 1. The album in
     * AppState holds this same list object, so adding to it later, as the unplayable-video test
     * does, changes both.
     */
    ArrayList<VideoItem> items = new ArrayList<>();
    /**
     * Replaced on every start(), so a test that starts twice keeps only the newest activity; the
     * earlier one is not paused or destroyed by these helpers.
     */
    ActivityController<Video_Play_Act> controller;
    Video_Play_Act a;

    /**
     * Runs before each test: it makes a.mp4 and b.mp4 in a fresh Movies folder and turns each file
     * DeviceMedia.install returns into a VideoItem. It then leaves that album as the only entry of
     * AppState.videos, at index 0.
     */
    @Before public void media() throws Exception {
        app = RuntimeEnvironment.getApplication();
        File folder = tmp.newFolder("Movies");
        DeviceMedia.createVideos(folder, "a.mp4", "b.mp4");
        for (File f : DeviceMedia.install(folder)) {
            VideoItem v = new VideoItem();
            v.path = f.getAbsolutePath(); v.title = f.getName(); v.bucketName = "Movies";
            items.add(v);
        }
        AlbumItem album = new AlbumItem();
        album.bucketName = "Movies"; album.videos = items;
        // AppState.videos is static, so it is cleared first; an album left by an earlier test
        // would otherwise sit at index 0 and change what group "0" selects.
        AppState.videos.clear(); AppState.videos.add(album);
    }

    /** Main_Act's search result tap: the found items, no position. */
    Video_Play_Act fromSearch() {
        Intent i = new Intent(app, Video_Play_Act.class);
        // The keys differ from lastPlay's: here "pos" and "data" carry the list itself, while
        // lastPlay sends "position" and "group" and lets the activity look the list up.
        i.putExtra("pos", 0); i.putExtra("data", items); i.putExtra("type", "file");
        return start(i);
    }

    /** Video_List_Act's play-first (position 0) and Main_Act's last-played (saved position): the album's list. */
    Video_Play_Act lastPlay(int position) {
        Intent i = new Intent(app, Video_Play_Act.class);
        // "group" is passed as a string; "0" is the index of the only album media() puts in
        // AppState.videos.
        i.putExtra("position", position); i.putExtra("group", "0"); i.putExtra("type", "lastplay");
        return start(i);
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The surface callbacks
     * are then called by hand on a copied list, so a callback that registers or removes callbacks
     * cannot disturb the loop. idle(0) runs what they posted, so the returned activity is already
     * playing or showing a dialog.
     */
    Video_Play_Act start(Intent i) {
        controller = Robolectric.buildActivity(Video_Play_Act.class, i).setup();
        a = controller.get();
        // Robolectric makes no surface: report it created, as the window would
        SurfaceHolder holder = Video_Play_Act.surfaceView.getHolder();
        for (SurfaceHolder.Callback cb : new ArrayList<>(shadowOf(Video_Play_Act.surfaceView).getFakeSurfaceHolder().getCallbacks()))
            cb.surfaceCreated(holder);
        idle(0);
        return a;
    }

    /**
     * Moves Robolectric's paused main-looper clock forward by ms and runs every task due by then;
     * idle(0) runs only what is already due. Playback time in these tests follows this clock,
     * which is why idle(3000) lets 3 s of video pass.
     */
    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Waits for the player's once-a-second progress task (a real thread) and runs what it posted. */
    static void tick() throws InterruptedException {
        // The sleep is in real time because the progress task runs on its own thread; 1300 ms
        // leaves margin over one 1000 ms period. idle() then runs the UI updates it posted without
        // moving the clock.
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
    View view(int id) { return a.findViewById(id); }
    /**
     * Returns the resource id the ImageView's drawable was built from, so icons can be compared
     * with R.drawable ids.
     */
    int icon(int id) { return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId(); }

    /**
     * Down time and event time are both now, and the event goes through the activity's
     * dispatchTouchEvent, so it reaches whatever the activity routes touches to; it is recycled
     * once dispatched.
     */
    void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        a.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * A single move carries the whole travel, so a handler sees the full distance in one event;
     * idle(0) then runs any work the gesture posted.
     */
    void swipe(float x0, float y0, float x1, float y1) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        touch(MotionEvent.ACTION_MOVE, x1, y1);
        touch(MotionEvent.ACTION_UP, x1, y1);
        idle(0);
    }

    /**
     * Taps at (160, 240), then gives 400 ms of looper time so any delayed work the tap posted runs
     * before the next check.
     */
    void tap() {
        touch(MotionEvent.ACTION_DOWN, 160, 240);
        touch(MotionEvent.ACTION_UP, 160, 240);
        idle(400);
    }

    /**
     * After 3 s of looper time and one tick, a.mp4, which reports 60 s, shows 00:03 of 01:00 on
     * both total labels. The progress task also stores the whole seconds and total minutes under
     * list index 0.
     */
    @Test public void playsTheListAndRecordsItOnPause() throws Exception {
        fromSearch();
        assertTrue(Video_Play_Act.mediaPlayer.isPlaying());
        assertEquals("a.mp4", text(R.id.title));
        idle(3000);
        tick();
        assertEquals("00:03", text(R.id.current));
        assertEquals("01:00", text(R.id.total));
        assertEquals("01:00", text(R.id.total1));
        assertTrue(Video_Play_Act.mainSeekBar.getProgress() >= 3000);
        // Both seek bars are expected to carry the same progress value.
        assertEquals(Video_Play_Act.mainSeekBar.getProgress(), Video_Play_Act.secondSeekBar.getProgress());
        assertEquals(3, Prefs.getInt(app, "second0"));
        assertEquals(1, Prefs.getInt(app, "total_minute0"));
        // Pausing stops playback and stores the list index as a string, the file path, and the
        // title keyed by the bucket name "Movies".
        controller.pause();
        assertFalse(Video_Play_Act.mediaPlayer.isPlaying());
        assertEquals("0", Prefs.getString(app, "LAST_POSITON1"));
        assertEquals(items.get(0).path, Prefs.getString(app, "LAST_VIDEO_PATH1"));
        assertEquals("a.mp4", Prefs.getString(app, "Movies"));
    }

    /**
     * Saved state for index 1 is second 20 of a 1-minute video with duration1 at 20000 ms.
     * lastPlay(1) then asks with a dialog titled b.mp4, and its negative button is the one that
     * resumes, seeking to 20000 ms within 100.
     */
    @Test public void resumeAsksAndSeeksToTheSavedPosition() {
        Prefs.putInt(app, "second1", 20);
        Prefs.putInt(app, "total_minute1", 1);
        Prefs.putInt(app, "duration1", 20000);
        lastPlay(1);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("b.mp4", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(Video_Play_Act.mediaPlayer.isPlaying());
        assertEquals(20000, Video_Play_Act.mediaPlayer.getCurrentPosition(), 100);
    }

    @Test public void controlsPlayPauseSeekShowHideLockAndBack() {
        lastPlay(0);
        view(R.id.start).performClick();
        assertFalse(Video_Play_Act.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_baseline_play_circle_outline_24, icon(R.id.start));
        // a drag while paused moves the player, the bar and the time label to the chosen time
        SeekBar bar = Video_Play_Act.mainSeekBar;
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // x is the middle of the bar's track between its paddings, so on the 60 s video a tap
        // there picks about 30000 ms. The 1000 ms tolerance absorbs pixel rounding.
        float x = at[0] + bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        touch(MotionEvent.ACTION_DOWN, x, at[1] + bar.getHeight() / 2f);
        touch(MotionEvent.ACTION_UP, x, at[1] + bar.getHeight() / 2f);
        idle(0);
        assertEquals(30000, Video_Play_Act.mediaPlayer.getCurrentPosition(), 1000);
        // The time label is expected to use TimeUtils' formatting of the bar's progress, so the
        // bar and the label agree after a drag.
        assertEquals(utils.TimeUtils.formatDuration(bar.getProgress()), a.currentTimeText.getText().toString());
        view(R.id.start).performClick();
        assertTrue(Video_Play_Act.mediaPlayer.isPlaying());
        // controls start shown; a tap hides them, a tap shows them, and they hide again after 3 s
        assertEquals(View.VISIBLE, view(R.id.bottom_control).getVisibility());
        tap();
        assertNotEquals(View.VISIBLE, view(R.id.bottom_control).getVisibility());
        tap();
        assertEquals(View.VISIBLE, view(R.id.bottom_control).getVisibility());
        // With playback running, the controls hide by themselves after 3 s.
        idle(3000);
        assertNotEquals(View.VISIBLE, view(R.id.bottom_control).getVisibility());
        // Hiding and showing again still ends with the controls hidden after another 3 s.
        tap();
        tap();
        idle(3000);
        assertNotEquals(View.VISIBLE, view(R.id.bottom_control).getVisibility());
        tap();
        // Lock hides the controls and shows the unlock icon; taps while locked leave the controls
        // hidden until unlock is clicked.
        view(R.id.lock_view).performClick();
        assertNotEquals(View.VISIBLE, view(R.id.bottom_control).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ivunlock_view).getVisibility());
        tap();
        assertNotEquals(View.VISIBLE, view(R.id.bottom_control).getVisibility());
        view(R.id.ivunlock_view).performClick();
        assertEquals(View.VISIBLE, view(R.id.bottom_control).getVisibility());
        assertEquals(View.GONE, view(R.id.ivunlock_view).getVisibility());
        // Read before back, because back releases the player and sets the static field to null.
        // The same millisecond position must then appear under "duration0", and the result is
        // RESULT_OK.
        int position = Video_Play_Act.mediaPlayer.getCurrentPosition();
        view(R.id.back).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNull(Video_Play_Act.mediaPlayer);
        assertEquals(position, Prefs.getInt(app, "duration0"));
    }

    @Test public void swipesSeekSetBrightnessAndVolumeAndPinchZooms() {
        fromSearch();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Volume is fixed at 5 so the horizontal swipe can be shown to leave it unchanged.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        int before = Video_Play_Act.mediaPlayer.getCurrentPosition();
        // A 40 px rightward drag with 1 px of vertical drift counts as a seek: +2000 ms expected,
        // that is 50 ms per pixel, and the volume stays at 5.
        swipe(200, 240, 240, 241);
        assertEquals(before + 2000, Video_Play_Act.mediaPlayer.getCurrentPosition(), 100);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // A 50 px upward drag near the left edge (x 60) sets brightness: the system setting
        // becomes 10 and the window's screenBrightness becomes 10/255.
        swipe(60, 300, 61, 250);
        assertEquals(10, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(10 / 255f, a.getWindow().getAttributes().screenBrightness, 0.001);
        // A 100 px downward drag on the right (x 260) lowers the volume below 5, and volumeSeekBar
        // must follow the stream volume.
        swipe(260, 100, 261, 200);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) < 5);
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), Video_Play_Act.volumeSeekBar.getProgress());
        // Width is taken before the pinch; spreading from 100 to 200 px must widen the surface and
        // show the zoom as width / screenWidth, rounded to a percentage.
        int width = Video_Play_Act.surfaceView.getWidth();
        pinch(100, 200);
        assertEquals(View.VISIBLE, view(R.id.zoom_percentage).getVisibility());
        assertEquals(Math.round(100.0 * Video_Play_Act.surfaceLayoutParams.width / a.screenWidth) + "%", text(R.id.zoom_percentage));
        assertTrue(Video_Play_Act.surfaceLayoutParams.width > width);
    }

    /**
     * Two fingers centred at (160, 240) whose horizontal span moves linearly from span0 to span1
     * over four moves 20 ms apart. With (100, 200), step 2 has span 150, so the fingers are at x
     * 85 and 235. Step 0 sends the first finger down, then the second as pointer index 1. No up
     * events follow, so the gesture stays open.
     */
    void pinch(float span0, float span1) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Gives the second pointer id 1; props[0] keeps the default id 0, so the two pointers are
        // distinct.
        props[1].id = 1;
        float cx = 160, cy = 240;
        for (int step = 0; step <= 4; step++) {
            float half = (span0 + (span1 - span0) * step / 4) / 2;
            MotionEvent.PointerCoords p0 = new MotionEvent.PointerCoords(), p1 = new MotionEvent.PointerCoords();
            p0.x = cx - half; p0.y = cy; p1.x = cx + half; p1.y = cy;
            if (step == 0) {
                MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, new MotionEvent.PointerProperties[]{props[0]}, new MotionEvent.PointerCoords[]{p0}, 0, 0, 1, 1, 0, 0, 0, 0);
                a.dispatchTouchEvent(down);
                MotionEvent pd = MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, new MotionEvent.PointerCoords[]{p0, p1}, 0, 0, 1, 1, 0, 0, 0, 0);
                a.dispatchTouchEvent(pd);
            } else {
                MotionEvent move = MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, 2, props, new MotionEvent.PointerCoords[]{p0, p1}, 0, 0, 1, 1, 0, 0, 0, 0);
                a.dispatchTouchEvent(move);
            }
        }
    }

    @Test public void scaleButtonCyclesFourModesAndFullscreenAndAutoRotate() {
        fromSearch();
        // Icons expected after each click in turn. The first click shows ic_scale and sets
        // presetIndex to 1; the fourth shows ic_strach and wraps presetIndex back to 0.
        int[] icons = {R.drawable.ic_scale, R.drawable.ic_original, R.drawable.ic_zoom, R.drawable.ic_strach};
        for (int mode = 0; mode < 4; mode++) {
            view(R.id.scale_layout).performClick();
            assertEquals(icons[mode], icon(R.id.ratio));
            assertEquals((mode + 1) % 4, a.presetIndex);
        }
        // Back at mode 0 in portrait, the surface is the full screen width and three quarters of
        // it tall, a 4:3 frame: for a width of 320 that is 320 x 240.
        int w = a.getResources().getDisplayMetrics().widthPixels;
        assertEquals(w, Video_Play_Act.surfaceLayoutParams.width);
        assertEquals(w / 4 * 3, Video_Play_Act.surfaceLayoutParams.height);
        // full screen from portrait fits a 1280x720 video to the landscape screen it asks for
        ReflectionHelpers.setField(shadowOf(Video_Play_Act.mediaPlayer), "videoWidth", 1280);
        ReflectionHelpers.setField(shadowOf(Video_Play_Act.mediaPlayer), "videoHeight", 720);
        int h = a.getResources().getDisplayMetrics().heightPixels;
        // Full screen asks for sensor landscape and fits the 16:9 picture to the landscape width,
        // which is the portrait display height h: for h = 470 the height is (int) (470 / 1.777…) =
        // 264.
        view(R.id.fullscreeen_layout).performClick();
        assertEquals(h, Video_Play_Act.surfaceLayoutParams.width);
        assertEquals((int) (h / (1280 / 720f)), Video_Play_Act.surfaceLayoutParams.height);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());
        assertEquals(R.drawable.full_scree, icon(R.id.fullscreen));
        // While full screen, a reading of 270 degrees keeps the landscape request; the second
        // click returns to sensor portrait.
        a.orientationListener.onOrientationChanged(270);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());
        view(R.id.fullscreeen_layout).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, a.getRequestedOrientation());
        assertEquals(R.drawable.portrait, icon(R.id.fullscreen));
        // the 4:3 frame keeps its shape in landscape
        RuntimeEnvironment.setQualifiers("+land");
        for (int mode = 0; mode < 4; mode++) view(R.id.scale_layout).performClick();
        assertEquals(w / 3 * 4, Video_Play_Act.surfaceLayoutParams.width);
        assertEquals(w, Video_Play_Act.surfaceLayoutParams.height);
        // With no orientation requested, a reading of 180 degrees makes the listener request
        // sensor portrait.
        a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        a.orientationListener.onOrientationChanged(180);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, a.getRequestedOrientation());
        // With AUTO_ROTATED1 set to "1", a newly started activity is expected to have no
        // orientation listener at all.
        Prefs.putString(app, "AUTO_ROTATED1", "1");
        assertNull(fromSearch().orientationListener);
    }

    /**
     * The first activity is only created, not resumed: every band reads 0 and every bar 1500, so a
     * bar's progress is the band level plus 1500.
     */
    @Test public void equalizerBarsSetBandsAndPresetsMoveTheBars() {
        // each bar shows its own band's level and leaves the flat bands flat
        Video_Play_Act created = Robolectric.buildActivity(Video_Play_Act.class,
                new Intent(app, Video_Play_Act.class).putExtra("data", items).putExtra("type", "file")).create().get();
        for (short i = 0; i < 5; i++) {
            assertEquals(0, created.equalizer.getBandLevel(i));
            assertEquals(1500, created.bandBars[i].getProgress());
        }
        // A full start is expected to leave the equalizer enabled; opening the panel shows it with
        // band 0 at 300.
        fromSearch();
        // the equalizer that the bars drive is the one that is on, through every prepare
        assertTrue(a.equalizer.getEnabled());
        view(R.id.lin_equalizer).performClick();
        idle(0);
        assertEquals(View.VISIBLE, view(R.id.layout_equilizer).getVisibility());
        assertEquals(300, a.equalizer.getBandLevel((short) 0));
        SeekBar band = a.bandBars[2];
        int[] at = new int[2];
        band.getLocationInWindow(at);
        // A tap a quarter of the way down bar 2 is expected to set band 2 to 750.
        touch(MotionEvent.ACTION_DOWN, at[0] + band.getWidth() / 2f, at[1] + band.getHeight() / 4f);
        touch(MotionEvent.ACTION_UP, at[0] + band.getWidth() / 2f, at[1] + band.getHeight() / 4f);
        assertEquals(750, a.equalizer.getBandLevel((short) 2));
        ((Spinner) view(R.id.spinnergo)).setSelection(5);
        idle(0);
        assertEquals(5, a.equalizer.getCurrentPreset());
        for (short i = 0; i < 5; i++) {
            assertEquals(DeviceEqualizer.LEVELS[5][i], a.equalizer.getBandLevel(i));
            assertEquals(DeviceEqualizer.LEVELS[5][i] + 1500, a.bandBars[i].getProgress());
        }
        assertEquals(0, a.presetIndex);
    }

    /** A device that has no equalizer effect. */
    @Implements(AudioEffect.class)
    public static class NoEqualizer extends ShadowAudioEffect {
        /**
         * Returns -1 from AudioEffect's native setup instead of success, so constructing any
         * AudioEffect, the equalizer included, fails under this shadow.
         */
        @Implementation
        protected int native_setup(Object self, String type, String uuid, int priority, int session, int deviceType,
                String deviceAddress, int[] id, Object[] desc, android.os.Parcel attribution, boolean probe) {
            return -1;
        }
    }

    /**
     * Under NoEqualizer the activity keeps a null equalizer and still plays.
     */
    @Config(shadows = NoEqualizer.class)
    @Test public void playsWithoutAnEqualizerWhereTheDeviceHasNone() {
        fromSearch();
        assertNull(a.equalizer);
        assertTrue(Video_Play_Act.mediaPlayer.isPlaying());
    }

    /**
     * Next from index 0 loads b.mp4's path into the player and plays it. Previous at index 0
     * finishes the activity, and so does next at the last index, 1.
     */
    @Test public void nextAndPreviousMoveThroughTheListAndCloseAtTheEnds() {
        lastPlay(0);
        view(R.id.next_layout).performClick();
        assertEquals("b.mp4", text(R.id.title));
        assertEquals(DataSource.toDataSource(items.get(1).path), shadowOf(Video_Play_Act.mediaPlayer).getDataSource());
        assertTrue(Video_Play_Act.mediaPlayer.isPlaying());
        view(R.id.previous_layout).performClick();
        assertEquals("a.mp4", text(R.id.title));
        view(R.id.previous_layout).performClick();
        assertTrue(a.isFinishing());
        // Starts a new activity, so a now refers to it and the finished one is left as it was.
        lastPlay(1);
        view(R.id.next_layout).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * a.mp4 runs 60 s, so 60.5 s of looper time passes its end and completion moves to b.mp4
     * without closing. b.mp4 runs 70 s, so another 70.5 s ends the list, which finishes the
     * activity and clears the player.
     */
    @Test public void completionPlaysTheNextThenCloses() {
        fromSearch();
        idle(60_500);
        assertEquals("b.mp4", text(R.id.title));
        assertTrue(Video_Play_Act.mediaPlayer.isPlaying());
        assertFalse(a.isFinishing());
        idle(70_500);
        assertTrue(a.isFinishing());
        assertNull(Video_Play_Act.mediaPlayer);
        // A pause after the finish still records index 1 and b.mp4's path.
        controller.pause();
        assertEquals("1", Prefs.getString(app, "LAST_POSITON1"));
        assertEquals(items.get(1).path, Prefs.getString(app, "LAST_VIDEO_PATH1"));
        // Destroy shuts the ticker executor down and releases the equalizer, after which
        // getEnabled throws IllegalStateException.
        controller.stop().destroy();
        assertTrue(a.ticker.isShutdown());
        assertThrows(IllegalStateException.class, a.equalizer::getEnabled);
    }

    /**
     * 3725000 ms is 1 h 2 min 5 s, giving "1:02:05"; zero gives "00:00"; formatTime must agree
     * with TimeUtils.
     */
    @Test public void timesFormatAsHoursMinutesSeconds() {
        assertEquals("1:02:05", utils.TimeUtils.formatDuration(3_725_000));
        assertEquals("00:00", utils.TimeUtils.formatDuration(0));
        assertEquals(Video_Play_Act.formatTime(3_725_000), utils.TimeUtils.formatDuration(3_725_000));
    }

    /**
     * 65 s into b.mp4 (70 s long) gives minute1 1, second1 5, total_minute1 1, total_second1 10,
     * and duration1 the current position in ms. Index 0 is left at 0.
     */
    @Test public void positionIsSavedUnderTheListIndexOnlyWhilePlaying() {
        lastPlay(1);
        idle(65_000);
        a.savePosition(1);
        assertEquals(1, Prefs.getInt(app, "minute1"));
        assertEquals(5, Prefs.getInt(app, "second1"));
        assertEquals(1, Prefs.getInt(app, "total_minute1"));
        assertEquals(10, Prefs.getInt(app, "total_second1"));
        assertEquals(Video_Play_Act.mediaPlayer.getCurrentPosition(), Prefs.getInt(app, "duration1"));
        assertEquals(0, Prefs.getInt(app, "second0"));
        // Once paused, savePosition(0) stores nothing, so duration0 stays 0: positions are saved
        // only while playing.
        view(R.id.start).performClick();
        a.savePosition(0);
        assertEquals(0, Prefs.getInt(app, "duration0"));
    }

    /**
     * minute0 equal to total_minute0 marks a.mp4 as watched to its last minute, so index 0 opens
     * without asking. For index 1, second1 20 would ask, but SHOW_RESUME1 "1" switches asking off,
     * so playback starts at 0.
     */
    @Test public void resumeIsNotAskedForAWatchedVideoNorWhenSwitchedOff() {
        Prefs.putInt(app, "minute0", 1);
        Prefs.putInt(app, "total_minute0", 1);
        Prefs.putInt(app, "second1", 20);
        Prefs.putInt(app, "total_minute1", 1);
        lastPlay(0);
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertTrue(Video_Play_Act.mediaPlayer.isPlaying());
        Prefs.putString(app, "SHOW_RESUME1", "1");
        lastPlay(1);
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertEquals(0, Video_Play_Act.mediaPlayer.getCurrentPosition(), 100);
    }

    /**
     * Next past the last video finishes and the pause records "1"; reopening with that saved index
     * plays b.mp4 again.
     */
    @Test public void leavingPastTheEndRecordsTheLastVideoToReopen() {
        lastPlay(1);
        view(R.id.next_layout).performClick();
        assertTrue(a.isFinishing());
        controller.pause();
        assertEquals("1", Prefs.getString(app, "LAST_POSITON1"));
        lastPlay(Integer.parseInt(Prefs.getString(app, "LAST_POSITON1")));
        assertEquals("b.mp4", text(R.id.title));
        assertTrue(Video_Play_Act.mediaPlayer.isPlaying());
    }

    /**
     * Inserting the missing file at index 0 shifts a.mp4 and b.mp4 to 1 and 2 in both the list and
     * the album. With resume asking switched off, a dialog still shows, so it reports the bad
     * file. Its positive button skips to index 1 and plays.
     */
    @Test public void anUnplayableVideoIsReportedAndSkipped() {
        VideoItem missing = new VideoItem();
        missing.path = "/nowhere/x.mp4"; missing.title = "x.mp4";
        items.add(0, missing);
        Prefs.putString(app, "SHOW_RESUME1", "1");
        fromSearch();
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        Prefs.putString(app, "SHOW_RESUME1", "0");
        fromSearch();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("x.mp4", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(1, a.playlistPosition);
        assertTrue(Video_Play_Act.mediaPlayer.isPlaying());
    }

    /**
     * Walks the real route: the permissions are granted and static state reset before Main_Act is
     * built, and the first album tile opens Video_List_Act, whose last-play button starts the
     * player at a.mp4. After next and a pause, Main_Act's last-played button reopens b.mp4, asks
     * to resume, and the negative button resumes it.
     */
    @Test public void opensFromTheFolderScreenAndReopensFromLastPlayed() throws Exception {
        shadowOf((android.app.Application) app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_PHONE_STATE");
        AppState.videos.clear();
        com.cytaza.facee.maker.Activity.Splash.navigationCount = 0;
        Main_Act main = Robolectric.buildActivity(Main_Act.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.album_recyclerview);
        // Waits until the album grid has an adapter before tapping its first row.
        Screens1Host.await(() -> grid.getAdapter() != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Video_List_Act folder = Robolectric.buildActivity(Video_List_Act.class, shadowOf(main).getNextStartedActivity()).setup().get();
        folder.findViewById(R.id.lin_last_play).performClick();
        start(shadowOf(folder).getNextStartedActivity());
        assertEquals("a.mp4", text(R.id.title));
        assertTrue(Video_Play_Act.mediaPlayer.isPlaying());
        view(R.id.next_layout).performClick();
        controller.pause();
        main.findViewById(R.id.lin_last_play).performClick();
        start(shadowOf(main).getNextStartedActivity());
        assertEquals("b.mp4", text(R.id.title));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(Video_Play_Act.mediaPlayer.isPlaying());
    }
}

