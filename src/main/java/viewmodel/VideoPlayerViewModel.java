package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cytaza.facee.maker.R;

import java.util.ArrayList;

import app.model.IconItem;
import app.model.VideoItem;
import util.PlaylistException;

/**
 * State of VideoPlayerActivity: the playlist and its current index, the scaling mode, the icon
 * strip and the overlay flags. Some values are read and written under two names; each pair below
 * is one LiveData.
 */
public class VideoPlayerViewModel extends ViewModel {
    public MutableLiveData<ArrayList<VideoItem>> mediaFiles = new MutableLiveData<>();
    public MutableLiveData<Integer> currentPosition = new MutableLiveData<>();
    public MutableLiveData<Integer> scalingMode = new MutableLiveData<>();
    public MutableLiveData<ArrayList<IconItem>> iconList = new MutableLiveData<>();
    /** Bars hidden (icon 1 toggles it as areControlsHidden); a finger lift then hides the controller. */
    public MutableLiveData<Boolean> controlsHidden = new MutableLiveData<>();
    public MutableLiveData<Boolean> areControlsHidden = controlsHidden;
    public MutableLiveData<Boolean> hideControllerRequest = controlsHidden;
    /** Screen locked (icon 0 toggles it as isLocked). */
    public MutableLiveData<Boolean> playerState = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isLocked = playerState;
    /** Rotation locked (icon 5 toggles it as isRotationLocked). */
    public MutableLiveData<Boolean> mediaInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> isRotationLocked = mediaInfo;
    /** Set when a seek swipe paused playback; the finger lift resumes it as togglePlayRequest. */
    public MutableLiveData<Boolean> pausedBySeek = new MutableLiveData<>();
    public MutableLiveData<Boolean> togglePlayRequest = pausedBySeek;

    /** The icon strip, in the order of IconViewHolder's cases 0-9. */
    public void populateIcons() {
        ArrayList<IconItem> icons = iconList.getValue();
        icons.add(new IconItem(R.drawable.ic_lock, "Lock"));
        icons.add(new IconItem(R.drawable.ic_hide_controls, "Hide"));
        icons.add(new IconItem(R.drawable.ic_pip, "Popup"));
        icons.add(new IconItem(R.drawable.ic_equalizer, "Equalizer"));
        icons.add(new IconItem(R.drawable.ic_rotate, "Rotate"));
        icons.add(new IconItem(R.drawable.ic_rotation_lock, "Rotation lock"));
        icons.add(new IconItem(R.drawable.ic_volume, "Volume"));
        icons.add(new IconItem(R.drawable.ic_brightness, "Brightness"));
        icons.add(new IconItem(R.drawable.ic_speed, "Speed"));
        icons.add(new IconItem(R.drawable.ic_subtitle, "Subtitle"));
        iconList.setValue(icons);
    }

    public void playNext() throws PlaylistException {
        int next = currentPosition.getValue() + 1;
        if (next >= mediaFiles.getValue().size()) {
            throw new PlaylistException("No next videos in playlist");
        }
        currentPosition.setValue(next);
    }

    public void setControlsHidden(boolean hidden) {
        controlsHidden.setValue(hidden);
    }
}
