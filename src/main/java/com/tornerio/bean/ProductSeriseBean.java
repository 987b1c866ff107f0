/*
 * Holds a decoded product-series response: a status envelope plus Types.List, a flat list of
 * ListBean rows. The sample shows each row pairing one series with one small series, so a series
 * id and name repeat across rows; series 1 appears with small series 100 and 101. Building a
 * two-level menu therefore means grouping rows by ProductSeriesID. The classes only store values,
 * and three getters hand back String fields typed as Object.
 */
package com.tornerio.bean;

import java.util.List;

/**
 * The rows are at getTypes().getList(); either step is null if the server data never set it.
 */
public class ProductSeriseBean {

    /**
     * Content : -127815
     * IsSuccess : true
     * IsUserDataAESEncrypt : true
     * IsReturnArray : false
     * Rows : []
     * Types : {"List":[{"RN":1,"ProductSeriesID":1,"ProductSeriesName":"公文","ProductSeriesImage":null,"ProductSmallSeriesID":100,"ProductSmallSeriesName":"商务白领","ProductSeriesDesc":null,"Sort":null},{"RN":2,"ProductSeriesID":1,"ProductSeriesName":"公文","ProductSeriesImage":null,"ProductSmallSeriesID":101,"ProductSmallSeriesName":"党政公务","ProductSeriesDesc":null,"Sort":null},{"RN":3,"ProductSeriesID":2,"ProductSeriesName":"数码","ProductSeriesImage":null,"ProductSmallSeriesID":200,"ProductSmallSeriesName":"电脑配件","ProductSeriesDesc":null,"Sort":null},{"RN":4,"ProductSeriesID":2,"ProductSeriesName":"数码","ProductSeriesImage":null,"ProductSmallSeriesID":201,"ProductSmallSeriesName":"LED灯","ProductSeriesDesc":null,"Sort":null},{"RN":5,"ProductSeriesID":3,"ProductSeriesName":"摄影","ProductSeriesImage":null,"ProductSmallSeriesID":300,"ProductSmallSeriesName":"摄影摄像器材","ProductSeriesDesc":null,"Sort":null},{"RN":6,"ProductSeriesID":3,"ProductSeriesName":"摄影","ProductSeriesImage":null,"ProductSmallSeriesID":301,"ProductSmallSeriesName":"摄影辅助器材","ProductSeriesDesc":null,"Sort":null},{"RN":7,"ProductSeriesID":4,"ProductSeriesName":"钟表","ProductSeriesImage":null,"ProductSmallSeriesID":400,"ProductSmallSeriesName":"时间管理","ProductSeriesDesc":null,"Sort":null},{"RN":8,"ProductSeriesID":4,"ProductSeriesName":"钟表","ProductSeriesImage":null,"ProductSmallSeriesID":401,"ProductSmallSeriesName":"风雨表","ProductSeriesDesc":null,"Sort":null},{"RN":9,"ProductSeriesID":5,"ProductSeriesName":"厨具","ProductSeriesImage":null,"ProductSmallSeriesID":500,"ProductSmallSeriesName":"锅具刀具","ProductSeriesDesc":null,"Sort":null},{"RN":10,"ProductSeriesID":5,"ProductSeriesName":"厨具","ProductSeriesImage":null,"ProductSmallSeriesID":501,"ProductSmallSeriesName":"厨房刀具","ProductSeriesDesc":null,"Sort":null},{"RN":11,"ProductSeriesID":6,"ProductSeriesName":"生活","ProductSeriesImage":null,"ProductSmallSeriesID":600,"ProductSmallSeriesName":"生活家居","ProductSeriesDesc":null,"Sort":null},{"RN":12,"ProductSeriesID":6,"ProductSeriesName":"生活","ProductSeriesImage":null,"ProductSmallSeriesID":601,"ProductSmallSeriesName":"生活电器","ProductSeriesDesc":null,"Sort":null},{"RN":13,"ProductSeriesID":7,"ProductSeriesName":"办公","ProductSeriesImage":null,"ProductSmallSeriesID":700,"ProductSmallSeriesName":"办公用品","ProductSeriesDesc":null,"Sort":null},{"RN":14,"ProductSeriesID":7,"ProductSeriesName":"办公","ProductSeriesImage":null,"ProductSmallSeriesID":701,"ProductSmallSeriesName":"办公电器","ProductSeriesDesc":null,"Sort":null},{"RN":15,"ProductSeriesID":8,"ProductSeriesName":"工艺","ProductSeriesImage":null,"ProductSmallSeriesID":800,"ProductSmallSeriesName":"艺术摆设","ProductSeriesDesc":null,"Sort":null},{"RN":16,"ProductSeriesID":8,"ProductSeriesName":"工艺","ProductSeriesImage":null,"ProductSmallSeriesID":801,"ProductSmallSeriesName":"艺术摆设，屏风等","ProductSeriesDesc":null,"Sort":null},{"RN":17,"ProductSeriesID":9,"ProductSeriesName":"汽车","ProductSeriesImage":null,"ProductSmallSeriesID":900,"ProductSmallSeriesName":"车饰车品","ProductSeriesDesc":null,"Sort":null},{"RN":18,"ProductSeriesID":9,"ProductSeriesName":"汽车","ProductSeriesImage":null,"ProductSmallSeriesID":901,"ProductSmallSeriesName":"汽车用品","ProductSeriesDesc":null,"Sort":null},{"RN":19,"ProductSeriesID":10,"ProductSeriesName":"电子","ProductSeriesImage":null,"ProductSmallSeriesID":1000,"ProductSmallSeriesName":"兑奖纪念","ProductSeriesDesc":null,"Sort":null},{"RN":20,"ProductSeriesID":10,"ProductSeriesName":"电子","ProductSeriesImage":null,"ProductSmallSeriesID":1001,"ProductSmallSeriesName":"室内装饰","ProductSeriesDesc":null,"Sort":null},{"RN":21,"ProductSeriesID":11,"ProductSeriesName":"工程","ProductSeriesImage":null,"ProductSmallSeriesID":1100,"ProductSmallSeriesName":"五金机电","ProductSeriesDesc":null,"Sort":null},{"RN":22,"ProductSeriesID":11,"ProductSeriesName":"工程","ProductSeriesImage":null,"ProductSmallSeriesID":1101,"ProductSmallSeriesName":"建筑原料","ProductSeriesDesc":null,"Sort":null},{"RN":23,"ProductSeriesID":12,"ProductSeriesName":"化工","ProductSeriesImage":null,"ProductSmallSeriesID":1200,"ProductSmallSeriesName":"化工原料","ProductSeriesDesc":null,"Sort":null},{"RN":24,"ProductSeriesID":12,"ProductSeriesName":"化工","ProductSeriesImage":null,"ProductSmallSeriesID":1201,"ProductSmallSeriesName":"塑胶制品","ProductSeriesDesc":null,"Sort":null},{"RN":25,"ProductSeriesID":13,"ProductSeriesName":"运动","ProductSeriesImage":null,"ProductSmallSeriesID":1300,"ProductSmallSeriesName":"休闲运动","ProductSeriesDesc":null,"Sort":null},{"RN":26,"ProductSeriesID":13,"ProductSeriesName":"运动","ProductSeriesImage":null,"ProductSmallSeriesID":1301,"ProductSmallSeriesName":"户外装备","ProductSeriesDesc":null,"Sort":null},{"RN":27,"ProductSeriesID":14,"ProductSeriesName":"纺织","ProductSeriesImage":null,"ProductSmallSeriesID":1400,"ProductSmallSeriesName":"床上用品","ProductSeriesDesc":null,"Sort":null},{"RN":28,"ProductSeriesID":14,"ProductSeriesName":"纺织","ProductSeriesImage":null,"ProductSmallSeriesID":1401,"ProductSmallSeriesName":"地毯","ProductSeriesDesc":null,"Sort":null},{"RN":29,"ProductSeriesID":15,"ProductSeriesName":"充气","ProductSeriesImage":null,"ProductSmallSeriesID":1500,"ProductSmallSeriesName":"雨具/充气礼品","ProductSeriesDesc":null,"Sort":null},{"RN":30,"ProductSeriesID":15,"ProductSeriesName":"充气","ProductSeriesImage":null,"ProductSmallSeriesID":1501,"ProductSmallSeriesName":"防护用品","ProductSeriesDesc":null,"Sort":null},{"RN":31,"ProductSeriesID":16,"ProductSeriesName":"杂货","ProductSeriesImage":null,"ProductSmallSeriesID":1600,"ProductSmallSeriesName":"文化传播","ProductSeriesDesc":null,"Sort":null},{"RN":32,"ProductSeriesID":16,"ProductSeriesName":"杂货","ProductSeriesImage":null,"ProductSmallSeriesID":1601,"ProductSmallSeriesName":"影视传媒","ProductSeriesDesc":null,"Sort":null},{"RN":33,"ProductSeriesID":17,"ProductSeriesName":"其它","ProductSeriesImage":null,"ProductSmallSeriesID":1700,"ProductSmallSeriesName":"其他百货","ProductSeriesDesc":null,"Sort":null}]}
     */

    private int Content;
    /**
     * Defaults to false when unset, so a missing flag and a failure look alike.
     */
    private boolean IsSuccess;
    /**
     * The sample sets this true, but the class only stores the flag and never decrypts anything.
     */
    private boolean IsUserDataAESEncrypt;
    private boolean IsReturnArray;
    /**
     * Typed Object; inspect it before treating it as text.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;
    private TypesBean Types;
    /**
     * The element type is unknown, so items read only as Object; the sample shows it empty.
     */
    private List<?> Rows;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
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

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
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

    public static class TypesBean {
        /**
         * The field is named List, the same as the type. Java keeps type and variable names apart,
         * so List<ListBean> still resolves to java.util.List.
         */
        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * One series and small-series pair. RN numbers the rows in the sample from 1 to 33 in list
         * order.
         */
        public static class ListBean {
            /**
             * RN : 1
             * ProductSeriesID : 1
             * ProductSeriesName : 公文
             * ProductSeriesImage : null
             * ProductSmallSeriesID : 100
             * ProductSmallSeriesName : 商务白领
             * ProductSeriesDesc : null
             * Sort : null
             */

            private int RN;
            /**
             * Repeated on every row of the same series, so counting rows does not count series.
             */
            private int ProductSeriesID;
            private String ProductSeriesName;
            private String ProductSeriesImage;
            /**
             * In the sample, small ids 100 and 101 sit under series 1 and 200 under series 2.
             * Nothing here ties the two ids together, so read the parent series from
             * ProductSeriesID.
             */
            private int ProductSmallSeriesID;
            private String ProductSmallSeriesName;
            private String ProductSeriesDesc;
            /**
             * A String, although the sample sends null here; it remains null until set.
             */
            private String Sort;

            public int getRN() {
                return RN;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public int getProductSeriesID() {
                return ProductSeriesID;
            }

            public void setProductSeriesID(int ProductSeriesID) {
                this.ProductSeriesID = ProductSeriesID;
            }

            public String getProductSeriesName() {
                return ProductSeriesName;
            }

            public void setProductSeriesName(String ProductSeriesName) {
                this.ProductSeriesName = ProductSeriesName;
            }

            /**
             * The field is a String but the getter declares Object, so callers must cast to
             * String, while the setter still takes a String.
             */
            public Object getProductSeriesImage() {
                return ProductSeriesImage;
            }

            public void setProductSeriesImage(String ProductSeriesImage) {
                this.ProductSeriesImage = ProductSeriesImage;
            }

            public int getProductSmallSeriesID() {
                return ProductSmallSeriesID;
            }

            public void setProductSmallSeriesID(int ProductSmallSeriesID) {
                this.ProductSmallSeriesID = ProductSmallSeriesID;
            }

            public String getProductSmallSeriesName() {
                return ProductSmallSeriesName;
            }

            public void setProductSmallSeriesName(String ProductSmallSeriesName) {
                this.ProductSmallSeriesName = ProductSmallSeriesName;
            }

            /**
             * Same shape as the image getter: a String field returned as Object, null in the
             * sample.
             */
            public Object getProductSeriesDesc() {
                return ProductSeriesDesc;
            }

            public void setProductSeriesDesc(String ProductSeriesDesc) {
                this.ProductSeriesDesc = ProductSeriesDesc;
            }

            /**
             * Returns the String sort field as Object, so callers must cast before any comparison.
             */
            public Object getSort() {
                return Sort;
            }

            public void setSort(String Sort) {
                this.Sort = Sort;
            }
        }
    }
}
