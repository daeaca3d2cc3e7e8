package player;

import android.view.ScaleGestureDetector;

import com.cytaza.facee.maker.view.VideoPlayerActivity;

/** Pinch on the player: spreading the fingers zooms the picture, pinching them fits it again. */
public final class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final VideoPlayerActivity activity;

    public ScaleGestureListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // 2 is zoom and 0 fit in the scaling cycle (util.ScaleMode).
        activity.viewModel.scalingMode.setValue(detector.getScaleFactor() > 1f ? 2 : 0);
        return true;
    }
}
