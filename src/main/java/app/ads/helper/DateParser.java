package app.ads.helper;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses the date formats that feeds use (RFC 822, ISO 8601, WordPress) into epoch millis.
 */
public class DateParser {

    /**
     * Formats are tried in order, and the first one that consumes the whole text wins. Z, zzz and
     * XXX read the zone from the text, so isUtc only affects the other formats.
     */
    private static final String[] FORMATS = {
            "EEE, dd MMM yyyy HH:mm:ss Z",
            "EEE, dd MMM yyyy HH:mm:ss zzz",
            "EEE, dd MMM yyyy HH:mm Z",
            "dd MMM yyyy HH:mm:ss Z",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd",
    };

    /**
     * Returns the date's epoch millis, or 0 when no known format matches the whole text. A date
     * without a zone is read in UTC when isUtc is set, else in the device's zone.
     */
    public static long parse(String date, boolean isUtc) {
        // A null date throws here.
        String text = date.trim();
        for (String format : FORMATS) {
            // Each attempt gets a new parser because SimpleDateFormat is not thread-safe.
            // Locale.US keeps English day and month names on any device.
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
            parser.setLenient(false);
            if (isUtc) {
                parser.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            ParsePosition position = new ParsePosition(0);
            Date parsed = parser.parse(text, position);
            // Without the index check, a short format could accept the start of a longer timestamp
            // and drop the rest of it.
            if (parsed != null && position.getIndex() == text.length()) {
                return parsed.getTime();
            }
        }
        return 0L;
    }

    /** The date as medium date and short time text, or "" when it can't be parsed. */
    public static String formatDate(String date) {
        long millis = parse(date, false);
        return millis == 0 ? "" : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(millis));
    }
}
