/*
 * A response that adds Rows and Types to CommonResponse and declares itself Serializable. Types
 * wraps a list of BigIndustrysEntity records, each with an int id plus text for a name, a
 * description and three image values. All members are simple accessors with no checks.
 */
package com.tornerio.bean.response;

import java.io.Serializable;
import java.util.List;

public class BigIndustryResponse extends CommonResponse implements Serializable {
    /**
     * Rows is a wildcard list; its elements come back as Object and must be cast by the caller.
     */
    private List<?> Rows;
    private TypesEntity Types;

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public void setTypes(TypesEntity Types) {
        this.Types = Types;
    }

    public List<?> getRows() {
        return Rows;
    }

    public TypesEntity getTypes() {
        return Types;
    }

    public static class TypesEntity {
        /**
         * The list is null until setBigIndustrys is called, so callers must check before
         * iterating.
         */
        private List<BigIndustrysEntity> BigIndustrys;

        public void setBigIndustrys(List<BigIndustrysEntity> BigIndustrys) {
            this.BigIndustrys = BigIndustrys;
        }

        public List<BigIndustrysEntity> getBigIndustrys() {
            return BigIndustrys;
        }

        public static class BigIndustrysEntity {
            private String BigIndustryDesc;
            private String BigIndustryIconImg;
            /**
             * This is a separate value from BigIndustryIconImg; setting one leaves the other
             * unchanged.
             */
            private String BigIndustryIconImg1;
            /**
             * As a primitive int, the id reads as 0 when never set, indistinguishable from an
             * actual id of 0.
             */
            private int BigIndustryId;
            private String BigIndustryName;
            private String BigIndustryRealImg;

            /**
             * Setters store their argument as given, with no trimming or null check.
             */
            public void setBigIndustryDesc(String BigIndustryDesc) {
                this.BigIndustryDesc = BigIndustryDesc;
            }

            public void setBigIndustryIconImg(String BigIndustryIconImg) {
                this.BigIndustryIconImg = BigIndustryIconImg;
            }

            public void setBigIndustryIconImg1(String BigIndustryIconImg1) {
                this.BigIndustryIconImg1 = BigIndustryIconImg1;
            }

            public void setBigIndustryId(int BigIndustryId) {
                this.BigIndustryId = BigIndustryId;
            }

            public void setBigIndustryName(String BigIndustryName) {
                this.BigIndustryName = BigIndustryName;
            }

            public void setBigIndustryRealImg(String BigIndustryRealImg) {
                this.BigIndustryRealImg = BigIndustryRealImg;
            }

            public String getBigIndustryDesc() {
                return BigIndustryDesc;
            }

            public String getBigIndustryIconImg() {
                return BigIndustryIconImg;
            }

            public String getBigIndustryIconImg1() {
                return BigIndustryIconImg1;
            }

            public int getBigIndustryId() {
                return BigIndustryId;
            }

            public String getBigIndustryName() {
                return BigIndustryName;
            }

            public String getBigIndustryRealImg() {
                return BigIndustryRealImg;
            }
        }
    }
}
