/*
 * Handles taps in a video's bottom-sheet options menu and picks the branch by action code. Code 0
 * plays the video, 1 opens a rename prompt, 2 shares the video, and any other code shows a
 * properties dialog. Every branch closes the bottom sheet after starting its follow-up. Branches
 * 1, 2 and the default look the item up again by position in the view model's current list.
 * RenameFileListener finishes a rename and reads this listener's activity and position.
 */
package app.media.ui;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.model.VideoItem;
import app.videolist.VideoAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.cytaza.facee.maker.view.VideoActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/** Click listener for the options of a video in the list. */
public final class FileActionListener implements View.OnClickListener {
  public final int action;
  public final VideoActivity activity;
  /**
   * Index into the view model's video list. It must still be in range when the tap arrives,
   * because branches 1, 2 and the default index the list with it directly.
   */
  public final int position;
  public final BottomSheetDialog dialog;

  public FileActionListener(VideoActivity activity, int position, BottomSheetDialog dialog, int action) {
    this.action = action;

    this.activity = activity;
    this.position = position;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {

    switch (action) {

      case 0:
        activity.openVideo(this.position);
        this.dialog.dismiss();
        break;

      case 1:
        {
          AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
          builder.setTitle("Rename to");

          EditText fileName = new EditText(activity);
          // The File is built now, so the rename acts on this path even if the list changes before
          // OK is pressed.
          File collection =
              new File(((VideoItem) ((ArrayList) this.activity.viewModel.videoList.getValue()).get(this.position)).path);
          String file_name = collection.getName();
          int end;
          // A name without a dot shows whole. For example, "clip.mp4" shows as "clip".
          end = file_name.lastIndexOf(".");
          String path = end < 0 ? file_name : file_name.substring(0, end);

          fileName.setText(path);
          builder.setView(fileName);
          fileName.requestFocus();
          builder.setPositiveButton(
              "Ok",
              new RenameFileListener(this, fileName, collection));
          // Code 1 on DialogActionListener only dismisses the prompt.
          DialogActionListener cancelListener = new DialogActionListener(this, 1);
          builder.setNegativeButton("Cancel", cancelListener);
          builder.create().show();
          // The bottom sheet closes at once, while the rename prompt stays open on its own.
          this.dialog.dismiss();
          break;
        }

      case 2:
        Uri collection1 =
            Uri.parse(((VideoItem) ((ArrayList) this.activity.viewModel.videoList.getValue()).get(this.position)).uriString);
        Intent share = new Intent("android.intent.action.SEND");
        share.setType("video/*");
        // The stored uriString goes out as the stream extra, and the chooser lets the user pick
        // the receiving app.
        share.putExtra("android.intent.extra.STREAM", collection1);
        this.activity.startActivity(Intent.createChooser(share, "Share  Video via"));
        this.dialog.dismiss();
        break;

      default:
        AlertDialog.Builder collection0 = new AlertDialog.Builder(this.activity);
        collection0.setTitle("Properties");

        String file =
            "File: "
                + ((VideoItem) ((ArrayList) this.activity.viewModel.videoList.getValue()).get(this.position)).displayName;
        String path2 =
            ((VideoItem) ((ArrayList) this.activity.viewModel.videoList.getValue()).get(this.position)).path;
        int end2;
        // Cuts at the last slash, so "/sdcard/Movies/a.mp4" shows as "Path: /sdcard/Movies".
        end2 = path2.lastIndexOf("/");
        String etc2 =
            "Path: " + path2.substring(0, end2);

        String size =
            "Size: "
                + Formatter.formatFileSize(
                    this.activity,
                    Long.parseLong(
                        ((VideoItem) ((ArrayList) this.activity.viewModel.videoList.getValue()).get(this.position)).size));

        String duration =
            "Length: "
                + VideoAdapter.formatDuration(
                    (long)
                        Double.parseDouble(
                            ((VideoItem) ((ArrayList) this.activity.viewModel.videoList.getValue()).get(position)).duration));
        String displayName =
            ((VideoItem) ((ArrayList) this.activity.viewModel.videoList.getValue()).get(this.position)).displayName;
        // Takes everything after the last dot. A name with no dot gives back the whole name,
        // because lastIndexOf returns -1 and substring starts at 0.
        String lastPart = displayName.substring(displayName.lastIndexOf(".") + 1);

        String format = "Format: " + lastPart;
        MediaMetadataRetriever collection2 = new MediaMetadataRetriever();
        collection2.setDataSource(
            ((VideoItem) ((ArrayList) this.activity.viewModel.videoList.getValue()).get(position)).path);
        // Width and height come from the retriever's metadata for the file at path. A missing
        // value prints as "null".
        String height = collection2.extractMetadata(19);
        String width = collection2.extractMetadata(18);
        String resolution = "Resolution: " + width + "x" + height;
        try {
          // release declares IOException on newer API levels, so the call needs the catch.
          collection2.release();
        } catch (IOException ignored) {
        }
        String etc =
            file + "\n\n" + etc2 + "\n\n" + size + "\n\n" + duration + "\n\n" + format + "\n\n";
        collection0.setMessage(etc + resolution);
        collection0.setPositiveButton(
            "Ok",
            new DialogActionListener(this, 2));
        collection0.create().show();

        this.dialog.dismiss();
        break;
    }
  }
}
