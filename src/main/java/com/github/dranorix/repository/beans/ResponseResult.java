package com.github.dranorix.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A server answer holding one value; Gson needs the full generic type to fill result as T.
 */
public class ResponseResult<T> implements Serializable {

    @SerializedName("code")
    public int code;

    @SerializedName("result")
    public T result;
}
