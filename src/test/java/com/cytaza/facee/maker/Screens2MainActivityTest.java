/*
 * Robolectric tests of MainActivity's folder list. Each test installs videos in temporary folders
 * through DeviceMedia and builds the activity with start(). It then reads row texts, the
 * empty-state view and the intents the activity starts. Between steps the main looper is idled so
 * that what the activity posts is bound before the assertions.
 */
package com.cytaza.facee.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytaza.facee.maker.Activity.Splash;
import com.cytaza.facee.maker.host.DeviceMedia;
import com.cytaza.facee.maker.view.MainActivity;
import com.cytaza.facee.maker.view.VideoActivity;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.model.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class Screens2MainActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * navigationCount is static and outlives a test, so it is reset before each one to keep every
     * launch here below the third.
     */
    @Before
    public void noInterstitialYet() {
        // Launches go through the interstitial manager, which shows an ad at the third launch.
        Splash.navigationCount = 0;
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs up to 1 s of main-looper work so the folder rows are loaded and bound before the
        // caller looks at them.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    private static String rowText(MainActivity activity, int row, int id) {
        RecyclerView rv = activity.findViewById(R.id.folders_rvAABBCC);
        // Only laid-out children exist in the RecyclerView, so the row must be on screen.
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void foldersWithCountsAndATapOpensTheFolder() throws Exception {
        File movies = tmp.newFolder("Movies");
        DeviceMedia.createVideos(movies, "a.mp4", "b.mkv");
        File camera = tmp.newFolder("Camera");
        DeviceMedia.createVideos(camera, "c.mp4");
        DeviceMedia.install(movies, camera);
        MainActivity activity = start();

        RecyclerView rv = activity.findViewById(R.id.folders_rvAABBCC);
        // Camera comes before Movies although Movies was installed first. The count text switches
        // from "1 video" to "2 videos".
        assertEquals(2, rv.getChildCount());
        assertEquals("Camera", rowText(activity, 0, R.id.folder_nameAABBCC));
        assertEquals("1 video", rowText(activity, 0, R.id.no_of_videosAABBCC));
        assertEquals("Movies", rowText(activity, 1, R.id.folder_nameAABBCC));
        assertEquals("2 videos", rowText(activity, 1, R.id.no_of_videosAABBCC));
        assertEquals(View.GONE, activity.findViewById(R.id.no_video_txtAABBCC).getVisibility());

        rv.getChildAt(1).performClick();
        // Idling lets a start posted by the tap run before the started intent is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Movies", next.getStringExtra("folder_name"));
        assertEquals(movies.getAbsolutePath(), next.getStringExtra("folder_path"));
        ArrayList<VideoItem> files = next.getParcelableArrayListExtra("media_files");
        assertEquals(2, files.size());
        assertEquals(new File(movies, "a.mp4").getAbsolutePath(), files.get(0).path);
        assertTrue(files.get(0).uriString.startsWith("content://media/"));
    }

    @Test
    public void pullToRefreshAndTheMenuReload() throws Exception {
        MainActivity activity = start();
        // Nothing is installed yet, so the empty-state text shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_video_txtAABBCC).getVisibility());

        File movies = tmp.newFolder("Movies");
        DeviceMedia.createVideos(movies, "a.mp4");
        DeviceMedia.install(movies);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_foldersAABBCC);
        // SwipeRefreshLayout has no getter for its listener, so reflection reads the private
        // mListener and calls onRefresh the way a pull would. Calling setRefreshing(true) first
        // lets the test see the activity turn the spinner off.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1 video", rowText(activity, 0, R.id.no_of_videosAABBCC));
        assertEquals(View.GONE, activity.findViewById(R.id.no_video_txtAABBCC).getVisibility());
        assertTrue(!swipe.isRefreshing());

        File camera = tmp.newFolder("Camera");
        DeviceMedia.createVideos(camera, "c.mp4");
        DeviceMedia.install(camera);
        // The menu refresh picks up the Camera folder installed after the first load, and Camera
        // goes first.
        shadowOf(activity).clickMenuItem(R.id.menu_refresh);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.folders_rvAABBCC)).getChildCount());
        assertEquals("Camera", rowText(activity, 0, R.id.folder_nameAABBCC));
    }

    @Test
    public void shareSendsTheStoreLink() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.share_app);
        // The share starts a chooser, and the send intent itself is its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Check this app via\nhttps://play.google.com/store/apps/details?id=com.cytaza.facee.maker",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
