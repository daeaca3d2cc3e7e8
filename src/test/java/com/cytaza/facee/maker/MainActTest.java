/*
 * Drives Main_Act, the album screen, over media that Screens1Host installs into a temporary
 * folder: two albums, one named "Movies" with three videos, and a file named d.mp4. Album loading
 * is not finished when setup returns and it fills the static AppState.videos, so tests wait with
 * Screens1Host.await until the grid has an adapter. Besides album taps, the tests cover the title
 * search, the last-played shortcut, the settings menu and the permission flow that ends in the
 * write-settings screen.
 */
package com.cytaza.facee.maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaza.facee.maker.Activity.Act_Of_Setting;
import com.cytaza.facee.maker.Activity.Main_Act;
import com.cytaza.facee.maker.Activity.Splash;
import com.cytaza.facee.maker.Activity.Video_List_Act;
import com.cytaza.facee.maker.Activity.Video_Play_Act;
import com.cytaza.facee.maker.view.ClearableAutoCompleteTextView;

import java.util.ArrayList;

import models.VideoItem;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import utils.AppState;
import utils.Prefs;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {
    /**
     * READ_MEDIA_VIDEO and READ_PHONE_STATE, in the order Main_Act requests them with code 1.
     */
    private static final String[] PERMISSIONS = {"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_PHONE_STATE"};
    /**
     * Fresh for each test, so every test's media starts from the same files.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;

    @Before
    public void media() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // AppState.videos is static and would otherwise keep albums from an earlier test.
        AppState.videos.clear();
        Splash.navigationCount = 0;
        Screens1Host.installMedia(tmp.getRoot());
    }

    private Main_Act openWithAlbums() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        Main_Act activity = Robolectric.buildActivity(Main_Act.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.album_recyclerview);
        // Waits until the grid gets an adapter, which happens once the albums have loaded.
        Screens1Host.await(() -> grid.getAdapter() != null);
        return activity;
    }

    @Test
    public void albumsLoadIntoTheGridAndATapOpensTheFolder() throws Exception {
        Main_Act activity = openWithAlbums();
        RecyclerView grid = activity.findViewById(R.id.album_recyclerview);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(2, AppState.videos.size());
        // The album order is not fixed, so the Movies index is found from AppState.videos; e.g. if
        // Movies is second, the index is 1 and is sent as group_pos "1".
        int movies = AppState.videos.get(0).bucketName.equals("Movies") ? 0 : 1;
        grid.findViewHolderForAdapterPosition(movies).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Video_List_Act.class.getName(), started.getComponent().getClassName());
        assertEquals(String.valueOf(movies), started.getStringExtra("group_pos"));
        assertEquals(AppState.videos.get(movies).bucketId, started.getStringExtra("bucket_id"));
        assertEquals(3, ((ArrayList<?>) started.getSerializableExtra("FilesList")).size());
    }

    @Test
    public void searchFiltersByTitleAndAPickPlaysIt() throws Exception {
        Main_Act activity = openWithAlbums();
        ClearableAutoCompleteTextView box = activity.findViewById(R.id.search_box);
        assertEquals(View.GONE, box.getVisibility());
        activity.findViewById(R.id.search_icon).performClick();
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_tital).getVisibility());
        // Upper-case "D.MP" still matches d.mp4, so the filter ignores case; the wait ends when
        // exactly one title matches.
        box.setText("D.MP");
        Screens1Host.await(() -> activity.searchAdapter.filteredItems.size() == 1);
        // Picks the first filtered item through the box's item-click listener, as a tap on the
        // dropdown would.
        box.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Video_Play_Act.class.getName(), started.getComponent().getClassName());
        assertEquals("file", started.getStringExtra("type"));
        ArrayList<?> data = (ArrayList<?>) started.getSerializableExtra("data");
        assertEquals(1, data.size());
        assertEquals("d.mp4", ((VideoItem) data.get(0)).title);
        // The pick sets AppState.playerStarted, closes the search and shows the icon again.
        assertTrue(AppState.playerStarted);
        assertEquals(View.GONE, box.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_icon).getVisibility());
    }

    @Test
    public void lastPlayedSaysNoneOrOpensThePlayer() throws Exception {
        // Built without the media permissions, so no albums load and the shortcut has nothing to
        // play.
        Main_Act empty = Robolectric.buildActivity(Main_Act.class).setup().get();
        empty.findViewById(R.id.lin_last_play).performClick();
        assertEquals("No any VideoPlayer available for playback", ShadowToast.getTextOfLatestToast());
        // The only start recorded is the permission request made on creation.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(empty).getNextStartedActivity().getAction());
        assertNull(shadowOf(empty).getNextStartedActivity());

        Main_Act activity = openWithAlbums();
        // Stores video position 2 within album 1 under the keys the shortcut reads; the intent
        // carries the position as an int and the group as a string.
        Prefs.putString(app, "LAST_POSITON1", "2");
        Prefs.putString(app, "LAST_GROUP_POSITON1", "1");
        activity.findViewById(R.id.lin_last_play).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Video_Play_Act.class.getName(), started.getComponent().getClassName());
        assertEquals("lastplay", started.getStringExtra("type"));
        assertEquals(2, started.getIntExtra("position", -1));
        assertEquals("1", started.getStringExtra("group"));
        assertTrue(started.getBooleanExtra("loadad", false));
    }

    @Test
    public void menuOpensSettings() throws Exception {
        Main_Act activity = openWithAlbums();
        shadowOf(activity).clickMenuItem(R.id.settings);
        assertEquals(Act_Of_Setting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionResultLoadsAlbumsAndAsksForWriteSettings() throws Exception {
        // The WRITE_SETTINGS app-op is set to MODE_ERRORED so the activity lacks write-settings
        // access and, after the grant, asks for it in a dialog.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Main_Act activity = Robolectric.buildActivity(Main_Act.class).setup().get();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(PERMISSIONS);
        // 0 for each entry is PERMISSION_GRANTED; the result both starts album loading and shows
        // the dialog, which cannot be cancelled.
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, 0});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        RecyclerView grid = activity.findViewById(R.id.album_recyclerview);
        Screens1Host.await(() -> grid.getAdapter() != null);
        assertEquals(2, AppState.videos.size());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The first recorded start may be another intent, such as the permission request, so one
        // more is read when the action differs.
        if (!Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(started.getAction())) started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.getAction());
        assertEquals("package:com.cytaza.facee.maker", started.getDataString());
    }
}
