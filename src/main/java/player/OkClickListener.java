package player;

import android.content.DialogInterface;

/** The "Ok" button of the player's dialogs: closes the dialog. */
public final class OkClickListener implements DialogInterface.OnClickListener {
    public static final OkClickListener INSTANCE = new OkClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
