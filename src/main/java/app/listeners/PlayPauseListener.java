/*
 * Click handler that toggles the shared static mediaPlayer between playing and paused, after
 * restarting the controls' auto-hide timer.
 */
package app.listeners;

import android.view.View;

import com.cytaza.facee.maker.Activity.Video_Play_Act;

public class PlayPauseListener implements View.OnClickListener  {
    public final Video_Play_Act activity;

    public PlayPauseListener(Video_Play_Act activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		 Video_Play_Act.uiHandler.removeCallbacks(Video_Play_Act.hideControlsTask);
	        Video_Play_Act.uiHandler.postDelayed(Video_Play_Act.hideControlsTask, activity.bandProgressOffset);

	        if (Video_Play_Act.mediaPlayer.isPlaying()) {
			    Video_Play_Act.mediaPlayer.pause();
	        } else {
			    Video_Play_Act.mediaPlayer.start();
	        }

	        // Called after the toggle so the button shows the player's new state.
	        Video_Play_Act.updatePlayButton();
		
	}

}
