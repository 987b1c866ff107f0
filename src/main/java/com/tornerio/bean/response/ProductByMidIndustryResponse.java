/*
 * A serializable data holder for a reply with its own status fields, an encryption flag and a
 * Types object. Its ProductList holds ProductListBean rows of mixed types: ints for ids and
 * counts, a double price, strings for names, brand, tag, image and titles, and two Object fields.
 * Nothing is computed or validated; each setter stores its argument and each getter returns it, so
 * a row's values are exactly what was last set.
 */
package com.tornerio.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 商品信息
 */
public class ProductByMidIndustryResponse implements Serializable {
    /**
     * ReturnCode, Message, Total and the flags are declared here instead of coming from
     * CommonResponse, so changes to that base do not reach this class. With no serialVersionUID
     * declared, Java derives the serialization id from the class structure, so adding or renaming
     * a field changes it.
     */
    private String ReturnCode;
    private Object Message;
    /**
     * Content is a primitive int and reads as 0 when never set.
     */
    private int Content;
    private int Total;
    /**
     * For each of the three flags, JavaBeans naming turns the isIsX and setIsX accessors into a
     * property called isX while the field stays IsX: isIsSuccess gives isSuccess against field
     * IsSuccess. Mappers that read fields and mappers that read accessors therefore see different
     * names.
     */
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private boolean IsUserDataAESEncrypt;
    private TypesBean Types;
    /**
     * Rows is List<?>, so its elements can be read only as Object and only null can be added
     * through this type.
     */
    private List<?> Rows;

    public int getContent() {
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

    public TypesBean getTypes() {
        return Types;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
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

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public static class TypesBean {
        private List<ProductListBean> ProductList;

        public List<ProductListBean> getProductList() {
            return ProductList;
        }

        public void setProductList(List<ProductListBean> ProductList) {
            this.ProductList = ProductList;
        }

        public static class ProductListBean {
            /**
             * BrowseCnt, YiShouShuLiang and the id fields are primitive ints that read as 0 when
             * never set, so a missing value looks like a real zero.
             */
            private int BrowseCnt;
            private int RN;
            private int UserCustomerId;
            private int MidIndustryId;
            private int BigIndustryId;
            private String BigIndustryName;
            private int AccountID;
            /**
             * Distance and ProductSpec are typed Object, so their runtime type is whatever was
             * stored and callers must check it before casting.
             */
            private Object Distance;
            private Object ProductSpec;
            private String Brand;
            /**
             * Price is a double, so decimal amounts are held as binary fractions: 0.1 + 0.2 gives
             * 0.30000000000000004, and totals built from it need rounding before display or
             * comparison.
             */
            private double Price;
            /**
             * hotTag starts lower-case unlike its neighbours, which gives the accessors getHotTag
             * and setHotTag.
             */
            private String hotTag;
            private int YiShouShuLiang;
            /**
             * IsTrad is an int, not a boolean, so any test on it compares numbers rather than
             * reading a flag.
             */
            private int IsTrad;
            private String MidIndustryName;
            private String ShangQingImg1;
            /**
             * p_Name and t_Name keep their underscores, giving the accessors getP_Name, setP_Name,
             * getT_Name and setT_Name.
             */
            private String p_Name;
            private String ShangQingTitle;
            private String t_Name;
            private int ShangQingID;

            public int getBrowseCnt() {
                return BrowseCnt;
            }

            public int getRN() {
                return RN;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public int getMidIndustryId() {
                return MidIndustryId;
            }

            public int getBigIndustryId() {
                return BigIndustryId;
            }

            public String getBigIndustryName() {
                return BigIndustryName;
            }

            public int getAccountID() {
                return AccountID;
            }

            public Object getDistance() {
                return Distance;
            }

            public Object getProductSpec() {
                return ProductSpec;
            }

            public String getBrand() {
                return Brand;
            }

            public double getPrice() {
                return Price;
            }

            public String getHotTag() {
                return hotTag;
            }

            public int getYiShouShuLiang() {
                return YiShouShuLiang;
            }

            public int getIsTrad() {
                return IsTrad;
            }

            public String getMidIndustryName() {
                return MidIndustryName;
            }

            public String getShangQingImg1() {
                return ShangQingImg1;
            }

            public String getP_Name() {
                return p_Name;
            }

            public String getShangQingTitle() {
                return ShangQingTitle;
            }

            public String getT_Name() {
                return t_Name;
            }

            public int getShangQingID() {
                return ShangQingID;
            }

            public void setBrowseCnt(int BrowseCnt) {
                this.BrowseCnt = BrowseCnt;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public void setUserCustomerId(int UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }

            public void setMidIndustryId(int MidIndustryId) {
                this.MidIndustryId = MidIndustryId;
            }

            public void setBigIndustryId(int BigIndustryId) {
                this.BigIndustryId = BigIndustryId;
            }

            public void setBigIndustryName(String BigIndustryName) {
                this.BigIndustryName = BigIndustryName;
            }

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public void setDistance(Object Distance) {
                this.Distance = Distance;
            }

            public void setProductSpec(Object ProductSpec) {
                this.ProductSpec = ProductSpec;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setHotTag(String hotTag) {
                this.hotTag = hotTag;
            }

            public void setYiShouShuLiang(int YiShouShuLiang) {
                this.YiShouShuLiang = YiShouShuLiang;
            }

            public void setIsTrad(int IsTrad) {
                this.IsTrad = IsTrad;
            }

            public void setMidIndustryName(String MidIndustryName) {
                this.MidIndustryName = MidIndustryName;
            }

            public void setShangQingImg1(String ShangQingImg1) {
                this.ShangQingImg1 = ShangQingImg1;
            }

            public void setP_Name(String p_Name) {
                this.p_Name = p_Name;
            }

            public void setShangQingTitle(String ShangQingTitle) {
                this.ShangQingTitle = ShangQingTitle;
            }

            public void setT_Name(String t_Name) {
                this.t_Name = t_Name;
            }

            public void setShangQingID(int ShangQingID) {
                this.ShangQingID = ShangQingID;
            }
        }
    }
}
