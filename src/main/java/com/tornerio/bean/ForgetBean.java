/*
 * Holds top-level values (Content, Message, ReturnCode, Total, two flags and an untyped Rows list)
 * beside a Types object. Types groups four separate lists of small value types: AccountBean,
 * KefuBean, PhoneBean and SecurityBean. Each accessor reads or writes one field without checks or
 * copying, so lists returned by the getters are the stored instances and edits through them change
 * this bean. Nested objects and lists are never created here and stay null until a caller sets
 * them.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

public class ForgetBean {

    private int Content;
    /**
     * Typed as Object, so any value can be stored, and callers reading it have to check its
     * runtime type before casting.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;
    private TypesBean Types;
    private boolean IsSuccess;
    private boolean IsReturnArray;
    /**
     * setRows accepts a list of any element type, and elements come back as Object.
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

    public void setTypes(TypesBean types) {
        Types = types;
    }

    /**
     * The four lists are independent: nothing relates an entry in Account to an entry in Phone or
     * Security by index or id.
     */
    public static class TypesBean {
        private List<AccountBean> Account;
        private List<KefuBean> Kefu;
        private List<PhoneBean> Phone;
        private List<SecurityBean> Security;

        public List<AccountBean> getAccount() {
            return Account;
        }

        public List<KefuBean> getKefu() {
            return Kefu;
        }

        public List<PhoneBean> getPhone() {
            return Phone;
        }

        public List<SecurityBean> getSecurity() {
            return Security;
        }

        public void setAccount(List<AccountBean> account) {
            Account = account;
        }

        public void setKefu(List<KefuBean> kefu) {
            Kefu = kefu;
        }

        public void setPhone(List<PhoneBean> phone) {
            Phone = phone;
        }

        public void setSecurity(List<SecurityBean> security) {
            Security = security;
        }

        /**
         * Holds four contact strings; its name field is lowercase while the others start with a
         * capital, and the accessors follow that spelling.
         */
        public static class KefuBean {

            private String Email;
            private String QQ;
            private String Tel;
            private String name;

            public String getEmail() {
                return Email;
            }

            public String getName() {
                return name;
            }

            public String getQQ() {
                return QQ;
            }

            public String getTel() {
                return Tel;
            }

            public void setEmail(String email) {
                Email = email;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setQQ(String QQ) {
                this.QQ = QQ;
            }

            public void setTel(String tel) {
                Tel = tel;
            }
        }

        /**
         * Pairs an int AccountID, which reads 0 until set, with an AccountName string.
         */
        public static class AccountBean {

            private int AccountID;
            private String AccountName;

            public int getAccountID() {
                return AccountID;
            }

            public String getAccountName() {
                return AccountName;
            }

            public void setAccountID(int accountID) {
                AccountID = accountID;
            }

            public void setAccountName(String accountName) {
                AccountName = accountName;
            }
        }

        /**
         * Wraps a single MobilePhone string, kept as its own list in TypesBean rather than as a
         * field on AccountBean.
         */
        public static class PhoneBean {

            private String MobilePhone;

            public String getMobilePhone() {
                return MobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                MobilePhone = mobilePhone;
            }
        }

        /**
         * The only type in this file that implements Serializable, so it alone can be written with
         * Java object serialization; a ForgetBean or TypesBean holding it cannot, because those
         * classes do not implement the interface.
         */
        public static class SecurityBean implements Serializable {

            private int id;
            private int problemId;
            private String answer;
            private String problem;
            private String tel;

            /**
             * Leaves id and problemId at 0 and the three strings null, for callers that fill the
             * object through setters.
             */
            public SecurityBean(){

            }
            /**
             * Assigns each argument to the field of the same name. answer comes before problem in
             * the parameter list and both are Strings, so swapping them at a call site still
             * compiles.
             */
            public SecurityBean(int id, int problemId, String answer, String problem, String tel) {
                this.id = id;
                this.problemId = problemId;
                this.answer = answer;
                this.problem = problem;
                this.tel = tel;
            }


            public String getAnswer() {
                return answer;
            }

            public int getId() {
                return id;
            }

            public String getProblem() {
                return problem;
            }

            public int getProblemId() {
                return problemId;
            }

            public String getTel() {
                return tel;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setProblem(String problem) {
                this.problem = problem;
            }

            public void setProblemId(int problemId) {
                this.problemId = problemId;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }

    }
}
