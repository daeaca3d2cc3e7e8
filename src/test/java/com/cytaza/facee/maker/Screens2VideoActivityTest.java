/*
 * Robolectric tests of VideoActivity, the list of one folder's videos. Before each test,
 * FileProvider's cached roots are dropped and a.mp4 and b.mkv are created under external storage's
 * Movies. openFolder then loads folders through FolderViewModel and launches the activity with the
 * extras MainActivity's row sends. The tests open a row's more sheet through sheetAction and check
 * the rename, share and properties actions against files on disk, toasts, dialogs and started
 * intents.
 */
package com.cytaza.facee.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaza.facee.maker.host.DeviceMedia;
import com.cytaza.facee.maker.view.VideoActivity;
import com.cytaza.facee.maker.view.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.model.VideoItem;
import viewmodel.FolderViewModel;

@RunWith(RobolectricTestRunner.class)
public class Screens2VideoActivityTest {
    private File movies;
    private VideoActivity activity;
    private RecyclerView list;

    @Before
    public void startWithTheMoviesFolder() throws Exception {
        // Cleared before anything is shared, so share uris are built for this test's storage and
        // not for roots cached by an earlier one.
        Screens1Host.forgetFileProviderRoots();
        movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        DeviceMedia.createVideos(movies, "a.mp4", "b.mkv");
        activity = openFolder(movies);
        list = activity.findViewById(R.id.videos_rvAABBCC);
    }

    /** Makes the folder's videos known to the media store and opens the folder as MainActivity's row does. */
    static VideoActivity openFolder(File folder) {
        DeviceMedia.install(folder);
        FolderViewModel folders = new FolderViewModel(RuntimeEnvironment.getApplication());
        folders.loadFolders();
        // The folders value holds entries keyed by folder path. The entry for this folder is
        // taken, and get() throws if the store lists none for it.
        ArrayList<VideoItem> videos = folders.folders.getValue().stream()
                .filter(entry -> entry.getKey().equals(folder.getAbsolutePath())).findFirst().get().getValue();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("folder_name", folder.getName()).putExtra("folder_path", folder.getAbsolutePath())
                .putParcelableArrayListExtra("media_files", videos);
        VideoActivity opened = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // Idling lets the activity bind its rows before callers read them.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return opened;
    }

    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Searches the view tree depth-first for the first EditText and returns null when there is
     * none, so the rename dialog's field is found by type.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the row's more sheet and taps one of its entries. */
    private void sheetAction(int row, int id) {
        list.getChildAt(row).findViewById(R.id.video_menu_moreAABBCC).performClick();
        // The more button shows the sheet as the latest dialog, and idling afterwards runs what
        // the chosen entry posts.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsTheVideosAndATapPlaysOne() throws Exception {
        assertEquals(2, list.getChildCount());
        assertEquals("a.mp4", text(0, R.id.video_nameAABBCC));
        // a.mp4 is 1 KB, and Formatter builds the expected text so it matches the locale's units.
        assertEquals(Formatter.formatFileSize(activity, 1024), text(0, R.id.video_sizeAABBCC));
        // 60 s shows as 00:01:00 and b.mkv's 70 s as 00:01:10, in hours, minutes and seconds.
        assertEquals("00:01:00", text(0, R.id.video_durationAABBCC));
        assertEquals("00:01:10", text(1, R.id.video_durationAABBCC));
        // Glide loads the thumbnail on its own threads.
        ImageView thumbnail = list.getChildAt(0).findViewById(R.id.thumbnailAABBCC);
        // await idles the main looper every 20 ms for at most 200 rounds, about 4 s, before it
        // gives up.
        Screens1Host.await(() -> thumbnail.getDrawable() != null);

        list.getChildAt(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The second row's tap passes index 1 and the whole list, in which b.mkv sits at that
        // index.
        assertEquals(1, play.getIntExtra("position", -1));
        assertEquals("Movies", play.getStringExtra("folder_name"));
        ArrayList<VideoItem> files = play.getParcelableArrayListExtra("media_files");
        assertEquals("b.mkv", files.get(1).displayName);
    }

    @Test
    public void renameRenamesTheFileAndAnEmptyNameOnlySaysSo() {
        sheetAction(0, R.id.bs_renameAABBCC);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = editText(dialog.getWindow().getDecorView());
        // The field starts with the name without its extension.
        assertEquals("a", name.getText().toString());
        name.setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // An empty name shows the toast, and the file is left as it was.
        assertEquals("Can't rename empty", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(movies, "a.mp4").exists());

        sheetAction(0, R.id.bs_renameAABBCC);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The extension is kept, so "holiday" becomes holiday.mp4.
        editText(dialog.getWindow().getDecorView()).setText("holiday");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("File name is renamed successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(movies, "a.mp4").exists());
        assertTrue(new File(movies, "holiday.mp4").exists());
        // The row shows the new name, and the media store no longer lists the old file.
        assertEquals("holiday.mp4", text(0, R.id.video_nameAABBCC));
        assertEquals("b.mkv", text(1, R.id.video_nameAABBCC));
        // Tapping the renamed row shows that its item's path was updated too, not only the label.
        list.getChildAt(0).performClick();
        ArrayList<VideoItem> files = shadowOf(activity).getNextStartedActivity().getParcelableArrayListExtra("media_files");
        assertEquals(new File(movies, "holiday.mp4").getAbsolutePath(), files.get(0).path);
        // Share hands on a content uri that resolves to the renamed file.
        sheetAction(0, R.id.bs_shareAABBCC);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The uri is resolved through the content resolver. Its display name and 1024-byte size
        // show it points at the renamed file.
        try (Cursor shared = activity.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals("holiday.mp4", shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(1024, shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }
        // A fresh FolderViewModel reads the store again instead of reusing the activity's list.
        FolderViewModel folders = new FolderViewModel(RuntimeEnvironment.getApplication());
        folders.loadFolders();
        assertEquals(1, folders.folders.getValue().get(0).getValue().size());
    }

    @Test
    public void shareSendsTheVideo() throws Exception {
        sheetAction(0, R.id.bs_shareAABBCC);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A receiver can open what it gets.
        activity.getContentResolver().query(stream, null, null, null, null).close();
    }

    @Test
    public void propertiesShowTheFileDetails() {
        // Row 1 is b.mkv at 2 KB, so its size is formatted from 2048 bytes.
        sheetAction(1, R.id.bs_propertiesAABBCC);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Fields are separated by blank lines. Path is the folder rather than the file, and Format
        // is the extension.
        assertEquals("File: b.mkv\n\nPath: " + movies.getAbsolutePath() + "\n\nSize: " + Formatter.formatFileSize(activity, 2048)
                + "\n\nLength: 00:01:10\n\nFormat: mkv\n\nResolution: 1280x720", message);
    }
}
