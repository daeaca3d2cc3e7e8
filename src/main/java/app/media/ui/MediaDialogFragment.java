/*
 * Builds a dialog holding a single seek bar tied to the music stream's volume. The bar's range and
 * starting point come from AudioManager, and every progress change is written straight back to the
 * stream.
 */
package app.media.ui;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

/** The player's media volume (icon 6): a seek bar over the music stream's volume. */
public class MediaDialogFragment extends AppCompatDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AudioManager audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
        SeekBar seekBar = new SeekBar(requireContext());
        // The maximum is the stream's number of volume steps, so each progress value is one volume
        // step. If the maximum is 15, the bar runs 0 to 15.
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Flags 0 changes the volume without showing the system volume panel. The change
                // applies at once, even for changes made in code.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {}

            @Override
            public void onStopTrackingTouch(SeekBar bar) {}
        });
        // The Ok button has no listener and only closes the dialog; the volume is already set and
        // is not undone.
        return new AlertDialog.Builder(requireContext()).setTitle("Volume").setView(seekBar)
                .setPositiveButton("Ok", null).create();
    }
}
