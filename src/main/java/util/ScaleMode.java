package util;

/** The player's scaling mode as the view model holds it: 0 fit, 1 fill, 2 zoom. */
public final class ScaleMode {
    public static final Integer INITIAL = 0;
}
