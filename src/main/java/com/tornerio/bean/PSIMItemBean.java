/*
 * Holds one list entry with a date string, type, id, visit count and title. It adds these
 * properties to SelectBean through plain getter and setter pairs.
 */
package com.tornerio.bean;

public class PSIMItemBean extends SelectBean{

    private String sysdate;

    private String type;

    private int id;

    /**
     * id and VisitCount read 0 until set. sysdate stays a String, and nothing here parses it as a
     * date.
     */
    private int VisitCount;

    private String title;

    public void setSysdate(String sysdate){
        this.sysdate = sysdate;
    }
    public String getSysdate(){
        return this.sysdate;
    }
    public void setType(String type){
        this.type = type;
    }
    public String getType(){
        return this.type;
    }
    public void setId(int id){
        this.id = id;
    }
    public int getId(){
        return this.id;
    }
    public void setVisitCount(int VisitCount){
        this.VisitCount = VisitCount;
    }
    public int getVisitCount(){
        return this.VisitCount;
    }
    public void setTitle(String title){
        this.title = title;
    }
    public String getTitle(){
        return this.title;
    }

}
