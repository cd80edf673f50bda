package com.melvalia.today.fun.statistics.repository.beans;

/**
 * Ad percentages of one page, from the server's sense config.
 */
public class SenseStatus {
    public int backPercent;
    public int closePagePercent;
}
