/*
 * Switches the video player between portrait and full-screen landscape on click. Each click first
 * restarts the delayed task that hides the controls. It then flips the orientation, the activity's
 * isLandscape flag and the button icon, and resizes the shared surface layout params and surface
 * view. Portrait uses the video's own pixel size, while landscape scales the video to fit the
 * screen's long and short sides without distortion.
 */
package app.listeners;

import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.cytaza.facee.maker.Activity.Video_Play_Act;
import com.cytaza.facee.maker.R;

public class FullScreenToggleListener implements View.OnClickListener {

    public final Video_Play_Act activity;

    public FullScreenToggleListener(Video_Play_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Removing the task before reposting it leaves only one pending hide task, so the controls
        // stay up for the full delay after each tap.
        Video_Play_Act.uiHandler.removeCallbacks(Video_Play_Act.hideControlsTask);
        Video_Play_Act.uiHandler.postDelayed(Video_Play_Act.hideControlsTask, activity.bandProgressOffset);

        if (activity.isLandscape) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            activity.isLandscape = false;
            activity.fullscreenButton.setImageResource(R.drawable.portrait);
            // Any exception while resizing for portrait is swallowed; the orientation change above
            // has already been applied.
            try {
                int videoWidth = Video_Play_Act.mediaPlayer.getVideoWidth();
                int videoHeight = Video_Play_Act.mediaPlayer.getVideoHeight();

                Video_Play_Act.surfaceLayoutParams.width = videoWidth;
                Video_Play_Act.surfaceLayoutParams.height = videoHeight;

                Video_Play_Act.surfaceView.setVideoSize(videoWidth, videoHeight);
                Video_Play_Act.surfaceView.invalidate();
            } catch (Exception ignored) {
            }
        } else {

            int videoWidth = Video_Play_Act.mediaPlayer.getVideoWidth();
            int videoHeight = Video_Play_Act.mediaPlayer.getVideoHeight();

            Log.e("TAG", "setVideDisplay: " + videoWidth + " ?? " + videoHeight);
            float videoProportion = (float) videoWidth / (float) videoHeight;
            DisplayMetrics dm = new DisplayMetrics();
            // The metrics are read before landscape is requested, so the longer side is taken as
            // the width the video fills once landscape shows.
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = Math.max(dm.widthPixels, dm.heightPixels);
            int screenHeight = Math.min(dm.widthPixels, dm.heightPixels);
            float screenProportion = (float) screenWidth / (float) screenHeight;

            // Fit the video inside the screen while keeping its aspect ratio.
            if (videoProportion > screenProportion) {
                // A wider video, for example one with proportion 2.35 on the same screen, fills
                // the 2400 width and gets a height of 2400 divided by 2.35, about 1021.
                Video_Play_Act.surfaceLayoutParams.width = screenWidth;
                Video_Play_Act.surfaceLayoutParams.height = (int) ((float) screenWidth / videoProportion);
            } else {
                Video_Play_Act.surfaceLayoutParams.width = (int) (videoProportion * (float) screenHeight);
                Video_Play_Act.surfaceLayoutParams.height = screenHeight;
            }
            Video_Play_Act.surfaceView.setVideoSize(Video_Play_Act.surfaceLayoutParams.width, Video_Play_Act.surfaceLayoutParams.height);
            Video_Play_Act.surfaceView.invalidate();

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            activity.isLandscape = true;
            activity.fullscreenButton.setImageResource(R.drawable.full_scree);
        }
    }
}
