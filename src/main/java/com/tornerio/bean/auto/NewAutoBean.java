/*
 * Holds one response envelope as a plain mutable object. It carries a success flag, a message, a
 * return code, two counters, an untyped Rows list and a nested TypesBean tree, whose DataBean list
 * has integer and string fields per entry. Every accessor reads or writes its field directly, with
 * no validation, copying or null check, so a getter hands back the same List or TypesBean instance
 * a setter stored, and changes made through it are shared. No call order is required, and unset
 * fields keep Java defaults. The outer class and each nested class implement Serializable, so the
 * whole tree can be written as one object graph.
 */
package com.tornerio.bean.auto;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that value, and bytes written before the change then fail to
 * deserialize with InvalidClassException.
 */
public class NewAutoBean implements Serializable {
    /**
     * Field names start with a capital letter. Any tool that binds by field name matches these
     * exact spellings, so renaming a field changes which key it is bound to.
     */
    private boolean IsSuccess;
    /**
     * Typed as Object, so it can hold anything from a String to a nested structure. Callers must
     * check the runtime type before casting.
     */
    private Object Message;
    private String ReturnCode;
    private boolean IsReturnArray;
    /**
     * Total and Content are plain ints that default to 0. No code here ties either one to the size
     * of Rows or of TypesBean.Data, so they can disagree with the list lengths.
     */
    private int Total;
    private int Content;
    /**
     * Null until setTypes is called. On a freshly constructed bean, getTypes() returns null,
     * isIsSuccess() returns false and getTotal() returns 0, so code walking getTypes().getData()
     * must check each level.
     */
    private TypesBean Types;
    /**
     * Only a flag: nothing in these classes encrypts or decrypts any field, whatever its value.
     */
    private boolean IsUserDataAESEncrypt;
    /**
     * The wildcard List<?> accepts a list of any element type, but each element reads back as
     * Object and must be cast by the caller. A null list stays null.
     */
    private List<?> Rows;

    /**
     * Named isIsSuccess because the boolean field itself starts with Is. Introspection that
     * derives property names from methods sees a property called isSuccess, not IsSuccess.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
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

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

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

    /**
     * Must stay Serializable along with the outer class. Serializing a NewAutoBean whose Types is
     * non-null also writes this object, and that throws NotSerializableException if any object in
     * the graph is not Serializable.
     */
    public static class TypesBean implements Serializable {
        /**
         * An int rather than a boolean despite the Is prefix, so any integer can be stored and no
         * range is enforced.
         */
        private int IsRenzheng;
        /**
         * Sample and Data are independent, and either may be null while the other is set.
         */
        private SampleBean Sample;
        private List<DataBean> Data;

        public int getIsRenzheng() {
            return IsRenzheng;
        }

        public void setIsRenzheng(int IsRenzheng) {
            this.IsRenzheng = IsRenzheng;
        }

        public SampleBean getSample() {
            return Sample;
        }

        public void setSample(SampleBean Sample) {
            this.Sample = Sample;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * Four String fields, each independently nullable. No method here relates them or checks
         * their content.
         */
        public static class SampleBean implements Serializable {
            private String Hold;
            /**
             * A field named Default is legal because the Java keyword is lowercase default, so the
             * capitalized name does not clash.
             */
            private String Default;
            private String Positive;
            private String Opposite;

            public String getHold() {
                return Hold;
            }

            public void setHold(String Hold) {
                this.Hold = Hold;
            }

            public String getDefault() {
                return Default;
            }

            public void setDefault(String Default) {
                this.Default = Default;
            }

            public String getPositive() {
                return Positive;
            }

            public void setPositive(String Positive) {
                this.Positive = Positive;
            }

            public String getOpposite() {
                return Opposite;
            }

            public void setOpposite(String Opposite) {
                this.Opposite = Opposite;
            }
        }

        /**
         * Like its enclosing classes, this class implements Serializable.
         */
        public static class DataBean implements Serializable {
            /**
             * Most fields here are int, so an absent value reads as 0 and cannot be told apart
             * from an explicit 0. Remark, CreateTime and SendTime are Strings and stay null
             * instead.
             */
            private int BusinessLicense;
            private int ProductionLicense;
            private int Qualification;
            private String Remark;
            private int AuditStatus;
            /**
             * Times are kept as raw Strings with no parsing or format check. Comparing or sorting
             * them as times needs conversion by the caller.
             */
            private String CreateTime;
            private String SendTime;
            private int IDCard;
            private int IDCardInHand;
            private int IDCardReverse;
            private int TaxRegistration;
            private int OrganizationCode;
            private int Qualification2;
            private int Qualification3;
            private int AuthorizationPage;

            public int getBusinessLicense() {
                return BusinessLicense;
            }

            /**
             * This setter and the next two assign without this., which works because the lowercase
             * parameter name does not shadow the capitalized field.
             */
            public void setBusinessLicense(int businessLicense) {
                BusinessLicense = businessLicense;
            }

            public int getProductionLicense() {
                return ProductionLicense;
            }

            public void setProductionLicense(int productionLicense) {
                ProductionLicense = productionLicense;
            }

            public int getQualification() {
                return Qualification;
            }

            public void setQualification(int qualification) {
                Qualification = qualification;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public int getAuditStatus() {
                return AuditStatus;
            }

            public void setAuditStatus(int AuditStatus) {
                this.AuditStatus = AuditStatus;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getSendTime() {
                return SendTime;
            }

            public void setSendTime(String SendTime) {
                this.SendTime = SendTime;
            }

            public int getIDCard() {
                return IDCard;
            }

            public void setIDCard(int IDCard) {
                this.IDCard = IDCard;
            }

            public int getIDCardInHand() {
                return IDCardInHand;
            }

            public void setIDCardInHand(int IDCardInHand) {
                this.IDCardInHand = IDCardInHand;
            }

            public int getIDCardReverse() {
                return IDCardReverse;
            }

            public void setIDCardReverse(int IDCardReverse) {
                this.IDCardReverse = IDCardReverse;
            }

            public int getTaxRegistration() {
                return TaxRegistration;
            }

            public void setTaxRegistration(int TaxRegistration) {
                this.TaxRegistration = TaxRegistration;
            }

            public int getOrganizationCode() {
                return OrganizationCode;
            }

            public void setOrganizationCode(int OrganizationCode) {
                this.OrganizationCode = OrganizationCode;
            }

            public int getQualification2() {
                return Qualification2;
            }

            public void setQualification2(int Qualification2) {
                this.Qualification2 = Qualification2;
            }

            public int getQualification3() {
                return Qualification3;
            }

            public void setQualification3(int Qualification3) {
                this.Qualification3 = Qualification3;
            }

            public int getAuthorizationPage() {
                return AuthorizationPage;
            }

            public void setAuthorizationPage(int AuthorizationPage) {
                this.AuthorizationPage = AuthorizationPage;
            }
        }
    }
}
