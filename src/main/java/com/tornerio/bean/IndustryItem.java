/*
 * Holds a Serializable tree. The top level carries Message, ReturnCode, Total, two flags, an
 * untyped Rows list, an empty TypesEntity and a ContentEntity. ContentEntity's dataInfo lists
 * DataInfoEntity entries, and each of those has its own MidIndustrys list. Accessors read or write
 * one field with no checks or copies, so returned lists are the stored instances. Content is an
 * object rather than a number, and every nested level stays null until a caller sets it.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

public class IndustryItem implements Serializable {
    /**
     * Java serialization compares this value on read, so changing it makes instances written
     * earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1273946162754602724L;

    private ContentEntity Content;
    /**
     * Message and Rows take any runtime value, and serializing an IndustryItem fails with
     * NotSerializableException if what they hold is not Serializable.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;
    private TypesEntity Types;
    private boolean IsSuccess;
    private boolean IsReturnArray;
    private List<?> Rows;

    public ContentEntity getContent() {
        return Content;
    }

    public Object getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public List<?> getRows() {
        return Rows;
    }

    public int getTotal() {
        return Total;
    }

    public TypesEntity getTypes() {
        return Types;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setContent(ContentEntity Content) {
        this.Content = Content;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setTypes(TypesEntity Types) {
        this.Types = Types;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Implements Serializable, as each nested type does, because Java serialization requires it of
     * every object reached from the top.
     */
    public static class ContentEntity implements Serializable {

        private List<DataInfoEntity> dataInfo;

        public List<DataInfoEntity> getDataInfo() {
            return dataInfo;
        }

        public void setDataInfo(List<DataInfoEntity> dataInfo) {
            this.dataInfo = dataInfo;
        }

        public static class DataInfoEntity implements Serializable {

            /**
             * BigIndustryId also appears on each MidIndustrysEntity, and nothing here keeps a
             * child's copy equal to its parent's.
             */
            private int BigIndustryId;
            private String BigIndustryName;
            private List<MidIndustrysEntity> MidIndustrys;
            /**
             * The only field in this type that starts lowercase; its accessors are getBgImageUrl
             * and setBgImageUrl.
             */
            private String bgImageUrl;

            public String getBgImageUrl() {
                return bgImageUrl;
            }

            public int getBigIndustryId() {
                return BigIndustryId;
            }

            public String getBigIndustryName() {
                return BigIndustryName;
            }

            public List<MidIndustrysEntity> getMidIndustrys() {
                return MidIndustrys;
            }

            public void setBgImageUrl(String bgImageUrl) {
                this.bgImageUrl = bgImageUrl;
            }

            public void setBigIndustryId(int BigIndustryId) {
                this.BigIndustryId = BigIndustryId;
            }

            public void setBigIndustryName(String BigIndustryName) {
                this.BigIndustryName = BigIndustryName;
            }

            public void setMidIndustrys(List<MidIndustrysEntity> MidIndustrys) {
                this.MidIndustrys = MidIndustrys;
            }

            /**
             * Each child carries its own MidIndustryId plus a BigIndustryId, and both ints read 0
             * until set.
             */
            public static class MidIndustrysEntity implements Serializable {

                private int MidIndustryId;
                private int BigIndustryId;
                private String MidIndustryName;

                public int getBigIndustryId() {
                    return BigIndustryId;
                }

                public int getMidIndustryId() {
                    return MidIndustryId;
                }

                public String getMidIndustryName() {
                    return MidIndustryName;
                }

                public void setBigIndustryId(int BigIndustryId) {
                    this.BigIndustryId = BigIndustryId;
                }

                public void setMidIndustryId(int MidIndustryId) {
                    this.MidIndustryId = MidIndustryId;
                }

                public void setMidIndustryName(String MidIndustryName) {
                    this.MidIndustryName = MidIndustryName;
                }
            }
        }
    }

    /**
     * Declares no fields or methods, so Types carries no data beyond whether it is null.
     */
    public static class TypesEntity implements Serializable {
    }
}
