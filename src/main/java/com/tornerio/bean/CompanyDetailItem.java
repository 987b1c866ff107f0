/*
 * Holds one key/value line of a company detail view with an int type tag. The extra public fields
 * hold a shareholder row and are set directly, since no constructor touches them.
 */
package com.tornerio.bean;

public class CompanyDetailItem {
    public int type;
    public String infoKey;
    public String infoValue;

    //以下属性用于股东受益人
    public int number;
    public String investorName;
    public String subscribeType;
    public String subscribeTime;
    public String subscribeAmount;
    public String paidType;
    public String paidTime;
    public String paidAmount;

    public CompanyDetailItem(){

    }

    public CompanyDetailItem(int type, String infoKey, String infoValue) {
        super();
        this.type = type;
        this.infoKey = infoKey;
        this.infoValue = infoValue;
    }

    /**
     * Leaves type at its default 0, so every item built this way gets the same type value.
     */
    public CompanyDetailItem(String infoKey, String infoValue) {
        super();
        this.infoKey = infoKey;
        this.infoValue = infoValue;
    }
}
