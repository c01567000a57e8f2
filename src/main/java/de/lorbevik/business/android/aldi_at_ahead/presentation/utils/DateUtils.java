package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.WeekDayModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

import timber.log.Timber;

/**
 * Utility class for date and time formatting operations.
 * <p>
 * This class provides utility methods for parsing, formatting, and manipulating
 * date and time objects, supporting various formats and locales.
 */
public class DateUtils {
    /**
     * Static helpers only; the private constructor prevents instantiation.
     */
    private DateUtils() {
    }

    /**
     * Formats a date-time to a representation without year information.
     *
     * <p> Example : "Tue 12 May".
     * <p>
     * If date to format is null it returns empty String.
     *
     * @param dateTime dateTime to format
     * @return date without year part
     */
    public static String formatAvailabilityDate(@Nullable LocalDateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        try {
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("EEE dd MMMM");
            return dateTime.format(dtf);
        } catch (Exception e) {
            Timber.e(e, "getAvailabilityDate(): parsing failed");
            return "";
        }
    }

    /**
     * Maps the current day of week, in the default time zone, to a Monday-first index: Monday
     * gives 0 and Sunday gives 6.
     */
    public static int getWeekdayIndex() {
        Calendar cal = new GregorianCalendar();
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                return 0;
            case Calendar.TUESDAY:
                return 1;
            case Calendar.WEDNESDAY:
                return 2;
            case Calendar.THURSDAY:
                return 3;
            case Calendar.FRIDAY:
                return 4;
            case Calendar.SATURDAY:
                return 5;
            case Calendar.SUNDAY:
                return 6;
            // DAY_OF_WEEK only yields the seven values above, so this fallback (Monday, 0) is not
            // reached in practice.
            default:
                return 0;
        }
    }

    public static String getCurrentWeekdayName() {
        final Calendar cal = Calendar.getInstance();
        // Evaluates to the tag "de-DE", so the short weekday name is German whatever the device
        // locale.
        String locale = "de" + "-" + ("de").toUpperCase(Locale.ROOT);
        return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.forLanguageTag(locale));
    }

    public static String getCurrentIsoTimestamp() {
        final Calendar cal = Calendar.getInstance();
        // Uses the device's default time zone. The Z pattern writes a numeric offset without a
        // colon, such as "+0100".
        @SuppressLint("SimpleDateFormat") SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        return s.format(cal.getTime());
    }

    public static String formatUtcDateTime(@NonNull Date time) {
        try {
            // The output is in UTC whatever the device zone. For example, a Date at 13:00 in a
            // UTC+1 zone prints as 12:00:00.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return simpleDateFormat.format(time);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Tries a literal trailing 'Z' first, then a numeric offset such as "+0100". LocalDateTime
     * keeps no zone, so any offset is dropped and the wall-clock fields come back unchanged. If
     * both patterns fail, the second DateTimeParseException reaches the caller.
     */
    public static LocalDateTime parseDateTime(@NonNull String date) {
        DateTimeFormatter ISO8601Z_DF = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
        LocalDateTime localDateTime;
        try {
            localDateTime = LocalDateTime.parse(date, ISO8601Z_DF);
        } catch (Exception e) {
            DateTimeFormatter ISO8601_DF = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
            localDateTime = LocalDateTime.parse(date, ISO8601_DF);
        }
        return localDateTime;
    }

    /**
     * Malformed input, such as "09:00" without seconds, yields the current time instead of an
     * exception. Callers cannot tell such a fallback from a real value.
     */
    public static LocalTime parseLocalTime(@NonNull String time) {
        DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ofPattern("HH:mm:ss");
        LocalTime localTime;
        try {
            localTime = LocalTime.parse(time, TIME_FORMATTER);
        } catch (DateTimeException e) {
            localTime = LocalTime.now();
        }
        return localTime;
    }

    /**
     * Turns "yyyy-MM-dd" into "yyyy-MM-dd_<full weekday name>". Input that does not parse is
     * returned unchanged. The AT check runs first, so it wins if both codes report "de"; otherwise
     * the device locale is used.
     */
    public static String toWeekdayDateString(String strDate) {

        // First we generate the Locale and the two SimpleDateFormat instances:
        Locale germanLocale = Locale.getDefault();
        if ("de".equals(CountryCode.COUNTRY_AT.get())) {
            germanLocale = Locale.forLanguageTag("de-AT");
        } else if ("de".equals(CountryCode.COUNTRY_DE.get())) {
            germanLocale = Locale.forLanguageTag("de-DE");
        }

        // The input and output formats share the default time zone, so the date part comes back
        // the same as it went in.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd_EEEE", germanLocale);

        // Second we parse the input date and format the date value:
        try {
            Date date = inputFormat.parse(strDate);
            if (date != null) {
                strDate = outputFormat.format(date);
            }
        } catch (ParseException ex) {
            Timber.e(ex);
        }
        return strDate;
    }

    public static String formatDateLong(@NonNull Date date) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy");
            return simpleDateFormat.format(date);
        } catch (NumberFormatException e) {
            return "";
        }
    }


    /**
     * Only the weekday name follows the locale; the "dd.MM.yyyy" part has the same shape in every
     * locale.
     */
    public static String formatSpecialBuysDate(@NonNull LocalDateTime targetDate, @NonNull Locale locale) {
        String dayStr;
        try {
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("EEEE, dd.MM.yyyy");
            dayStr = targetDate.format(dtf.withLocale(locale));
        } catch (Exception e) {
            Timber.e(e, "getSpecialBuysDate(): parsing failed");
            return "";
        }
        return dayStr;
    }

    /**
     * The input is read as wall-clock time in the device's default zone. Any failure returns 0,
     * which cannot be told apart from a real epoch value of 0.
     */
    public static long parseToEpochSeconds(@NonNull String datetimeString) {
        DateTimeFormatter ETA_FORMATTER = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");
        try {
            LocalDateTime localDateTime = LocalDateTime.parse(datetimeString, ETA_FORMATTER);
            return localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() / 1000L;
        } catch (Exception e) {
            Timber.e(e.getMessage());
            return 0;
        }
    }

    public static long getCurrentEpochSeconds() {
        // Integer division truncates, so 1999 ms becomes 1 s.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Gets formatted availability message
     * It processes all available slots and formats them into a human-readable string.
     *
     * @param slots the list of weekday slots; the first entry is the one checked
     * @return availability message
     */
    public static String getAvailabilityMessage(@NonNull List<WeekDayModel> slots) {
        WeekDayModel slotZero = slots.get(0);
        LocalTime openTime = null;

        // A slot that is closed now leaves both times null, so the open branch below cannot run
        // for it.
        if (slotZero != null && !slotZero.isClosedNow() && slotZero.getOpeningTime() != null) {
            try {
                openTime = slotZero.getOpeningTime();
            } catch (DateTimeParseException ex) {
                openTime = LocalTime.parse("00:00", DateTimeFormatter.ofPattern("HH:mm"));
            }
        }

        LocalTime closeTime = null;

        if (slotZero != null && !slotZero.isClosedNow() && slotZero.getClosingTime() != null) {
            try {
                closeTime = slotZero.getClosingTime();
            } catch (DateTimeParseException ex) {
                closeTime = LocalTime.parse("00:00", DateTimeFormatter.ofPattern("HH:mm"));
            }
        }

        if (slotZero != null) {
            // When the formatted text is missing or empty: a closed slot shows the next slot's
            // text, but only if the following slot is complete; an open slot shows nothing.
            if (slotZero.getFormattedOpeningTime() == null || slotZero.getFormattedClosingTime() == null
                    || slotZero.getFormattedClosingTime().length() == 0 || slotZero.getFormattedOpeningTime().length() == 0) {
                if (slotZero.isClosedNow()) {
                    if (!isSlotIncomplete(0, slots)) {
                        return selectDisplayText(slotZero, findNextSlot(0, slots));
                    } else {
                        return "";
                    }
                } else {
                    return "";
                }
            } else {
                if (openTime != null && closeTime != null) {
                    return buildAvailabilityMessage(slots, 0, slotZero, openTime, closeTime);
                } else {
                    return "";
                }
            }
        }
        return "";
    }

    /**
     * Callers pass i == 0 with slotZero == slots.get(0). Outside the opening hours, the text comes
     * from the next complete slot.
     */
    private static String buildAvailabilityMessage(@NonNull List<WeekDayModel> slots, int i,
                                                   WeekDayModel slotZero, LocalTime openTime, LocalTime closeTime) {
        if (isNowBetween(openTime, closeTime)) {
            WeekDayModel next = findNextSlot(i, slots);
            if (!next.isClosedNow() && isNowBetween(openTime, closeTime)) {
                return slotZero.getFormattedClosingTime();
            } else if (!next.isClosedNow() && !isNowBetween(openTime, closeTime)) {
                return slotZero.getFormattedOpeningTime();
            } else {
                return "";
            }
        } else if (!isSlotIncomplete(i, slots)) {
            return selectDisplayText(slotZero, findNextSlot(i, slots));
        }
        return "";

    }

    public static String toDayMonthYearString(@NonNull LocalDateTime localDate) {
        try {
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("dd/MM/yyyy");
            return localDate.format(dtf);
        } catch (Exception e) {
            Timber.e(e, "getStringDate(): parsing failed");
            return "";
        }
    }

    /**
     * Non-numeric input such as "" or "12a" returns ""; other exceptions reach the caller. The
     * time is converted to UTC.
     */
    public static String formatTimestampAsIso(@NonNull String timestamp) {
        try {
            LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(timestamp)), ZoneOffset.UTC);
            return time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"));
        } catch (NumberFormatException e) {
            Timber.e(e, "getStringFromTimeStampHours(): parsing %s failed", timestamp);
            return "";
        }
    }

    /**
     * A null date gives false.
     */
    public static boolean isAfterToday(@Nullable LocalDateTime date) {
        return date != null && LocalDateTime.now().isBefore(date);
    }

    /**
     * Either bound null gives false.
     */
    public static boolean isWithinDateRange(@Nullable LocalDateTime from, @Nullable LocalDateTime to) {
        if (from == null || to == null) {
            return false;
        }
        LocalDateTime now = LocalDateTime.now();
        return now.isAfter(from) && now.isBefore(to);
    }


    /**
     * Validates if current time falls within opening hours
     *
     * @param slots the list of weekday slots; the first entry is the one checked
     * @return true in case of Open Now within shop hours else false
     */

    public static boolean isOpenWithinHours(@NonNull List<WeekDayModel> slots) {
        WeekDayModel slotZero = slots.get(0);
        LocalTime openTime = null;

        if (slotZero != null && !slotZero.isClosedNow() && slotZero.getOpeningTime() != null) {
            try {
                openTime = slotZero.getOpeningTime();
            } catch (DateTimeException ex) {
                openTime = LocalTime.parse("00:00", DateTimeFormatter.ofPattern("HH:mm"));
            }
        }

        LocalTime closeTime = null;

        if (slotZero != null && !slotZero.isClosedNow() && slotZero.getClosingTime() != null) {
            try {
                closeTime = slotZero.getClosingTime();
            } catch (DateTimeException ex) {
                closeTime = LocalTime.parse("00:00", DateTimeFormatter.ofPattern("HH:mm"));
            }
        }
        if (openTime != null && closeTime != null) {
            return isNowBetween(openTime, closeTime);
        }
        return false;
    }

    /**
     * Checks if the current system time falls between the specified start and end times.
     *
     * @param start the start time boundary
     * @param end   the end time boundary
     * @return true if current time is within the range, false otherwise
     */
    private static boolean isNowBetween(@NonNull LocalTime start, @NonNull LocalTime end) {
        // The time is taken from the device's default zone.
        LocalTime now = LocalTime.now();
        return now.isAfter(start) && now.isBefore(end);
    }

    /**
     * Precondition: slots is non-empty. A null first entry counts as not closed.
     */
    public static boolean isFirstSlotClosed(@NonNull List<WeekDayModel> slots) {
        WeekDayModel slotZero = slots.get(0);
        return slotZero != null && slotZero.isClosedNow();
    }

    /**
     * Checks if the slot following the given index has incomplete opening/closing times.
     *
     * @param i     the index of the slot before the one to check
     * @param slots the list of time slots from the store
     * @return true if the slot is incomplete, false if it has complete opening/closing times
     */
    private static boolean isSlotIncomplete(int i, @NonNull List<WeekDayModel> slots) {
        // Checks index (i + 1) % 7, so i == 6 checks index 0.
        WeekDayModel current = slots.get(nextIndex(i));
        return (current == null || current.isClosedNow() || current.getClosingTime() == null || current.getOpeningTime() == null ||
                current.getFormattedClosingTime() == null || current.getFormattedOpeningTime() == null);
    }

    /**
     * Finds the next slot that has a closing time and either an opening time or the closed flag set.
     * <p>
     * This function iterates through slots starting after the given index until it finds such a slot.
     *
     * @param i     the index after which the search starts
     * @param slots the list of time slots from the store
     * @return the next WeekDayModel that satisfies the condition
     */
    private static WeekDayModel findNextSlot(int i, @NonNull List<WeekDayModel> slots) {
        // The search starts at (i + 1) % 7 and wraps from 6 back to 0.
        int next = nextIndex(i);
        WeekDayModel current = slots.get(next);
        while ((next != i && current == null) || current.getClosingTime() == null
                || (current.getOpeningTime() == null && !current.isClosedNow())) {
            next = nextIndex(next);
            current = slots.get(next);
        }
        return current;
    }

    private static String selectDisplayText(@NonNull WeekDayModel previous, @NonNull WeekDayModel next) {
        // Returns an empty string when the previous slot has no opening time.
        if (previous.getOpeningTime() == null) {
            return "";
        } else if (LocalTime.now().isBefore(previous.getOpeningTime())) {
            return previous.getFormattedOpeningTime();
        } else if (previous.getFormattedOpeningTime() != null && !previous.getFormattedOpeningTime().equals(previous.getFormattedClosingTime())
                && next.getFormattedOpeningTime() != null && !next.getFormattedOpeningTime().equals(next.getFormattedClosingTime())) {
            return next.getFormattedOpeningTime();
        } else {
            return "";
        }
    }

    private static int nextIndex(int i) {
        // Treats the list as a seven-entry ring: 6 wraps to 0.
        return (i + 1) % 7;
    }
}
