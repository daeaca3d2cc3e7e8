/*
 * Shows a dialog with a seek bar that reads the system screen brightness setting and writes every
 * slider change straight back to it, echoing the value in a text view. The layout is inflated,
 * wired and handed to an AlertDialog builder in one pass inside onCreateDialog, and the close icon
 * dismisses the fragment.
 */
package app.media.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytaza.facee.maker.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

public class BrightnessDialogFragment extends AppCompatDialogFragment {

  public TextView valueText;
  public ImageView closeButton;
  public SeekBar seekBar;

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

    AlertDialog.Builder builder =
        new AlertDialog.Builder(requireActivity());
    View view = requireActivity().getLayoutInflater().inflate(R.layout.brightness_dialog, null);

    builder.setView(view);

    closeButton = view.findViewById(R.id.brt_closeAABBCC);
    valueText = view.findViewById(R.id.brt_numberAABBCC);
    seekBar = view.findViewById(R.id.brt_seekbarAABBCC);

    // Falls back to 0 when the setting is absent, so the slider then starts at its left end.
    int currentBrightness =
        android.provider.Settings.System.getInt(
            requireContext().getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 0);

    valueText.setText(String.valueOf(currentBrightness));
    // The progress is set before the listener is attached, so this starting value is not written
    // back to the settings.
    seekBar.setProgress(currentBrightness);
    seekBar.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // Runs on every change, whether from the user or from code. Writing system settings
            // needs the write-settings grant, and without it putInt throws.
            android.provider.Settings.System.putInt(
                requireContext().getContentResolver(),
                android.provider.Settings.System.SCREEN_BRIGHTNESS,
                progress);
            valueText.setText(String.valueOf(String.format("%d", progress)));
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {}
        });

    closeButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dismiss();
          }
        });

    return builder.create();
  }
}
