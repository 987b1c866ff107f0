/*
 * Defines a tree of mutable, Serializable data holders with no logic beyond reading and writing
 * single fields. A top-level object carries scalar fields, an untyped Rows list and one
 * TypesEntity. TypesEntity holds thirteen typed lists of static nested record classes, and one of
 * those record types nests a further level of detail objects. Every method either returns one
 * field or overwrites one field, so no call order is required. Each value is whatever was last
 * set, or null, 0, 0.0 or false if it was never set.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes the identifier
 * from the class structure. Adding, removing or retyping a field changes that identifier, and
 * previously serialized instances then fail to deserialize with InvalidClassException. Serializing
 * an instance also walks every reachable field, so each object stored in Message, Rows or the
 * nested lists must itself be serializable, or writeObject throws NotSerializableException.
 */
public class CommonCompanyItem implements Serializable {

    /**
     * A primitive int, so an instance that never had setContent called reports 0, which callers
     * cannot tell apart from an explicit 0.
     */
    private int Content;
    private boolean IsReturnArray;
    /**
     * Typed as Object, so any value can be stored; a reader must test its runtime type with
     * instanceof before casting, or a mismatched cast throws ClassCastException.
     */
    private Object Message;
    /**
     * Null until set; calling a method on it, for example equals on the field rather than on a
     * constant, throws NullPointerException when nothing was assigned.
     */
    private String ReturnCode;
    /**
     * Set independently of Rows; nothing in the class keeps Total equal to Rows.size(), so the two
     * can disagree, such as Total 40 with a Rows list of 10 elements.
     */
    private int Total;
    /**
     * Defaults to false, so an object built without calling setIsSuccess reads as unsuccessful
     * rather than unknown.
     */
    private boolean IsSuccess;
    private TypesEntity Types;
    /**
     * The wildcard element type lets elements be read only as Object, and the compiler rejects
     * adding any non-null element through this reference. Code that fills the list must do so
     * through a reference of its concrete type before passing it to setRows.
     */
    private List<?> Rows;

    public int getContent() {
        return Content;
    }

    /**
     * With a boolean field the "is" prefix is doubled, so JavaBeans naming derives the property
     * name isReturnArray from both this reader and setIsReturnArray, and the pair stays matched
     * only while both keep the IsReturnArray stem.
     */
    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public Object getMessage() {
        return Message;
    }

    /**
     * Returns the stored reference itself, not a copy; a caller that mutates the returned list
     * changes what every other holder of this object sees.
     */
    public List<?> getRows() {
        return Rows;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public int getTotal() {
        return Total;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public TypesEntity getTypes() {
        return Types;
    }

    /**
     * The parameter shares the field's exact name, so the this qualifier is what makes the
     * assignment reach the field. Without it the parameter would be assigned to itself and the
     * field would stay 0.
     */
    public void setContent(int Content) {
        this.Content = Content;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * remain visible through getRows; passing null clears the field.
     */
    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setTypes(TypesEntity Types) {
        this.Types = Types;
    }

    /**
     * Declared static, so instances carry no hidden reference to an enclosing CommonCompanyItem
     * and can be created, shared and serialized on their own. Each of its lists starts null and is
     * independent of the others.
     */
    public static class TypesEntity implements Serializable {

        /**
         * Every list field here starts as null rather than empty, so iterating a getter result
         * without a null check throws NullPointerException when that section was never set.
         */
        private List<CompanyInfosEntity> companyInfos;
        private List<LawsuitBean> lawsuit;
        private List<ProductListBean> products;
        private List<AnnuRepYearListEntity> annuRepYearList;
        /**
         * Inside TypesEntity the simple name BaseInfoEntity resolves to the class declared
         * directly in TypesEntity, the one with companyId and regCapital, not to the same-named
         * class nested inside DtailsEntity.
         */
        private List<BaseInfoEntity> baseInfo;
        private List<CertificateEntity> certificate;
        private List<BranchListEntity> branchList;
        /**
         * The field, getter and setter use the stem chatInfos while the element type is
         * ChanInfosEntity. Code that reaches this list by property name must use chatInfos.
         */
        private List<ChanInfosEntity> chatInfos;
        private List<ComChanInfoListEntity> comChanInfoList;
        private List<DisHonestBean> disHonest;
        private List<InvestListEntity> investList;
        private List<InvestorListEntity> investorList;
        private List<StaffListEntity> staffList;

        /**
         * Like the other getters in TypesEntity, hands back the live list, so sorting or removing
         * elements through the result alters the stored data.
         */
        public List<AnnuRepYearListEntity> getAnnuRepYearList() {
            return annuRepYearList;
        }

        public List<BaseInfoEntity> getBaseInfo() {
            return baseInfo;
        }

        public List<CertificateEntity> getCertificate() {
            return certificate;
        }

        public List<BranchListEntity> getBranchList() {
            return branchList;
        }

        public List<ChanInfosEntity> getChatInfos() {
            return chatInfos;
        }

        public List<ComChanInfoListEntity> getComChanInfoList() {
            return comChanInfoList;
        }

        public List<DisHonestBean> getDisHonest() {
            return disHonest;
        }

        public List<InvestListEntity> getInvestList() {
            return investList;
        }

        public List<InvestorListEntity> getInvestorList() {
            return investorList;
        }

        public List<StaffListEntity> getStaffList() {
            return staffList;
        }

        public List<CompanyInfosEntity> getCompanyInfos() {
            return companyInfos;
        }

        public List<LawsuitBean> getLawsuit() {
            return lawsuit;
        }

        public List<ProductListBean> getProducts() {
            return products;
        }

        /**
         * Replaces the whole list reference; it does not merge with or append to any list
         * previously set.
         */
        public void setAnnuRepYearList(List<AnnuRepYearListEntity> annuRepYearList) {
            this.annuRepYearList = annuRepYearList;
        }

        public void setBaseInfo(List<BaseInfoEntity> baseInfo) {
            this.baseInfo = baseInfo;
        }

        public void setCertificate(List<CertificateEntity> certificate) {
            this.certificate = certificate;
        }

        public void setBranchList(List<BranchListEntity> branchList) {
            this.branchList = branchList;
        }

        public void setChatInfos(List<ChanInfosEntity> chatInfos) {
            this.chatInfos = chatInfos;
        }

        public void setComChanInfoList(List<ComChanInfoListEntity> comChanInfoList) {
            this.comChanInfoList = comChanInfoList;
        }

        public void setDisHonest(List<DisHonestBean> disHonest) {
            this.disHonest = disHonest;
        }

        public void setInvestList(List<InvestListEntity> investList) {
            this.investList = investList;
        }

        public void setInvestorList(List<InvestorListEntity> investorList) {
            this.investorList = investorList;
        }

        public void setStaffList(List<StaffListEntity> staffList) {
            this.staffList = staffList;
        }

        public void setCompanyInfos(List<CompanyInfosEntity> companyInfos) {
            this.companyInfos = companyInfos;
        }

        public void setLawsuit(List<LawsuitBean> lawsuit) {
            this.lawsuit = lawsuit;
        }

        public void setProducts(List<ProductListBean> products) {
            this.products = products;
        }

        /**
         * reportYear here and the ReportYear fields in the nested entities are stored separately.
         * No code copies one into the others, so they hold whatever each setter was given, for
         * example 2019 on this entity and null on its shareholders.
         */
        public static class AnnuRepYearListEntity implements Serializable {

            /**
             * A single nested object rather than a list; null until setDtails is called, so
             * reading through it, as in getDtails().getBaseInfo(), needs a null check first.
             */
            private DtailsEntity dtails;
            private String reportYear;
            private String title;

            public DtailsEntity getDtails() {
                return dtails;
            }

            public String getReportYear() {
                return reportYear;
            }

            public String getTitle() {
                return title;
            }

            public void setDtails(DtailsEntity dtails) {
                this.dtails = dtails;
            }

            public void setReportYear(String reportYear) {
                this.reportYear = reportYear;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Groups the per-year detail sections. Three of them are stored as plain Object and
             * three as typed lists, and all six start null.
             */
            public static class DtailsEntity implements Serializable {

                /**
                 * Resolves to the BaseInfoEntity nested directly inside DtailsEntity, which
                 * shadows the TypesEntity one within this scope. Code outside DtailsEntity must
                 * qualify the name to pick this class.
                 */
                private BaseInfoEntity baseInfo;
                /**
                 * Held as Object, like equityChangeInfoList and outGuaranteeInfoList, so the
                 * runtime type is whatever was stored. Callers need instanceof checks before
                 * treating it as a List or any other type.
                 */
                private Object changeRecordList;
                private Object equityChangeInfoList;
                private Object outGuaranteeInfoList;
                /**
                 * Typed lists of the nested record classes declared below; null until their
                 * setters run, and stored by reference without copying.
                 */
                private List<OutboundInvestmentListEntity> outboundInvestmentList;
                private List<ShareholderListEntity> shareholderList;
                private List<WebInfoListEntity> webInfoList;

                public BaseInfoEntity getBaseInfo() {
                    return baseInfo;
                }

                public Object getChangeRecordList() {
                    return changeRecordList;
                }

                public Object getEquityChangeInfoList() {
                    return equityChangeInfoList;
                }

                public Object getOutGuaranteeInfoList() {
                    return outGuaranteeInfoList;
                }

                public List<OutboundInvestmentListEntity> getOutboundInvestmentList() {
                    return outboundInvestmentList;
                }

                public List<ShareholderListEntity> getShareholderList() {
                    return shareholderList;
                }

                public List<WebInfoListEntity> getWebInfoList() {
                    return webInfoList;
                }

                public void setBaseInfo(BaseInfoEntity baseInfo) {
                    this.baseInfo = baseInfo;
                }

                public void setChangeRecordList(Object changeRecordList) {
                    this.changeRecordList = changeRecordList;
                }

                public void setEquityChangeInfoList(Object equityChangeInfoList) {
                    this.equityChangeInfoList = equityChangeInfoList;
                }

                public void setOutGuaranteeInfoList(Object outGuaranteeInfoList) {
                    this.outGuaranteeInfoList = outGuaranteeInfoList;
                }

                /**
                 * The parameter name differs from the field name, yet the this qualifier still
                 * assigns the field; the getter returns exactly this reference.
                 */
                public void setOutboundInvestmentList(List<OutboundInvestmentListEntity> outbondInvestmentList) {
                    this.outboundInvestmentList = outbondInvestmentList;
                }

                public void setShareholderList(List<ShareholderListEntity> shareholderList) {
                    this.shareholderList = shareholderList;
                }

                public void setWebInfoList(List<WebInfoListEntity> webInfoList) {
                    this.webInfoList = webInfoList;
                }

                /**
                 * Every field is a String, including those holding counts and money amounts.
                 * Arithmetic therefore needs parsing first, for example Integer.parseInt or new
                 * BigDecimal, which throws NumberFormatException on text that is not a number.
                 */
                public static class BaseInfoEntity implements Serializable {

                    private String companyName;
                    private String creditCode;
                    private String email;
                    /**
                     * Stored as text, so a value such as 25 stays the string "25", and comparing
                     * two counts as strings orders "100" before "25".
                     */
                    private String employeeNum;
                    private String manageState;
                    private String operatorName;
                    private String phoneNumber;
                    private String postalAddress;
                    private String postcode;
                    private String primeBusProfit;
                    private String regNumber;
                    /**
                     * Independent of AnnuRepYearListEntity.reportYear; nothing here checks that
                     * the two match.
                     */
                    private String reportYear;
                    private String retainedProfit;
                    /**
                     * Kept as text like totalEquity and totalLiability, so no relation between
                     * them is checked or computed in this class.
                     */
                    private String totalAssets;
                    private String totalEquity;
                    private String totalLiability;
                    private String totalProfit;
                    private String totalSales;
                    private String totalTax;

                    public String getCompanyName() {
                        return companyName;
                    }

                    public String getCreditCode() {
                        return creditCode;
                    }

                    public String getEmail() {
                        return email;
                    }

                    public String getEmployeeNum() {
                        return employeeNum;
                    }

                    public String getManageState() {
                        return manageState;
                    }

                    public String getOperatorName() {
                        return operatorName;
                    }

                    public String getPhoneNumber() {
                        return phoneNumber;
                    }

                    public String getPostalAddress() {
                        return postalAddress;
                    }

                    public String getPostcode() {
                        return postcode;
                    }

                    public String getPrimeBusProfit() {
                        return primeBusProfit;
                    }

                    public String getRegNumber() {
                        return regNumber;
                    }

                    public String getReportYear() {
                        return reportYear;
                    }

                    public String getRetainedProfit() {
                        return retainedProfit;
                    }

                    public String getTotalAssets() {
                        return totalAssets;
                    }

                    public String getTotalEquity() {
                        return totalEquity;
                    }

                    public String getTotalLiability() {
                        return totalLiability;
                    }

                    public String getTotalProfit() {
                        return totalProfit;
                    }

                    public String getTotalSales() {
                        return totalSales;
                    }

                    public String getTotalTax() {
                        return totalTax;
                    }

                    public void setCompanyName(String companyName) {
                        this.companyName = companyName;
                    }

                    public void setCreditCode(String creditCode) {
                        this.creditCode = creditCode;
                    }

                    public void setEmail(String email) {
                        this.email = email;
                    }

                    public void setEmployeeNum(String employeeNum) {
                        this.employeeNum = employeeNum;
                    }

                    public void setManageState(String manageState) {
                        this.manageState = manageState;
                    }

                    public void setOperatorName(String operatorName) {
                        this.operatorName = operatorName;
                    }

                    public void setPhoneNumber(String phoneNumber) {
                        this.phoneNumber = phoneNumber;
                    }

                    public void setPostalAddress(String postalAddress) {
                        this.postalAddress = postalAddress;
                    }

                    public void setPostcode(String postcode) {
                        this.postcode = postcode;
                    }

                    public void setPrimeBusProfit(String primeBusProfit) {
                        this.primeBusProfit = primeBusProfit;
                    }

                    public void setRegNumber(String regNumber) {
                        this.regNumber = regNumber;
                    }

                    public void setReportYear(String reportYear) {
                        this.reportYear = reportYear;
                    }

                    public void setRetainedProfit(String retainedProfit) {
                        this.retainedProfit = retainedProfit;
                    }

                    public void setTotalAssets(String totalAssets) {
                        this.totalAssets = totalAssets;
                    }

                    public void setTotalEquity(String totalEquity) {
                        this.totalEquity = totalEquity;
                    }

                    public void setTotalLiability(String totalLiability) {
                        this.totalLiability = totalLiability;
                    }

                    public void setTotalProfit(String totalProfit) {
                        this.totalProfit = totalProfit;
                    }

                    public void setTotalSales(String totalSales) {
                        this.totalSales = totalSales;
                    }

                    public void setTotalTax(String totalTax) {
                        this.totalTax = totalTax;
                    }
                }

                /**
                 * Shares the creditCode field name with the nested BaseInfoEntity, but each
                 * instance keeps its own value with no link between them.
                 */
                public static class OutboundInvestmentListEntity implements Serializable {

                    private String creditCode;
                    private String outcompanyName;
                    private String regNum;
                    /**
                     * The field name starts with a capital letter while the setter's parameter
                     * starts lowercase, and Java treats the two as different identifiers.
                     */
                    private String ReportYear;

                    public String getCreditCode() {
                        return creditCode;
                    }

                    public String getOutcompanyName() {
                        return outcompanyName;
                    }

                    public String getRegNum() {
                        return regNum;
                    }

                    public String getReportYear() {
                        return ReportYear;
                    }

                    public void setCreditCode(String creditCode) {
                        this.creditCode = creditCode;
                    }

                    public void setOutcompanyName(String outcompanyName) {
                        this.outcompanyName = outcompanyName;
                    }

                    public void setRegNum(String regNum) {
                        this.regNum = regNum;
                    }

                    /**
                     * No this qualifier is needed because the parameter reportYear and the field
                     * ReportYear differ in case. Renaming the parameter to ReportYear without
                     * adding this would make the line assign the parameter to itself, and the
                     * field would stay null.
                     */
                    public void setReportYear(String reportYear) {
                        ReportYear = reportYear;
                    }
                }

                /**
                 * Paid and subscribed amounts, times and types are separate String fields. No code
                 * checks that a paid amount stays within a subscribed amount, or that the times
                 * are in any order.
                 */
                public static class ShareholderListEntity implements Serializable {

                    private String investorName;
                    private String paidAmount;
                    private String paidTime;
                    private String paidType;
                    private String subscribeAmount;
                    private String subscribeTime;
                    private String subscribeType;
                    /**
                     * As in OutboundInvestmentListEntity, the capitalised field is set through a
                     * lowercase parameter without a this qualifier.
                     */
                    private String ReportYear;

                    public String getInvestorName() {
                        return investorName;
                    }

                    public String getPaidAmount() {
                        return paidAmount;
                    }

                    public String getPaidTime() {
                        return paidTime;
                    }

                    public String getPaidType() {
                        return paidType;
                    }

                    public String getSubscribeAmount() {
                        return subscribeAmount;
                    }

                    public String getSubscribeTime() {
                        return subscribeTime;
                    }

                    public String getSubscribeType() {
                        return subscribeType;
                    }

                    public String getReportYear() {
                        return ReportYear;
                    }

                    public void setInvestorName(String investorName) {
                        this.investorName = investorName;
                    }

                    public void setPaidAmount(String paidAmount) {
                        this.paidAmount = paidAmount;
                    }

                    public void setPaidTime(String paidTime) {
                        this.paidTime = paidTime;
                    }

                    public void setPaidType(String paidType) {
                        this.paidType = paidType;
                    }

                    public void setSubscribeAmount(String subscribeAmount) {
                        this.subscribeAmount = subscribeAmount;
                    }

                    public void setSubscribeTime(String subscribeTime) {
                        this.subscribeTime = subscribeTime;
                    }

                    public void setSubscribeType(String subscribeType) {
                        this.subscribeType = subscribeType;
                    }

                    /**
                     * Relies on the case difference between reportYear and ReportYear for the
                     * assignment to reach the field.
                     */
                    public void setReportYear(String reportYear) {
                        ReportYear = reportYear;
                    }
                }

                /**
                 * name is typed as Object while the other three fields are Strings, so reading it
                 * as text requires a type check or String.valueOf.
                 */
                public static class WebInfoListEntity implements Serializable {

                    /**
                     * Accepts any object through setName; a cast to String fails with
                     * ClassCastException if something else was stored.
                     */
                    private Object name;
                    private String ReportYear;
                    private String webType;
                    private String website;

                    public Object getName() {
                        return name;
                    }

                    public String getReportYear() {
                        return ReportYear;
                    }

                    public String getWebType() {
                        return webType;
                    }

                    public String getWebsite() {
                        return website;
                    }

                    public void setName(Object name) {
                        this.name = name;
                    }

                    /**
                     * Here the parameter has the field's exact name, so the this qualifier is
                     * required, unlike the setters of the same field in the two sibling entities
                     * above.
                     */
                    public void setReportYear(String ReportYear) {
                        this.ReportYear = ReportYear;
                    }

                    public void setWebType(String webType) {
                        this.webType = webType;
                    }

                    public void setWebsite(String website) {
                        this.website = website;
                    }
                }
            }
        }

        /**
         * The BaseInfoEntity held in TypesEntity's baseInfo list. It shares a simple name with the
         * class nested in DtailsEntity, but the two are unrelated types and are not assignable to
         * each other.
         */
        public static class BaseInfoEntity implements Serializable {

            /**
             * The capitalised field names Base and MainProduct sit behind getBase and
             * getMainProduct, so JavaBeans naming yields the lowercase property names base and
             * mainProduct, while the fields themselves keep the capital.
             */
            private String Base;
            private String MainProduct;
            private String businessScope;
            /**
             * Defaults to 0.0 like percentileScore, so an unset score cannot be told apart from a
             * real score of zero.
             */
            private double categoryScore;
            /**
             * A long, while CompanyID in several sibling entities is an int. An identifier above
             * 2147483647, such as 3000000000, fits here but cannot be carried into those int
             * fields without overflow.
             */
            private long companyId;
            private String companyOrgType;
            /**
             * Held as a long, as are fromTime and toTime, each defaulting to 0 when unset. No code
             * here converts them or checks that fromTime precedes toTime.
             */
            private long estiblishTime;
            private long fromTime;
            private String industry;
            private long legalPersonId;
            private String legalPersonName;
            private String name;
            /**
             * Stored as Object, so any value is accepted and readers must check its runtime type
             * before use.
             */
            private Object orgApprovedInstitute;
            private String orgNumber;
            private double percentileScore;
            private String phoneNumber;
            /**
             * Kept as a String, so any amount and its unit are whatever text was set; summing
             * capitals means parsing each value first.
             */
            private String regCapital;
            private String regInstitute;
            private String regLocation;
            private String regNumber;
            private String regStatus;
            private String title;
            private long toTime;
            /**
             * A plain int with no range check; any value, including negatives, is accepted by
             * setType.
             */
            private int type;

            public String getBase() {
                return Base;
            }

            public String getMainProduct() {
                return MainProduct;
            }

            public String getBusinessScope() {
                return businessScope;
            }

            public double getCategoryScore() {
                return categoryScore;
            }

            public long getCompanyId() {
                return companyId;
            }

            public String getCompanyOrgType() {
                return companyOrgType;
            }

            public long getEstiblishTime() {
                return estiblishTime;
            }

            public long getFromTime() {
                return fromTime;
            }

            public String getIndustry() {
                return industry;
            }

            public long getLegalPersonId() {
                return legalPersonId;
            }

            public String getLegalPersonName() {
                return legalPersonName;
            }

            public String getName() {
                return name;
            }

            public Object getOrgApprovedInstitute() {
                return orgApprovedInstitute;
            }

            public String getOrgNumber() {
                return orgNumber;
            }

            public double getPercentileScore() {
                return percentileScore;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public String getRegCapital() {
                return regCapital;
            }

            public String getRegInstitute() {
                return regInstitute;
            }

            public String getRegLocation() {
                return regLocation;
            }

            public String getRegNumber() {
                return regNumber;
            }

            public String getRegStatus() {
                return regStatus;
            }

            public String getTitle() {
                return title;
            }

            public long getToTime() {
                return toTime;
            }

            public int getType() {
                return type;
            }

            public void setBase(String Base) {
                this.Base = Base;
            }

            public void setMainProduct(String MainProduct) {
                this.MainProduct = MainProduct;
            }

            public void setBusinessScope(String businessScope) {
                this.businessScope = businessScope;
            }

            public void setCategoryScore(double categoryScore) {
                this.categoryScore = categoryScore;
            }

            public void setCompanyId(long companyId) {
                this.companyId = companyId;
            }

            public void setCompanyOrgType(String companyOrgType) {
                this.companyOrgType = companyOrgType;
            }

            public void setEstiblishTime(long estiblishTime) {
                this.estiblishTime = estiblishTime;
            }

            public void setFromTime(long fromTime) {
                this.fromTime = fromTime;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            public void setLegalPersonId(long legalPersonId) {
                this.legalPersonId = legalPersonId;
            }

            public void setLegalPersonName(String legalPersonName) {
                this.legalPersonName = legalPersonName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrgApprovedInstitute(Object orgApprovedInstitute) {
                this.orgApprovedInstitute = orgApprovedInstitute;
            }

            public void setOrgNumber(String orgNumber) {
                this.orgNumber = orgNumber;
            }

            public void setPercentileScore(double percentileScore) {
                this.percentileScore = percentileScore;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public void setRegCapital(String regCapital) {
                this.regCapital = regCapital;
            }

            public void setRegInstitute(String regInstitute) {
                this.regInstitute = regInstitute;
            }

            public void setRegLocation(String regLocation) {
                this.regLocation = regLocation;
            }

            public void setRegNumber(String regNumber) {
                this.regNumber = regNumber;
            }

            public void setRegStatus(String regStatus) {
                this.regStatus = regStatus;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setToTime(long toTime) {
                this.toTime = toTime;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Three fields with int identifiers. The int id limits values to the range up to
         * 2147483647, unlike the long companyId in BaseInfoEntity.
         */
        public static class BranchListEntity implements Serializable {

            private int id;
            private String name;
            private int type;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Dates are Strings, so ordering them by compareTo follows character order rather than
         * calendar order unless every value uses the same fixed-width layout. Nothing here checks
         * that startdate precedes enddate.
         */
        public static class CertificateEntity implements Serializable {

            /**
             * AccountID, ID, UserCustomerId and UserId are ints that default to 0, so an unset
             * identifier reads as 0.
             */
            private int AccountID;
            private String certname;
            private String CompanyName;
            private String enddate;
            private int ID;
            private String img;
            private String organ;
            private String startdate;
            private String sysdate;
            private int UserCustomerId;
            private int UserId;

            public int getAccountID() {
                return AccountID;
            }

            public String getCertname() {
                return certname;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public String getEnddate() {
                return enddate;
            }

            /**
             * With two leading capitals in ID, JavaBeans naming keeps the property name as ID
             * rather than lowering it to iD, so property lookups must use the name ID.
             */
            public int getID() {
                return ID;
            }

            public String getImg() {
                return img;
            }

            public String getOrgan() {
                return organ;
            }

            public String getStartdate() {
                return startdate;
            }

            public String getSysdate() {
                return sysdate;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public int getUserId() {
                return UserId;
            }

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public void setCertname(String certname) {
                this.certname = certname;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public void setEnddate(String enddate) {
                this.enddate = enddate;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setOrgan(String organ) {
                this.organ = organ;
            }

            public void setStartdate(String startdate) {
                this.startdate = startdate;
            }

            public void setSysdate(String sysdate) {
                this.sysdate = sysdate;
            }

            public void setUserCustomerId(int UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }
        }

        /**
         * Shares AccountID, CompanyID, CompanyName, HeadImg and UserCustomerId with
         * CompanyInfosEntity, but the two classes are separate types. A value of one cannot be
         * stored in a list declared for the other.
         */
        public static class ChanInfosEntity implements Serializable {

            private int AccountID;
            private String CompanyAddress;
            private int CompanyID;
            private String CompanyName;
            private String HeadImg;
            private String MobilePhone;
            private int UserCustomerId;
            private String UserCustomerName;
            /**
             * Starts with a lowercase n unlike the capitalised fields around it, so its getter and
             * setter are getNiName and setNiName.
             */
            private String niName;

            public int getAccountID() {
                return AccountID;
            }

            public String getCompanyAddress() {
                return CompanyAddress;
            }

            public int getCompanyID() {
                return CompanyID;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public String getMobilePhone() {
                return MobilePhone;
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

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public void setCompanyAddress(String CompanyAddress) {
                this.CompanyAddress = CompanyAddress;
            }

            public void setCompanyID(int CompanyID) {
                this.CompanyID = CompanyID;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setMobilePhone(String MobilePhone) {
                this.MobilePhone = MobilePhone;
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
         * contentBefore and contentAfter are independent Strings; nothing compares them or
         * requires them to differ, and changeTime is text that is neither parsed nor ordered.
         */
        public static class ComChanInfoListEntity implements Serializable {

            private String changeItem;
            private String changeTime;
            private String contentAfter;
            private String contentBefore;
            private String title;

            public String getChangeItem() {
                return changeItem;
            }

            public String getChangeTime() {
                return changeTime;
            }

            public String getContentAfter() {
                return contentAfter;
            }

            public String getContentBefore() {
                return contentBefore;
            }

            public String getTitle() {
                return title;
            }

            public void setChangeItem(String changeItem) {
                this.changeItem = changeItem;
            }

            public void setChangeTime(String changeTime) {
                this.changeTime = changeTime;
            }

            public void setContentAfter(String contentAfter) {
                this.contentAfter = contentAfter;
            }

            public void setContentBefore(String contentBefore) {
                this.contentBefore = contentBefore;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Twenty fields with independent getters and setters. CreateTime, UpdateTime, publishdate
         * and regdate are all Strings, so no ordering among them is checked.
         */
        public static class DisHonestBean implements Serializable {

            private String areaname;
            private String businessentity;
            private String cardnum;
            private String casecode;
            private String courtname;
            private String CreateTime;
            private String disrupttypename;
            private String duty;
            /**
             * An int here, while LawsuitBean declares a field of the same name as a long. Moving a
             * value from the long field into this one needs a narrowing cast, which silently wraps
             * values above 2147483647.
             */
            private int GSCompanyID;
            private String gistid;
            private String gistunit;
            private int ID;
            private String iname;
            private String performance;
            private String publishdate;
            private String regdate;
            /**
             * An int defaulting to 0, set only through setRn; the class keeps no relation between
             * Rn and the position of the entry in its list.
             */
            private int Rn;
            private String title;
            private String type;
            private String UpdateTime;

            public String getAreaname() {
                return areaname;
            }

            public String getBusinessentity() {
                return businessentity;
            }

            public String getCardnum() {
                return cardnum;
            }

            public String getCasecode() {
                return casecode;
            }

            public String getCourtname() {
                return courtname;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getDisrupttypename() {
                return disrupttypename;
            }

            public String getDuty() {
                return duty;
            }

            public int getGSCompanyID() {
                return GSCompanyID;
            }

            public String getGistid() {
                return gistid;
            }

            public String getGistunit() {
                return gistunit;
            }

            public int getID() {
                return ID;
            }

            public String getIname() {
                return iname;
            }

            public String getPerformance() {
                return performance;
            }

            public String getPublishdate() {
                return publishdate;
            }

            public String getRegdate() {
                return regdate;
            }

            public int getRn() {
                return Rn;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setAreaname(String areaname) {
                this.areaname = areaname;
            }

            public void setBusinessentity(String businessentity) {
                this.businessentity = businessentity;
            }

            public void setCardnum(String cardnum) {
                this.cardnum = cardnum;
            }

            public void setCasecode(String casecode) {
                this.casecode = casecode;
            }

            public void setCourtname(String courtname) {
                this.courtname = courtname;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDisrupttypename(String disrupttypename) {
                this.disrupttypename = disrupttypename;
            }

            public void setDuty(String duty) {
                this.duty = duty;
            }

            public void setGSCompanyID(int GSCompanyID) {
                this.GSCompanyID = GSCompanyID;
            }

            public void setGistid(String gistid) {
                this.gistid = gistid;
            }

            public void setGistunit(String gistunit) {
                this.gistunit = gistunit;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setIname(String iname) {
                this.iname = iname;
            }

            public void setPerformance(String performance) {
                this.performance = performance;
            }

            public void setPublishdate(String publishdate) {
                this.publishdate = publishdate;
            }

            public void setRegdate(String regdate) {
                this.regdate = regdate;
            }

            public void setRn(int Rn) {
                this.Rn = Rn;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }
        }

        /**
         * Same five fields and types as InvestorListEntity, yet the two are distinct classes. A
         * List<InvestListEntity> cannot be passed where a List<InvestorListEntity> is expected,
         * and each must be copied field by field to convert.
         */
        public static class InvestListEntity implements Serializable {

            /**
             * The amount is text, so totals across entries need each value parsed first.
             */
            private String amount;
            private int id;
            private String name;
            private String title;
            private int type;

            public String getAmount() {
                return amount;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Holds the entries of TypesEntity.investorList, while the same-shaped InvestListEntity
         * holds investList.
         */
        public static class InvestorListEntity implements Serializable {

            private String amount;
            private int id;
            private String name;
            private String title;
            private int type;

            public String getAmount() {
                return amount;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * typeJoin is the only list-valued field in this entity; it starts null and is stored and
         * returned by reference.
         */
        public static class StaffListEntity implements Serializable {

            private int id;
            private String name;
            private String title;
            private int type;
            /**
             * A List<String> that setTypeJoin stores without copying, so mutations through
             * getTypeJoin change the stored list for every holder of this object.
             */
            private List<String> typeJoin;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public List<String> getTypeJoin() {
                return typeJoin;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTypeJoin(List<String> typeJoin) {
                this.typeJoin = typeJoin;
            }
        }

        /**
         * Six fields with int identifiers and String image and name values; all start as 0 or null
         * until their setters run.
         */
        public static class CompanyInfosEntity implements Serializable {

            private int AccountID;
            private String BgImgUrl;
            private int CompanyID;
            private String CompanyName;
            private String HeadImg;
            private int UserCustomerId;

            public int getAccountID() {
                return AccountID;
            }

            public String getBgImgUrl() {
                return BgImgUrl;
            }

            public int getCompanyID() {
                return CompanyID;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public void setBgImgUrl(String BgImgUrl) {
                this.BgImgUrl = BgImgUrl;
            }

            public void setCompanyID(int CompanyID) {
                this.CompanyID = CompanyID;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setUserCustomerId(int UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }
        }

        /**
         * Declares GSCompanyID as a long while DisHonestBean uses an int for the same name, so
         * code handling both must widen or narrow explicitly.
         */
        public static class LawsuitBean implements Serializable {

            private String caseno;
            private String court;
            /**
             * CreateTime, UpdateTime and submittime are Strings, neither parsed nor compared by
             * this class.
             */
            private String CreateTime;
            private String doctype;
            private long GSCompanyID;
            private int ID;
            private int Rn;
            private String submittime;
            private String title;
            /**
             * title1 is a separate String from title; setting one never changes the other.
             */
            private String title1;
            private String UpdateTime;
            private String url;

            public String getCaseno() {
                return caseno;
            }

            public String getCourt() {
                return court;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getDoctype() {
                return doctype;
            }

            public long getGSCompanyID() {
                return GSCompanyID;
            }

            public int getID() {
                return ID;
            }

            public int getRn() {
                return Rn;
            }

            public String getSubmittime() {
                return submittime;
            }

            public String getTitle() {
                return title;
            }

            public String getTitle1() {
                return title1;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public String getUrl() {
                return url;
            }

            public void setCaseno(String caseno) {
                this.caseno = caseno;
            }

            public void setCourt(String court) {
                this.court = court;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDoctype(String doctype) {
                this.doctype = doctype;
            }

            public void setGSCompanyID(long GSCompanyID) {
                this.GSCompanyID = GSCompanyID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setRn(int Rn) {
                this.Rn = Rn;
            }

            public void setSubmittime(String submittime) {
                this.submittime = submittime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitle1(String title1) {
                this.title1 = title1;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Holds product entries for TypesEntity.products. Identifiers are ints, while the image,
         * name and price are Strings.
         */
        public static class ProductListBean implements Serializable {

            private int AccountID;
            /**
             * An int rather than a boolean, so any value from setIsTrad is kept as given; code
             * treating it as a flag must decide how values other than 0 and 1 are handled.
             */
            private int IsTrad;
            private int ProductID;
            private String ProductImage;
            private String ProductName;
            /**
             * The price is text, so arithmetic or numeric sorting needs parsing, which throws
             * NumberFormatException on non-numeric content.
             */
            private String ProductPrice;
            private int ShangQingID;
            private int UserCustomerId;

            public int getAccountID() {
                return AccountID;
            }

            /**
             * Because the field is an int, the reader uses the get prefix, and JavaBeans naming
             * derives the property name isTrad from getIsTrad and setIsTrad together.
             */
            public int getIsTrad() {
                return IsTrad;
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

            public String getProductPrice() {
                return ProductPrice;
            }

            public int getShangQingID() {
                return ShangQingID;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public void setIsTrad(int IsTrad) {
                this.IsTrad = IsTrad;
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

            public void setProductPrice(String ProductPrice) {
                this.ProductPrice = ProductPrice;
            }

            /**
             * Stores the int as given with no range check, like the other identifier setters in
             * this class.
             */
            public void setShangQingID(int ShangQingID) {
                this.ShangQingID = ShangQingID;
            }

            public void setUserCustomerId(int UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }
        }
    }
}
