/*
 * Holds one category node: its CategroyId and CategroyName, a Level, a ParentID and two CaiGouUrl
 * strings. All three numeric fields are Integer, so each reads back as null, not 0, until set.
 */
package com.tornerio.bean;

public class NewCategoryBean {
    private Integer CategroyId;
    private String CategroyName;
    private Integer Level;
    private Integer ParentID;
    private String CaiGouUrl;
    private String CaiGouUrl1;

    public NewCategoryBean() {
    }

    /**
     * The arguments run id, level, parent id, name, which differs from the field order. For
     * example, new NewCategoryBean(5, 2, 1, "x") gives CategroyId 5, Level 2 and ParentID 1, and
     * leaves both CaiGouUrl fields null.
     */
    public NewCategoryBean(Integer categroyId, Integer level, Integer parentID, String categroyName) {
        super();
        CategroyId = categroyId;
        Level = level;
        ParentID = parentID;
        CategroyName = categroyName;
    }

    public String getCaiGouUrl() {
        return CaiGouUrl;
    }

    public String getCaiGouUrl1() {
        return CaiGouUrl1;
    }

    public Integer getCategroyId() {
        return CategroyId;
    }

    public String getCategroyName() {
        return CategroyName;
    }

    public Integer getLevel() {
        return Level;
    }

    public Integer getParentID() {
        return ParentID;
    }

    public void setCaiGouUrl(String caiGouUrl) {
        CaiGouUrl = caiGouUrl;
    }

    public void setCaiGouUrl1(String caiGouUrl1) {
        CaiGouUrl1 = caiGouUrl1;
    }

    public void setCategroyId(Integer categroyId) {
        CategroyId = categroyId;
    }

    public void setCategroyName(String categroyName) {
        CategroyName = categroyName;
    }

    public void setLevel(Integer level) {
        Level = level;
    }

    public void setParentID(Integer parentID) {
        ParentID = parentID;
    }

}
