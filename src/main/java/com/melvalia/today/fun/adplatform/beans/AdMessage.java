package com.melvalia.today.fun.adplatform.beans;

import com.google.gson.annotations.SerializedName;
import com.melvalia.today.fun.statistics.repository.beans.LogStatus;

import java.io.Serializable;
import java.util.List;

/**
 * The server's ad rule for one page: the ads it may show, with their weights, and how many times a
 * day it may show one.
 */
public class AdMessage implements Serializable {
    @SerializedName("ads")
    public List<LogStatus> ads;

    @SerializedName("dayMaxTimes")
    public int dayMaxTimes;
}
