package app.listeners;

import com.cytaza.facee.maker.Activity.Video_Play_Act;

/**
 * Posted to the player's UI handler with a delay, so controls hide after a period without
 * interaction.
 */
public class HideControlsRunnable implements Runnable {

    @Override
    public void run() {
        if (Video_Play_Act.bottomControl.getVisibility() == android.view.View.VISIBLE) Video_Play_Act.toggleControls();
    }
}
