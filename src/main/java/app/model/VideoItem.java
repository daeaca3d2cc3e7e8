/*
 * Holds one video's five string fields and writes them to and reads them from a Parcel, so lists
 * of videos can travel in intent extras.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A video of the second version's lists and player: file path, name, size in bytes, duration in ms, playback uri. */
public class VideoItem implements Parcelable {
    /**
     * Size and duration are kept as strings.
     */
    public String path, displayName, size, duration, uriString;

    public VideoItem(String path, String displayName, String size, String duration, String uriString) {
        this.path = path;
        this.displayName = displayName;
        this.size = size;
        this.duration = duration;
        this.uriString = uriString;
    }

    protected VideoItem(Parcel in) {
        // The fields are read in the exact order writeToParcel writes them: path, displayName,
        // size, duration, uriString. Changing one order without the other mixes up the fields.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    /**
     * Android uses CREATOR to rebuild items and arrays when the parcel is read back.
     */
    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(displayName);
        dest.writeString(size);
        dest.writeString(duration);
        dest.writeString(uriString);
    }
}
