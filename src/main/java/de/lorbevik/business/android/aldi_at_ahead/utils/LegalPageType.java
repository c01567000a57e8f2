/*
 * Maps an index to its LegalPageType, falling back to LEGAL when out of range.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

public enum LegalPageType {
    LEGAL;

    public static LegalPageType fromInt(int value) {
        return value >= 0 && value < values().length ? values()[value] : LEGAL;
    }
}
