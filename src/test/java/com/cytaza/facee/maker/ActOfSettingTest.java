/*
 * Drives Act_Of_Setting through real clicks and checks the results in Prefs: two checkbox toggles,
 * a choice in the resume dialog, a back press, and finally a second activity instance that must
 * read back the saved state. The steps depend on each other, because later asserts read the
 * preference writes made by earlier ones.
 */
package com.cytaza.facee.maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cytaza.facee.maker.Activity.Act_Of_Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import utils.Prefs;

@RunWith(RobolectricTestRunner.class)
public class ActOfSettingTest {

    @Test
    public void togglesPersistAndReadBackAndResumeChoiceIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        Act_Of_Setting first = Robolectric.buildActivity(Act_Of_Setting.class).setup().get();
        CheckBox last = first.findViewById(R.id.last_check), rotate = first.findViewById(R.id.check_folders);
        // A fresh install: last played off, auto-rotate on.
        assertFalse(last.isChecked());
        assertTrue(rotate.isChecked());
        first.findViewById(R.id.last_play).performClick();
        first.findViewById(R.id.folder_layout).performClick();
        assertTrue(last.isChecked());
        assertFalse(rotate.isChecked());
        // last_played holds "1" when its box is checked. AUTO_ROTATED1 is stored inverted: it
        // holds "1" after auto-rotate was turned off.
        assertEquals("1", Prefs.getString(app, "last_played"));
        assertEquals("1", Prefs.getString(app, "AUTO_ROTATED1"));

        first.findViewById(R.id.resume_layout).performClick();
        // Idling the main looper lets the dialog that was posted for display appear before the
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Index 0 is preselected while SHOW_RESUME1 is still unset and reads "0".
        assertEquals(0, dialog.getSelectedIndex());
        android.support.v7.widget.RecyclerView items = dialog.getRecyclerView();
        // The dialog's list is measured and laid out by hand so that its rows exist. Without this,
        // findViewHolderForAdapterPosition would find no holder to click.
        items.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 800, 1600);
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking row 1 stores "1" as the resume choice.
        assertEquals("1", Prefs.getString(app, "SHOW_RESUME1"));

        first.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertTrue(first.isFinishing());

        // A new instance gets its state only from Prefs, which shows the values were saved.
        Act_Of_Setting again = Robolectric.buildActivity(Act_Of_Setting.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.last_check)).isChecked());
        CheckBox rotateAgain = again.findViewById(R.id.check_folders);
        assertFalse(rotateAgain.isChecked());
        rotateAgain.performClick();
        assertTrue(rotateAgain.isChecked());
        // Checking the box again writes "0", which confirms the inverted storage.
        assertEquals("0", Prefs.getString(app, "AUTO_ROTATED1"));
        again.findViewById(R.id.resume_layout).performClick();
        // The dialog now preselects the saved index 1.
        assertEquals(1, ((MaterialDialog) ShadowDialog.getLatestDialog()).getSelectedIndex());
    }
}
