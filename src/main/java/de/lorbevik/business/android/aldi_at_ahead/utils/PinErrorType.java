package de.lorbevik.business.android.aldi_at_ahead.utils;

/**
 * This is an Enum Class for storing the different types of validateTracesPin type the user can have in the application.
 */
public enum PinErrorType {

    /**
     * The constant TECHNICAL_ERROR.
     */
    TECHNICAL_ERROR, PIN_ALREADY_BURNT, TRY_AGAIN_MINS, TRY_AGAIN_HRS, PIN_REDEEM_PERIOD_EXPIRED
}
