/*
 * Shows a bottom sheet that lists one folder's videos, taken from the fragment arguments
 * "folder_name" and "media_files". A VideoAdapter renders the items and calls back into this
 * fragment. Tapping an item starts the player activity with the same list, folder and tapped
 * position, then finishes the host activity.
 */
package app.media.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.videolist.VideoAdapter;
import app.videolist.VideoItemListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.cytaza.facee.maker.R;
import com.cytaza.facee.maker.view.VideoPlayerActivity;

import java.util.ArrayList;

public class PlayListBottomSheet extends BottomSheetDialogFragment implements VideoItemListener {

  public BottomSheetDialog bottomSheet;
  public ArrayList mediaFiles;
  public String folderName;
  public RecyclerView recyclerView;
  public TextView folderText;

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

    // Keeps the superclass's dialog so the sheet keeps its bottom-sheet behaviour, and the
    // inflated layout only replaces the content.
    bottomSheet = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

    View view =
        LayoutInflater.from(requireContext())
            .inflate(R.layout.play_list_bs_layout, null);

    bottomSheet.setContentView(view);

    recyclerView = view.findViewById(R.id.play_list_rvAABBCC);
    folderText = view.findViewById(R.id.play_list_txtAABBCC);

    // Arguments must be set before the sheet is shown. Both keys are read without defaults, so a
    // missing key leaves its field null.
    Bundle bundle = getArguments();

    folderName = bundle.getString("folder_name");
    mediaFiles = bundle.getParcelableArrayList("media_files");

    folderText.setText(folderName);

    // This fragment is the item listener, so taps arrive at onItemClick and onMoreClick below.
    VideoAdapter videoAdapter = new VideoAdapter(mediaFiles, requireContext(), this, 1);

    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(videoAdapter);

    return bottomSheet;
  }

  @Override
  public void onMoreClick(int position) {
    Toast.makeText(requireContext(),
            "PlayListBottomSheetDialogFragment -> onMoreClick",
                        Toast.LENGTH_SHORT)
        .show();
  }

  @Override
  public void onItemClick(int position) {
    Intent intent =
        new Intent(requireContext(), VideoPlayerActivity.class);
    intent.putExtra("position", position);
    intent.putExtra("folder_name", folderName);
    intent.putParcelableArrayListExtra("media_files", mediaFiles);
    // Start the player through the fragment's host; this fails with a clear message when detached.
    startActivity(intent);
    Toast.makeText(requireContext(), "PlayListBottomSheetDialogFragment", Toast.LENGTH_SHORT).show();
    // Finishing the host after starting the player means Back does not return to it.
    requireActivity().finish();
  }
}
