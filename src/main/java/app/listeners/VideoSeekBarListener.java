/*
 * Connects the player's seek bar to the shared media player. Touch start, touch stop and each user
 * drag restart the delayed hide-controls task, so the controls stay visible while seeking. Changes
 * made by the user seek the player and update the time label. Every progress change, whether made
 * by the user or not, saves the current playlist position while a player exists.
 */
package app.listeners;

import android.util.Log;
import android.widget.SeekBar;

import com.cytaza.facee.maker.Activity.Video_Play_Act;

import utils.TimeUtils;

public class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final Video_Play_Act activity;

    public VideoSeekBarListener(Video_Play_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // Nothing runs until the media player exists. Any exception inside is logged rather
            // than thrown, so this callback does not propagate failures.
            if (Video_Play_Act.mediaPlayer != null) {

                if (fromUser) {
                    Video_Play_Act.uiHandler.removeCallbacks(Video_Play_Act.hideControlsTask);
                    Video_Play_Act.uiHandler.postDelayed(Video_Play_Act.hideControlsTask, activity.bandProgressOffset);
                    Log.e("progressdvvvddsdsdsdsv", String.valueOf(progress));
                    // Duration and current position are read here only for the log line below.
                    final int max = Video_Play_Act.mediaPlayer.getDuration();
                    final int cMax = Video_Play_Act.mediaPlayer.getCurrentPosition();

                    Log.e("musictimeghsufeghh", max + "  " + cMax);
                    // Progress is used directly as milliseconds, which matches the seek bar max
                    // being set to the media duration; the time label shows the chosen position.
                    Video_Play_Act.mediaPlayer.seekTo(progress);
                    activity.currentTimeText.setText(TimeUtils.formatDuration(progress));

                }
                // Saving also runs on programmatic progress updates, not only on drags.
                activity.savePosition(activity.playlistPosition);
            }
        } catch (Exception e) {
            Log.e("seek bar", "" + e);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Video_Play_Act.uiHandler.removeCallbacks(Video_Play_Act.hideControlsTask);
        Video_Play_Act.uiHandler.postDelayed(Video_Play_Act.hideControlsTask, activity.bandProgressOffset);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Video_Play_Act.uiHandler.removeCallbacks(Video_Play_Act.hideControlsTask);
        Video_Play_Act.uiHandler.postDelayed(Video_Play_Act.hideControlsTask, activity.bandProgressOffset);
    }
}
