package com.melvalia.today.fun.statistics.repository.beans;

import app.strings2.LongEncoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A statistics record source: its tag names the record, stamped with the current time.
 */
public abstract class BaseStatisticsBean {

    public abstract String getTag();

    // The current time, in the format and time zone that AdClickReporter.uploadLimitedLogs parses
    public static String getTimeString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(LongEncoder.encode(521791468583294787L), Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone(LongEncoder.encode(521791356914145091L)));
        return dateFormat.format(new Date());
    }
}
