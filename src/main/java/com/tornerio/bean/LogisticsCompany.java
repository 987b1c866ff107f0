/*
 * Carries a response envelope whose typed payload is a list of KuaiDiCompEntity pairs, each a
 * KuaiDiEn and a KuaiDiZh string, reached through getTypes().getKuaiDiComp(). Beside it sit the
 * status fields IsSuccess, ReturnCode and Message, the counts Content and Total, and an untyped
 * Rows list. The class does no checking, so a caller must test for a null Types or KuaiDiComp
 * itself.
 */
package com.tornerio.bean;

import java.util.List;

public class LogisticsCompany {

    /**
     * A primitive int, so it reads 0 when unset.
     */
    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Typed Object, so any value can be stored, and a caller must cast it or check its type before
     * use.
     */
    private Object Message;
    private String ReturnCode;
    /**
     * Set on its own; nothing ties Total to the number of KuaiDiComp entries.
     */
    private int Total;
    private TypesEntity Types;
    /**
     * Wildcard list: elements read back only as Object.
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

    public TypesEntity getTypes() {
        return Types;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setContent(int content) {
        Content = content;
    }

    public void setIsReturnArray(boolean isReturnArray) {
        IsReturnArray = isReturnArray;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public void setMessage(Object message) {
        Message = message;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    public void setRows(List<?> rows) {
        Rows = rows;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public void setTypes(TypesEntity types) {
        Types = types;
    }

    public static class TypesEntity {
        private List<KuaiDiCompEntity> KuaiDiComp;

        public List<KuaiDiCompEntity> getKuaiDiComp() {
            return KuaiDiComp;
        }

        public void setKuaiDiComp(List<KuaiDiCompEntity> KuaiDiComp) {
            this.KuaiDiComp = KuaiDiComp;
        }

        public static class KuaiDiCompEntity {

            private String KuaiDiEn;
            private String KuaiDiZh;

            public String getKuaiDiEn() {
                return KuaiDiEn;
            }

            public String getKuaiDiZh() {
                return KuaiDiZh;
            }

            public void setKuaiDiEn(String KuaiDiEn) {
                this.KuaiDiEn = KuaiDiEn;
            }

            public void setKuaiDiZh(String KuaiDiZh) {
                this.KuaiDiZh = KuaiDiZh;
            }
        }
    }
}
