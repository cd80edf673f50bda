/*
 * Gson bean carrying the parameters of a category content request: category and product ids, a
 * buyer flag, paging values, client version info, a query string, channel, aid, install age and
 * locale. One constructor supplies everything. Every field except pageNumber also has a getter and
 * setter. Gson still writes all twelve fields, including pageNumber, because it reads the private
 * fields directly rather than calling accessors.
 */
package com.melvalia.today.fun.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 获取内容列表的参数
 */
public class BodyGetCategoryContent implements Serializable {

    @SerializedName("categoryId")
    private long categoryId;

    @SerializedName("productId")
    private long productId;

    /**
     * isBuyUser is an int rather than a boolean, so the JSON carries a number, and nothing here
     * limits which values are allowed.
     */
    @SerializedName("isBuyUser")
    private int isBuyUser;

    @SerializedName("page")
    private int page;

    @SerializedName("cVersion")
    private int cVersion;

    @SerializedName("query")
    private String query;

    @SerializedName("cVersionName")
    private String cVersionName;

    @SerializedName("channel")
    private String channel;

    @SerializedName("aid")
    private String aid;

    @SerializedName("installDays")
    private long installDays;

    @SerializedName("local")
    private String local;

    /**
     * pageNumber has no getter or setter; its only source is the pageNum constructor argument.
     */
    @SerializedName("pageNumber")
    private int pageNumber;

    /**
     * Parameter order differs from field order: pageNum comes right after page but is stored last.
     * Because page and pageNum are adjacent ints, swapping them compiles silently. For example,
     * passing (3, 20) sets page to 3 and pageNumber to 20.
     */
    public BodyGetCategoryContent(long categoryId, long productId, int isBuyUser, int page, int pageNum, int
            cVersion, String query, String
            cVersionName, String channel,
            String aid, long installDays, String local) {
        this.categoryId = categoryId;
        this.productId = productId;
        this.isBuyUser = isBuyUser;
        this.page = page;
        this.cVersion = cVersion;
        this.query = query;
        this.cVersionName = cVersionName;
        this.channel = channel;
        this.aid = aid;
        this.installDays = installDays;
        this.local = local;
        this.pageNumber = pageNum;
    }

    public String getAid() {
        return aid;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getChannel() {
        return channel;
    }

    public long getInstallDays() {
        return installDays;
    }

    public int getIsBuyUser() {
        return isBuyUser;
    }

    public String getLocal() {
        return local;
    }

    public int getPage() {
        return page;
    }

    public long getProductId() {
        return productId;
    }

    public String getQuery() {
        return query;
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

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setInstallDays(long installDays) {
        this.installDays = installDays;
    }

    public void setIsBuyUser(int isBuyUser) {
        this.isBuyUser = isBuyUser;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setcVersion(int cVersion) {
        this.cVersion = cVersion;
    }

    public void setcVersionName(String cVersionName) {
        this.cVersionName = cVersionName;
    }
}
