/*
 * Gson request body for one platform ad message. It carries the inherited productId together with
 * the app's version code and name, channel, install age in days and the adid of the message asked
 * for, each under the JSON key its annotation gives.
 */
package com.melvalia.today.fun.repository.beans;

import com.google.gson.annotations.SerializedName;

/**
 * 获取平台广告消息的参数: the server config parameters plus the id of the ad message asked for.
 */
public class BodyAdConfig extends BodyProductId {

    @SerializedName("aver")
    private int aver;

    @SerializedName("aid")
    private String aid;

    @SerializedName("cVersion")
    private int cVersion;

    @SerializedName("cVersionName")
    private String cVersionName;

    @SerializedName("channel")
    private String channel;

    @SerializedName("installDays")
    private long installDays;

    @SerializedName("adid")
    private String adid;

    public BodyAdConfig(long productId, int aver, String aid, int cVersion, String cVersionName, String
            channel, long installDays, String adid) {
        // productId is kept in the superclass, and Gson serializes inherited fields, so it is
        // written under "productId" beside these fields.
        super(productId);
        this.aver = aver;
        this.aid = aid;
        this.cVersion = cVersion;
        this.cVersionName = cVersionName;
        this.channel = channel;
        this.installDays = installDays;
        this.adid = adid;
    }

    public String getAdid() {
        return adid;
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

    public int getcVersion() {
        return cVersion;
    }

    public String getcVersionName() {
        return cVersionName;
    }
}
