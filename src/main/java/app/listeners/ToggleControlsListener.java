/*
 * Click handler that shows Video_Play_Act's static equalizerLayout when it is hidden or invisible
 * and sets it to GONE when it is visible; the constructor ignores its argument.
 */
package app.listeners;

import android.view.View;

import com.cytaza.facee.maker.Activity.Video_Play_Act;

public class ToggleControlsListener implements View.OnClickListener {
	public ToggleControlsListener(Video_Play_Act activity) {}

	@Override
	public void onClick(View v) {
		if(Video_Play_Act.equalizerLayout.getVisibility() == View.VISIBLE)
			Video_Play_Act.equalizerLayout.setVisibility(View.GONE);
		else
			Video_Play_Act.equalizerLayout.setVisibility(View.VISIBLE);
		
	}
    
}
