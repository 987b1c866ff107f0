/*
 * Holds the status fields of one response and a list of product entries, all as plain mutable
 * properties. No field is validated or derived from another. Callers read ReturnCode, IsSuccess
 * and Total, then the products through getTypes(). Each TypesBean in that list carries one
 * product's catalogue, price and stock values as strings. Setters store the given references
 * directly, so a list passed to setTypes or setRows stays shared with the caller.
 */
package com.tornerio.bean.response;

import java.util.List;

public class NewProductManageResponse {
    /**
     * Content is a primitive int, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int Content;
    private int ReturnCode;
    /**
     * With a wildcard element type, items can only be read as Object, and only null can be added
     * through this reference.
     */
    private List<?> Rows;
    private int Total;
    /**
     * The product entries are held here, not in Rows; the list stays null until setTypes is
     * called, so callers must check for null before iterating.
     */
    private List<TypesBean> Types;
    /**
     * All three flags default to false, so an object whose flags were never set reports IsSuccess
     * as false.
     */
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private boolean IsUserDataAESEncrypt;

    public int getContent() {
        return Content;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public List<?> getRows() {
        return Rows;
    }

    public int getTotal() {
        return Total;
    }

    public List<TypesBean> getTypes() {
        return Types;
    }

    /**
     * The accessor name is the field name with an is prefix, which produces the doubled isIs.
     */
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

    public void setReturnCode(int ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setTypes(List<TypesBean> Types) {
        this.Types = Types;
    }

    /**
     * Describes one product entry. Every field, including prices and counts, is a String, so
     * arithmetic or sorting by price needs an explicit parse, and the caller must handle null or
     * non-numeric text.
     */
    public static class TypesBean {
        private String add_time;
        private String cat_name;
        private String cid;
        private String goods_id;
        private String goods_name;
        private String goods_number;
        private String goods_sn;
        private String goods_thumb;
        /**
         * is_show is text rather than a boolean, so callers must compare it as a string.
         */
        private String is_show;
        /**
         * ori_price and shop_price are independent strings; nothing here compares them or keeps
         * one above the other.
         */
        private String ori_price;
        private String sale_number;
        private String shop_price;

        public String getAdd_time() {
            return add_time;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getCid() {
            return cid;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getGoods_sn() {
            return goods_sn;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getOri_price() {
            return ori_price;
        }

        public String getSale_number() {
            return sale_number;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public void setGoods_sn(String goods_sn) {
            this.goods_sn = goods_sn;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public void setOri_price(String ori_price) {
            this.ori_price = ori_price;
        }

        public void setSale_number(String sale_number) {
            this.sale_number = sale_number;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }
    }
}
