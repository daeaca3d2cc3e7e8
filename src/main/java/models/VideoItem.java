package models;

import java.io.Serializable;

/** A video of the device's media store, as the first version's screens and player use it. */
public class VideoItem implements Serializable {
    public String path, title, bucketId, thumbnailPath, id, size, mimeType, bucketName, date, resolution;
    public int duration;
}
