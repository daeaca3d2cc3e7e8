/*
 * Advances the player to the next item in the activity's video list on click. It restarts the
 * control-hiding timer and moves playlistPosition forward. When that index is in range and
 * AppState.stopOnEnd is off, it reloads the shared media player, resets both seek bars to the new
 * duration, updates the title, and starts the activity's runnable on a new thread. Otherwise it
 * leaves through a back press.
 */
package app.listeners;

import android.view.View;

import com.cytaza.facee.maker.Activity.Video_Play_Act;

import utils.AppState;

public class NextVideoListener implements View.OnClickListener {

    public final Video_Play_Act activity;

    public NextVideoListener(Video_Play_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Video_Play_Act.uiHandler.removeCallbacks(Video_Play_Act.hideControlsTask);
            Video_Play_Act.uiHandler.postDelayed(Video_Play_Act.hideControlsTask, activity.bandProgressOffset);
            Video_Play_Act.updatePlayButton();
            // The position is advanced before the bounds check, so on the last item it moves past
            // the end and the else branch runs. For example, with size 3, position 2 becomes 3 and
            // fails the check.
            activity.playlistPosition = activity.playlistPosition + 1;
            if (activity.videoList.size() > activity.playlistPosition && !AppState.stopOnEnd) {
                Video_Play_Act.mediaPlayer.reset();
                Video_Play_Act.mediaPlayer.setDataSource(activity.videoList.get(activity.playlistPosition).path);
                Video_Play_Act.mediaPlayer.prepare();
                Video_Play_Act.mediaPlayer.start();
                Video_Play_Act.mainSeekBar.setProgress(0);
                Video_Play_Act.mainSeekBar.setMax(Video_Play_Act.mediaPlayer.getDuration());
                Video_Play_Act.secondSeekBar.setProgress(0);
                Video_Play_Act.secondSeekBar.setMax(Video_Play_Act.mediaPlayer.getDuration());
                activity.titleText.setText(activity.videoList.get(activity.playlistPosition).title);
                new Thread(activity).start();
            } else {
                activity.onBackPressed();
            }
        } catch (Exception e) {
            activity.showPlayError();
        }
    }
}
