package com.melvalia.today.fun.statistics.repository.beans;

/**
 * The server's settings of one sense (page), in percent: the chance that the back key is held,
 * and the chance that the close page shows.
 */
public class SenseStatus {
    public int backPercent;
    public int closePagePercent;
}
