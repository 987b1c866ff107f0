/*
 * Plain data holder for an int id and a category name, with no logic beyond its getters and
 * setters.
 */
package com.tornerio.bean;

/**
 * A category of the electronics (IC) programme list.
 */
public class ICNewsCategoryBean {

    private int Id;
    private String CategoryName;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }
}
