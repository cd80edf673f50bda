/*
 * Gson bean for one content item. It carries category fields (id, image, name, sort and type), the
 * item's own image, name and url, two timing strings and several int flags. Every field is private
 * with a getter and setter, except keyWord, which is public. Gson fills fields directly from the
 * JSON keys named in the annotations, so missing keys leave strings null and ints zero.
 */
package com.melvalia.today.fun.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 内容数据
 */
public class ResponseContent implements Serializable {

    /**
     * categoryId is an int here, while BodyGetCategoryContent sends categoryId as a long, so keep
     * the type difference in mind when passing an id from one to the other.
     */
    @SerializedName("categoryId")
    private int categoryId;

    @SerializedName("categoryImg")
    private String categoryImg;

    @SerializedName("categoryName")
    private String categoryName;

    @SerializedName("categorySort")
    private int categorySort;

    @SerializedName("categoryType")
    private int categoryType;

    @SerializedName("contentImg")
    private String contentImg;

    @SerializedName("contentName")
    private String contentName;

    @SerializedName("contentUrl")
    private String contentUrl;

    /**
     * createTime is kept as the raw JSON string, and no date parsing happens in this class.
     */
    @SerializedName("createTime")
    private String createTime;

    /**
     * isNew is an int, not a boolean, so callers compare numbers, and the class does not restrict
     * its values.
     */
    @SerializedName("isNew")
    private int isNew;

    @SerializedName("itemId")
    private int itemId;

    /**
     * keyWord is public, unlike every other field, so it can be changed without going through
     * setKeyWord.
     */
    @SerializedName("keyWord")
    public String keyWord;

    /**
     * name_mutilan is a plain string here, and this class does not turn it into a NameMutilan
     * object.
     */
    @SerializedName("name_mutilan")
    private String name_mutilan;

    /**
     * ringMusicTime is also held as a string, with no conversion to a number in this class.
     */
    @SerializedName("ringMusicTime")
    private String ringMusicTime;

    @SerializedName("sort")
    private int sort;

    /**
     * unlockType is a string while userType is an int, and neither is checked against a fixed set
     * here.
     */
    @SerializedName("unlockType")
    private String unlockType;

    @SerializedName("userType")
    private int userType;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryImg() {
        return categoryImg;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategorySort() {
        return categorySort;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public String getContentImg() {
        return contentImg;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getItemId() {
        return itemId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getName_mutilan() {
        return name_mutilan;
    }

    public String getRingMusicTime() {
        return ringMusicTime;
    }

    public int getSort() {
        return sort;
    }

    public String getUnlockType() {
        return unlockType;
    }

    public int getUserType() {
        return userType;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryImg(String categoryImg) {
        this.categoryImg = categoryImg;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategorySort(int categorySort) {
        this.categorySort = categorySort;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setName_mutilan(String name_mutilan) {
        this.name_mutilan = name_mutilan;
    }

    public void setRingMusicTime(String ringMusicTime) {
        this.ringMusicTime = ringMusicTime;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUnlockType(String unlockType) {
        this.unlockType = unlockType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
