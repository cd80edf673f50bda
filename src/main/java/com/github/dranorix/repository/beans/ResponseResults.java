package com.github.dranorix.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A server answer holding a list; Gson needs the full generic type to fill results with T.
 */
public class ResponseResults<T> implements Serializable {

    @SerializedName("code")
    public int code;

    @SerializedName("results")
    public List<T> results;
}
