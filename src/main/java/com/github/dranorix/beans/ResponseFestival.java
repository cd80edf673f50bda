/*
 * Holds one festival entry decoded by Gson, which matches each JSON key named in a SerializedName
 * annotation to its field and leaves a missing key at the Java default: 0 for the int and long
 * fields, null for the String ones. Nothing checks or converts the values; each getter returns its
 * field as stored, and since the fields are public, code that writes a field directly changes what
 * the getter returns. All fields are primitives or Strings, so the object can go through Java
 * serialization without custom handling.
 */
package com.github.dranorix.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A festival promotion as the server sends it: its dates (milliseconds), who sees it, the icon and
 * dialog it shows with their switches and limits, the notification texts, and the festival page with
 * its week, month and year plans.
 */
public class ResponseFestival implements Serializable {

    /**
     * The key is fixed by the annotation, so renaming this or any other field leaves the JSON it
     * reads unchanged; a missing id decodes as 0.
     */
    @SerializedName("festivalId")
    public int festivalId;

    @SerializedName("festivalName")
    public String festivalName;

    @SerializedName("festivalType")
    public int festivalType;

    @SerializedName("festivalUrl")
    public String festivalUrl;

    @SerializedName("festivalUserType")
    public int festivalUserType;

    /**
     * Read as a long so millisecond values past the int range (about 2.1 billion, which is only
     * about 25 days of milliseconds) decode without overflow; an absent date stays 0.
     */
    @SerializedName("festivalBeginDate")
    public long festivalBeginDate;

    /**
     * Nothing here checks that the end follows the begin; a pair with the end before the begin
     * decodes as given.
     */
    @SerializedName("festivalEndDate")
    public long festivalEndDate;

    /**
     * The switches and limits are plain ints with no range check, so a key the server leaves out
     * reads as 0, the same as an explicit 0.
     */
    @SerializedName("festivalIconSwitch")
    public int festivalIconSwitch;

    @SerializedName("festivalIconPic")
    public String festivalIconPic;

    @SerializedName("festivalDialogSwitch")
    public int festivalDialogSwitch;

    @SerializedName("festivalDialogPic")
    public String festivalDialogPic;

    /**
     * Stored as sent; a negative or zero value from the server reaches callers unchanged.
     */
    @SerializedName("festivalDialogLimit")
    public int festivalDialogLimit;

    @SerializedName("festivalDialogStyle")
    public int festivalDialogStyle;

    @SerializedName("festivalMainToSubSwitch")
    public int festivalMainToSubSwitch;

    @SerializedName("festivalMainToSubLimit")
    public int festivalMainToSubLimit;

    /**
     * The notice texts reach callers as null when their key is absent.
     */
    @SerializedName("festivalNoticeTitle")
    public String festivalNoticeTitle;

    @SerializedName("festivalNoticeDescription")
    public String festivalNoticeDescription;

    @SerializedName("festivalPageHeader")
    public String festivalPageHeader;

    @SerializedName("festivalPageBackground")
    public String festivalPageBackground;

    /**
     * Kept as one String; this class does not split or parse it.
     */
    @SerializedName("festivalColorConfig")
    public String festivalColorConfig;

    @SerializedName("festivalIntroductionText")
    public String festivalIntroductionText;

    /**
     * Plan ids are Strings rather than numbers, so any id format the server sends is kept exactly,
     * including leading zeros.
     */
    @SerializedName("festivalWeekId")
    public String festivalWeekId;

    @SerializedName("festivalWeekDesc")
    public String festivalWeekDesc;

    @SerializedName("festivalWeekPriceDesc")
    public String festivalWeekPriceDesc;

    @SerializedName("festivalWeekSub")
    public String festivalWeekSub;

    @SerializedName("festivalMonthId")
    public String festivalMonthId;

    @SerializedName("festivalMonthDesc")
    public String festivalMonthDesc;

    @SerializedName("festivalMonthPriceDesc")
    public String festivalMonthPriceDesc;

    @SerializedName("festivalMonthSub")
    public String festivalMonthSub;

    @SerializedName("festivalYearId")
    public String festivalYearId;

    @SerializedName("festivalYearDesc")
    public String festivalYearDesc;

    @SerializedName("festivalYearPriceDesc")
    public String festivalYearPriceDesc;

    @SerializedName("festivalYearSub")
    public String festivalYearSub;

    public int getFestivalId() {
        return festivalId;
    }

    public String getFestivalName() {
        return festivalName;
    }

    public int getFestivalType() {
        return festivalType;
    }

    public String getFestivalUrl() {
        return festivalUrl;
    }

    public int getFestivalUserType() {
        return festivalUserType;
    }

    public long getFestivalBeginDate() {
        return festivalBeginDate;
    }

    public long getFestivalEndDate() {
        return festivalEndDate;
    }

    public int getFestivalIconSwitch() {
        return festivalIconSwitch;
    }

    public String getFestivalIconPic() {
        return festivalIconPic;
    }

    public int getFestivalDialogSwitch() {
        return festivalDialogSwitch;
    }

    public String getFestivalDialogPic() {
        return festivalDialogPic;
    }

    public int getFestivalDialogLimit() {
        return festivalDialogLimit;
    }

    public int getFestivalDialogStyle() {
        return festivalDialogStyle;
    }

    public int getFestivalMainToSubSwitch() {
        return festivalMainToSubSwitch;
    }

    public int getFestivalMainToSubLimit() {
        return festivalMainToSubLimit;
    }

    public String getFestivalNoticeTitle() {
        return festivalNoticeTitle;
    }

    public String getFestivalNoticeDescription() {
        return festivalNoticeDescription;
    }

    public String getFestivalPageHeader() {
        return festivalPageHeader;
    }

    public String getFestivalPageBackground() {
        return festivalPageBackground;
    }

    public String getFestivalColorConfig() {
        return festivalColorConfig;
    }

    public String getFestivalIntroductionText() {
        return festivalIntroductionText;
    }

    public String getFestivalWeekId() {
        return festivalWeekId;
    }

    public String getFestivalWeekDesc() {
        return festivalWeekDesc;
    }

    public String getFestivalWeekPriceDesc() {
        return festivalWeekPriceDesc;
    }

    public String getFestivalWeekSub() {
        return festivalWeekSub;
    }

    public String getFestivalMonthId() {
        return festivalMonthId;
    }

    public String getFestivalMonthDesc() {
        return festivalMonthDesc;
    }

    public String getFestivalMonthPriceDesc() {
        return festivalMonthPriceDesc;
    }

    public String getFestivalMonthSub() {
        return festivalMonthSub;
    }

    public String getFestivalYearId() {
        return festivalYearId;
    }

    public String getFestivalYearDesc() {
        return festivalYearDesc;
    }

    public String getFestivalYearPriceDesc() {
        return festivalYearPriceDesc;
    }

    public String getFestivalYearSub() {
        return festivalYearSub;
    }
}
