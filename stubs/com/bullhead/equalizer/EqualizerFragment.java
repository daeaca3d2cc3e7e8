// Stand-in for bullhead's EqualizerFragment (com.bullhead.equalizer, not served): one seek bar per
// band of android.media.audiofx.Equalizer on the audio session given in "audio_session_id".
package com.bullhead.equalizer;

import android.graphics.PorterDuff;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

public class EqualizerFragment extends Fragment {
    /** Colour of the band bars. */
    public static int accentColor;
    public Equalizer equalizer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout bands = new LinearLayout(requireContext());
        bands.setOrientation(LinearLayout.VERTICAL);
        equalizer = new Equalizer(0, requireArguments().getInt("audio_session_id"));
        equalizer.setEnabled(true);
        final short minLevel = equalizer.getBandLevelRange()[0];
        short maxLevel = equalizer.getBandLevelRange()[1];
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            final short bandIndex = band;
            SeekBar bar = new SeekBar(requireContext());
            bar.getProgressDrawable().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
            bar.setMax(maxLevel - minLevel);
            // The bands start flat (0 mB).
            equalizer.setBandLevel(band, (short) 0);
            bar.setProgress(-minLevel);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    equalizer.setBandLevel(bandIndex, (short) (progress + minLevel));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });
            bands.addView(bar);
        }
        return bands;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        equalizer.release();
    }
}
