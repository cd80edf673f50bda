/*
 * Gson request body for fetching server configuration, built on BodyProductId, which receives the
 * productId. Six values come from the constructor. local is instead read from DeviceInfo at
 * construction time, so callers never pass it. All seven fields declared here have getters and
 * setters and are written under keys matching their names.
 */
package com.melvalia.today.fun.repository.beans;

import com.google.gson.annotations.SerializedName;

import app.core2.DeviceInfo;

/**
 *获取服务端信息需要的参数
 */
public class BodyServerConfig extends BodyProductId {

    @SerializedName("aver")
    private int aver;

    @SerializedName("aid")
    private String aid;

    @SerializedName("cVersion")
    private int cVersion;

    @SerializedName("cVersionName")
    private String cVersionName;

    @SerializedName("local")
    private String local;

    @SerializedName("channel")
    private String channel;

    @SerializedName("installDays")
    private long installDays;

    public BodyServerConfig(long productId, int aver, String aid, int cVersion, String cVersionName, String
            channel, long installDays) {
        // productId is handed to the BodyProductId constructor; no field for it is declared in
        // this class.
        super(productId);
        this.aver = aver;
        this.aid = aid;
        this.cVersion = cVersion;
        this.cVersionName = cVersionName;
        // local takes the country of DeviceInfo's current locale when the body is built. A later
        // setLocal call replaces that value.
        this.local = DeviceInfo.getLocale().getCountry();
        this.channel = channel;
        this.installDays = installDays;
    }

    public String getAid() {
        return aid;
    }

    public int getAver() {
        return aver;
    }

    public String getChannel() {
        return channel;
    }

    public long getInstallDays() {
        return installDays;
    }

    public String getLocal() {
        return local;
    }

    public int getcVersion() {
        return cVersion;
    }

    public String getcVersionName() {
        return cVersionName;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAver(int aver) {
        this.aver = aver;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setInstallDays(long installDays) {
        this.installDays = installDays;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setcVersion(int cVersion) {
        this.cVersion = cVersion;
    }

    public void setcVersionName(String cVersionName) {
        this.cVersionName = cVersionName;
    }
}
