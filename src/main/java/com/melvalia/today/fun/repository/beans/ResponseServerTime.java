/*
 * Gson response holding currentts as a raw string and a nested State object whose only field is an
 * int status.
 */
package com.melvalia.today.fun.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseServerTime implements Serializable {

	@SerializedName("currentts")
	public String currentts;

	@SerializedName("result")
	public State result;

	public static class  State implements Serializable {
		@SerializedName("status")
		public int status;
	}

}
