/*
 * Click handler for the ratio button that cycles activity.presetIndex through four sizing presets.
 * Each preset writes a width and height into Video_Play_Act's static surfaceLayoutParams, passes
 * them to surfaceView.setVideoSize, redraws the view and changes ratioButton's icon. presetIndex
 * advances only when a preset completes; any exception is swallowed, so the same preset runs again
 * on the next click. Preset 3 wraps the index back to 0, and values outside 0–3 do nothing.
 */
package app.listeners;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.cytaza.facee.maker.Activity.Video_Play_Act;
import com.cytaza.facee.maker.R;

import common.LogBuilder;

public class ResizeModeListener implements View.OnClickListener {
    public final Video_Play_Act activity;

    public ResizeModeListener(Video_Play_Act activity) {
        this.activity = activity;
    }

@Override
	public void onClick(View v) {
		Video_Play_Act.uiHandler.removeCallbacks(Video_Play_Act.hideControlsTask);
        Video_Play_Act.uiHandler.postDelayed(Video_Play_Act.hideControlsTask, activity.bandProgressOffset);
		Log.d(activity.logTag, LogBuilder.of("onClick: countdsds  ").append(activity.presetIndex).toString());
		// Cycles through the scaling modes: original size, fit screen, 5x zoom, 4:3 frame
		switch (activity.presetIndex) {
		case 0:
			try {
				int screenwidth = Video_Play_Act.mediaPlayer.getVideoWidth();
				int screenheight = Video_Play_Act.mediaPlayer.getVideoHeight();
				// The video's own pixel size is used unchanged, with no regard to the screen.
				Video_Play_Act.surfaceLayoutParams.width= screenwidth;
				Video_Play_Act.surfaceLayoutParams.height= screenheight ;
				Video_Play_Act.surfaceView.setVideoSize(screenwidth, screenheight);
				Video_Play_Act.surfaceView.invalidate();
				activity.ratioButton.setImageResource(R.drawable.ic_scale);
				activity.presetIndex++;
			} catch (Exception e) {
			}
			break;
		case 1:
			try {
				int videoWidth = Video_Play_Act.mediaPlayer.getVideoWidth();
				int videoHeight = Video_Play_Act.mediaPlayer.getVideoHeight();
				Log.e("TAG", "setVideDisplay: "+videoWidth+" ?? "+videoHeight);
				// The video fits the screen while keeping its ratio: for a 1920x1080 video on a
				// 1080x2340 screen, 1.78 is above 0.46, so width is 1080 and height is 1080/1.78 =
				// 607.
				float aspectRatio = (float)videoWidth/videoHeight;
				final DisplayMetrics point = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(point);
				int screenWidth = point.widthPixels;
				int screenHeight = point.heightPixels;
				if(aspectRatio > (float)screenWidth/screenHeight) {
					Video_Play_Act.surfaceLayoutParams.width = screenWidth;
					Video_Play_Act.surfaceLayoutParams.height = (int) ((float)screenWidth/aspectRatio);
				}else {
					Video_Play_Act.surfaceLayoutParams.width = (int) ((float)screenHeight*aspectRatio);
					Video_Play_Act.surfaceLayoutParams.height = screenHeight;
				}
				Video_Play_Act.surfaceView.setVideoSize( Video_Play_Act.surfaceLayoutParams.width,  Video_Play_Act.surfaceLayoutParams.height);
				Video_Play_Act.surfaceView.invalidate();
				activity.ratioButton.setImageResource(R.drawable.ic_original);
				activity.presetIndex++;
			} catch (Exception e) {
			}
			break;
		case 2:
			try {
				int screenwidth = Video_Play_Act.mediaPlayer.getVideoWidth();
				int screenheight = Video_Play_Act.mediaPlayer.getVideoHeight();
				// Each dimension is five times the video's size, so the surface is far larger than
				// the screen and shows only part of the frame.
				Video_Play_Act.surfaceLayoutParams.width= 5*screenwidth;
				Video_Play_Act.surfaceLayoutParams.height= 5*screenheight ;
				Video_Play_Act.surfaceView.setVideoSize(5*screenwidth, 5*screenheight);
				Video_Play_Act.surfaceView.invalidate();
				activity.ratioButton.setImageResource(R.drawable.ic_zoom);
				activity.presetIndex++;
			} catch (Exception e) {
			}
			break;
		case 3:
			try {
				DisplayMetrics point = activity.getResources().getDisplayMetrics();
				int screenWidth = point.widthPixels;
				int screenHeight = point.heightPixels;
				// Integer division happens before multiplying: a portrait width of 1080 gives a
				// height of 1080/4*3 = 810, and a landscape height of 1080 gives a width of
				// 1080/3*4 = 1440.
				if(screenWidth<screenHeight){
					screenHeight = screenWidth/4*3;
				}else{
					screenWidth = screenHeight/3*4;
				}
				Video_Play_Act.surfaceLayoutParams.width= screenWidth;
				Video_Play_Act.surfaceLayoutParams.height= screenHeight;
				Video_Play_Act.surfaceView.setVideoSize(screenWidth, screenHeight);
				Video_Play_Act.surfaceView.invalidate();
				activity.ratioButton.setImageResource(R.drawable.ic_strach);
				activity.presetIndex=0;
			} catch (Exception e) {
			}
			break;

		default:
			break;
		}
		
	}
    
}
