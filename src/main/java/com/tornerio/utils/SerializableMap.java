/*
 * Holds a string map inside a Serializable type. Serialization succeeds only if the stored map is
 * itself serializable.
 */
package com.tornerio.utils;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap implements Serializable{

    private Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }

	public void setData(Map<String, String> data) {
		this.data = data;
	}
}
