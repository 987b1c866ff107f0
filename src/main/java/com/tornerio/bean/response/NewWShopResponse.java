/*
 * Extends CommonResponse with one shop record and an untyped row list, each stored exactly as
 * given, with no checks.
 */
package com.tornerio.bean.response;

import java.util.List;

public class NewWShopResponse extends CommonResponse{
    /**
     * Elements are typed only as wildcard, so they can be read only as Object.
     */
    private List<?> Rows;
    /**
     * Here Types is a single TypesBean object, not a list as in the product response; it is null
     * until setTypes is called.
     */
    private TypesBean Types;
    private boolean IsUserDataAESEncrypt;

    public List<?> getRows() {
        return Rows;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    /**
     * Describes the shop. All six values, the template id included, are strings and stay null
     * until set.
     */
    public static class TypesBean {
        private String logo;
        private String previewUrl;
        private String shop_name;
        private String shopurl;
        private String tplid;
        private String wxname;

        public String getLogo() {
            return logo;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShopurl() {
            return shopurl;
        }

        public String getTplid() {
            return tplid;
        }

        public String getWxname() {
            return wxname;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setShopurl(String shopurl) {
            this.shopurl = shopurl;
        }

        public void setTplid(String tplid) {
            this.tplid = tplid;
        }

        public void setWxname(String wxname) {
            this.wxname = wxname;
        }
    }
}
