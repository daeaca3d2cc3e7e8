package app.media.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import app.model.VideoItem;

public final class RenameFileListener implements DialogInterface.OnClickListener {
  public final FileActionListener owner;
  public final EditText nameInput;
  public final File file;

  public RenameFileListener(FileActionListener owner, EditText nameInput, File file) {
    this.owner = owner;
    this.nameInput = nameInput;
    this.file = file;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Empty input only shows a toast, and the file is left unchanged.
    if (TextUtils.isEmpty(nameInput.getText().toString())) {
      Toast.makeText(owner.activity, "Can't rename empty", Toast.LENGTH_SHORT).show();
    } else {
      String path = file.getParentFile().getAbsolutePath();
      String s = file.getAbsolutePath();
      // Keeps the dot: "/x/clip.mp4" -> ".mp4". A name with no dot has no extension.
      String ext = s.lastIndexOf(".") > path.length() ? s.substring(s.lastIndexOf(".")) : "";
      StringBuilder builder = new StringBuilder();
      builder.append(path);
      builder.append("/");
      builder.append(nameInput.getText().toString());
      builder.append(ext);

      File newFile = new File(builder.toString());
      boolean success = file.renameTo(newFile);
      if (success) {
        // Removes the MediaStore row of the old path; the scan broadcast then asks the scanner to
        // index the renamed file.
        owner
            .activity
            .getContentResolver()
            .delete(
                MediaStore.Files.getContentUri("external"),
                MediaStore.MediaColumns.DATA + "=?",
                new String[] {file.getAbsolutePath()});
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(newFile));
        owner.activity.sendBroadcast(intent);
        // The row keeps its place and shows the new name. Its uri is a content uri of the app's
        // FileProvider, which the player plays and Share can hand on.
        VideoItem item = (VideoItem) owner.activity.viewModel.videoList.getValue().get(owner.position);
        item.path = newFile.getAbsolutePath();
        item.displayName = newFile.getName();
        item.uriString =
            FileProvider.getUriForFile(owner.activity, owner.activity.getPackageName() + ".provider", newFile)
                .toString();
        owner.activity.adapter.notifyItemChanged(owner.position);
        Toast.makeText(owner.activity, "File name is renamed successfully", Toast.LENGTH_SHORT)
            .show();
      } else {
        Toast.makeText(owner.activity, "File rename process is failed", Toast.LENGTH_SHORT).show();
      }
    }
  }
}
