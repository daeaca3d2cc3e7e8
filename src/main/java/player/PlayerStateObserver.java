package player;

import androidx.lifecycle.Observer;

import com.cytaza.facee.maker.R;
import com.cytaza.facee.maker.view.VideoPlayerActivity;

/** Observes the lock (icon 0): locking hides the bars as the unlock icon does, unlocking restores them as the lock icon does. */
public final class PlayerStateObserver implements Observer<Object> {
    public final VideoPlayerActivity activity;

    public PlayerStateObserver(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object locked) {
        activity.onClick(activity.findViewById(Boolean.TRUE.equals(locked) ? R.id.unlock_imgAABBCC : R.id.lock_imgAABBCC));
    }
}
