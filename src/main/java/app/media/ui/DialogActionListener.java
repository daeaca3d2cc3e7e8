/*
 * Serves as the button listener for several dialogs and picks its behaviour from the action code
 * fixed at construction. Codes 1 and 2 close the dialog, 3 changes playback speed on a player
 * activity, and 0 opens this app's page in system settings.
 */
package app.media.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cytaza.facee.maker.view.AllowAccessActivity;
import com.cytaza.facee.maker.view.VideoPlayerActivity;

import com.google.android.exoplayer2.PlaybackParameters;

/** Dialog button listener that dispatches on an action code. */
public final class DialogActionListener implements DialogInterface.OnClickListener {
  public final int action;
  public final Object target;

  public DialogActionListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Each action code expects a different target type: 0 AllowAccessActivity, 3
    // VideoPlayerActivity. A mismatched target throws ClassCastException; codes 1 and 2 only
    // dismiss.
    switch (action) {

      case 1:
        dialog.dismiss();
        break;

      case 2:
        dialog.dismiss();
        break;

      case 3:
        {
          // The chosen index sets the speed: 0 gives 0.5x, 2 gives 1.25x, 3 gives 1.5x and 4 gives
          // 2x. Index 1 and any other index give normal 1.0x.
          VideoPlayerActivity activity = (VideoPlayerActivity) target;
          // Selected item index -> playback speed
          PlaybackParameters parameters =
              activity.playerListener =
                  new PlaybackParameters(
                      which != 0
                          ? which != 2 ? which != 3 ? which != 4 ? 1.0F : 2.0F : 1.5F : 1.25F
                          : 0.5F);
          // The parameters are stored in the activity's playerListener field and then applied to
          // its player.
          activity.player.setPlaybackParameters(parameters);
          break;
        }

      case 0:
        // Opens the system app-details screen for this package, and the result returns to the
        // activity under request code 123.
        Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        AllowAccessActivity allowAccessActivity = ((AllowAccessActivity) target);
        Uri uri = Uri.fromParts("package", allowAccessActivity.getPackageName(), null);
        intent2.setData(uri);
        allowAccessActivity.startActivityForResult(intent2, 123);
        break;
    }
  }
}
