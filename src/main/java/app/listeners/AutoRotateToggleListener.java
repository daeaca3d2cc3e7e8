/*
 * Toggles the stored AUTO_ROTATED1 preference on click and sets the settings screen's checkbox: a
 * stored "1" checks the box and writes "0", and any other value unchecks it and writes "1".
 */
package app.listeners;

import android.view.View;

import com.cytaza.facee.maker.Activity.Act_Of_Setting;

import utils.Prefs;

public class AutoRotateToggleListener implements View.OnClickListener {

    public final Act_Of_Setting activity;

    public AutoRotateToggleListener(Act_Of_Setting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Prefs.get(activity.getApplicationContext(), "AUTO_ROTATED1").equals("1")) {
            activity.folderCheck.setChecked(true);
            Prefs.put(activity.getApplicationContext(), "AUTO_ROTATED1", "0");
        } else {
            activity.folderCheck.setChecked(false);
            Prefs.put(activity.getApplicationContext(), "AUTO_ROTATED1", "1");
        }
    }
}
