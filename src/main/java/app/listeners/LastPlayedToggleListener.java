/*
 * Toggles the last_played preference on click and keeps the settings checkbox in step: a stored
 * "1" becomes "0" with the box unchecked, and anything else becomes "1" with the box checked.
 */
package app.listeners;

import android.view.View;

import com.cytaza.facee.maker.Activity.Act_Of_Setting;

import utils.Prefs;

public class LastPlayedToggleListener implements View.OnClickListener {

    public final Act_Of_Setting activity;

    public LastPlayedToggleListener(Act_Of_Setting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Prefs.get(activity.getApplicationContext(), "last_played").equals("1")) {
            activity.lastPlayCheck.setChecked(false);
            Prefs.put(activity.getApplicationContext(), "last_played", "0");
        } else {
            activity.lastPlayCheck.setChecked(true);
            Prefs.put(activity.getApplicationContext(), "last_played", "1");
        }
    }
}
