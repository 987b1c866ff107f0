/*
 * Extends CommonResponse with an encryption flag, an untyped row list and a list of category
 * entries whose fields are all kept as strings. The accessors only store and return values;
 * nothing is parsed or checked.
 */
package com.tornerio.bean.response;

import java.util.List;

public class WShopProductCategoryResponse extends CommonResponse {

    /**
     * A primitive boolean, so it reads false when never set. Its getter carries the doubled
     * prefix, isIsUserDataAESEncrypt.
     */
    private boolean IsUserDataAESEncrypt;
    private List<?> Rows;

    private List<TypesBean> Types;

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public List<TypesBean> getTypes() {
        return Types;
    }

    public void setTypes(List<TypesBean> Types) {
        this.Types = Types;
    }

    /**
     * count is a string like every other field here. A caller that needs a number must parse it
     * and handle null or non-numeric text itself.
     */
    public static class TypesBean {
        private String is_show;
        private String cat_img;
        private String cat_name;
        private String count;
        private String cat_id;

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getCat_img() {
            return cat_img;
        }

        public void setCat_img(String cat_img) {
            this.cat_img = cat_img;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }
    }
}
