/*
 * Flips the player's shared screenLocked flag on click and hands the new value to the activity's
 * setLocked, so the flag and the applied lock state stay in step.
 */
package app.listeners;

import android.view.View;

import com.cytaza.facee.maker.Activity.Video_Play_Act;

public class RepeatToggleListener implements View.OnClickListener {

    public final Video_Play_Act activity;

    public RepeatToggleListener(Video_Play_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Video_Play_Act.screenLocked = !Video_Play_Act.screenLocked;
        activity.setLocked(Video_Play_Act.screenLocked);
    }
}
