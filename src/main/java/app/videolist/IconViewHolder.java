/*
 * Holds one player-control icon and runs the matching action in the hosting video player activity
 * when it is tapped. The action is picked by the row's adapter position, 0 to 9, so the order of
 * the icon list must match this switch, and taps at any other position do nothing. Some positions
 * toggle view model LiveData flags. Others open dialogs, switch orientation, enter
 * picture-in-picture or swap in an equalizer fragment.
 */
package app.videolist;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bullhead.equalizer.EqualizerFragment;
import com.cytaza.facee.maker.R;
import com.cytaza.facee.maker.view.VideoPlayerActivity;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.android.exoplayer2.ExoPlayer;

import java.io.File;

import app.media.ui.BrightnessDialogFragment;
import app.media.ui.DialogActionListener;
import app.media.ui.MediaDialogFragment;
import app.media.ui.PlatformUtils;
import app.media.ui.SubtitleFileListener;

public final class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView icon;
    public final TextView title;
    public final FolderIconAdapter adapter;


    public IconViewHolder(FolderIconAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        icon = view.findViewById(R.id.playback_iconAABBCC);
        title = view.findViewById(R.id.icon_titleAABBCC);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        PlayerIconListener iconListener = (PlayerIconListener) adapter.host;
        int adapterPosition = getAbsoluteAdapterPosition();
        // The host is cast to both PlayerIconListener and VideoPlayerActivity, so the adapter's
        // host must be both.
        VideoPlayerActivity host = (VideoPlayerActivity) iconListener;
        FragmentManager fragmentManager = host.getSupportFragmentManager();
        switch (adapterPosition) {
            case 0:
                MutableLiveData isLockedVM = host.viewModel.isLocked;
                isLockedVM.setValue(!(Boolean) isLockedVM.getValue());
                break;
            case 1:
                MutableLiveData areControlsHiddenVM = host.viewModel.areControlsHidden;
                // A null value counts as false, so the first tap sets the flag to true.
                if (areControlsHiddenVM.getValue() == null) areControlsHiddenVM.setValue(true);
                else
                    areControlsHiddenVM.setValue(!(Boolean) areControlsHiddenVM.getValue());
                break;
            case 2:
                // Picture-in-picture parameters need API 26 (Oreo); on older versions the tap only
                // writes a log entry.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    PlatformUtils.setPipAspectRatio(host.pipParamsBuilder, new Rational(16, 9));
                    PlatformUtils.enterPipMode(host, host.pipParamsBuilder.build());
                } else Log.wtf("Not Oreo", "Yes");
                break;
            case 3:
                // Only GONE and VISIBLE are swapped; a frame that is INVISIBLE keeps that state.
                if (host.equalizerFrame.getVisibility() == View.GONE) {
                    host.equalizerFrame.setVisibility(View.VISIBLE);
                } else if (host.equalizerFrame.getVisibility() == View.VISIBLE) {
                    host.equalizerFrame.setVisibility(View.GONE);
                }
                ExoPlayer player = host.player;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                EqualizerFragment.accentColor = Color.parseColor("#FFBB86FC");
                Bundle arguments = new Bundle();
                arguments.putInt("audio_session_id", player.getAudioSessionId());

                // On every tap, whether it shows or hides the frame, the frame's content is
                // replaced by a new fragment bound to the player's current audio session id.
                Fragment equalizerFragment = new EqualizerFragment();
                equalizerFragment.setArguments(arguments);
                transaction.replace(R.id.eq_frameAABBCC, equalizerFragment);
                transaction.commit();
                break;
            case 4:
                // Flips between portrait and landscape based on the current configuration; any
                // other orientation value leaves the requested orientation unchanged.
                if (host.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (host.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case 5:
                MutableLiveData isRotationLockedVM = host.viewModel.isRotationLocked;
                // Same null-as-false toggle as the controls-hidden flag.
                if (isRotationLockedVM.getValue() == null) isRotationLockedVM.setValue(true);
                else
                    isRotationLockedVM.setValue(!(Boolean) isRotationLockedVM.getValue());
                break;
            case 6:
                new MediaDialogFragment().show(fragmentManager, "dialog");
                break;
            case 7:
                new BrightnessDialogFragment().show(fragmentManager, "Brightness");
                break;
            case 8:
                String[] speeds = {"0.5x", "1x Normal Speed", "1.25x", "1.5x", "2x"};
                AlertDialog.Builder b = new AlertDialog.Builder(host);
                b.setTitle("Select Playback Speed").setPositiveButton("Ok", null);
                DialogActionListener listener = new DialogActionListener(host, 3);
                // Passing -1 leaves no speed checked when the dialog opens; the choice is handled
                // by the listener, and the Ok button only closes the dialog.
                b.setSingleChoiceItems(speeds, -1, listener);
                Dialog dialog1 = b.create();
                dialog1.show();
                break;
            case 9:
                FilePickerDialog dialogProperties = new FilePickerDialog(host);
                dialogProperties.setTitle("Select a Subtitle File");
                dialogProperties.setPositiveBtnName("OK");
                dialogProperties.setNegativeBtnName("Cancel");
                DialogProperties properties = new DialogProperties();
                // The picker lists only .srt files, browsing from a fixed shared-storage root, and
                // passes the chosen file to SubtitleFileListener.
                properties.extensions = new String[]{".srt"};
                properties.root = new File("/storage/emulated/0");
                dialogProperties.setProperties(properties);
                dialogProperties.setDialogSelectionListener(new SubtitleFileListener(host));
                (dialogProperties).show();
                break;
        }
    }
}
