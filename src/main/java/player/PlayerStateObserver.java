package player;

import androidx.lifecycle.Observer;

import com.cytaza.facee.maker.R;
import com.cytaza.facee.maker.view.VideoPlayerActivity;

/** Observes the lock (icon 0): locking hides the bars as the unlock icon does; the lock image that then shows restores them. */
public final class PlayerStateObserver implements Observer<Object> {
    public final VideoPlayerActivity activity;

    public PlayerStateObserver(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object locked) {
        if (Boolean.TRUE.equals(locked)) {
            activity.onClick(activity.findViewById(R.id.unlock_imgAABBCC));
            activity.viewModel.isLocked.setValue(false);
        }
    }
}
