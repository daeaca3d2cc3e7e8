package loader;

import java.util.ArrayList;

import models.AlbumItem;

/** Receives the video albums that PermissionChecker loaded, on the main thread. */
public interface ResultCallback {
    void onResult(ArrayList<AlbumItem> albums);
}
