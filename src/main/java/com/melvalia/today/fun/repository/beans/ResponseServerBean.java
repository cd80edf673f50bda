/*
 * Gson bean for one string key/value pair, read from the lowercase JSON keys keyname and keyvalue.
 */
package com.melvalia.today.fun.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseServerBean implements Serializable {

	@SerializedName("keyname")
	public String keyName;

	@SerializedName("keyvalue")
	public String keyValue;
}
