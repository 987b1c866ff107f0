// Stand-in for the app's web server, which can't be had: purchases (采购), offers (报价),
// supply-chain inquiries and quotations (Gyl), and the bulk-trade verticals (coal, steel,
// plastics, chemicals, electronics) with their supplies and delegated orders.
package com.example.stub.web;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Purchases: Gyl/ImmediatePurchase.ashx (multipart from NewPurchaseTimelyActivity: CustomerId,
 * Big/Mid/SmallIndustryId, ProvinceId, CityId, CaiGouCount, CaiGouInfo, Unit, CaiGouAddress, Data and
 * the images ZMImgUrl, FMImgUrl, CMImgUrl, OtherImgUrl; answer UnitBean with Types.Info = the id)
 * comes back on the purchase hall (getWoYaoBaoJiaFromSupplyByBigIndustryIdForCaiGouListNew.aspx,
 * PublishCaiGouBean), in the buyer's lists (DDZhaoHuoHandler.ashx getcaigou ...) and in detail
 * (getcaigoudetail). Offers: AddWoYaoBaoJiaNew/InsertNew.ashx ("1"), listed by getWoYaoBaoJiaNew.aspx.
 * Inquiries: Gyl/Inquiry.ashx, InquiryList, InquiryDetail, QuotationSupplier, SubmitQuotation,
 * CancelInquiry. Bulk trade: action=PublishPurchase/PublishSupply/addpurchase/addgonghuo/
 * adddelegateorder store, GetXianHuo/getxianhuo/GetMyPurchase/getcaigou list (ReturnCode "1").
 */
final class TradeApi extends ApiGroup {

    TradeApi(TradeServer server) {
        super(server);
    }

    static final String BULK_PURCHASE = "bulkPurchase";
    static final String BULK_SUPPLY = "bulkSupply";
    static final String DELEGATE = "delegateOrder";
    static final String SUPPLIER = "supplier";

    @Override
    void register() {
        // ---- purchases and offers ----
        on("/ver4.0/Gyl/ImmediatePurchase.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                return publishPurchase(r);
            }
        });
        on("/getWoYaoBaoJiaFromSupplyByBigIndustryIdForCaiGouListNew.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> all = new ArrayList<JSONObject>();
                for (JSONObject p : store.all(Store.PURCHASE)) {
                    if (matches(r, p, "BigIndustryId") && matches(r, p, "MidIndustryId") && matches(r, p, "SmallIndustryId")
                            && matches(r, p, "ProvinceId") && matches(r, p, "CityId") && matches(r, p, "IsJieSu")
                            && (r.p("CustomerId").isEmpty() || r.p("CustomerId").equals(s(p, "UserCustomerId")))) {
                        all.add(p);
                    }
                }
                return Out.list(purchaseViews(all, Out.page(all, r), r.p("BaoJiaCustomerId")), all.size(), "DataList", "caigou", "List");
            }
        });
        on("/ver4.0/DDZhaoHuoHandler.ashx", "getcaigou", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> all = store.where(Store.PURCHASE, "UserCustomerId", r.any("CustomerId", "UserCustomerId"));
                return Out.list(purchaseViews(all, Out.page(all, r), ""), all.size(), "DataList", "caigou", "List");
            }
        });
        on("/ver4.0/DDZhaoHuoHandler.ashx", "getbaojia", new TradeServer.Api() {
            public Object handle(Req r) {
                // Purchases the user has quoted on.
                String me = r.any("CustomerId", "UserCustomerId");
                List<JSONObject> all = new ArrayList<JSONObject>();
                for (JSONObject p : store.all(Store.PURCHASE)) {
                    if (offerOf(p, me) != null) {
                        all.add(p);
                    }
                }
                return Out.list(purchaseViews(all, Out.page(all, r), me), all.size(), "DataList", "caigou", "List");
            }
        });
        on("/ver4.0/DDZhaoHuoHandler.ashx", "getwaitbaojia", new TradeServer.Api() {
            public Object handle(Req r) {
                // Open purchases of others in the user's industry not yet quoted on.
                String me = r.any("UserCustomerId", "CustomerId");
                List<JSONObject> all = new ArrayList<JSONObject>();
                for (JSONObject p : store.all(Store.PURCHASE)) {
                    if (!me.equals(s(p, "UserCustomerId")) && offerOf(p, me) == null && !"1".equals(s(p, "IsJieSu"))
                            && (r.p("BigIndustryId").isEmpty() || "0".equals(r.p("BigIndustryId"))
                            || r.p("BigIndustryId").equals(s(p, "BigIndustryId")))) {
                        all.add(p);
                    }
                }
                return Out.list(purchaseViews(all, Out.page(all, r), me), all.size(), "DataList", "caigou", "List");
            }
        });
        on("/ver4.0/DDZhaoHuoHandler.ashx", "getcaigoudetail", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject p = store.get(Store.PURCHASE, r.p("WoYaoCaiGouID"));
                JSONArray detail = new JSONArray();
                if (p != null) {
                    JSONObject v = purchaseView(p, 1, r.p("UserCustomerId"));
                    JSONObject owner = store.user(s(p, "UserCustomerId"));
                    JSONObject company = owner == null ? null : store.company(s(owner, "AccountID"));
                    v.put("CompanyName", company == null ? "" : s(company, "CompanyName"));
                    v.put("HeadImg", owner == null ? "" : s(owner, "HeadImg"));
                    v.put("HeadImg1", owner == null ? "" : s(owner, "HeadImg"));
                    v.put("MobilePhone", owner == null ? "" : s(owner, "MobilePhone"));
                    v.put("NiName", owner == null ? "" : s(owner, "niName"));
                    v.put("UserCustomerName", owner == null ? "" : s(owner, "UserCustomerName"));
                    detail.add(v);
                }
                JSONObject o = Out.ok(detail.size());
                o.put("Types", Out.obj("Detail", detail));
                return o;
            }
        });
        on("/ver4.0/DDZhaoHuoHandler.ashx", "jieshucaigou", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject p = store.get(Store.PURCHASE, r.p("WoYaoCaiGouID"));
                if (p == null) {
                    return Out.fail("采购不存在");
                }
                p.put("IsJieSu", 1);
                p.put("CaiGouJieSuTime", Store.now());
                JSONObject o = Out.ok(1);
                o.put("Message", "采购已结束");
                return o;
            }
        });
        TradeServer.Api offer = new TradeServer.Api() {
            public Object handle(Req r) {
                return addOffer(r);
            }
        };
        on("/ver3.0/AddWoYaoBaoJiaNew.ashx", offer);
        on("/ver3.0/AddWoYaoBaoJiaInsertNew.ashx", offer);
        on("/getWoYaoBaoJiaNew.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> all = store.where(Store.OFFER, "WoYaoCaiGouID", r.p("WoYaoCaiGouID"));
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject o : Out.page(all, r)) {
                    list.add(offerView(o, list.size() + 1));
                }
                return Out.list(list, all.size(), "DataList", "List", "Data");
            }
        });
        // ---- supply-chain inquiries (Gyl) ----
        on("/ver4.0/Gyl/Inquiry.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                if (r.has("ProductCount") || r.has("XunJiaType")) {
                    return addInquiry(r);
                }
                // NewSupplyChainActivity asks for the products to inquire about (ProductInquiryBean).
                List<JSONObject> all = ProductApi.onSale(store.all(Store.PRODUCT));
                return Out.list(new ProductApi(server).views(all, Out.page(all, r)), all.size(), "Data", "DataList");
            }
        });
        on("/ver4.0/Gyl/InquiryList.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject me = me(r);
                List<JSONObject> all = new ArrayList<JSONObject>();
                for (JSONObject q : store.all(Store.INQUIRY)) {
                    if (me != null && (s(q, "UserCustomerId").equals(s(me, "UserCustomerId"))
                            || ("," + s(q, "AccountIDs") + ",").contains("," + s(me, "AccountID") + ","))) {
                        all.add(q);
                    }
                }
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject q : Out.page(all, r)) {
                    list.add(inquiryView(q, list.size() + 1));
                }
                return Out.list(list, all.size(), "Data", "DataList");
            }
        });
        on("/ver4.0/Gyl/InquiryDetail.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject q = store.get(Store.INQUIRY, r.p("Id"));
                List<JSONObject> list = new ArrayList<JSONObject>();
                if (q != null) {
                    list.add(inquiryView(q, 1));
                }
                return Out.list(list, list.size(), "Data");
            }
        });
        on("/ver4.0/Gyl/QuotationSupplier.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject o : store.where("quotation", "PurchaseId", r.p("Id"))) {
                    list.add(quotationView(o));
                }
                return Out.list(list, list.size(), "Data");
            }
        });
        on("/ver4.0/Gyl/SubmitQuotation.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject me = me(r);
                JSONObject q = store.get(Store.INQUIRY, r.p("Id"));
                if (me == null || q == null) {
                    return Out.fail("报价失败");
                }
                JSONObject o = new JSONObject(true);
                copyAll(r, o, "Id");
                o.put("PurchaseId", q.getIntValue("Id"));
                o.put("UserCustomerId", s(me, "UserCustomerId"));
                o.put("AccountId", s(me, "AccountID"));
                o.put("BaoJiaTime", Store.now());
                store.add("quotation", "QuotationId", o);
                q.put("State", 1);
                JSONObject ok = Out.ok(1);
                ok.put("Message", "报价成功");
                return ok;
            }
        });
        on("/ver4.0/Gyl/CancelInquiry.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject q = store.get(Store.INQUIRY, r.p("Id"));
                if (q == null) {
                    return Out.fail("取消失败");
                }
                q.put("State", -1);
                q.put("StateName", "已取消");
                JSONObject ok = Out.ok(1);
                ok.put("Message", "取消成功");
                return ok;
            }
        });
        on("/Ver6.0/Home.ashx", "GetQuoteList", new TradeServer.Api() {
            public Object handle(Req r) {
                // 我的报价 (MyQuoteListFragment): the open inquiries sent to the user's company;
                // State 1 (待处理) those the user has not quoted on yet, 5 (待确认) those quoted on.
                JSONObject me = me(r);
                boolean quoted = "5".equals(r.p("State"));
                List<JSONObject> all = new ArrayList<JSONObject>();
                for (JSONObject q : store.all(Store.INQUIRY)) {
                    if (me != null && q.getIntValue("State") >= 0
                            && ("," + s(q, "AccountIDs") + ",").contains("," + s(me, "AccountID") + ",")
                            && (quotationOf(q, me) != null) == quoted) {
                        all.add(q);
                    }
                }
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject q : Out.page(all, r)) {
                    list.add(quoteRow(q, me, list.size() + 1));
                }
                return Out.list(list, all.size(), "Data");
            }
        });
        on("/ver4.0/Gyl/MyBuyer.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // The accounts that sent the user's company inquiries.
                JSONObject me = me(r);
                List<JSONObject> list = new ArrayList<JSONObject>();
                List<String> seen = new ArrayList<String>();
                for (JSONObject q : store.all(Store.INQUIRY)) {
                    if (me != null && ("," + s(q, "AccountIDs") + ",").contains("," + s(me, "AccountID") + ",")
                            && !seen.contains(s(q, "UserCustomerId"))) {
                        seen.add(s(q, "UserCustomerId"));
                        JSONObject buyer = store.user(s(q, "UserCustomerId"));
                        if (buyer != null) {
                            list.add(userView(buyer));
                        }
                    }
                }
                return Out.list(list, list.size(), "Data", "DataList");
            }
        });
        on("/ver4.0/Gyl/MySupplier.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // The companies the user added (SupplyProducts addsupplier), searchable by name;
                // delsupplier removes one by its Id.
                JSONObject me = me(r);
                if ("delsupplier".equalsIgnoreCase(r.p("Method"))) {
                    JSONObject rel = store.get(SUPPLIER, r.p("Id"));
                    if (me == null || rel == null || !s(rel, "UserCustomerId").equals(s(me, "UserCustomerId"))) {
                        return Out.fail("删除失败");
                    }
                    store.remove(SUPPLIER, rel.getIntValue("Id"));
                    return Out.ok(1);
                }
                String key = r.any("keyWord", "keyword");
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject rel : me == null ? new ArrayList<JSONObject>() : store.where(SUPPLIER, "UserCustomerId", s(me, "UserCustomerId"))) {
                    JSONObject c = store.company(s(rel, "AccountId"));
                    if (c != null && (key.isEmpty() || s(c, "CompanyName").contains(key))) {
                        list.add(supplierView(c, rel.getIntValue("Id"), list.size() + 1));
                    }
                }
                return Out.list(Out.page(list, r), list.size(), "Data", "DataList", "List");
            }
        });
        on("/ver4.0/Gyl/SupplyProducts.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject me = me(r);
                String m = r.p("Method").toLowerCase();
                if (m.equals("searsupplier")) {
                    // InquiryAddSupplierActivity: other companies whose name holds the keyword.
                    String key = r.any("Keyword", "keyWord");
                    List<JSONObject> list = new ArrayList<JSONObject>();
                    for (JSONObject c : store.all(Store.COMPANY)) {
                        if (me != null && !s(c, "AccountID").equals(s(me, "AccountID")) && !s(c, "CompanyName").isEmpty()
                                && (key.isEmpty() || s(c, "CompanyName").contains(key))) {
                            list.add(supplierView(c, 0, list.size() + 1));
                        }
                    }
                    return Out.list(list, list.size(), "Data");
                }
                if (m.equals("addsupplier")) {
                    if (me == null) {
                        return Out.fail("添加失败");
                    }
                    for (String a : r.p("AccountIds").split(",")) {
                        boolean added = false;
                        for (JSONObject rel : store.where(SUPPLIER, "UserCustomerId", s(me, "UserCustomerId"))) {
                            added |= a.trim().equals(s(rel, "AccountId"));
                        }
                        if (!added && store.company(a.trim()) != null) {
                            JSONObject rel = new JSONObject(true);
                            rel.put("UserCustomerId", s(me, "UserCustomerId"));
                            rel.put("AccountId", a.trim());
                            store.add(SUPPLIER, "Id", rel);
                        }
                    }
                    return Out.ok(1);
                }
                JSONObject p = store.get(Store.PRODUCT, r.any("productID", "ProductID"));
                if (m.equals("shelves") || m.equals("shelf") || m.equals("delproduct")) {
                    if (p == null) {
                        return Out.fail("产品不存在");
                    }
                    if (m.equals("delproduct")) {
                        store.remove(Store.PRODUCT, p.getIntValue("ProductID"));
                    } else {
                        p.put("is_show", m.equals("shelf") ? "1" : "0");
                    }
                    return Out.ok(1);
                }
                List<JSONObject> all = me == null ? new ArrayList<JSONObject>() : store.where(Store.PRODUCT, "AccountID", s(me, "AccountID"));
                return Out.list(new ProductApi(server).views(all, Out.page(all, r)), all.size(), "Data", "DataList", "List");
            }
        });
        on("/ver4.0/Gyl/GetProductList.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> all = ProductApi.onSale(store.all(Store.PRODUCT));
                String key = r.any("keyWord", "keyword", "ProductName");
                // InquiryProductListActivity asks for one supplier's products (SoleUserId).
                String seller = r.p("SoleUserId");
                List<JSONObject> hit = new ArrayList<JSONObject>();
                for (JSONObject p : all) {
                    if ((key.isEmpty() || s(p, "ProductName").contains(key))
                            && (seller.isEmpty() || "0".equals(seller) || seller.equals(s(p, "UserCustomerId")))) {
                        hit.add(p);
                    }
                }
                return Out.list(new ProductApi(server).views(hit, Out.page(hit, r)), hit.size(), "Data", "DataList");
            }
        });
        on("/ver4.0/Gyl/UserCustomerInfo.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                return u == null ? Out.fail("用户不存在") : Out.ok(1);
            }
        });
        on("/ver4.0/Gyl/CompanyApprove.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject c = store.company(r.p("AccountID"));
                if (c != null && !r.p("CompanyName").isEmpty()) {
                    c.put("CompanyName", r.p("CompanyName"));
                }
                return c != null && !s(c, "CompanyName").isEmpty() ? "1" : "0";
            }
        });
        on("/ver4.0/Gyl/PurchaseMatch.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = new ArrayList<JSONObject>();
                CompanyApi companies = new CompanyApi(server);
                for (JSONObject c : store.all(Store.COMPANY)) {
                    if (!store.where(Store.PRODUCT, "AccountID", c.getIntValue("AccountID")).isEmpty()) {
                        list.add(companies.companyView(c));
                    }
                }
                return Out.list(list, list.size(), "Data", "DataList");
            }
        });
        on("/ver5.0/GongYingLian.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> all = store.all(Store.PURCHASE);
                return Out.list(purchaseViews(all, Out.page(all, r), r.uid()), all.size(), "DataList", "List", "Data");
            }
        });
        // ---- bulk trade verticals ----
        for (String api : new String[]{"/ver4.0/ZhaoMeiAPI.ashx", "/ver4.0/ZhaoGangAPI.ashx", "/ver4.0/ZhaoSuLiao.ashx",
                "/ver4.0/HuaGongAPI.ashx", "/ver4.0/SolecsyAPI.ashx"}) {
            bulk(api);
        }
        on("/ver4.0/UserBulkTradeDataAPI.ashx", "GetAllMyPurchase", new TradeServer.Api() {
            public Object handle(Req r) {
                return myBulk(r, BULK_PURCHASE);
            }
        });
        on("/ver4.0/UserBulkTradeDataAPI.ashx", "GetAllMyPublishSupply", new TradeServer.Api() {
            public Object handle(Req r) {
                return myBulk(r, BULK_SUPPLY);
            }
        });
        on("/ver4.0/UserBulkTradeDataAPI.ashx", "GetAllDelegateOrder", new TradeServer.Api() {
            public Object handle(Req r) {
                return myBulk(r, DELEGATE);
            }
        });
    }

    // ---- purchases ----

    private boolean matches(Req r, JSONObject p, String field) {
        String v = r.p(field);
        return v.isEmpty() || "0".equals(v) || "null".equals(v) || v.equals(s(p, field));
    }

    private Object publishPurchase(Req r) {
        JSONObject me = store.user(r.any("CustomerId", "UserCustomerId"));
        if (me == null) {
            return Out.obj("IsSuccess", false, "ReturnCode", "0", "Message", "发布失败", "Types", Out.obj("Info", "", "Unit", ""));
        }
        JSONObject p = new JSONObject(true);
        copyAll(r, p, "CustomerId");
        p.put("UserCustomerId", s(me, "UserCustomerId"));
        p.put("AccountID", s(me, "AccountID"));
        p.put("DanWei", r.p("Unit"));
        p.put("DataVal", r.p("Data"));
        p.put("IsJieSu", 0);
        p.put("CaiGouJieSuTime", "");
        for (String k : new String[]{"ZMImgUrl", "FMImgUrl", "CMImgUrl", "OtherImgUrl"}) {
            String url = r.upload(k);
            p.put(k, url == null ? "" : url);
        }
        int id = store.add(Store.PURCHASE, "WoYaoCaiGouID", p);
        // NewPurchaseTimelyActivity reads Info as "id@count@supplier ids" and shows how many
        // suppliers were matched: the other accounts of the purchase's industry, who get it
        // in their list of purchases to quote on (getwaitbaojia).
        List<String> matched = new ArrayList<String>();
        for (JSONObject u : store.all(Store.USER)) {
            if (!s(u, "UserCustomerId").equals(s(me, "UserCustomerId"))
                    && s(u, "BigIndustryId").equals(s(p, "BigIndustryId"))) {
                matched.add(s(u, "UserCustomerId"));
            }
        }
        JSONObject o = Out.ok(id);
        o.put("Types", Out.obj("Info", id + "@" + matched.size() + "@" + String.join(",", matched), "Unit", ""));
        return o;
    }

    private JSONObject offerOf(JSONObject purchase, String userId) {
        for (JSONObject o : store.where(Store.OFFER, "WoYaoCaiGouID", purchase.getIntValue("WoYaoCaiGouID"))) {
            if (userId.equals(s(o, "UserCustomerId"))) {
                return o;
            }
        }
        return null;
    }

    private List<JSONObject> purchaseViews(List<JSONObject> all, List<JSONObject> page, String viewer) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        int rn = page.isEmpty() ? 1 : all.indexOf(page.get(0)) + 1;
        for (JSONObject p : page) {
            list.add(purchaseView(p, rn++, viewer));
        }
        return list;
    }

    /** A purchase with the names PublishCaiGouBean, PurchaseEntityBean and PurchaseDetailBean read. */
    JSONObject purchaseView(JSONObject p, int rn, String viewer) {
        JSONObject v = Out.with(p);
        int id = p.getIntValue("WoYaoCaiGouID");
        List<JSONObject> offers = store.where(Store.OFFER, "WoYaoCaiGouID", id);
        v.put("WoYaoCaiGouID", id);
        v.put("UserCustomerId", Store.toInt(p.get("UserCustomerId"), 0));
        v.put("AccountID", Store.toInt(p.get("AccountID"), 0));
        v.put("CaiGouCount", Store.toInt(p.get("CaiGouCount"), 0));
        v.put("BaoJiaCount", offers.size());
        v.put("WaitBaoJiaCount", 0);
        v.put("rowIndex", rn);
        v.put("RN", rn);
        for (String k : new String[]{"BigIndustryId", "MidIndustryId", "SmallIndustryId", "ProvinceId", "CityId"}) {
            v.put(k, Store.toInt(p.get(k), 0));
        }
        v.put("BigIndustryName", Catalog.industryName(s(p, "BigIndustryId")));
        v.put("MidIndustryName", Catalog.industryName(s(p, "MidIndustryId")));
        v.put("SmallIndustryName", Catalog.industryName(s(p, "SmallIndustryId")));
        v.put("BigMidIndustryId", Store.toInt(p.get("MidIndustryId"), 0));
        v.put("BigMidIndustryName", Catalog.industryName(s(p, "MidIndustryId")));
        Catalog.Node prov = Catalog.find(Catalog.PROVINCES, Store.toInt(p.get("ProvinceId"), -1));
        Catalog.Node city = Catalog.find(Catalog.PROVINCES, Store.toInt(p.get("CityId"), -1));
        v.put("ProvinceName", prov == null ? "" : prov.name);
        v.put("CityName", city == null ? "" : city.name);
        v.put("IsJieSu", Store.toInt(p.get("IsJieSu"), 0));
        JSONObject mine = viewer == null || viewer.isEmpty() ? null : offerOf(p, viewer);
        v.put("WoYaoBaoJiaID", mine == null ? 0 : mine.getIntValue("WoYaoBaoJiaID"));
        v.put("IsBaoJia", mine == null ? 0 : 1);
        v.put("BaoJiaTime", mine == null ? "" : s(mine, "CreateTime"));
        v.put("TypeID", 0);
        JSONObject owner = store.user(s(p, "UserCustomerId"));
        v.put("HeadImg", owner == null ? "" : s(owner, "HeadImg"));
        v.put("Memo", mine == null ? "" : s(mine, "Memo"));
        return v;
    }

    private Object addOffer(Req r) {
        JSONObject me = me(r);
        JSONObject purchase = store.get(Store.PURCHASE, r.p("WoYaoCaiGouID"));
        if (me == null || purchase == null) {
            return "0";
        }
        JSONObject existing = store.get(Store.OFFER, r.p("WoYaoBaoJiaID"));
        if (existing == null) {
            existing = offerOf(purchase, s(me, "UserCustomerId"));
            if (existing != null && r.path.toLowerCase().contains("insert")) {
                return "-1";
            }
        }
        JSONObject o = existing == null ? new JSONObject(true) : existing;
        copyAll(r, o, "WoYaoBaoJiaID");
        o.put("UserCustomerId", s(me, "UserCustomerId"));
        o.put("AccountID", s(me, "AccountID"));
        o.put("BuyerId", s(purchase, "UserCustomerId"));
        o.put("bjDanWei", r.p("Unit"));
        for (String k : new String[]{"ZMImgUrl", "FMImgUrl", "CMImgUrl", "OtherImgUrl"}) {
            String url = r.upload(k);
            if (url != null) {
                o.put(k, url);
            }
        }
        if (existing == null) {
            store.add(Store.OFFER, "WoYaoBaoJiaID", o);
        }
        return "1";
    }

    private JSONObject offerView(JSONObject o, int rn) {
        JSONObject v = Out.with(o);
        JSONObject u = store.user(s(o, "UserCustomerId"));
        JSONObject c = u == null ? null : store.company(s(u, "AccountID"));
        v.put("WoYaoBaoJiaID", o.getIntValue("WoYaoBaoJiaID"));
        v.put("WoYaoCaiGouID", Store.toInt(o.get("WoYaoCaiGouID"), 0));
        v.put("UserCustomerId", Store.toInt(o.get("UserCustomerId"), 0));
        v.put("AccountID", Store.toInt(o.get("AccountID"), 0));
        v.put("BaoJiaTime", s(o, "CreateTime"));
        v.put("baojiashuoming", s(o, "Memo"));
        v.put("HeadImg", u == null ? "" : s(u, "HeadImg"));
        v.put("niName", u == null ? "" : s(u, "niName"));
        v.put("UserCustomerName", u == null ? "" : s(u, "UserCustomerName"));
        v.put("CompanyName", c == null ? "" : s(c, "CompanyName"));
        // The quote rows of PurchaseDetailsActivity (MyPurchaseBaojiaUtil) read these names.
        v.put("Company", c == null ? "" : s(c, "CompanyName"));
        v.put("CompanyAddress", c == null ? "" : s(c, "Address"));
        v.put("Profession", u == null ? "" : s(u, "Profession"));
        v.put("MobilePhone", u == null ? "" : s(u, "MobilePhone"));
        v.put("UpdateTime", s(o, "CreateTime"));
        v.put("rowIndex", rn);
        return v;
    }

    // ---- inquiries ----

    private Object addInquiry(Req r) {
        JSONObject me = me(r);
        if (me == null) {
            return Out.fail("询价失败");
        }
        JSONObject q = new JSONObject(true);
        copyAll(r, q);
        // ImmediateInquiryActivity / ReleaseXunJiaActivity URL-encode these values themselves
        // (StringUtils.encode) inside the already encoded form: kept as typed.
        for (String k : new String[]{"Remark", "ProductName", "JiaoYiFangShi", "FuKuanFangShi", "ProductUnit", "OpitionText"}) {
            if (q.containsKey(k)) {
                try {
                    q.put(k, java.net.URLDecoder.decode(s(q, k), "UTF-8"));
                } catch (Exception e) {
                    // not encoded: kept
                }
            }
        }
        q.put("UserCustomerId", s(me, "UserCustomerId"));
        q.put("AccountId", s(me, "AccountID"));
        q.put("State", 0);
        int id = store.add(Store.INQUIRY, "Id", q);
        q.put("PurchaseNo", "XJ" + id);
        JSONObject o = Out.ok(id);
        // InquirySubmitCallback and ReleaseXunJiaActivity take only ReturnCode "1" as sent.
        o.put("ReturnCode", "1");
        o.put("Message", "询价成功");
        return o;
    }

    private JSONObject inquiryView(JSONObject q, int rn) {
        JSONObject v = Out.with(q);
        int id = q.getIntValue("Id");
        int state = q.getIntValue("State");
        List<JSONObject> quotes = store.where("quotation", "PurchaseId", id);
        v.put("Id", id);
        v.put("PurchaseId", id);
        v.put("RN", rn);
        v.put("Num", Store.toInt(q.get("ProductCount"), 0));
        v.put("Unit", s(q, "ProductUnit"));
        v.put("OfferCount", String.valueOf(quotes.size()));
        v.put("TotalPrice", quotes.isEmpty() ? "0" : quotationView(quotes.get(0)).getString("TotalPrice"));
        v.put("State", state);
        v.put("state", state);
        v.put("StateName", state < 0 ? "已取消" : quotes.isEmpty() ? "询价中" : "已报价");
        v.put("IsGuoQi", s(q, "EndTime").compareTo(Store.now()) < 0 ? 1 : 0);
        v.put("XunJiaType", Store.toInt(q.get("XunJiaType"), 0));
        v.put("type", Store.toInt(q.get("XunJiaType"), 0));
        v.put("FaPiaoYaoQiu", Store.toInt(q.get("FaPiaoYaoQiu"), 0));
        // The titles ProductInquiryAdapter gives the two kinds (XunJiaType 2 and 1).
        v.put("BaoJiaName", "1".equals(s(q, "XunJiaType")) ? "委托采购" : "直接询价");
        int invoice = v.getIntValue("FaPiaoYaoQiu");
        // The names ImmediateInquiryActivity maps to FaPiaoYaoQiu 0, 1 and 2.
        v.put("FaPiaoName", invoice == 1 ? "增值税专用发票" : invoice == 2 ? "增值税普通发票" : "不用发票");
        // The category picked in 滴滴找货; without one, the name of the first product inquired.
        JSONObject first = store.get(Store.PRODUCT, s(q, "ProductIDs").split(",")[0]);
        v.put("TradeName", s(q, "ProductName").isEmpty() && first != null ? s(first, "ProductName") : s(q, "ProductName"));
        v.put("ShiFouHanShuiJia", "1".equals(s(q, "ShiFouHanShuiJia")));
        v.put("ShiFouYunFei", "1".equals(s(q, "ShiFouYunFei")));
        for (String k : new String[]{"ShouHuoDiQu_P", "ShouHuoDiQu_C", "ShouHuoDiQu_T"}) {
            v.put(k, Store.toInt(q.get(k), 0));
            Catalog.Node n = Catalog.find(Catalog.PROVINCES, Store.toInt(q.get(k), -1));
            v.put(k + "Name", n == null ? "" : n.name);
        }
        v.put("AccountId", Store.toInt(q.get("AccountId"), 0));
        v.put("OptionText", s(q, "OpitionText"));
        v.put("UpdateTime", s(q, "CreateTime"));
        v.put("Price", 0.0);
        v.put("YunFei", 0.0);
        v.put("JiaGeShuiLv", 0.0);
        v.put("BeiHuoQi", 0);
        v.put("BuChongShuoMing", s(q, "Remark"));
        v.put("Remarks", s(q, "Remark"));
        JSONObject u = store.user(s(q, "UserCustomerId"));
        v.put("MobilePhone", u == null ? "" : s(u, "MobilePhone"));
        v.put("ContactPerson", u == null ? "" : s(u, "niName"));
        JSONObject c = u == null ? null : store.company(s(u, "AccountID"));
        v.put("CompanyName", c == null ? "" : s(c, "CompanyName"));
        return v;
    }

    private JSONObject quotationOf(JSONObject inquiry, JSONObject user) {
        for (JSONObject o : store.where("quotation", "PurchaseId", inquiry.getIntValue("Id"))) {
            if (s(o, "UserCustomerId").equals(s(user, "UserCustomerId"))) {
                return o;
            }
        }
        return null;
    }

    /** An inquiry as the supplier's quote list (QuoteListResponse.DataBean) reads it. */
    private JSONObject quoteRow(JSONObject q, JSONObject me, int rn) {
        JSONObject v = inquiryView(q, rn);
        JSONObject mine = quotationOf(q, me);
        JSONObject product = null;
        for (String id : s(q, "ProductIDs").split(",")) {
            JSONObject p = store.get(Store.PRODUCT, id);
            if (p != null && s(p, "AccountID").equals(s(me, "AccountID"))) {
                product = p;
            }
        }
        v.put("state", mine == null ? 0 : 1);
        v.put("cnt", store.where("quotation", "PurchaseId", q.getIntValue("Id")).size());
        v.put("EntrustPurchaseNo", s(q, "PurchaseNo"));
        v.put("ProductId", product == null ? 0 : product.getIntValue("ProductID"));
        v.put("ProductName", product == null ? s(q, "ProductName") : s(product, "ProductName"));
        v.put("ProductImage", product == null ? "" : s(product, "FileUrl1"));
        v.put("SmallIndustryName", Catalog.industryName(product == null ? "" : s(product, "SmallIndustryId")));
        v.put("SoleUserId", Store.toInt(q.get("UserCustomerId"), 0));
        v.put("SoleAccountId", Store.toInt(q.get("AccountId"), 0));
        v.put("UserId", Store.toInt(q.get("UserCustomerId"), 0));
        v.put("Type", Store.toInt(q.get("XunJiaType"), 0));
        v.put("PurchaseType", Store.toInt(q.get("XunJiaType"), 0));
        if (mine != null) {
            v.put("Price", s(mine, "price"));
            v.put("YunFei", Store.toDouble(mine.get("YunFei"), 0));
            v.put("JiaGeShuiLv", Store.toDouble(mine.get("JiaGeShuiLv"), 0));
            v.put("BeiHuoQi", Store.toInt(mine.get("BeiHuoQi"), 0));
            v.put("BuChongShuoMing", s(mine, "Remark"));
            v.put("BaoJiaTime", s(mine, "BaoJiaTime"));
        }
        return v;
    }

    /** A company as a supplier row (InquiryMySupplierBean, AddSupplierBean): its owner is the contact. */
    private JSONObject supplierView(JSONObject c, int id, int rn) {
        JSONObject owner = store.user(s(c, "UserCustomerId"));
        JSONObject v = new JSONObject(true);
        v.put("Id", id);
        v.put("RN", rn);
        v.put("AccountId", c.getIntValue("AccountID"));
        v.put("CompanyAccountId", c.getIntValue("AccountID"));
        v.put("SoleAccountId", c.getIntValue("AccountID"));
        v.put("SoleUserId", owner == null ? 0 : Store.toInt(owner.get("UserCustomerId"), 0));
        v.put("CompanyName", s(c, "CompanyName"));
        v.put("CompanyAddress", s(c, "Address"));
        v.put("CompanyContact", owner == null ? "" : s(owner, "niName"));
        v.put("CompanyTel", owner == null ? "" : s(owner, "MobilePhone"));
        v.put("UserName", owner == null ? "" : s(owner, "UserCustomerName"));
        v.put("HeadImg", owner == null ? "" : s(owner, "HeadImg"));
        v.put("City", owner == null ? "" : s(owner, "City"));
        v.put("Province", owner == null ? "" : s(owner, "Area_p"));
        v.put("Position", owner == null ? "" : s(owner, "Profession"));
        v.put("Department", "");
        return v;
    }

    JSONObject quotationView(JSONObject o) {
        JSONObject v = Out.with(o);
        JSONObject u = store.user(s(o, "UserCustomerId"));
        JSONObject c = u == null ? null : store.company(s(u, "AccountID"));
        v.put("Id", o.getIntValue("QuotationId"));
        v.put("Price", s(o, "price"));
        v.put("JiaGeShuiLv", Store.toDouble(o.get("JiaGeShuiLv"), 0));
        v.put("BeiHuoQi", Store.toInt(o.get("BeiHuoQi"), 0));
        v.put("BuChongShuoMing", s(o, "Remark"));
        v.put("Remarks", s(o, "Remark"));
        v.put("ProductId", Store.toInt(o.get("productid"), 0));
        v.put("AccountId", Store.toInt(o.get("AccountId"), 0));
        v.put("SoleAccountId", Store.toInt(o.get("AccountId"), 0));
        v.put("SoleUserId", Store.toInt(o.get("UserCustomerId"), 0));
        v.put("HeadImg", u == null ? "" : s(u, "HeadImg"));
        v.put("MobilePhone", u == null ? "" : s(u, "MobilePhone"));
        v.put("ContactPerson", u == null ? "" : s(u, "niName"));
        v.put("CompanyName", c == null ? "" : s(c, "CompanyName"));
        v.put("CompanyAddress", c == null ? "" : s(c, "Address"));
        v.put("state", 1);
        v.put("StateName", "已报价");
        // What the quote comes to for the inquiry's quantity (InquiryLaunchTransactionActivity).
        JSONObject q = store.get(Store.INQUIRY, s(o, "PurchaseId"));
        int num = q == null ? 0 : Store.toInt(q.get("ProductCount"), 0);
        v.put("Num", num);
        v.put("Unit", q == null ? "" : s(q, "ProductUnit"));
        v.put("TotalPrice", String.valueOf(Store.toDouble(o.get("price"), 0) * num + Store.toDouble(o.get("YunFei"), 0)));
        // The quoting supplier's product among those the inquiry asked about.
        JSONObject product = store.get(Store.PRODUCT, s(o, "productid"));
        for (String id : q == null || product != null ? new String[0] : s(q, "ProductIDs").split(",")) {
            JSONObject p = store.get(Store.PRODUCT, id);
            if (p != null && s(p, "AccountID").equals(s(o, "AccountId"))) {
                product = p;
            }
        }
        v.put("ProductName", product == null ? (q == null ? "" : s(q, "ProductName")) : s(product, "ProductName"));
        v.put("ProductImage", product == null ? "" : s(product, "FileUrl1"));
        return v;
    }

    // ---- bulk trade ----

    private void bulk(final String api) {
        final String vertical = api.substring(api.lastIndexOf('/') + 1, api.indexOf('.', api.lastIndexOf('/')));
        TradeServer.Api publishPurchase = new TradeServer.Api() {
            public Object handle(Req r) {
                return bulkAdd(r, vertical, BULK_PURCHASE);
            }
        };
        TradeServer.Api publishSupply = new TradeServer.Api() {
            public Object handle(Req r) {
                return bulkAdd(r, vertical, BULK_SUPPLY);
            }
        };
        on(api, "PublishPurchase", publishPurchase);
        on(api, "addpurchase", publishPurchase);
        on(api, "PublishSupply", publishSupply);
        on(api, "addgonghuo", publishSupply);
        on(api, "adddelegateorder", new TradeServer.Api() {
            public Object handle(Req r) {
                return bulkAdd(r, vertical, DELEGATE);
            }
        });
        TradeServer.Api supplies = new TradeServer.Api() {
            public Object handle(Req r) {
                return bulkList(r, vertical, BULK_SUPPLY);
            }
        };
        on(api, "GetXianHuo", supplies);
        on(api, "GetProductList", "SolecsyAPI".equals(vertical) ? new TradeServer.Api() {
            public Object handle(Req r) {
                return parts(r);
            }
        } : supplies);
        TradeServer.Api purchases = new TradeServer.Api() {
            public Object handle(Req r) {
                return bulkList(r, vertical, BULK_PURCHASE);
            }
        };
        on(api, "GetMyPurchase", purchases);
        on(api, "getcaigou", purchases);
        on(api, "getdelegateorder", new TradeServer.Api() {
            public Object handle(Req r) {
                return bulkList(r, vertical, DELEGATE);
            }
        });
        on(api, "PurchaseSupply", new TradeServer.Api() {
            public Object handle(Req r) {
                // Offers a supply for a bulk purchase (CaigouListActivity shows Message).
                JSONObject me = me(r);
                JSONObject o = new JSONObject(true);
                copyAll(r, o);
                o.put("Vertical", vertical);
                o.put("UserCustomerId", me == null ? r.uid() : s(me, "UserCustomerId"));
                store.add("bulkOffer", "id", o);
                JSONObject ok = Out.ok(1);
                ok.put("ReturnCode", "1");
                ok.put("Message", "供货成功");
                return ok;
            }
        });
        TradeServer.Api companies = new TradeServer.Api() {
            public Object handle(Req r) {
                // With an accountId (MingqiResourceActivity's page of one company): that company's
                // supplies in the vertical; without: the companies.
                if (!r.p("accountId").isEmpty()) {
                    return bulkList(r, vertical, BULK_SUPPLY);
                }
                List<JSONObject> list = companies(vertical);
                return bulkEnvelope(Out.page(list, r), list.size(), "DataList", "MingQiData");
            }
        };
        on(api, "GetQiYe", companies);
        on(api, "getqiye", companies);
        on(api, "getenterprise", new TradeServer.Api() {
            public Object handle(Req r) {
                // The makers (厂家) of the vertical's varieties (the release forms' 厂家 pickers).
                List<JSONObject> list = makers(vertical, false);
                return bulkEnvelope(list, list.size(), "DataList");
            }
        });
        on(api, "getmaterial", new TradeServer.Api() {
            public Object handle(Req r) {
                // The vertical's varieties (品种): its categories under parent 0, their varieties under them.
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (Catalog.Node n : Catalog.below(String.valueOf(verticalIndustry(vertical)))) {
                    list.add(Out.obj("id", n.id, "materialName", n.name, "parentId", 0));
                    for (Catalog.Node c : n.children) {
                        list.add(Out.obj("id", c.id, "materialName", c.name, "parentId", n.id));
                    }
                }
                return bulkEnvelope(list, list.size(), "DataList");
            }
        });
        TradeServer.Api reference = new TradeServer.Api() {
            public Object handle(Req r) {
                // The vertical's own categories, brands and materials: its industry's two levels below.
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (Catalog.Node n : Catalog.below(String.valueOf(verticalIndustry(vertical)))) {
                    list.add(Catalog.view(n));
                    list.addAll(Catalog.views(n.children));
                }
                for (JSONObject v : list) {
                    v.put("categoryId", v.getIntValue("IndustryId"));
                    v.put("categoryName", v.getString("IndustryName"));
                    v.put("materialId", v.getIntValue("IndustryId"));
                    v.put("materialName", v.getString("IndustryName"));
                }
                JSONObject o = bulkEnvelope(list, list.size(), "DataList", "ProductType", "List");
                // The release forms (DetailRelaseActivity.typeData) also pick the price type
                // (CommonBaseBean.PriceType) and the origin / delivery place (AreaName) from here.
                JSONObject types = o.getJSONObject("Types");
                types.put("PriceType", Out.numbered("id", "PriceType", "出厂价", "到站价", "到港价"));
                types.put("AreaData", Catalog.areas(Catalog.PROVINCES));
                types.put("PlaceData", Catalog.areas(Catalog.PROVINCES));
                // The pay types (CommonBaseBean.PayType) of the purchase forms, and the companies of
                // 名企资源 (MingqiResourceActivity reads MingQiData: accountId, companyName, companylogo).
                types.put("PayTypeDataList", Out.numbered("id", "PayType", "现款现货", "银行承兑", "货到付款"));
                types.put("MingQiData", companies(vertical));
                // 塑料's 名企资源 (MingqiResourceActivity, type 888) reads them from DataList.
                if ("ZhaoSuLiao".equals(vertical) && "getbasedata".equals(r.p("action"))) {
                    types.put("DataList", types.get("MingQiData"));
                }
                return o;
            }
        };
        on(api, "GetBaseData", reference);
        on(api, "getbasedata", reference);
        on(api, "getcategory", reference);
        on(api, "productbrand", new TradeServer.Api() {
            public Object handle(Req r) {
                // The grades (牌号) of the vertical's makers (the 牌号 pickers ask for all of them).
                List<JSONObject> list = makers(vertical, true);
                return bulkEnvelope(list, list.size(), "DataList");
            }
        });
        on(api, "getareainfo", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = Catalog.areas(Catalog.PROVINCES);
                return bulkEnvelope(list, list.size(), "DataList", "AreaData");
            }
        });
        TradeServer.Api banners = new TradeServer.Api() {
            public Object handle(Req r) {
                // No advertising images are kept.
                JSONObject o = bulkEnvelope(new ArrayList<JSONObject>(), 0, "DataList", "ADImageList", "List");
                return o;
            }
        };
        on(api, "GetAdImgData", banners);
        on(api, "getnews", new TradeServer.Api() {
            public Object handle(Req r) {
                return bulkEnvelope(new ArrayList<JSONObject>(), 0, "DataList");
            }
        });
        on(api, "Application", new TradeServer.Api() {
            public Object handle(Req r) {
                // ElectronicsApplyActivity reads Types.AppCategoryData.
                return bulkEnvelope(new ArrayList<JSONObject>(), 0, "DataList", "AppCategoryData");
            }
        });
    }

    /**
     * The vertical's named companies (base data, first: 名企资源 shows four pages), then the stored
     * companies that have a name, with the names the bulk screens read.
     */
    private List<JSONObject> companies(String vertical) {
        CompanyApi c = new CompanyApi(server);
        List<JSONObject> list = new ArrayList<JSONObject>();
        List<JSONObject> all = Catalog.namedCompanies(vertical);
        all.addAll(store.all(Store.COMPANY));
        for (JSONObject company : all) {
            if (!s(company, "CompanyName").isEmpty()) {
                JSONObject v = c.companyView(company);
                v.put("id", company.getIntValue("AccountID"));
                v.put("accountId", company.getIntValue("AccountID"));
                v.put("companyName", s(company, "CompanyName"));
                v.put("companylogo", s(company, "CompanyLogoUrl"));
                v.put("enterpriseName", s(company, "CompanyName"));
                list.add(v);
            }
        }
        return list;
    }

    /**
     * The makers of the vertical's varieties (the third level of its industry): its named company n
     * makes variety n; with grades, one entry per grade of Catalog.GRADES instead, its id its number
     * in the list (the 化工 forms send a grade by the row number they stored it under).
     */
    private static List<JSONObject> makers(String vertical, boolean grades) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        List<JSONObject> named = Catalog.namedCompanies(vertical);
        int n = 0;
        for (Catalog.Node category : Catalog.below(String.valueOf(verticalIndustry(vertical)))) {
            for (Catalog.Node variety : category.children) {
                JSONObject c = named.get(n++ % named.size());
                JSONObject m = Out.obj("id", c.get("AccountID"), "enterpriseId", c.get("AccountID"),
                        "enterpriseName", c.get("CompanyName"), "materialId", variety.id, "categoryId", variety.id);
                for (String[] g : Catalog.GRADES) {
                    for (int i = 1; grades && g[0].equals(variety.name) && i < g.length; i++) {
                        list.add(Out.with(m, "id", list.size(), "produictid", variety.id * 10 + i, "brandName", g[i]));
                    }
                }
                if (!grades) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    /**
     * The 电子 section's product list (DianziProductActivity): the catalogue's electronic parts, by
     * keyword, class (SmallProductCategoryID / BigProductCategoryID: an industry at or above the
     * part's) and maker (ChangShangID).
     */
    private Object parts(Req r) {
        List<JSONObject> all = new ArrayList<JSONObject>();
        String key = r.p("keyword");
        for (JSONObject p : Catalog.parts()) {
            String classes = "," + s(p, "ProductCategoryID") + "," + s(p, "MidCategoryID") + "," + s(p, "BigCategoryID") + ",";
            if ((s(p, "ProductModel").contains(key) || s(p, "ProductDescMin").contains(key))
                    && (r.p("SmallProductCategoryID").isEmpty() || classes.contains("," + r.p("SmallProductCategoryID") + ","))
                    && (r.p("BigProductCategoryID").isEmpty() || classes.contains("," + r.p("BigProductCategoryID") + ","))
                    && (r.p("ChangShangID").isEmpty() || r.p("ChangShangID").equals(s(p, "ChangShangID")))) {
                all.add(p);
            }
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        int rn = (r.page() - 1) * r.size() + 1;
        for (JSONObject p : Out.page(all, r)) {
            list.add(Out.with(p, "rowNum", rn++));
        }
        return bulkEnvelope(list, all.size(), "DataList");
    }

    private JSONObject bulkEnvelope(List<JSONObject> items, int total, String... keys) {
        JSONObject o = Out.list(items, total, keys);
        o.put("ReturnCode", "1");
        return o;
    }

    private Object bulkAdd(Req r, String vertical, String kind) {
        String uid = r.any("CustomerId", "createUserId", "UserCustomerId", "userid", "accountid");
        JSONObject me = store.user(uid);
        JSONObject o = new JSONObject(true);
        copyAll(r, o);
        o.put("Vertical", vertical);
        o.put("createUserId", me == null ? uid : s(me, "UserCustomerId"));
        o.put("UserCustomerId", me == null ? uid : s(me, "UserCustomerId"));
        o.put("Status", 0);
        int id = store.add(kind, "id", o);
        JSONObject ok = Out.ok(id);
        ok.put("ReturnCode", "1");
        ok.put("Message", "发布成功");
        return ok;
    }

    private Object bulkList(Req r, String vertical, String kind) {
        List<JSONObject> all = new ArrayList<JSONObject>();
        String account = r.any("accountId", "AccountId", "CustomerId", "createUserId");
        // CaigouListActivity asks for everyone's purchases with CustomerId 0.
        account = "0".equals(account) ? "" : account;
        for (JSONObject o : store.where(kind, "Vertical", vertical)) {
            if (account.isEmpty() || account.equals(s(o, "UserCustomerId")) || account.equals(accountOf(o))) {
                all.add(o);
            }
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        int rn = (r.page() - 1) * r.size() + 1;
        for (JSONObject o : Out.page(all, r)) {
            list.add(bulkView(o, rn++, false));
        }
        return bulkEnvelope(list, all.size(), "DataList", "caigou", "List");
    }

    /** The top industry (Catalog) each bulk vertical trades in. */
    private static final String[][] VERTICAL_INDUSTRY = {{"ZhaoMeiAPI", "煤炭"}, {"ZhaoGangAPI", "钢铁"},
            {"ZhaoSuLiao", "塑料"}, {"HuaGongAPI", "化工"}, {"SolecsyAPI", "电子"}};

    private static int verticalIndustry(String vertical) {
        for (String[] vi : VERTICAL_INDUSTRY) {
            for (Catalog.Node n : Catalog.INDUSTRIES) {
                if (vi[0].equals(vertical) && n.name.equals(vi[1])) {
                    return n.id;
                }
            }
        }
        return 0;
    }

    private String accountOf(JSONObject o) {
        JSONObject u = store.user(s(o, "UserCustomerId"));
        return u == null ? "" : s(u, "AccountID");
    }

    private Object myBulk(Req r, String kind) {
        String who = r.any("accountId", "UserCustomerId");
        List<JSONObject> all = new ArrayList<JSONObject>();
        int industry = Store.toInt(r.p("dataType"), 0);
        for (JSONObject o : store.all(kind)) {
            if ((industry == 0 || industry == verticalIndustry(s(o, "Vertical")))
                    && (who.equals(s(o, "UserCustomerId")) || who.equals(accountOf(o)))) {
                all.add(o);
            }
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        int rn = 1;
        for (JSONObject o : Out.page(all, r)) {
            list.add(bulkView(o, rn++, true));
        }
        return Out.list(list, all.size(), "DataList");
    }

    /** A bulk-trade entry with the names ZhaoMeiCommonBean / CommonBaseBean (or, whole, PurchaseBean) read. */
    private JSONObject bulkView(JSONObject o, int rn, boolean whole) {
        JSONObject v = Out.with(o);
        String name = first(o, "ProductName", "productname", "pinpai", "ProductCategory");
        double price = Store.toDouble(first(o, "ProductPrice", "price", "priceMin"), 0);
        int number = Store.toInt(first(o, "ProductCount", "number", "ProductNum", "productCount"), 0);
        JSONObject u = store.user(s(o, "UserCustomerId"));
        JSONObject c = u == null ? null : store.company(s(u, "AccountID"));
        Catalog.Node area = Catalog.find(Catalog.PROVINCES, Store.toInt(first(o, "areaId", "OriginProvinceId", "AreaId", "DeliveryCityId"), -1));
        v.put("id", o.getIntValue("id"));
        v.put("title", name);
        v.put("productname", name);
        v.put("productName", name);
        // The category picked on the release form (its materialId / categoryId), by name.
        Catalog.Node category = Catalog.find(Catalog.INDUSTRIES, Store.toInt(first(o, "materialId", "categoryId"), -1));
        v.put("materialName", category != null ? category.name : first(o, "materialName", "ProductName"));
        v.put("price", whole ? (Object) (int) Math.round(price) : (Object) price);
        v.put("priceMax", (int) Math.round(Store.toDouble(o.get("priceMax"), price)));
        v.put("priceMin", (int) Math.round(Store.toDouble(o.get("priceMin"), price)));
        v.put("number", whole ? (Object) number : (Object) String.valueOf(number));
        v.put("createTime", s(o, "CreateTime"));
        v.put("lastUpdateTime", s(o, "CreateTime"));
        v.put("row", rn);
        v.put("rowIndex", rn);
        v.put("status", whole ? "0" : v.get("Status"));
        v.put("StatusName", "发布中");
        if (whole) {
            // The account's own lists (PurchaseBean, which matches Status / CreateTime too) print
            // status as it comes, its name, and the time up to the day after the last "/".
            for (String k : new String[]{"status", "Status"}) {
                v.put(k, v.get("StatusName"));
            }
            for (String k : new String[]{"createTime", "CreateTime"}) {
                v.put(k, s(o, "CreateTime").replace('-', '/'));
            }
        }
        // The industry of the vertical it was published in, by its category id (the order screens match it).
        v.put("datatype", verticalIndustry(s(o, "Vertical")));
        v.put("areaId", area == null ? 0 : area.id);
        v.put("AreaName", area == null ? "" : area.name);
        v.put("areaAddress", first(o, "address", "DeliveryAddress", "detailAddress"));
        v.put("address", first(o, "address", "DeliveryAddress", "detailAddress"));
        v.put("companyName", c == null ? "" : s(c, "CompanyName"));
        v.put("enterpriseName", c == null ? "" : s(c, "CompanyName"));
        v.put("companylogo", c == null ? "" : s(c, "CompanyLogoUrl"));
        // The grade picked on the release form (brandId) and its maker, by name.
        List<JSONObject> grades = makers(s(o, "Vertical"), true);
        int grade = Store.toInt(o.get("brandId"), -1);
        if (grade >= 0 && grade < grades.size()) {
            v.put("brandName", grades.get(grade).get("brandName"));
            v.put("enterpriseName", grades.get(grade).get("enterpriseName"));
        }
        v.put("accountId", c == null ? 0 : c.getIntValue("AccountID"));
        v.put("createUserId", Store.toInt(o.get("UserCustomerId"), 0));
        v.put("realName", u == null ? "" : s(u, "niName"));
        v.put("mobilePhone", u == null ? "" : s(u, "MobilePhone"));
        v.put("expireDate", first(o, "StandardJgDate", "DeliverDate"));
        v.put("urtext", first(o, "urtext", "Memo", "Remark"));
        v.put("ImageUrl", "");
        v.put("imgurl", "");
        v.put("LinkUrl", "");
        return v;
    }

    private static String first(JSONObject o, String... keys) {
        for (String k : keys) {
            String v = o.getString(k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }
}
