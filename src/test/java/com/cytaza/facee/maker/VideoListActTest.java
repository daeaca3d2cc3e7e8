/*
 * Robolectric tests of Video_List_Act on the Movies album that GetFileList1 builds from
 * Screens1Host's media. The activity starts with that album's videos, a group position and its
 * bucket id. The tests read the order from the static Video_List_Act.adapter and drive the sort
 * and fields MaterialDialogs by clicking rows of their lists. They then check Prefs, toasts and
 * started intents. Prefs persist within a test, so a value stored through one dialog shows up as
 * the preselection of the next.
 */
package com.cytaza.facee.maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cytaza.facee.maker.Activity.Act_Of_Setting;
import com.cytaza.facee.maker.Activity.Video_List_Act;
import com.cytaza.facee.maker.Activity.Video_Play_Act;
import com.cytaza.facee.maker.videoplayforiphone.StrimingDemo1;

import java.util.ArrayList;
import java.util.Arrays;

import models.AlbumItem;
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
import utils.Prefs;

@RunWith(RobolectricTestRunner.class)
public class VideoListActTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Video_List_Act activity;
    private Application app;

    @Before
    public void open() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens1Host.installMedia(tmp.getRoot());
        ArrayList<AlbumItem> albums = GetFileList1.loadVideoFolders(app);
        AlbumItem movies = albums.get(0).bucketName.equals("Movies") ? albums.get(0) : albums.get(1);
        // group_pos goes in as the string "1" and comes back as the player's group extra.
        Intent intent = new Intent(app, Video_List_Act.class).putExtra("FilesList", movies.videos)
                .putExtra("group_pos", "1").putExtra("bucket_id", movies.bucketId);
        activity = Robolectric.buildActivity(Video_List_Act.class, intent).setup().get();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.Image_recyclerview2);
    }

    private String titles() {
        StringBuilder b = new StringBuilder();
        // Reads the static adapter, so the titles reflect whatever list it holds at that moment.
        for (VideoItem v : Video_List_Act.adapter.files) b.append(v.title).append(' ');
        return b.toString().trim();
    }

    private MaterialDialog menuDialog(int item) {
        shadowOf(activity).clickMenuItem(item);
        // Idling lets the menu's dialog be shown before it is fetched as the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void pick(MaterialDialog dialog, int index) {
        // The dialog's list is a support-library RecyclerView. It is measured and laid out at
        // 800×1600 so that a view holder exists for the index before its row is clicked.
        android.support.v7.widget.RecyclerView items = dialog.getRecyclerView();
        items.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 800, 1600);
        items.findViewHolderForAdapterPosition(index).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheFolderAndATapPlaysThatVideo() {
        assertEquals("a.3gp b.mp4 c.mkv", titles());
        assertEquals(tmp.getRoot() + "/Movies", ((android.widget.TextView) activity.findViewById(R.id.location)).getText().toString());
        // The folder path is set on the location view but kept hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.location).getVisibility());
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Video_Play_Act.class.getName(), started.getComponent().getClassName());
        assertEquals("folder", started.getStringExtra("type"));
        assertEquals(1, started.getIntExtra("position", -1));
        assertEquals("1", started.getStringExtra("group"));
        // Data carries all three videos, and position 1 points at b.mp4 among them.
        assertEquals(3, ((ArrayList<?>) started.getSerializableExtra("Data")).size());
    }

    @Test
    public void eachSortOrderReordersTheList() {
        // a is 2 KB and 60 s, b is 1 KB and 70 s, and c is 3 KB and 80 s. So b a c is ascending
        // size, c a b is descending size, and a b c is ascending length.
        String[] expected = {"a.3gp b.mp4 c.mkv", "c.mkv b.mp4 a.3gp", "a.3gp b.mp4 c.mkv", "c.mkv b.mp4 a.3gp",
                "b.mp4 a.3gp c.mkv", "c.mkv a.3gp b.mp4", "c.mkv b.mp4 a.3gp"};
        String[] sortNames = activity.getResources().getStringArray(R.array.sort_by);
        assertEquals(expected.length, sortNames.length);
        // from the last order to the first, so that each pick changes the order before it
        for (int i = expected.length - 1; i >= 0; i--) {
            MaterialDialog dialog = menuDialog(R.id.sort_by);
            // The dialog preselects the last pick, or 0 before any: when i is 6 it shows 0, and
            // when i is 5 it shows 6.
            assertEquals(i == expected.length - 1 ? 0 : i + 1, dialog.getSelectedIndex());
            pick(dialog, i);
            assertFalse(dialog.isShowing());
            // The sort name serves as the failure message.
            assertEquals(sortNames[i], expected[i], titles());
            // Each pick is stored under selected_index.
            assertEquals(i, Prefs.getInt(app, "selected_index"));
            // The list keeps the same adapter instance across picks.
            assertSame(Video_List_Act.adapter, list().getAdapter());
        }
    }

    @Test
    public void fieldsCancelKeepsTheChoiceAndOkStoresAndShowsIt() throws Exception {
        MaterialDialog dialog = menuDialog(R.id.fields);
        // Index 3 is ticked and then cancelled, so the stored choice stays "0": thumbnail shown,
        // length hidden.
        pick(dialog, 3);
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", Prefs.getString(app, "multiselected_index"));
        View row = list().findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.video_thumb).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.video_length).getVisibility());
        dialog = menuDialog(R.id.fields);
        assertArrayEquals(new Integer[]{0}, dialog.getSelectedIndices());
        pick(dialog, 0);
        // Unticking the only chosen field is refused.
        assertArrayEquals("the last field stays chosen", new Integer[]{0}, dialog.getSelectedIndices());
        // Ticking 4 and 1 and then unticking 0 leaves {1, 4}, stored as "1:4" in ascending order
        // and joined by a colon.
        pick(dialog, 4);
        pick(dialog, 1);
        pick(dialog, 0);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("1:4", Prefs.getString(app, "multiselected_index"));
        // await idles the main looper until the location view turns visible, which the new fields
        // bring about.
        Screens1Host.await(() -> activity.findViewById(R.id.location).getVisibility() == View.VISIBLE);
        assertEquals("Data Change", ShadowToast.getTextOfLatestToast());
        row = list().findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.video_thumb).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.video_length).getVisibility());
        // With the length field on, 60 s shows as 01:00, in minutes and seconds.
        assertEquals("01:00", ((android.widget.TextView) row.findViewById(R.id.video_length)).getText().toString());
        assertArrayEquals(new Integer[]{1, 4}, menuDialog(R.id.fields).getSelectedIndices());
    }

    @Test
    public void networkStreamOpensTheUrlOrSaysInvalidOrAsksForInternet() {
        shadowOf(activity).clickMenuItem(R.id.NetworkStream);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText url = dialog.findViewById(R.id.et_url);
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        // An empty url gets the Invalid toast.
        assertEquals("Invalid", ShadowToast.getTextOfLatestToast());
        url.setText("http://127.0.0.1/stream.mp4");
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        // A valid url starts StrimingDemo1 with the url under VURL and closes the dialog.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StrimingDemo1.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/stream.mp4", started.getStringExtra("VURL"));
        assertFalse(dialog.isShowing());

        // A null active network makes the connectivity manager report no connection for the second
        // try.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(activity).clickMenuItem(R.id.NetworkStream);
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.et_url)).setText("http://127.0.0.1/x");
        again.findViewById(R.id.dialogButtonOK).performClick();
        // With no network, OK opens a second dialog. Its exit button toasts, leaves that dialog
        // showing and starts no activity.
        Dialog offline = ShadowDialog.getLatestDialog();
        assertNotSame(again, offline);
        offline.findViewById(R.id.exit).performClick();
        assertEquals("Turn On Internet First..", ShadowToast.getTextOfLatestToast());
        assertTrue(offline.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void settingsOpensTheSettingsScreen() {
        shadowOf(activity).clickMenuItem(R.id.settings);
        assertEquals(Act_Of_Setting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
