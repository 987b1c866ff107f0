/*
 * Holds a reply with a status part (success flag, return code, message, total, encryption flag),
 * two lists of exhibition banners, and a Types part that groups four lists: ads, big categories,
 * icons and a product datalist. Each nested bean is a plain record of fields with getters and
 * setters; nothing is computed, linked or checked, so relations such as a product's category id
 * matching a BigCategroyBean entry are left to callers. Unset ints read 0, booleans false, doubles
 * 0.0 and references null, and any list may be null as well as empty, so callers reading a first
 * element must check both.
 */
package com.tornerio.bean.response;

import java.util.List;

public class NewProductIndexResponse {

    /**
     * Content is an int, so an absent value and a real 0 cannot be told apart.
     */
    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private boolean IsUserDataAESEncrypt;
    /**
     * Message is typed Object, so its runtime type must be checked before any cast.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;
    private TypesBean Types;
    /**
     * Rows has a wildcard element type: elements read back as Object and only null can be added
     * through this reference.
     */
    private List<?> Rows;
    /**
     * The exhibition banners of the ZhanHuiIndexPage reply (HomeActivity.loadZhanHuiIndex reads the
     * first of each): the visitors' and the exhibitors' banner.
     */
    private List<ZhanHuiBannerBean> ProBannerList;
    /**
     * Shares ZhanHuiBannerBean with ProBannerList; the two lists are independent and may differ in
     * length, so each needs its own empty check.
     */
    private List<ZhanHuiBannerBean> SalerBannerList;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through the result change this
     * response.
     */
    public List<ZhanHuiBannerBean> getProBannerList() {
        return ProBannerList;
    }

    public void setProBannerList(List<ZhanHuiBannerBean> ProBannerList) {
        this.ProBannerList = ProBannerList;
    }

    public List<ZhanHuiBannerBean> getSalerBannerList() {
        return SalerBannerList;
    }

    public void setSalerBannerList(List<ZhanHuiBannerBean> SalerBannerList) {
        this.SalerBannerList = SalerBannerList;
    }

    /**
     * One exhibition banner: its image (full address), the page it links to and the exhibition's id.
     */
    public static class ZhanHuiBannerBean {
        private String ImgUrlAll;
        private String Url;
        /**
         * ZhanHuiID is a String while the other ids in this file are ints, so matching it against
         * an int id needs a conversion.
         */
        private String ZhanHuiID;

        public String getImgUrlAll() {
            return ImgUrlAll;
        }

        public void setImgUrlAll(String ImgUrlAll) {
            this.ImgUrlAll = ImgUrlAll;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getZhanHuiID() {
            return ZhanHuiID;
        }

        public void setZhanHuiID(String ZhanHuiID) {
            this.ZhanHuiID = ZhanHuiID;
        }
    }

    /**
     * Groups the four lists of the reply; each is independent, and a list never set stays null.
     */
    public static class TypesBean {
        private List<AdsBean> Ads;
        /**
         * BigCategroy keeps this spelling in the field, its accessors and the O2OBigCategroy
         * fields of BigCategroyBean and DatalistBean, so searches for these members must use it.
         */
        private List<BigCategroyBean> BigCategroy;
        private List<IconBean> Icon;
        /**
         * datalist alone among the four starts in lower case; its accessors are still getDatalist
         * and setDatalist.
         */
        private List<DatalistBean> datalist;

        public List<AdsBean> getAds() {
            return Ads;
        }

        public void setAds(List<AdsBean> Ads) {
            this.Ads = Ads;
        }

        public List<BigCategroyBean> getBigCategroy() {
            return BigCategroy;
        }

        public void setBigCategroy(List<BigCategroyBean> BigCategroy) {
            this.BigCategroy = BigCategroy;
        }

        public List<IconBean> getIcon() {
            return Icon;
        }

        public void setIcon(List<IconBean> Icon) {
            this.Icon = Icon;
        }

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<DatalistBean> datalist) {
            this.datalist = datalist;
        }

        /**
         * Pairs an int id with a name; DatalistBean carries fields of the same names, so a product
         * can be matched to its big category by comparing O2OBigCategroyId values.
         */
        public static class BigCategroyBean {

            private int O2OBigCategroyId;
            private String O2OBigCategroyName;

            public int getO2OBigCategroyId() {
                return O2OBigCategroyId;
            }

            public void setO2OBigCategroyId(int O2OBigCategroyId) {
                this.O2OBigCategroyId = O2OBigCategroyId;
            }

            public String getO2OBigCategroyName() {
                return O2OBigCategroyName;
            }

            public void setO2OBigCategroyName(String O2OBigCategroyName) {
                this.O2OBigCategroyName = O2OBigCategroyName;
            }
        }

        public static class IconBean {

            private String ImgDesc;
            private String ImgTitle;
            private String ImgUrl;
            /**
             * seq is an int and reads 0 when unset; nothing here sorts icons by it, so callers
             * wanting that order must sort the list themselves.
             */
            private int seq;

            public String getImgDesc() {
                return ImgDesc;
            }

            public void setImgDesc(String ImgDesc) {
                this.ImgDesc = ImgDesc;
            }

            public String getImgTitle() {
                return ImgTitle;
            }

            public void setImgTitle(String ImgTitle) {
                this.ImgTitle = ImgTitle;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }
        }

        /**
         * One product row with ids, category ids and names, several price Strings, counts and a
         * distance; the class does nothing beyond storing them.
         */
        public static class DatalistBean {

            private int AccountID;
            private String col2;
            private String DanWei;
            /**
             * Distance is a primitive double, so an unset distance reads 0.0, the same as a real
             * zero distance.
             */
            private double Distance;
            /**
             * IsTrad is an int rather than a boolean, so its accessor is getIsTrad and callers
             * test its value against numbers.
             */
            private int IsTrad;
            private int O2OBigCategroyId;
            private String O2OBigCategroyName;
            private int O2OSmallCategroyId;
            private String O2OSmallCategroyName;
            /**
             * p_Name and t_Name keep their underscore and lower-case start, which gives the
             * accessors getP_Name, setP_Name, getT_Name and setT_Name.
             */
            private String p_Name;
            private int PayCount;
            /**
             * Price, Price1, Price2 and Price3 are Strings while PriceNum1 is an int; arithmetic
             * on the prices needs parsing, and Double.parseDouble throws NumberFormatException on
             * non-numeric text and NullPointerException on null.
             */
            private String Price;
            private String Price1;
            private String Price2;
            private String Price3;
            private int PriceNum1;
            private int ProductID;
            private String ProductImage;
            private String ProductName;
            private int RN;
            private String t_Name;
            private int YiShouShuLiang;
            private String col1;

            public int getAccountID() {
                return AccountID;
            }

            /**
             * Setters in this class assign by bare field name, which reaches the field because the
             * lower-case parameter does not shadow it; setters whose parameter has the field's
             * exact name, such as setCol1, must write this. instead.
             */
            public void setAccountID(int accountID) {
                AccountID = accountID;
            }

            public String getCol1() {
                return col1;
            }

            public void setCol1(String col1) {
                this.col1 = col1;
            }

            public String getCol2() {
                return col2;
            }

            public void setCol2(String col2) {
                this.col2 = col2;
            }

            public String getDanWei() {
                return DanWei;
            }

            public void setDanWei(String danWei) {
                DanWei = danWei;
            }

            public double getDistance() {
                return Distance;
            }

            public void setDistance(double distance) {
                Distance = distance;
            }

            public int getIsTrad() {
                return IsTrad;
            }

            public void setIsTrad(int isTrad) {
                IsTrad = isTrad;
            }

            public int getO2OBigCategroyId() {
                return O2OBigCategroyId;
            }

            public void setO2OBigCategroyId(int o2OBigCategroyId) {
                O2OBigCategroyId = o2OBigCategroyId;
            }

            public String getO2OBigCategroyName() {
                return O2OBigCategroyName;
            }

            public void setO2OBigCategroyName(String o2OBigCategroyName) {
                O2OBigCategroyName = o2OBigCategroyName;
            }

            public int getO2OSmallCategroyId() {
                return O2OSmallCategroyId;
            }

            public void setO2OSmallCategroyId(int o2OSmallCategroyId) {
                O2OSmallCategroyId = o2OSmallCategroyId;
            }

            public String getO2OSmallCategroyName() {
                return O2OSmallCategroyName;
            }

            public void setO2OSmallCategroyName(String o2OSmallCategroyName) {
                O2OSmallCategroyName = o2OSmallCategroyName;
            }

            public String getP_Name() {
                return p_Name;
            }

            public void setP_Name(String p_Name) {
                this.p_Name = p_Name;
            }

            public int getPayCount() {
                return PayCount;
            }

            public void setPayCount(int payCount) {
                PayCount = payCount;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String price) {
                Price = price;
            }

            public String getPrice1() {
                return Price1;
            }

            public void setPrice1(String price1) {
                Price1 = price1;
            }

            public String getPrice2() {
                return Price2;
            }

            public void setPrice2(String price2) {
                Price2 = price2;
            }

            public String getPrice3() {
                return Price3;
            }

            public void setPrice3(String price3) {
                Price3 = price3;
            }

            public int getPriceNum1() {
                return PriceNum1;
            }

            public void setPriceNum1(int priceNum1) {
                PriceNum1 = priceNum1;
            }

            public int getProductID() {
                return ProductID;
            }

            public void setProductID(int productID) {
                ProductID = productID;
            }

            public String getProductImage() {
                return ProductImage;
            }

            public void setProductImage(String productImage) {
                ProductImage = productImage;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String productName) {
                ProductName = productName;
            }

            public int getRN() {
                return RN;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public String getT_Name() {
                return t_Name;
            }

            public void setT_Name(String t_Name) {
                this.t_Name = t_Name;
            }

            public int getYiShouShuLiang() {
                return YiShouShuLiang;
            }

            public void setYiShouShuLiang(int yiShouShuLiang) {
                YiShouShuLiang = yiShouShuLiang;
            }
        }

        /**
         * Holds an ad link with an int account id and a product's id, image and name; only
         * AccountID and AdUrl start with a capital, yet the accessors for the rest are still
         * getProductID, getProductImg and getProductName.
         */
        public static class AdsBean {

            private int AccountID;
            private String AdUrl;
            /**
             * productID here is lower case while DatalistBean has ProductID; both accessors are
             * getProductID, so code written against one reads the same way on the other.
             */
            private int productID;
            private String productImg;
            private String productName;

            public int getAccountID() {
                return AccountID;
            }

            public void setAccountID(int accountID) {
                AccountID = accountID;
            }

            public String getAdUrl() {
                return AdUrl;
            }

            public void setAdUrl(String adUrl) {
                AdUrl = adUrl;
            }

            public int getProductID() {
                return productID;
            }

            /**
             * The parameter has the field's exact name, so this.productID is what reaches the
             * field.
             */
            public void setProductID(int productID) {
                this.productID = productID;
            }

            public String getProductImg() {
                return productImg;
            }

            public void setProductImg(String productImg) {
                this.productImg = productImg;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }
        }
    }
}
