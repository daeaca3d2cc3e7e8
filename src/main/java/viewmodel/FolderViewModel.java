/*
 * loadFolders queries the MediaStore on the caller's thread and groups the rows by parent
 * directory. It then refills the shared folders list and signals both LiveData with setValue,
 * which must be called on the main thread.
 */
package viewmodel;

import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import app.model.VideoItem;

/** The device's videos (MediaStore) grouped by folder: folder path -> its videos. */
public class FolderViewModel extends AndroidViewModel {
    /** One list for the model's life: the folder adapter keeps it, so loadFolders refills it in place. */
    public final MutableLiveData<ArrayList<Map.Entry<String, ArrayList<VideoItem>>>> folders =
            new MutableLiveData<>(new ArrayList<>());
    /** Set after each load. */
    public final MutableLiveData<Boolean> folderUpdates = new MutableLiveData<>();

    public FolderViewModel(Application application) {
        super(application);
    }

    public void loadFolders() {
        // TreeMap keeps the folders sorted by their path string, so the published list is in
        // ascending order; for example "/a/Movies" comes before "/a/b" because uppercase sorts
        // first.
        TreeMap<String, ArrayList<VideoItem>> byFolder = new TreeMap<>();
        // The loop reads columns by index, so this order matters: 0 id, 1 path, 2 name, 3 size, 4
        // duration.
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};
        try (Cursor cursor = getApplication().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
            // A null cursor gives no rows and an empty folder list. Try-with-resources closes the
            // cursor only when it is non-null.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                String folder = new File(path).getParent();
                if (!byFolder.containsKey(folder)) byFolder.put(folder, new ArrayList<>());
                // Size and duration are kept as strings of the raw long values, bytes and
                // milliseconds. The last argument is the content URI built from the row id.
                byFolder.get(folder).add(new VideoItem(path, cursor.getString(2), String.valueOf(cursor.getLong(3)),
                        String.valueOf(cursor.getLong(4)),
                        ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString()));
            }
        }
        ArrayList<Map.Entry<String, ArrayList<VideoItem>>> list = folders.getValue();
        // Clearing and refilling the list changes nothing for observers by itself. The setValue
        // that follows is what notifies them.
        list.clear();
        list.addAll(byFolder.entrySet());
        folders.setValue(list);
        folderUpdates.setValue(true);
    }
}
