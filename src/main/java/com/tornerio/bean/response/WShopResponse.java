/*
 * Extends CommonResponse with an untyped row list and one TypesEntity. That TypesEntity groups a
 * public-number string, a StoreSumEntity of numeric totals, a ManagerEntity of store settings and
 * a list of AppAdEntity entries. Every class here is a static nested data holder whose accessors
 * only store and return values, so the structure is read by chaining getters down from getTypes.
 * Each nested reference is null until it is set, so such chains need a null check at every level.
 */
package com.tornerio.bean.response;

import java.util.List;

public class WShopResponse extends CommonResponse {

    /**
     * Declared as a wildcard list, so the element type is unknown here and callers must cast each
     * element themselves.
     */
    private List<?> Rows;

    private TypesEntity Types;

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public TypesEntity getTypes() {
        return Types;
    }

    public void setTypes(TypesEntity Types) {
        this.Types = Types;
    }



    /**
     * Holds only references to the other nested holders, and creating a TypesEntity does not
     * create them. getStoreSum, getManager and getAppAd return null until the matching setters
     * run.
     */
    public static class TypesEntity {
        private String PublicNumber;

        private StoreSumEntity StoreSum;

        private ManagerEntity Manager;

        private List<AppAdEntity> AppAd;

        public String getPublicNumber() {
            return PublicNumber;
        }

        public void setPublicNumber(String PublicNumber) {
            this.PublicNumber = PublicNumber;
        }

        public StoreSumEntity getStoreSum() {
            return StoreSum;
        }

        public void setStoreSum(StoreSumEntity StoreSum) {
            this.StoreSum = StoreSum;
        }

        public ManagerEntity getManager() {
            return Manager;
        }

        public void setManager(ManagerEntity Manager) {
            this.Manager = Manager;
        }

        public List<AppAdEntity> getAppAd() {
            return AppAd;
        }

        public void setAppAd(List<AppAdEntity> AppAd) {
            this.AppAd = AppAd;
        }

        /**
         * Counts are int and money values are double, and all of them default to zero. An unset
         * total therefore cannot be told apart from a real zero.
         */
        public static class StoreSumEntity {
            private int ProductCount;
            private int VisitCustomer;
            /**
             * Stored as a binary double, so sums of such amounts can pick up rounding error. For
             * example, 0.1 + 0.2 gives 0.30000000000000004 rather than exactly 0.3.
             */
            private double TotalMoney;
            private int SevenOrder;
            private double SevenSale;

            public int getProductCount() {
                return ProductCount;
            }

            public void setProductCount(int ProductCount) {
                this.ProductCount = ProductCount;
            }

            public int getVisitCustomer() {
                return VisitCustomer;
            }

            public void setVisitCustomer(int VisitCustomer) {
                this.VisitCustomer = VisitCustomer;
            }

            public double getTotalMoney() {
                return TotalMoney;
            }

            public void setTotalMoney(double TotalMoney) {
                this.TotalMoney = TotalMoney;
            }

            public int getSevenOrder() {
                return SevenOrder;
            }

            public void setSevenOrder(int SevenOrder) {
                this.SevenOrder = SevenOrder;
            }

            public double getSevenSale() {
                return SevenSale;
            }

            public void setSevenSale(double SevenSale) {
                this.SevenSale = SevenSale;
            }
        }

        /**
         * TemplateID is the only numeric field and reads 0 when unset. The URLs, logo and
         * description are plain strings with no format checks.
         */
        public static class ManagerEntity {
            private String AuthInfo;
            private String StoreName;
            private String StorePrevUrl;
            private String StoreLogo;
            private String CompanyDesc;
            private int TemplateID;
            private String StoreUrl;

            public String getAuthInfo() {
                return AuthInfo;
            }

            public void setAuthInfo(String AuthInfo) {
                this.AuthInfo = AuthInfo;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public String getStorePrevUrl() {
                return StorePrevUrl;
            }

            public void setStorePrevUrl(String StorePrevUrl) {
                this.StorePrevUrl = StorePrevUrl;
            }

            public String getStoreLogo() {
                return StoreLogo;
            }

            public void setStoreLogo(String StoreLogo) {
                this.StoreLogo = StoreLogo;
            }

            public String getCompanyDesc() {
                return CompanyDesc;
            }

            public void setCompanyDesc(String CompanyDesc) {
                this.CompanyDesc = CompanyDesc;
            }

            public int getTemplateID() {
                return TemplateID;
            }

            public void setTemplateID(int TemplateID) {
                this.TemplateID = TemplateID;
            }

            public String getStoreUrl() {
                return StoreUrl;
            }

            public void setStoreUrl(String StoreUrl) {
                this.StoreUrl = StoreUrl;
            }
        }

        /**
         * Each entry holds three independent strings. The list that holds these entries keeps
         * whatever order its setter was given.
         */
        public static class AppAdEntity {
            private String AdPicUrl;
            private String AdTitle;
            private String AdUrl;

            public String getAdPicUrl() {
                return AdPicUrl;
            }

            public void setAdPicUrl(String AdPicUrl) {
                this.AdPicUrl = AdPicUrl;
            }

            public String getAdTitle() {
                return AdTitle;
            }

            public void setAdTitle(String AdTitle) {
                this.AdTitle = AdTitle;
            }

            public String getAdUrl() {
                return AdUrl;
            }

            public void setAdUrl(String AdUrl) {
                this.AdUrl = AdUrl;
            }
        }
    }
}
