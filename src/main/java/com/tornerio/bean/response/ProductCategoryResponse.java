/*
 * A data holder that adds two kinds of data to CommonResponse. Public Types and Rows fields are
 * read and written directly, while a private series id, a name and a small-series list are reached
 * through accessors. Types holds a SeriesList of SeriesListEntity records with public string
 * fields and a boolean isChoose; SmallSeries holds an id and a name behind accessors.
 */
package com.tornerio.bean.response;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryResponse extends CommonResponse {

    /**
     * Types and Rows are public with no accessors, so tools that work only through getters and
     * setters will not see them.
     */
    public TypesEntity Types;
    public List<?> Rows;

    private String ProductSeriesID;
    private String ProductSeriesName;
    private List<SmallSeries> ProductSmallSeriesList;


    public String getProductSeriesID() {
        return ProductSeriesID;
    }

    public String getProductSeriesName() {
        return ProductSeriesName;
    }

    public List<SmallSeries> getProductSmallSeriesList() {
        return ProductSmallSeriesList;
    }

    public void setProductSeriesID(String productSeriesID) {
        ProductSeriesID = productSeriesID;
    }

    public void setProductSeriesName(String productSeriesName) {
        ProductSeriesName = productSeriesName;
    }

    public void setProductSmallSeriesList(List<SmallSeries> productSmallSeriesList) {
        ProductSmallSeriesList = productSmallSeriesList;
    }

    public static class TypesEntity {
        public ArrayList<SeriesListEntity> SeriesList;

        public static class SeriesListEntity {
            public String ProductSeriesName;
            public String ProductSeriesID;
            /**
             * SeriesProductNum and Sort are strings, so ordering by Sort compares text: "10" sorts
             * before "9".
             */
            public String SeriesProductNum;
            public String Sort;
            public String ProductSeriesLogo;

            public boolean isChoose;
        }

    }

    public static class SmallSeries {
        private String ProductSmallSeriesID;
        private String ProductSmallSeriesName;

        public String getProductSmallSeriesID() {
            return ProductSmallSeriesID;
        }

        public String getProductSmallSeriesName() {
            return ProductSmallSeriesName;
        }

        public void setProductSmallSeriesID(String productSmallSeriesID) {
            ProductSmallSeriesID = productSmallSeriesID;
        }

        public void setProductSmallSeriesName(String productSmallSeriesName) {
            ProductSmallSeriesName = productSmallSeriesName;
        }
    }
}
