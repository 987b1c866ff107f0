package com.tornerio.bean;

/**
 * Pairs a string id with an industry name; both stay null until set.
 */
public class Indus {
    private String id;

    private String indusName;


    public String getId() {
        return id;
    }

    public String getIndusName() {
        return indusName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndusName(String indusName) {
        this.indusName = indusName;
    }
}
