/*
 * Gson response bean with three parallel groups of public fields, one each for the b, f and n
 * prefixes. Each group holds an int _day value and a boolean _ispass flag.
 */
package com.melvalia.today.fun.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 检查无效广告的数据
 */
public class ResponseAdCheck implements Serializable {
    @SerializedName("b_day")
    public int b_day;
    @SerializedName("b_ispass")
    public boolean b_ispass;
    @SerializedName("f_day")
    public int f_day;
    @SerializedName("f_ispass")
    public boolean f_ispass;
    @SerializedName("n_day")
    public int n_day;
    @SerializedName("n_ispass")
    public boolean n_ispass;
}
