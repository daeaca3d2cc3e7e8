/*
 * Click listener that dismisses the dialog it was given; the activity argument is accepted but not
 * stored.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.cytaza.facee.maker.Activity.Video_List_Act;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Video_List_Act activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
