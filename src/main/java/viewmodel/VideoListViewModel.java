package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.model.VideoItem;

/** The videos of the folder that VideoActivity shows. */
public class VideoListViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<VideoItem>> videoList = new MutableLiveData<>();
}
