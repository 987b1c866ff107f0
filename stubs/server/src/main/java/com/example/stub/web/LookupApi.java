// Stand-in for the app's web server, which can't be had: the company look-up (from the companies,
// people and products kept here; outside records such as lawsuits or patents are none), the
// plastics site's area list and the multi search.
package com.example.stub.web;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Enterprise.ashx methodData=GSQueryDetail (CommonCompanyItem: Types.baseInfo, companyInfos,
 * chatInfos, products, certificate ...), methodData=GetIndustry (Types.industry), the outside
 * records of Enterprise.ashx / CompanyInfo.ashx under the Types key each bean reads, ZhaoSuLiao.ashx
 * action=getareainfo (Types.DataList of areas, level 3 = province) and Search.ashx
 * Method=MultipSearch (Search_ALL_Bean: Types.friend, renmai, shengyiquan, caigou,
 * product, shengyijing).
 */
final class LookupApi extends ApiGroup {

    LookupApi(TradeServer server) {
        super(server);
    }

    @Override
    void register() {
        on("/Ver6.0/Enterprise.ashx", "GSQueryDetail", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject c = store.company(r.p("cId"));
                if (c == null && !r.p("cName").isEmpty()) {
                    c = store.first(Store.COMPANY, "CompanyName", r.p("cName"));
                }
                JSONObject types = new JSONObject(true);
                JSONArray base = new JSONArray();
                JSONArray infos = new JSONArray();
                JSONArray chats = new JSONArray();
                JSONArray products = new JSONArray();
                JSONArray certs = new JSONArray();
                if (c != null) {
                    String accountId = s(c, "AccountID");
                    JSONObject owner = store.user(s(c, "UserCustomerId"));
                    JSONObject b = new JSONObject(true);
                    b.put("name", s(c, "CompanyName"));
                    b.put("regLocation", s(c, "Address"));
                    b.put("legalPersonName", owner == null ? "" : s(owner, "TrueName"));
                    b.put("phoneNumber", owner == null ? "" : s(owner, "MobilePhone"));
                    b.put("businessScope", s(c, "BusinessScope"));
                    b.put("mainProduct", s(c, "MainProduct"));
                    for (String k : new String[]{"regCapital", "companyOrgType", "regInstitute"}) {
                        b.put(k, s(c, k));
                    }
                    // 成立日期 and 经营期限 (milliseconds): from the company's CreateTime (its set-up date
                    // as the company screen saves it, else when it joined); the term runs 30 years.
                    long founded = millis(s(c, "CreateTime"));
                    b.put("estiblishTime", founded);
                    b.put("fromTime", founded);
                    java.util.Calendar to = java.util.Calendar.getInstance();
                    to.setTimeInMillis(founded);
                    to.add(java.util.Calendar.YEAR, 30);
                    b.put("toTime", to.getTimeInMillis());
                    base.add(b);
                    infos.add(Out.obj("BgImgUrl", owner == null ? "" : s(owner, "BgImgUrl")));
                    for (JSONObject u : store.where(Store.USER, "AccountID", accountId)) {
                        chats.add(Out.obj("UserCustomerId", Store.toInt(u.get("UserCustomerId"), 0),
                                "UserCustomerName", s(u, "UserCustomerName"), "AccountID", Store.toInt(accountId, 0),
                                "HeadImg", s(u, "HeadImg"), "CompanyID", Store.toInt(accountId, 0)));
                    }
                    for (JSONObject p : store.where(Store.PRODUCT, "AccountID", accountId)) {
                        JSONObject v = ProductApi.view(store, p, products.size() + 1);
                        products.add(Out.obj("ProductName", s(v, "ProductName"), "ShangQingID", s(v, "ProductID"),
                                "ProductImage", s(v, "ProductImage"), "ProductPrice", s(v, "Price"),
                                "IsTrad", "0", "UserCustomerId", s(p, "UserCustomerId")));
                    }
                    for (JSONObject x : store.where(Store.CERTIFICATE, "AccountID", accountId)) {
                        certs.add(Out.obj("UserCustomerId", s(x, "UserCustomerId")));
                    }
                }
                types.put("baseInfo", base);
                types.put("companyInfos", infos);
                types.put("chatInfos", chats);
                types.put("products", products);
                types.put("investorList", new JSONArray());
                types.put("investList", new JSONArray());
                types.put("annuRepYearList", new JSONArray());
                types.put("certificate", certs);
                JSONObject o = c == null ? Out.fail("没有该企业") : Out.ok(1);
                o.put("Types", types);
                return o;
            }
        });
        on("/Ver6.0/Enterprise.ashx", "GetIndustry", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (Catalog.Node n : Catalog.INDUSTRIES) {
                    list.add(Out.obj("IndustryCode", n.id, "IndustryName", n.name));
                }
                return Out.list(list, list.size(), "industry");
            }
        });
        // Outside records (court, patent, trademark offices ...) that nothing in the app publishes:
        // none, under the Types key each screen's bean reads.
        String[][] outside = {
                {"/Ver6.0/Enterprise.ashx", "GSLawsuit", "lawsuit"},
                {"/Ver6.0/Enterprise.ashx", "GSDisHonest", "disHonest"},
                {"/Ver6.0/CompanyInfo.ashx", "Court", "court"},
                {"/Ver6.0/CompanyInfo.ashx", "CopyRight", "copyright", "softright"},
                {"/Ver6.0/CompanyInfo.ashx", "Deve", "deve"},
                {"/Ver6.0/CompanyInfo.ashx", "Brand", "brand"},
                {"/Ver6.0/CompanyInfo.ashx", "Patent", "patent"},
                {"/Ver6.0/CompanyInfo.ashx", "News", "news"},
                {"/Ver6.0/CompanyInfo.ashx", "Jobs", "jobs"},
        };
        for (final String[] o : outside) {
            on(o[0], o[1], new TradeServer.Api() {
                public Object handle(Req r) {
                    String[] keys = new String[o.length - 2];
                    System.arraycopy(o, 2, keys, 0, keys.length);
                    return Out.list(new ArrayList<JSONObject>(), 0, keys);
                }
            });
        }
        on("/ver4.0/ZhaoSuLiao.ashx", "getareainfo", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (Catalog.Node p : Catalog.PROVINCES) {
                    addArea(list, p);
                }
                // Takes over TradeApi's getareainfo for this site only: its screens want the cities too,
                // with the site's own level numbers.
                JSONObject o = Out.list(list, list.size(), "DataList", "AreaData");
                o.put("ReturnCode", "1");
                return o;
            }
        });
        TradeServer.Api search = new TradeServer.Api() {
            public Object handle(Req r) {
                String key = r.any("keyWord", "KeyWord", "Keyword", "key");
                String me = r.p("UserCustomerId");
                JSONArray friends = new JSONArray();
                JSONArray people = new JSONArray();
                for (JSONObject u : store.all(Store.USER)) {
                    if (s(u, "UserCustomerId").equals(me) || key.isEmpty()
                            || !(s(u, "niName").contains(key) || s(u, "UserCustomerName").contains(key))) {
                        continue;
                    }
                    boolean friend = isFriend(me, s(u, "UserCustomerId"));
                    (friend ? friends : people).add(userView(u));
                }
                JSONArray products = new JSONArray();
                for (JSONObject p : store.all(Store.PRODUCT)) {
                    if (!key.isEmpty() && s(p, "ProductName").contains(key)) {
                        products.add(ProductApi.view(store, p, products.size() + 1));
                    }
                }
                JSONArray purchases = new JSONArray();
                for (JSONObject p : store.all(Store.PURCHASE)) {
                    if (!key.isEmpty() && p.toJSONString().contains(key)) {
                        purchases.add(Out.with(p));
                    }
                }
                JSONArray groups = new JSONArray();
                for (JSONObject g : store.all(Store.GROUP)) {
                    if (!key.isEmpty() && s(g, "GroupName").contains(key)) {
                        groups.add(Out.with(g));
                    }
                }
                JSONObject types = new JSONObject(true);
                types.put("friend", friends);
                types.put("renmai", people);
                types.put("shengyiquan", groups);
                types.put("caigou", purchases);
                types.put("product", products);
                types.put("shengyijing", new JSONArray());
                JSONObject o = Out.ok(1);
                o.put("Types", types);
                return o;
            }
        };
        on("/ver4.0/Search.ashx", "MultipSearch", search);
    }

    static void addArea(List<JSONObject> list, Catalog.Node n) {
        JSONObject a = Catalog.area(n);
        // The plastics site counts the country as level 1 and 2: a province is level 3.
        a.put("level", n.level + 2);
        list.add(a);
        for (Catalog.Node c : n.children) {
            addArea(list, c);
        }
    }

    private boolean isFriend(String a, String b) {
        for (JSONObject f : store.where(Store.FRIEND, "UserCustomerId1", a)) {
            if (b.equals(s(f, "UserCustomerId2"))) {
                return true;
            }
        }
        return false;
    }

    /** A date the app sends or the store keeps (yyyy-MM-dd, with or without a time) in milliseconds; 0 when none. */
    private static long millis(String date) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
}
