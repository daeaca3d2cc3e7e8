package sorting;

import java.util.Comparator;

import models.VideoItem;

/** The orders of the "Sort by" dialog, one per entry of R.array.sort_by, in the same order. */
public class VideoComparators {
    /** Name, A to Z. */
    public static final Comparator<VideoItem> SORT_FIRST = (a, b) -> text(a.title).compareToIgnoreCase(text(b.title));
    /** Name, Z to A. */
    public static final Comparator<VideoItem> SORT_SECOND = (a, b) -> text(b.title).compareToIgnoreCase(text(a.title));
    /** Length, shortest first. */
    public static final Comparator<VideoItem> SORT_THIRD = (a, b) -> Integer.compare(a.duration, b.duration);
    /** Length, longest first. */
    public static final Comparator<VideoItem> SORT_FOURTH = (a, b) -> Integer.compare(b.duration, a.duration);
    /** Size, smallest first. */
    public static final Comparator<VideoItem> SORT_FIFTH = (a, b) -> Long.compare(number(a.size), number(b.size));
    /** Size, largest first. */
    public static final Comparator<VideoItem> SORT_SIXTH = (a, b) -> Long.compare(number(b.size), number(a.size));
    /** Recently added first (the media store's id grows with each added file). */
    public static final Comparator<VideoItem> SORT_SEVENTH = (a, b) -> Long.compare(number(b.id), number(a.id));

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
