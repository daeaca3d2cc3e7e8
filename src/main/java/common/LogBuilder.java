package common;

/** Builds a string from parts: {@code LogBuilder.of("a").append(b).toString()}. */
public class LogBuilder {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
