package app.format;

/**
 * Text forms of playback times.
 */
public final class TimeFormat {
    private TimeFormat() {
    }

    /** Milliseconds as minutes and two-digit seconds, e.g. 75000 gives "1:15"; a negative time counts as 0. */
    public static String formatDuration(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return (seconds / 60) + ":" + (seconds % 60 < 10 ? "0" : "") + (seconds % 60);
    }
}
