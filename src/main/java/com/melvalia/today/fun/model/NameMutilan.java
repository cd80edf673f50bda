/*
 * Serializable holder for one MutilanData value, kept in es and exposed through a plain getter and
 * setter.
 */
package com.melvalia.today.fun.model;

import java.io.Serializable;

public class NameMutilan implements Serializable {
	private MutilanData es;
	
	public MutilanData getEs() {
		return es;
	}
	
	public void setEs(MutilanData es) {
		this.es = es;
	}
}
