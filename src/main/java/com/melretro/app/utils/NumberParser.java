package com.melretro.app.utils;

import java.text.NumberFormat;
import java.text.ParseException;

public final class NumberParser {

    private NumberParser() {
    }

    /** Parses a whole number with the given format, e.g. "1.000" in German gives 1000. */
    public static int parseInt(String text, NumberFormat format) throws ParseException {
        if (text == null) {
            throw new ParseException("null", 0);
        }
        return format.parse(text.trim()).intValue();
    }

    public static int parse(String text, NumberFormat format) throws ParseException {
        return parseInt(text, format);
    }
}
