/*
 * Carries the inputs of one category search: an industry id collection, a name collection and a
 * keyword, with package-private fields and no checks.
 */
package com.tornerio.bean;

/**
 * 描述:根据分类，搜索的bean
 */
public class CategorySearchBean {
    /**
     * The collections are single strings, so any list format inside them is set by the code that
     * builds and reads them.
     */
    String industryIdCollection;
    String industryNameCollection;
    String keyWord;

    public String getIndustryIdCollection() {
        return industryIdCollection;
    }

    public String getIndustryNameCollection() {
        return industryNameCollection;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setIndustryIdCollection(String industryIdCollection) {
        this.industryIdCollection = industryIdCollection;
    }

    public void setIndustryNameCollection(String industryNameCollection) {
        this.industryNameCollection = industryNameCollection;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
