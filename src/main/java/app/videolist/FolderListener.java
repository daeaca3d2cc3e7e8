package app.videolist;

/** Marks the host of the folder list (MainActivity); the folder rows cast their adapter's host to it. */
public interface FolderListener {
}
