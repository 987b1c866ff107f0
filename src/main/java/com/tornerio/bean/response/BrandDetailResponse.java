/*
 * Holds one brand-detail reply as plain mutable fields: a status envelope (success flag, return
 * code, message, counts) at the top and the brand payload under Types. Types groups a single
 * BranddetailBean record, a list of FlowBean entries and a list of BrandPartBean key/value pairs.
 * Every class here only stores and returns values through getters and setters. No method checks or
 * derives anything, so a field keeps its default (0, false or null) until something sets it. Rows
 * is typed List<?>, so whoever reads it decides the element type and must cast.
 */
package com.tornerio.bean.response;

import java.util.List;

/**
 * Field names keep their leading capitals, and the boolean getters are named isIsReturnArray and
 * isIsSuccess. Code that maps by field name and code that maps by accessor name therefore see
 * different spellings of the same value.
 */
public class BrandDetailResponse {

    /**
     * Content is an int here, while CommonResponse declares a field of the same name as a String.
     * The two classes share no type, so a value moved between them needs a conversion.
     */
    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private String Message;
    private String ReturnCode;
    /**
     * Total is stored apart from Rows, and nothing here keeps it equal to Rows.size(), so neither
     * can be inferred from the other.
     */
    private int Total;
    /**
     * Types stays null until setTypes is called, so getTypes().getBranddetail() throws
     * NullPointerException on an object whose Types was never set.
     */
    private TypesBean Types;
    /**
     * Because of the wildcard, elements read from this list come out only as Object.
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

    public String getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public int getTotal() {
        return Total;
    }

    public TypesBean getTypes() {
        return Types;
    }

    /**
     * Returns the field's own reference, not a copy, so changes made through the returned list
     * show up in this object.
     */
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

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    /**
     * Stores the caller's list reference as is: later changes the caller makes to that list are
     * visible here, and passing null makes getRows() return null.
     */
    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    /**
     * A static nested class, so instances need no enclosing BrandDetailResponse and can be built
     * and filled on their own before being passed to setTypes.
     */
    public static class TypesBean {

        private BranddetailBean branddetail;
        private List<FlowBean> flow;
        private List<BrandPartBean> brandPartBeen;

        public List<BrandPartBean> getBrandPartBeen() {
            return brandPartBeen;
        }

        public void setBrandPartBeen(List<BrandPartBean> brandPartBeen) {
            this.brandPartBeen = brandPartBeen;
        }

        public BranddetailBean getBranddetail() {
            return branddetail;
        }

        public void setBranddetail(BranddetailBean branddetail) {
            this.branddetail = branddetail;
        }

        public List<FlowBean> getFlow() {
            return flow;
        }

        public void setFlow(List<FlowBean> flow) {
            this.flow = flow;
        }

        /**
         * Flat record of one brand's details. Every date is kept as a String that no method parses
         * or compares, and AnnouncementIssue, RegIssue, IntCls and Status are ints that read 0
         * when never set.
         */
        public static class BranddetailBean {

            private String AddressCn;
            private String AddressEn;
            private String Agent;
            private String AnnouncementDate;
            private int AnnouncementIssue;
            private String AppDate;
            private String Applicant1;
            private String Applicant2;
            private String ApplicantCn;
            private String ApplicantEn;
            private String ClsName;
            private String Color;
            /**
             * Declared as Object rather than a typed list, so its runtime type is whatever was
             * stored, and callers must check it with instanceof before casting.
             */
            private Object FlowItems;
            private String FlowStatus;
            private String FlowStatusDesc;
            private String GuoJiZhuCeDate;
            /**
             * HasImage and ImageUrl are independent. Nothing here clears ImageUrl when HasImage is
             * false, or sets HasImage when a URL is stored.
             */
            private boolean HasImage;
            private String HouQiZhiDingDate;
            private String Id;
            private String ImageUrl;
            private int IntCls;
            private String Name;
            private String RegDate;
            private int RegIssue;
            private String RegNo;
            /**
             * Status is an int, while FlowStatus and FlowStatusDesc are Strings, and each is set
             * on its own with no code keeping them consistent.
             */
            private int Status;
            private String ValidPeriod;
            private String YouXianQuanDate;
            /**
             * Kept by reference, so the getter hands back this same list and edits made through it
             * change this record.
             */
            private List<String> ListGroupItems;

            public String getAddressCn() {
                return AddressCn;
            }

            public void setAddressCn(String AddressCn) {
                this.AddressCn = AddressCn;
            }

            public String getAddressEn() {
                return AddressEn;
            }

            public void setAddressEn(String AddressEn) {
                this.AddressEn = AddressEn;
            }

            public String getAgent() {
                return Agent;
            }

            public void setAgent(String Agent) {
                this.Agent = Agent;
            }

            public String getAnnouncementDate() {
                return AnnouncementDate;
            }

            public void setAnnouncementDate(String AnnouncementDate) {
                this.AnnouncementDate = AnnouncementDate;
            }

            public int getAnnouncementIssue() {
                return AnnouncementIssue;
            }

            public void setAnnouncementIssue(int AnnouncementIssue) {
                this.AnnouncementIssue = AnnouncementIssue;
            }

            public String getAppDate() {
                return AppDate;
            }

            public void setAppDate(String AppDate) {
                this.AppDate = AppDate;
            }

            public String getApplicant1() {
                return Applicant1;
            }

            public void setApplicant1(String Applicant1) {
                this.Applicant1 = Applicant1;
            }

            public String getApplicant2() {
                return Applicant2;
            }

            public void setApplicant2(String Applicant2) {
                this.Applicant2 = Applicant2;
            }

            public String getApplicantCn() {
                return ApplicantCn;
            }

            public void setApplicantCn(String ApplicantCn) {
                this.ApplicantCn = ApplicantCn;
            }

            public String getApplicantEn() {
                return ApplicantEn;
            }

            public void setApplicantEn(String ApplicantEn) {
                this.ApplicantEn = ApplicantEn;
            }

            public String getClsName() {
                return ClsName;
            }

            public void setClsName(String ClsName) {
                this.ClsName = ClsName;
            }

            public String getColor() {
                return Color;
            }

            public void setColor(String Color) {
                this.Color = Color;
            }

            public Object getFlowItems() {
                return FlowItems;
            }

            public void setFlowItems(Object FlowItems) {
                this.FlowItems = FlowItems;
            }

            public String getFlowStatus() {
                return FlowStatus;
            }

            public void setFlowStatus(String FlowStatus) {
                this.FlowStatus = FlowStatus;
            }

            public String getFlowStatusDesc() {
                return FlowStatusDesc;
            }

            public void setFlowStatusDesc(String FlowStatusDesc) {
                this.FlowStatusDesc = FlowStatusDesc;
            }

            public String getGuoJiZhuCeDate() {
                return GuoJiZhuCeDate;
            }

            public void setGuoJiZhuCeDate(String GuoJiZhuCeDate) {
                this.GuoJiZhuCeDate = GuoJiZhuCeDate;
            }

            public boolean isHasImage() {
                return HasImage;
            }

            public void setHasImage(boolean HasImage) {
                this.HasImage = HasImage;
            }

            public String getHouQiZhiDingDate() {
                return HouQiZhiDingDate;
            }

            public void setHouQiZhiDingDate(String HouQiZhiDingDate) {
                this.HouQiZhiDingDate = HouQiZhiDingDate;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public int getIntCls() {
                return IntCls;
            }

            public void setIntCls(int IntCls) {
                this.IntCls = IntCls;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getRegDate() {
                return RegDate;
            }

            public void setRegDate(String RegDate) {
                this.RegDate = RegDate;
            }

            public int getRegIssue() {
                return RegIssue;
            }

            public void setRegIssue(int RegIssue) {
                this.RegIssue = RegIssue;
            }

            public String getRegNo() {
                return RegNo;
            }

            public void setRegNo(String RegNo) {
                this.RegNo = RegNo;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getValidPeriod() {
                return ValidPeriod;
            }

            public void setValidPeriod(String ValidPeriod) {
                this.ValidPeriod = ValidPeriod;
            }

            public String getYouXianQuanDate() {
                return YouXianQuanDate;
            }

            public void setYouXianQuanDate(String YouXianQuanDate) {
                this.YouXianQuanDate = YouXianQuanDate;
            }

            public List<String> getListGroupItems() {
                return ListGroupItems;
            }

            public void setListGroupItems(List<String> ListGroupItems) {
                this.ListGroupItems = ListGroupItems;
            }
        }

        /**
         * One entry of the flow list. Every field is a String except ID, an int that defaults to
         * 0, so an entry whose ID is 0 cannot be told apart from one whose ID was never set.
         */
        public static class FlowBean {
            /**
             * CreateTime :
             * DetailID :
             * FlowDate : 20050921
             * FlowId :
             * FlowItem : 商标转让；驳回申诉；
             * ID : 0
             */

            private String CreateTime;
            private String DetailID;
            /**
             * FlowDate is kept as text and never parsed here, so String ordering only matches date
             * ordering when all values have the same fixed width. For example, "20050921" sorts
             * before "20051001", but a shorter "2005921" would sort after "20051001" because '9'
             * is greater than '1' at the fifth character.
             */
            private String FlowDate;
            /**
             * FlowId and DetailID are Strings while ID is an int, so matching an entry by FlowId
             * needs equals, whereas ID is compared with ==.
             */
            private String FlowId;
            private String FlowItem;
            private int ID;

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getDetailID() {
                return DetailID;
            }

            public void setDetailID(String DetailID) {
                this.DetailID = DetailID;
            }

            public String getFlowDate() {
                return FlowDate;
            }

            public void setFlowDate(String FlowDate) {
                this.FlowDate = FlowDate;
            }

            public String getFlowId() {
                return FlowId;
            }

            public void setFlowId(String FlowId) {
                this.FlowId = FlowId;
            }

            public String getFlowItem() {
                return FlowItem;
            }

            public void setFlowItem(String FlowItem) {
                this.FlowItem = FlowItem;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }
        }
        /**
         * Because a constructor is declared, the class has no no-argument constructor. Plain Java
         * code therefore cannot create an empty instance and fill it with setters afterwards.
         */
        public static class BrandPartBean{
            /**
             * Stores both arguments exactly as given, null included, with no trimming or checks.
             */
            public BrandPartBean(String key,String value){
                this.key=key;
                this.value=value;
            }
            /***
             * key  国际分类  类似数据  如 01 03 45
             * value 注册商品
             */
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            /**
             * The setters let a pair be changed after construction, so a pair already held in a
             * list can be altered in place.
             */
            public void setKey(String key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
