package app.media.ui;

import static java.lang.Math.ceil;
import static java.lang.Math.max;
import static java.lang.Math.min;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.videolist.VideoAdapter;
import viewmodel.VideoPlayerViewModel;

import com.cytaza.facee.maker.R;
import com.cytaza.facee.maker.view.VideoPlayerActivity;

/**   a listener to manage gestures of a GestureDetector */
public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
  public final VideoPlayerActivity activity; // the activity where the gestures are on.

  public PlayerGestureListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  /**
   * While the more-options panel is open, a tap closes it, restores the controller timeout and
   * returns with autoHideControls false. Otherwise it toggles the controls and sets
   * autoHideControls true.
   */
  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {

    if (activity.moreMenuOptions.getVisibility() == View.VISIBLE) { // If more options layout is visible
      // then hiding it.
      activity.moreMenuOptions.startAnimation(
          AnimationUtils.loadAnimation(
              activity.getApplicationContext(),
              R.anim.player_more_move_out));
      activity.viewModel.setControlsHidden(true);
      activity.moreMenuOptions.setVisibility(View.GONE);
      activity.playerView.setControllerShowTimeoutMs(
          Integer.parseInt(activity.getResources().getString(R.string.show_timeoutAABBCC)));
      activity.playerView.hideController();
      activity.autoHideControls = false;
      return true;
    } else { // If more options layout is not visible.
      /* If PlayerView controls are visible
      then hiding it
       */
      if (activity.playerView.isControllerFullyVisible()) {
        activity.playerView.hideController();
      } else // If PlayerView controls are hidden then showing them
      {
        Boolean isControlLayoutVisible = true;
        VideoPlayerViewModel viewModel = activity.viewModel;
        // Created lazily holding false, so the restore below runs only after controlsHidden was
        // set to true.
        if (viewModel.controlsHidden == null) {
          viewModel.controlsHidden = new MutableLiveData<>();
          viewModel.controlsHidden.setValue(false);
        }
        // equals is false for a null value, so the bars are restored only when the value is
        // exactly true.
        if (isControlLayoutVisible.equals(viewModel.controlsHidden.getValue())) {
          activity.appBar.setVisibility(View.VISIBLE);
          activity.bottomIcons.setVisibility(View.VISIBLE);
          activity.iconRecyclerView.setVisibility(View.VISIBLE);
          activity.progressLayout.setVisibility(View.VISIBLE);
          activity.viewModel.setControlsHidden(false);
        }
        activity.playerView.showController();
      }
    }

    activity.autoHideControls = true;
    return true;
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    // Checking if video is playing then on DoubleTap pause it else play it
    if (activity.player.isPlaying()) {
      activity.player.setPlayWhenReady(false);
      activity.pauseButton.setVisibility(View.GONE);
      activity.playButton.setVisibility(View.VISIBLE);
    } else {
      activity.player.setPlayWhenReady(true);
      activity.playButton.setVisibility(View.GONE);
      activity.pauseButton.setVisibility(View.VISIBLE);
    }
    return true;
  }

  @Override
  public boolean onDown(MotionEvent e) {
    // State 1 blocks swipe handling. Any other state arms swiping (2) and stores the playback
    // position in startTime as the reference for the +/- label.
    if (activity.gestureMode == 1) return true;

    activity.gestureMode = 2;
    activity.startTime = activity.player.getCurrentPosition();

    return true;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

    // Scroll events act only after onDown armed state 2.
    if (activity.gestureMode != 2) return true;

    int SCROLL_LENGTH = 100;
    // playbackPosition and endTime first hold total pixel travel since the touch began. They decide
    // the axis, and travel must exceed 100 px before anything changes.
    activity.playbackPosition = (long) ceil(e2.getX() - e1.getX());
    activity.endTime = (long) ceil(e2.getY() - e1.getY());

    if (Math.abs(activity.playbackPosition) > Math.abs(activity.endTime)) {

      if (Math.abs(activity.playbackPosition) > SCROLL_LENGTH) {

        // From here playbackPosition holds this event's delta, distanceX, which is positive when the
        // finger moves left.
        activity.playbackPosition = (long) distanceX;
        activity.hideControls(/* xControl = */ true);

        // Pauses only if playing, and records that in pausedBySeek.
        if (activity.player.isPlaying()) {
          VideoPlayerViewModel viewModel = activity.viewModel;
          if (viewModel.pausedBySeek == null) {
            viewModel.pausedBySeek = new MutableLiveData<>();
          }
          viewModel.pausedBySeek.setValue(true);
          activity.player.setPlayWhenReady(false);
        }

        long duration = activity.player.getDuration();
        // A 5 px drag to the right (distanceX -5) adds 5000 ms. The result is then clamped to
        // 0..duration.
        long timeMs = activity.player.getCurrentPosition() - activity.playbackPosition * 1000;
        timeMs = timeMs < 0 ? 0 : min(duration, timeMs);

        String text;
        String positionText = VideoAdapter.formatDuration(timeMs) + "\n";
        if (timeMs - activity.startTime < 0) text = positionText + "[-";
        else text = positionText + "[+";

        // Rounded down to whole seconds: 12345 -> 12000. The +/- sign was chosen from the
        // unrounded value.
        timeMs = (timeMs / 1000) * 1000;
        long offsetMs = Math.abs(timeMs - activity.startTime);
        text += VideoAdapter.formatDuration(offsetMs) + "]";

        activity.swipeStatusText.setText(text);

        activity.brightnessProgressContainer.setVisibility(View.GONE);
        activity.volumeProgressContainer.setVisibility(View.GONE);
        activity.swipeStatusText.setVisibility(View.VISIBLE);

        activity.player.seekTo(activity.player.getCurrentMediaItemIndex(), timeMs);
      }

    } else {
      /* If difference of distanceY is lower than SCROLL_LENGTH
      then skip sliding
       */
      if (Math.abs(activity.endTime) > SCROLL_LENGTH) {
        /* If SDKInt is lower than Marshmallow then skip sliding
         */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;

        /* If WRITE_SETTINGS permission is not approved yet
        then ask for it
         */
        if (!Settings.System.canWrite(activity.getApplicationContext())) {
          Toast.makeText(
                  activity.getApplicationContext(),
                  "Allow write settings for swipe controls",
                  Toast.LENGTH_SHORT)
              .show();
          Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
          intent.setData(Uri.parse("package:" + activity.getPackageName()));
          // The result returns under request code 111; this swipe is dropped and the user must
          // swipe again after granting.
          activity.startActivityForResult(intent, 111);
        }
        /* If WRITE_SETTINGS permission is granted
        then handle sliding
         */
        else {

          // Per-event vertical delta, positive when the finger moves up.
          activity.endTime = (long) distanceY;
          activity.hideControls(/* xControl = */ false);

          /* If distanceX of MotionEvent is lower than half of video player width
          then change brightness with sliding
           */
          if (e1.getX() < activity.deviceWidth / 2) {
            Window window = activity.getWindow();
            // Changing the system settings for performing a change in
            // the screen brightness
            try {
              // Manual mode is forced because in automatic mode the written SCREEN_BRIGHTNESS
              // value is not applied directly.
              android.provider.Settings.System.putInt(
                  activity.contentResolver,
                  android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE,
                  android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

              // If the read throws, brightness keeps its previous value.
              activity.brightness =
                  Settings.System.getInt(
                      activity.contentResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS);
            } catch (Settings.SettingNotFoundException e) {
              e.printStackTrace();
            }

            // Half a level per pixel: 20 px up from 100 gives 110. The value is clamped to 0..255
            // below.
            int currentBrightness =
                (int) (activity.brightness + (activity.endTime * 0.5));
            // Keeping brightness in range
            currentBrightness = min(currentBrightness, 255);
            currentBrightness = max(currentBrightness, 0);
            int finalBrightness = currentBrightness;

            // Rounded up: 128 -> ceil(50.196) = 51.
            double finalPercent = ceil((finalBrightness / 255.0) * 100);

            if (finalPercent < 30)
              activity.brightnessIcon.setImageResource(R.drawable.ic_brightness_low);
            else if (finalPercent < 80)
              activity.brightnessIcon.setImageResource(R.drawable.ic_brightness_medium);
            else activity.brightnessIcon.setImageResource(R.drawable.ic_brightness);

            Settings.System.putInt(
                activity.contentResolver,
                android.provider.Settings.System.SCREEN_BRIGHTNESS,
                finalBrightness);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // 255 maps to 1.0f.
            layoutParams.screenBrightness = finalBrightness / 255.0f;
            window.setAttributes(layoutParams);

            // Shows percent times 0.15, so 100% gives 15 and 51% gives 7.
            activity.brightnessText.setText(String.valueOf((int) (finalPercent * 0.15f)));
            activity.brightnessProgress.setProgress((int) finalPercent);

            activity.swipeStatusText.setVisibility(View.GONE);
            activity.volumeProgressContainer.setVisibility(View.GONE);
            activity.brightnessProgressContainer.setVisibility(View.VISIBLE);

          }
          /* If distanceX of MotionEvent  is  higher than half of video player width
          then change volume with sliding
           */
          else if (e1.getX() > activity.deviceWidth / 2) {
            // A touch exactly at the midpoint reaches neither branch.
            int streamType = AudioManager.STREAM_MUSIC;

            // Half a step per pixel, truncated: volume 5 with 3 px up gives (int) 6.5 = 6.
            int currentVolume =
                (int)
                    (activity.audioManager.getStreamVolume(streamType) + (activity.endTime * 0.5));
            int maxVolumeIndex = activity.audioManager.getStreamMaxVolume(streamType);
            // Keeping volume in range
            currentVolume = min(currentVolume, maxVolumeIndex);
            // A downward swipe can go negative; it clamps to 0.
            if (currentVolume < 1) currentVolume = 0;
            activity.audioManager.setStreamVolume(streamType, currentVolume, 8 | 0);

            // With max 15, volume 7 gives ceil(46.67) = 47.
            double finalPercent = ceil(((double) currentVolume / maxVolumeIndex) * 100);

            // ceil makes any nonzero volume at least 1%, so only volume 0 shows as off.
            if (finalPercent < 1) {
              activity.volumeIcon.setImageResource(R.drawable.ic_volume_off);
              activity.volumeText.setText(activity.getString(R.string.volume_offAABBCC));
            } else {
              activity.volumeIcon.setImageResource(R.drawable.ic_volume);
              activity.volumeText.setText(String.valueOf(currentVolume));
            }

            activity.volumeProgress.setProgress((int) finalPercent);

            activity.swipeStatusText.setVisibility(View.GONE);
            activity.brightnessProgressContainer.setVisibility(View.GONE);
            activity.volumeProgressContainer.setVisibility(View.VISIBLE);
          }
        }
      }
    }

    return true;
  }
}
