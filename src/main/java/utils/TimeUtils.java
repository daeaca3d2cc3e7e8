package utils;

import java.util.Formatter;
import java.util.Locale;

/** Formats a time in milliseconds as "H:MM:SS", or "MM:SS" when the hour part is 0. */
public class TimeUtils {
    public static String formatDuration(int timeInMills) {
        int hours = timeInMills / (1000 * 60 * 60);
        int minutes = (timeInMills % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (timeInMills % (1000 * 60)) / 1000;
        Formatter formatter = new Formatter(new StringBuilder(), Locale.getDefault());
        if (hours > 0)
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        return formatter.format("%02d:%02d", minutes, seconds).toString();
    }
}
