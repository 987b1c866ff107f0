/*
 * Holds the result of a combined search as a plain data tree: top-level status fields, counts and
 * an untyped Rows list, plus a TypesBean that groups six separate lists, each with its own record
 * type. Every class only stores and hands back references through getters and setters, with no
 * validation, copying or derived values. Only ShengyijingBean implements Serializable, while the
 * outer class and the other nested types do not, so the tree as a whole cannot be Java-serialized.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索全部 bean
 */

public class Search_ALL_Bean {

    /**
     * Stored as given; nothing here relates it to Total or to the size of any list.
     */
    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Only a flag: no code in this class encrypts or decrypts anything, so whatever reads the
     * other fields must act on it itself.
     */
    private boolean IsUserDataAESEncrypt;
    /**
     * Accepts any object; a caller must test the runtime type before casting, since a wrong cast
     * throws ClassCastException.
     */
    private Object Message;
    /**
     * Held as a String, so codes compare as text with equals, and "007" and "7" count as different
     * values.
     */
    private String ReturnCode;
    /**
     * An int, so values above 2147483647 cannot be stored, and nothing here keeps it in step with
     * the sizes of the lists in Types.
     */
    private int Total;
    private TypesBean Types;
    /**
     * The wildcard type lets elements be read only as Object, and only null can be added through
     * this reference.
     */
    private List<?> Rows;

    public int getContent() {
        return Content;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * Returns false when the flag was never set, the same as an explicit false, so the two cases
     * cannot be told apart here.
     */
    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public Object getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public int getTotal() {
        return Total;
    }

    /**
     * Returns null until setTypes has been called, so chaining getTypes().getCaigou() on a fresh
     * object throws NullPointerException.
     */
    public TypesBean getTypes() {
        return Types;
    }

    public List<?> getRows() {
        return Rows;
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

    /**
     * Keeps the caller's list reference, so the caller and this object share one list afterwards.
     */
    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    /**
     * Each of its six lists is set on its own and starts null, so readers must handle a null list
     * as well as an empty one for every kind.
     */
    public static class TypesBean {
        private List<CaigouBean> caigou;
        private List<FriendBean> friend;
        private List<ProductBean> product;
        private List<RenmaiBean> renmai;
        private List<ShengyijingBean> shengyijing;
        private List<ShengyiquanBean> shengyiquan;

        /**
         * Returns the stored list itself, so a caller that adds or removes items changes this
         * object's state.
         */
        public List<CaigouBean> getCaigou() {
            return caigou;
        }

        public List<FriendBean> getFriend() {
            return friend;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public List<RenmaiBean> getRenmai() {
            return renmai;
        }

        public List<ShengyijingBean> getShengyijing() {
            return shengyijing;
        }

        public List<ShengyiquanBean> getShengyiquan() {
            return shengyiquan;
        }

        /**
         * Replaces the whole list reference; no method here appends single records.
         */
        public void setCaigou(List<CaigouBean> caigou) {
            this.caigou = caigou;
        }

        public void setFriend(List<FriendBean> friend) {
            this.friend = friend;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        public void setRenmai(List<RenmaiBean> renmai) {
            this.renmai = renmai;
        }

        public void setShengyijing(List<ShengyijingBean> shengyijing) {
            this.shengyijing = shengyijing;
        }

        public void setShengyiquan(List<ShengyiquanBean> shengyiquan) {
            this.shengyiquan = shengyiquan;
        }

        /**
         * Its IDs are int, so an unset ID reads as 0, the same as a stored 0.
         */
        public static class CaigouBean {//采购

            private String CaiGouInfo;
            private String ImageUrl;
            private String Industry;
            private int UserCustomerId;
            private int WoYaoCaiGouID;

            public String getCaiGouInfo() {
                return CaiGouInfo;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public String getIndustry() {
                return Industry;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public int getWoYaoCaiGouID() {
                return WoYaoCaiGouID;
            }

            public void setCaiGouInfo(String CaiGouInfo) {
                this.CaiGouInfo = CaiGouInfo;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public void setIndustry(String Industry) {
                this.Industry = Industry;
            }

            public void setUserCustomerId(int UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }

            public void setWoYaoCaiGouID(int WoYaoCaiGouID) {
                this.WoYaoCaiGouID = WoYaoCaiGouID;
            }
        }

        /**
         * Shares UserCustomerId, UserCustomerName, HeadImg and niName with RenmaiBean, but the two
         * types have no common parent, so code that handles both must treat them separately.
         */
        public static class FriendBean {//好友

            private String HeadImg;
            private int UserCustomerId;
            private String UserCustomerName;
            private boolean isRemove;
            private String niName;

            public String getHeadImg() {
                return HeadImg;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public String getUserCustomerName() {
                return UserCustomerName;
            }

            public String getNiName() {
                return niName;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setUserCustomerId(int UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }

            public void setUserCustomerName(String UserCustomerName) {
                this.UserCustomerName = UserCustomerName;
            }

            public void setNiName(String niName) {
                this.niName = niName;
            }
        }

        /**
         * Price and Price1 to Price3 are double, so decimals are stored as binary fractions: 0.1
         * plus 0.2 gives 0.30000000000000004, not 0.3, which matters wherever code sums or
         * compares them.
         */
        public static class ProductBean {//商品

            private int AccountID;
            private String Brand;
            private String DanWei;
            private double Price;
            private double Price1;
            private double Price2;
            private double Price3;
            private int PriceNum1;
            private int ProductID;
            private String ProductImage;
            private String ProductName;
            private String col1;
            private String col2;

            public int getAccountID() {
                return AccountID;
            }

            public String getBrand() {
                return Brand;
            }

            public String getDanWei() {
                return DanWei;
            }

            /**
             * Returns 0.0 when no price was set, the same value as a real zero price.
             */
            public double getPrice() {
                return Price;
            }

            public double getPrice1() {
                return Price1;
            }

            public double getPrice2() {
                return Price2;
            }

            public double getPrice3() {
                return Price3;
            }

            public int getPriceNum1() {
                return PriceNum1;
            }

            public int getProductID() {
                return ProductID;
            }

            public String getProductImage() {
                return ProductImage;
            }

            public String getProductName() {
                return ProductName;
            }

            public String getCol1() {
                return col1;
            }

            public String getCol2() {
                return col2;
            }

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public void setDanWei(String DanWei) {
                this.DanWei = DanWei;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setPrice1(double Price1) {
                this.Price1 = Price1;
            }

            public void setPrice2(double Price2) {
                this.Price2 = Price2;
            }

            public void setPrice3(double Price3) {
                this.Price3 = Price3;
            }

            public void setPriceNum1(int PriceNum1) {
                this.PriceNum1 = PriceNum1;
            }

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
            }

            public void setProductImage(String ProductImage) {
                this.ProductImage = ProductImage;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public void setCol1(String col1) {
                this.col1 = col1;
            }

            public void setCol2(String col2) {
                this.col2 = col2;
            }
        }

        /**
         * Unlike the other nested types, most of its setters use lower camel case parameter names
         * and assign without this.
         */
        public static class RenmaiBean {
            private String CompanyName;
            private String HeadImg;
            private int UserCustomerId;
            private String UserCustomerName;
            private String niName;

            public String getCompanyName() {
                return CompanyName;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public String getUserCustomerName() {
                return UserCustomerName;
            }

            public String getNiName() {
                return niName;
            }

            /**
             * The parameter differs from the field only in the case of its first letter, so the
             * bare assignment reaches the field; a parameter spelled exactly like the field would
             * shadow it and turn this line into a self-assignment unless this is added.
             */
            public void setCompanyName(String companyName) {
                CompanyName = companyName;
            }

            public void setHeadImg(String headImg) {
                HeadImg = headImg;
            }

            public void setUserCustomerId(int userCustomerId) {
                UserCustomerId = userCustomerId;
            }

            public void setUserCustomerName(String userCustomerName) {
                UserCustomerName = userCustomerName;
            }

            /**
             * Uses this because the parameter has exactly the field's name, unlike the other
             * setters in this class.
             */
            public void setNiName(String niName) {
                this.niName = niName;
            }
        }

        /**
         * The only nested type in this file that implements Serializable, so it can be written out
         * on its own; its fields are all String or int, which serialize directly, and with no
         * serialVersionUID declared, the computed one changes whenever its fields change.
         */
        public static class ShengyijingBean implements Serializable {

            private String HeadImg;
            /**
             * Six fixed image slots rather than a list, each null when unset, so readers must
             * check every slot separately.
             */
            private String Img1;
            private String Img2;
            private String Img3;
            private String Img4;
            private String Img5;
            private String Img6;
            /**
             * Held as text, so no date parsing or format check happens here.
             */
            private String UpdateTime;
            private int UserCustomerId;
            private String UserCustomerName;
            private int XiangPianQiangID;
            private String ZhiYe;
            private String niName;
            private String txtContent;

            public String getHeadImg() {
                return HeadImg;
            }

            public String getImg1() {
                return Img1;
            }

            public String getImg2() {
                return Img2;
            }

            public String getImg3() {
                return Img3;
            }

            public String getImg4() {
                return Img4;
            }

            public String getImg5() {
                return Img5;
            }

            public String getImg6() {
                return Img6;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public String getUserCustomerName() {
                return UserCustomerName;
            }

            public int getXiangPianQiangID() {
                return XiangPianQiangID;
            }

            public String getZhiYe() {
                return ZhiYe;
            }

            public String getNiName() {
                return niName;
            }

            public String getTxtContent() {
                return txtContent;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setImg1(String Img1) {
                this.Img1 = Img1;
            }

            public void setImg2(String Img2) {
                this.Img2 = Img2;
            }

            public void setImg3(String Img3) {
                this.Img3 = Img3;
            }

            public void setImg4(String Img4) {
                this.Img4 = Img4;
            }

            public void setImg5(String Img5) {
                this.Img5 = Img5;
            }

            public void setImg6(String Img6) {
                this.Img6 = Img6;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public void setUserCustomerId(int UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }

            public void setUserCustomerName(String UserCustomerName) {
                this.UserCustomerName = UserCustomerName;
            }

            public void setXiangPianQiangID(int XiangPianQiangID) {
                this.XiangPianQiangID = XiangPianQiangID;
            }

            public void setZhiYe(String ZhiYe) {
                this.ZhiYe = ZhiYe;
            }

            public void setNiName(String niName) {
                this.niName = niName;
            }

            public void setTxtContent(String txtContent) {
                this.txtContent = txtContent;
            }
        }

        public static class ShengyiquanBean {// 圈子

            private int GroupID;
            private String GroupImageUrl;
            private String GroupLogo;
            private String GroupName;
            private String GroupType;
            private int UserCustomerId;
            /**
             * An int rather than a boolean, so any integer can be stored, and this class sets no
             * rule on which values count as membership.
             */
            private int isGroupMember;

            public int getGroupID() {
                return GroupID;
            }

            public String getGroupImageUrl() {
                return GroupImageUrl;
            }

            public String getGroupLogo() {
                return GroupLogo;
            }

            public String getGroupName() {
                return GroupName;
            }

            public String getGroupType() {
                return GroupType;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public int getIsGroupMember() {
                return isGroupMember;
            }

            public void setGroupID(int GroupID) {
                this.GroupID = GroupID;
            }

            public void setGroupImageUrl(String GroupImageUrl) {
                this.GroupImageUrl = GroupImageUrl;
            }

            public void setGroupLogo(String GroupLogo) {
                this.GroupLogo = GroupLogo;
            }

            public void setGroupName(String GroupName) {
                this.GroupName = GroupName;
            }

            public void setGroupType(String GroupType) {
                this.GroupType = GroupType;
            }

            public void setUserCustomerId(int UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }

            /**
             * Accepts any int, including negatives, with no range check.
             */
            public void setIsGroupMember(int isGroupMember) {
                this.isGroupMember = isGroupMember;
            }
        }
    }
}
