/*
 * Click handler that steps the player one entry back in the activity's videoList and plays it,
 * reusing the static mediaPlayer, seek bars and handler owned by Video_Play_Act. It first restarts
 * the hide-controls timer. If the new position falls below 0, the list is empty or
 * AppState.exitOnSkip is set, it leaves through onBackPressed instead. If loading throws, an alert
 * titled with the failed entry appears; both its OK button and cancelling it step back one more
 * entry and prepare that entry without starting it.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.cytaza.facee.maker.Activity.Video_Play_Act;

import java.io.IOException;

import utils.AppState;

public class NextVideoListener2 implements View.OnClickListener {
    public final Video_Play_Act activity;

    public NextVideoListener2(Video_Play_Act activity) {
        this.activity = activity;
    }
    
    @Override
	public void onClick(View v) {
		try {
            Video_Play_Act.uiHandler.removeCallbacks(Video_Play_Act.hideControlsTask);
            Video_Play_Act.uiHandler.postDelayed(Video_Play_Act.hideControlsTask, activity.bandProgressOffset);
            Video_Play_Act.updatePlayButton();
                
            // The field is decremented before the checks, so a click at entry 0 leaves
            // playlistPosition at -1 and exits.
            int i = --activity.playlistPosition;
            if(i<0 || activity.videoList.size()<=0 || AppState.exitOnSkip){
                activity.onBackPressed();
                return;
            }
            // reset returns the shared player to its idle state, which setDataSource requires;
            // prepare then loads the file synchronously on the calling thread.
            Video_Play_Act.mediaPlayer.reset();
            Video_Play_Act.mediaPlayer.setDataSource(activity.videoList.get(activity.playlistPosition).path);
            Video_Play_Act.mediaPlayer.prepare();
		    Video_Play_Act.mediaPlayer.start();
		    Video_Play_Act.mainSeekBar.setProgress(0);
		    // Both seek bars use the duration in milliseconds as their maximum, so their progress
		    // maps directly onto the playback position.
		    Video_Play_Act.mainSeekBar.setMax(Video_Play_Act.mediaPlayer.getDuration());
		    Video_Play_Act.secondSeekBar.setProgress(0);
		    Video_Play_Act.secondSeekBar.setMax(Video_Play_Act.mediaPlayer.getDuration());
		    activity.titleText.setText(activity.videoList.get(activity.playlistPosition).title);
		    // The activity itself is the Runnable, and a fresh thread runs its run() for the new
		    // file.
		    new Thread(activity).start();
		} catch (Exception e2) {
		    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		    builder.setTitle(activity.videoList.get(activity.playlistPosition).title);
		    builder.setMessage("This VideoPlayer can't play");
		    builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// For example, a failure at entry 3 prepares entry 2. The player is prepared
					// but not started, and updatePlayButton then reflects that state.
					activity.playlistPosition--;
					try {
						if(activity.playlistPosition >= 0){
							Video_Play_Act.mediaPlayer.reset();
							Video_Play_Act.mediaPlayer.setDataSource(activity.videoList.get(activity.playlistPosition).path);
							Log.d(activity.logTag,  "intentData: "  + activity.playlistPosition + "     " + activity.videoList.get(activity.playlistPosition).path);
							Video_Play_Act.mediaPlayer.setDisplay(activity.surfaceHolder);
							Video_Play_Act.mediaPlayer.prepare();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					Video_Play_Act.surfaceView.requestFocus();
					Video_Play_Act.mainSeekBar.setProgress(0);
					Video_Play_Act.secondSeekBar.setProgress(0);
					Video_Play_Act.mainSeekBar.setMax(Video_Play_Act.mediaPlayer.getDuration());
					Video_Play_Act.secondSeekBar.setMax(Video_Play_Act.mediaPlayer.getDuration());
					new Thread(activity).start();
					Video_Play_Act.updatePlayButton();
					
				}
			});
		    // Cancelling the alert, for example with the back key, runs the same steps as OK.
		    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					Log.e("dialogcancle", "dialogcancle");
					activity.playlistPosition--;
					try {
						if(activity.playlistPosition >= 0){
							Video_Play_Act.mediaPlayer.reset();
							Video_Play_Act.mediaPlayer.setDataSource(activity.videoList.get(activity.playlistPosition).path);
							Log.d(activity.logTag,  "intentData: "  + activity.playlistPosition + "     " + activity.videoList.get(activity.playlistPosition).path);
							Video_Play_Act.mediaPlayer.setDisplay(activity.surfaceHolder);
							Video_Play_Act.mediaPlayer.prepare();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					Video_Play_Act.surfaceView.requestFocus();
					Video_Play_Act.mainSeekBar.setProgress(0);
					Video_Play_Act.secondSeekBar.setProgress(0);
					Video_Play_Act.mainSeekBar.setMax(Video_Play_Act.mediaPlayer.getDuration());
					Video_Play_Act.secondSeekBar.setMax(Video_Play_Act.mediaPlayer.getDuration());
					new Thread(activity).start();
					Video_Play_Act.updatePlayButton();
					
				}
			});
			  
		    builder.show();
		}
		
	}
    
}
