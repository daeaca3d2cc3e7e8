/*
 * One Observer class serves four LiveData, and the id given at construction picks which one.
 * onChanged switches on that id and casts the value to the type that LiveData carries: Boolean for
 * 0 and 3, Integer for 1 and 2. It writes straight into the activity's public views and player,
 * and LiveData delivers it on the main thread.
 */
package player;

import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.lifecycle.Observer;

import com.cytaza.facee.maker.view.VideoPlayerActivity;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import app.model.VideoItem;

/**
 * VideoPlayerActivity's view-model observers, by id: 0 controlsHidden (top bar, bottom icons and
 * icon strip), 1 scalingMode (fit, fill, zoom), 2 currentPosition (plays that item), 3 rotation
 * lock.
 */
public final class PlaybackObserver implements Observer<Object> {
    /**
     * This array is indexed by the scaling-mode value. A value outside 0–2 throws
     * ArrayIndexOutOfBoundsException, and a null value throws on unboxing.
     */
    private static final int[] RESIZE_MODES = {AspectRatioFrameLayout.RESIZE_MODE_FIT,
            AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM};
    public final VideoPlayerActivity activity;
    public final int id;

    public PlaybackObserver(VideoPlayerActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onChanged(Object value) {
        switch (id) {
            case 0:
                // Only Boolean.TRUE hides the bars; null or false shows them. INVISIBLE keeps the
                // space the bars take up in the layout.
                int visibility = Boolean.TRUE.equals(value) ? View.INVISIBLE : View.VISIBLE;
                activity.appBar.setVisibility(visibility);
                activity.bottomIcons.setVisibility(visibility);
                activity.iconRecyclerView.setVisibility(visibility);
                break;
            case 1:
                activity.playerView.setResizeMode(RESIZE_MODES[(Integer) value]);
                break;
            case 2:
                int index = (Integer) value;
                // The index is stored before the seek so that activity code reading position sees
                // the new item.
                activity.position = index;
                activity.videoTitle.setText(((VideoItem) activity.mediaFiles.get(index)).displayName);
                // The seek is skipped when the player already sits on that item, for example after
                // it advanced on its own, so playback of the current item is not sent back to its
                // default position.
                if (activity.player.getCurrentMediaItemIndex() != index) {
                    activity.player.seekTo(index, C.TIME_UNSET);
                }
                activity.setOrientationFromVideo();
                break;
            default:
                // true keeps the current orientation fixed; false hands rotation back to the
                // sensor.
                activity.setRequestedOrientation(Boolean.TRUE.equals(value)
                        ? ActivityInfo.SCREEN_ORIENTATION_LOCKED : ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;
        }
    }
}
