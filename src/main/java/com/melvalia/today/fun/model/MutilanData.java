package com.melvalia.today.fun.model;

import java.io.Serializable;

/**
 * One language's entry of a content's name_mutilan JSON: the content's name in that language.
 */
public class MutilanData implements Serializable {
	private String name;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
}
