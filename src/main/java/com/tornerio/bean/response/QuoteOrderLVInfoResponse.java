/*
 * Public fields nest Types, then Types.Datalist, then each entry's CompanyName, and each defaults
 * to null until set, so readers must check every level before taking the first entry.
 */
package com.tornerio.bean.response;

import java.util.List;

/**
 * Latest quotes; HomeActivity shows the company of the first one.
 */
public class QuoteOrderLVInfoResponse extends CommonResponse {

    public TypesEntity Types;

    public static class TypesEntity {
        public List<DatalistEntity> Datalist;
    }

    public static class DatalistEntity {
        public String CompanyName;
    }
}
