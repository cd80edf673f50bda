/*
 * Generic Gson envelope: an int code plus a List<T> read from the result key.
 */
package com.melvalia.today.fun.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseServerResultList<T> implements Serializable {
	
	@SerializedName("code")
	public int code;

	@SerializedName("result")
	public List<T> results;
}
