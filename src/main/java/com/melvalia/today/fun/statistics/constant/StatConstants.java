package com.melvalia.today.fun.statistics.constant;

public final class StatConstants {
    /** Preference key of the time after which the next 8-hour upload is due. */
    public static final String TARGET_TIME_8_HOUR = "TARGET_TIME_8_HOUR";
    /** 8 hours in milliseconds. */
    public static final long TIME_8_HOUR = 8 * 60 * 60 * 1000L;
}
