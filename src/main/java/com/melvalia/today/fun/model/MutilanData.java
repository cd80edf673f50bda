package com.melvalia.today.fun.model;

import java.io.Serializable;

/**
 * One language's texts of a content item, as the server sends it inside name_mutilan (e.g. the
 * "es" entry); the lists read its name.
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
