/*
 * Gson bean pairing a list of ResponseContent items, read from the contents key, with totalNumber.
 * Unlike ResponseCategoryContent, it has no status field and keeps both fields private behind
 * accessors.
 */
package com.melvalia.today.fun.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 *  内容列表返回的数据
 */
public class ResponseCategoryContentList implements Serializable {

    @SerializedName("contents")
    private List<ResponseContent> contents;

    @SerializedName("totalNumber")
    private int totalNumber;

    public List<ResponseContent> getContents() {
        return contents;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setContents(List<ResponseContent> contents) {
        this.contents = contents;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }
}
