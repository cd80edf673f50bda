/*
 * Gson response for a content list request: ResponseContent items under results, a status code and
 * totalNumber. The fields are public and also have getters and setters, so both routes read and
 * write the same values.
 */
package com.melvalia.today.fun.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 获取内容列表后返回的信息
 */
public class ResponseCategoryContent implements Serializable {

    /**
     * This stays null when the response has no results key, because Gson does not supply an empty
     * list.
     */
    @SerializedName("results")
    public List<ResponseContent> results;

    @SerializedName("status")
    public int status;

    @SerializedName("totalNumber")
    public int totalNumber;

    public List<ResponseContent> getResults() {
        return results;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setResults(List<ResponseContent> results) {
        this.results = results;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }
}
