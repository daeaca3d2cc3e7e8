/*
 * Opens a single-choice dialog of resume options on click. It preselects the index stored under
 * SHOW_RESUME1 and saves a new index as soon as one is picked.
 */
package app.listeners;

import android.view.View;

import com.cytaza.facee.maker.Activity.Act_Of_Setting;
import com.cytaza.facee.maker.R;

import utils.Prefs;

import com.afollestad.materialdialogs.MaterialDialog;

public class ResumeDialogListener implements View.OnClickListener {

    public final Act_Of_Setting activity;

    public ResumeDialogListener(Act_Of_Setting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.activity);
        builder.title("Resume");
        builder.items(R.array.resume);
        builder.onPositive((dialog, action) -> dialog.dismiss());
        // The stored value must parse as an integer and is used as the preselected index into the
        // resume array.
        int selectedIndex = Integer.parseInt(Prefs.get(activity.getApplicationContext(), "SHOW_RESUME1"));
        // The index is written as soon as an item is chosen, apart from the positive button, which
        // only dismisses; returning true accepts the choice.
        MaterialDialog.ListCallbackSingleChoice choiceCallback = (materialDialog, view, i, charSequence) -> {
            Prefs.put(activity.getApplicationContext(), "SHOW_RESUME1", String.valueOf(i));
            return true;
        };
        builder.itemsCallbackSingleChoice(selectedIndex, choiceCallback);
        builder.show();
    }
}
