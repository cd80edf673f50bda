/*
 * Gson bean with five values: four strings and the int pt, written under JSON keys identical to
 * the field names. The constructor fills every field, and each field has a plain getter and
 * setter, so an instance can be reused by overwriting its values.
 */
package com.melvalia.today.fun.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 获取黑名单的参数
 */
public class BodyBlackList implements Serializable {
    @SerializedName("shado")
    private String shado;

    @SerializedName("wise")
    private String wise;

    @SerializedName("ur")
    private String ur;

    @SerializedName("pt")
    private int pt;

    @SerializedName("lip")
    private String lip;

    /**
     * Arguments are taken in key order shado, wise, ur, pt, lip. The three leading strings share a
     * type, so a swapped argument still compiles.
     */
    public BodyBlackList(String shado, String wise, String ur, int pt, String lip) {
        this.shado = shado;
        this.wise = wise;
        this.ur = ur;
        this.pt = pt;
        this.lip = lip;
    }

    public String getLip() {
        return lip;
    }

    public int getPt() {
        return pt;
    }

    public String getShado() {
        return shado;
    }

    public String getUr() {
        return ur;
    }

    public String getWise() {
        return wise;
    }

    public void setLip(String lip) {
        this.lip = lip;
    }

    public void setPt(int pt) {
        this.pt = pt;
    }

    public void setShado(String shado) {
        this.shado = shado;
    }

    public void setUr(String ur) {
        this.ur = ur;
    }

    public void setWise(String wise) {
        this.wise = wise;
    }
}
