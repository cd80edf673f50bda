package com.melvalia.today.fun.adplatform.beans;

import com.google.gson.annotations.SerializedName;
import com.melvalia.today.fun.statistics.repository.beans.LogStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One ad page's rules from the server: how many times a day it may show, and the ads it draws
 * from.
 */
public class AdMessage implements Serializable {

    @SerializedName("dayMaxTimes")
    public int dayMaxTimes;

    @SerializedName("ads")
    public List<LogStatus> ads = new ArrayList<>();
}
