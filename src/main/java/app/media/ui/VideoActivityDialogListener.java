/*
 * Handles a button on a VideoActivity confirmation dialog. Action 0 runs the activity's three
 * static confirm steps in order (handle, update, then refresh) and then closes the dialog. Any
 * other code only closes it.
 */
package app.media.ui;

import android.content.DialogInterface;

import com.cytaza.facee.maker.view.VideoActivity;

public final class VideoActivityDialogListener implements DialogInterface.OnClickListener {
  public final int action;
  public final VideoActivity activity;

  public VideoActivityDialogListener(VideoActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

    switch (action) {
      case 0:
        VideoActivity.handleConfirm(activity);
        VideoActivity.updateAfterConfirm(activity);
        VideoActivity.refreshAfterConfirm(activity);
        dialog.dismiss();
        break;

      default:
        dialog.dismiss();
        break;
    }
  }
}
