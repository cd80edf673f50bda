package com.melvalia.today.fun.adplatform.beans;

import com.melvalia.today.fun.statistics.repository.beans.LogStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad rule of one page, as the server's ad config gives it: the ads to draw from, the daily cap,
 * the shows held back on the first day and the shows skipped between two shown.
 */
public class AdMessage {
    public List<LogStatus> ads = new ArrayList<>();
    public int dayMaxTimes;
    public int firstTimes;
    public int intervalTimes;

    @Override
    public String toString() {
        return "AdMessage{ads=" + ads + ", dayMaxTimes=" + dayMaxTimes + ", firstTimes=" + firstTimes
                + ", intervalTimes=" + intervalTimes + "}";
    }
}
