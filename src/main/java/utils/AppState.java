package utils;

import java.util.ArrayList;

import models.AlbumItem;

/** State shared by the screens of the first version while the app runs. */
public class AppState {
    /** The video albums, filled by the album loader; the player's "lastplay" mode indexes them. */
    public static final ArrayList<AlbumItem> videos = new ArrayList<>();
    public static boolean playerStarted;
    public static int backPressState;
    /** Never set by the app: when true, the player closes instead of moving to another video. */
    public static boolean exitOnSkip, stopOnEnd, isNexclicked;
}
