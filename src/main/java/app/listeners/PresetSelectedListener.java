/*
 * When a spinner entry is chosen, this applies the equalizer preset with the same index and moves
 * each band bar to the level that preset sets.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.cytaza.facee.maker.Activity.Video_Play_Act;

/** Applies the equalizer preset chosen in the spinner and moves the band bars to its levels. */
public class PresetSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Video_Play_Act activity;

    public PresetSelectedListener(Video_Play_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Nothing happens without an equalizer or when the position is past the last preset.
        if (activity.equalizer != null && position < activity.equalizer.getNumberOfPresets()) {
            activity.equalizer.usePreset((short) position);
            for (short i = 0; i < activity.bandBars.length; i++) {
                // Bar progress starts at zero, so each band level is shifted by minBandLevel. For
                // example, with a minimum of -1500 and a level of 300, the progress is 1800.
                activity.bandBars[i].setProgress(activity.equalizer.getBandLevel(i) - activity.minBandLevel);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
