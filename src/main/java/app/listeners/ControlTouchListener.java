/*
 * Restarts the player's auto-hide timer on every touch: any pending
 * Video_Play_Act.hideControlsTask is removed and posted again after bandProgressOffset
 * milliseconds, so the controls stay visible while the user keeps touching.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.cytaza.facee.maker.Activity.Video_Play_Act;

public class ControlTouchListener implements View.OnTouchListener {
    public final Video_Play_Act activity;

    public ControlTouchListener(Video_Play_Act activity) {
        this.activity = activity;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Video_Play_Act.uiHandler.removeCallbacks(Video_Play_Act.hideControlsTask);
        Video_Play_Act.uiHandler.postDelayed(Video_Play_Act.hideControlsTask, activity.bandProgressOffset);
		// Returning true consumes the touch, so the view's other touch handling does not see it.
		return true;
	}

}
