package util;

/** Thrown when the playlist has no video in the asked direction. */
public class PlaylistException extends Exception {
    public PlaylistException(String message) {
        super(message);
    }
}
