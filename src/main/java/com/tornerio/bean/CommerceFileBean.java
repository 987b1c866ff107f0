/*
 * Pairs a title with a typed list of items; Java serialization of it succeeds only if the list and
 * every element are serializable.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

public class CommerceFileBean<T> implements Serializable {

	
	private String topTitle;

	public String getTopTitle() {
		return topTitle;
	}

	public void setTopTitle(String topTitle) {
		this.topTitle = topTitle;
	}

	private List<T> t;

	public List<T> getT() {
		return t;
	}

	public void setT(List<T> t) {
		this.t = t;
	}

	
	
	
	
}
