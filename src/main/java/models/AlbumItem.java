package models;

import java.io.Serializable;
import java.util.ArrayList;

/** A folder (media store bucket) of videos. */
public class AlbumItem implements Serializable {
    public String bucketId, bucketName, folderPath;
    public ArrayList<VideoItem> videos = new ArrayList<>();
}
