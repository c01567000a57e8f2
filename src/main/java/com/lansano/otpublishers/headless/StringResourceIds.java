package com.lansano.otpublishers.headless;

/**
 * Raw string resource id constants.
 */
public final class StringResourceIds {

    /**
     * The private constructor keeps this constant holder from being instantiated.
     */
    private StringResourceIds() {}

    /**
     * These compile-time constants are inlined into callers, and resIdFirst is lower than
     * resIdSecond.
     */
    public static final int resIdFirst = 2132017514;
    public static final int resIdSecond = 2132017762;

}
