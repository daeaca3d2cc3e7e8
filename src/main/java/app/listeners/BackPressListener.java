/*
 * Click handler that routes a tap on the player's back control to the activity's own back-press
 * handling.
 */
package app.listeners;

import android.view.View;

import com.cytaza.facee.maker.Activity.Video_Play_Act;

public class BackPressListener implements View.OnClickListener {

    public final Video_Play_Act activity;

    public BackPressListener(Video_Play_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
