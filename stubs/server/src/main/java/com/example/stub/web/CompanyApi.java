// Stand-in for the app's web server, which can't be had: companies, their certificates and
// photos, and certification (认证).
package com.example.stub.web;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Companies: each account has its company (AccountID), made at registration. getCompanyInfo.aspx
 * answers a list with it (CompanyInfoResponse / CompanyInfoMation names), updateCompanyInfo.ashx
 * and UploadCompanyLogo.aspx change it; certificates (getCertificateList.aspx, AddCertificate.aspx,
 * DelCertificate.ashx) and company photos and certification (Ver6.0/Renzheng.ashx) are kept per
 * company.
 */
final class CompanyApi extends ApiGroup {

    CompanyApi(TradeServer server) {
        super(server);
    }

    private static final String PHOTO = "companyPhoto";
    private static final String COVER = "photoGroup";
    private static final String AUTH = "certification";

    /** A company with the names the company beans and lists read. */
    JSONObject companyView(JSONObject c) {
        JSONObject v = Out.with(c);
        v.put("AccountID", c.getIntValue("AccountID"));
        v.put("AccountName", s(c, "CompanyName"));
        v.put("Company", s(c, "CompanyName"));
        v.put("CompanyAddress", s(c, "Address"));
        v.put("Logo", s(c, "CompanyLogoUrl"));
        JSONObject owner = store.user(s(c, "UserCustomerId"));
        if (owner != null) {
            v.put("UserCustomerName", s(owner, "UserCustomerName"));
            v.put("niName", s(owner, "niName"));
            v.put("HeadImg", s(owner, "HeadImg"));
            v.put("MobilePhone", s(owner, "MobilePhone"));
            v.put("uBigIndustryId", s(owner, "o2oBigIndustryId"));
            v.put("uMidIndustryId", s(owner, "o2oMidIndustryId"));
            v.put("uSmallIndustryId", s(owner, "o2oSmallIndustryId"));
            v.put("uSmallIndustryName", s(owner, "o2oSmallIndustryName"));
            v.put("BigIndustryName", s(owner, "o2oBigIndustryName"));
            v.put("MidIndustryName", s(owner, "o2oMidIndustryName"));
            v.put("City", s(owner, "City"));
        }
        for (String k : new String[]{"CompanyDesc", "CompanyType", "EmployeeNum", "Industry", "MainProduct", "MainProduct2",
                "MainProduct3", "RegFund", "Turnover", "WorkingModel", "ProductKeyWord"}) {
            if (!v.containsKey(k)) {
                v.put(k, "");
            }
        }
        v.put("ProductCount", store.where(Store.PRODUCT, "AccountID", c.getIntValue("AccountID")).size());
        return v;
    }

    @Override
    void register() {
        on("/getCompanyInfo.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject c = store.company(r.any("AccountID", "AccountId"));
                if (c == null) {
                    JSONObject u = store.user(r.any("UserCustomerId"));
                    c = u == null ? null : store.company(s(u, "AccountID"));
                }
                JSONArray list = new JSONArray();
                if (c != null) {
                    list.add(companyView(c));
                }
                return list;
            }
        });
        on("/ver3.0/updateCompanyInfo.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject c = store.company(r.any("AccountID", "AccountId"));
                if (c == null) {
                    JSONObject u = me(r);
                    c = u == null ? null : store.company(s(u, "AccountID"));
                }
                if (c == null) {
                    return "0";
                }
                copyAll(r, c, "AccountID", "AccountId", "UserCustomerId");
                if (r.has("CompanyAddress")) {
                    c.put("Address", r.p("CompanyAddress"));
                }
                String logo = r.upload("CompanyLogo");
                if (logo != null) {
                    c.put("CompanyLogoUrl", logo);
                }
                return "1";
            }
        });
        on("/ver3.0/UploadCompanyLogo.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                JSONObject c = store.company(r.any("AccountID", "AccountId"));
                if (c == null && u != null) {
                    c = store.company(s(u, "AccountID"));
                }
                String url = AccountApi.firstUpload(r);
                if (c == null || url == null) {
                    return "0";
                }
                c.put("CompanyLogoUrl", url);
                return "1\u222B" + url;
            }
        });
        on("/getCertificateList.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONArray list = new JSONArray();
                for (JSONObject c : store.where(Store.CERTIFICATE, "AccountID", r.p("AccountID"))) {
                    list.add(certificateView(c));
                }
                return list;
            }
        });
        on("/ver3.0/AddCertificate.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                String account = r.any("AccountID", "AccountId");
                if (account.isEmpty() && u != null) {
                    account = s(u, "AccountID");
                }
                List<String> urls = r.uploads();
                if (account.isEmpty() || urls.isEmpty()) {
                    return "0";
                }
                for (String url : urls) {
                    JSONObject c = new JSONObject(true);
                    copyAll(r, c);
                    c.put("AccountID", account);
                    c.put("img", url);
                    store.add(Store.CERTIFICATE, "ID", c);
                }
                return "1";
            }
        });
        on("/ver3.0/DelCertificate.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                int n = 0;
                for (String id : r.p("ID").split(",")) {
                    if (store.remove(Store.CERTIFICATE, Store.toInt(id.trim(), -1)) != null) {
                        n++;
                    }
                }
                return n > 0 ? "1" : "0";
            }
        });
        // ---- certification (Renzheng.ashx) ----
        on("/Ver6.0/Renzheng.ashx", "getRenzhengInfo", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                JSONObject a = u == null ? null : store.first(AUTH, "UserCustomerId", s(u, "UserCustomerId"));
                JSONObject o = Out.ok(1);
                JSONObject types = new JSONObject(true);
                types.put("IsRenzheng", a == null ? 0 : a.getIntValue("AuditStatus") == 1 ? 1 : 0);
                types.put("Sample", Out.obj("Hold", "", "Default", "", "Positive", "", "Opposite", ""));
                JSONArray data = new JSONArray();
                if (a != null) {
                    data.add(Out.with(a));
                }
                types.put("Data", data);
                o.put("Types", types);
                return o;
            }
        });
        TradeServer.Api upload = new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return Out.fail("上传失败");
                }
                JSONObject a = authOf(u);
                String url = AccountApi.firstUpload(r);
                String type = r.any("imgType", "ImgType", "type");
                if (url != null) {
                    a.put("img" + type, url);
                    a.put(imageField(type), 1);
                }
                a.put("SendTime", Store.now());
                JSONObject o = Out.ok(url == null ? "" : url);
                o.put("Message", url == null ? "" : url);
                return o;
            }
        };
        on("/Ver6.0/Renzheng.ashx", "uploadRZImg", upload);
        on("/Ver6.0/Renzheng.ashx", "uploadAgain", upload);
        on("/Ver6.0/Renzheng.ashx", "applyCation", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return Out.fail("提交失败");
                }
                JSONObject a = authOf(u);
                copyAll(r, a, "UserCustomerId");
                // Submitted: waits for review (AuditStatus 0); nobody reviews here.
                a.put("AuditStatus", 0);
                a.put("SendTime", Store.now());
                JSONObject o = Out.ok(1);
                o.put("Message", "提交成功");
                return o;
            }
        });
        on("/Ver6.0/Renzheng.ashx", "certify", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return "-1";
                }
                JSONObject a = authOf(u);
                copyAll(r, a, "UserCustomerId");
                a.put("AuditStatus", 0);
                JSONObject o = Out.ok(1);
                o.put("ReturnCode", "1");
                return o;
            }
        });
        // The reviewer's approval (back-office work, not the app's): only a test or the operator
        // calls this, e.g. curl "http://127.0.0.1:PORT/stub/review?phone=PHONE".
        on("/stub/review", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = store.user(r.p("phone"));
                if (u == null) {
                    return "0";
                }
                authOf(u).put("AuditStatus", 1);
                return "1";
            }
        });
        on("/Ver6.0/Renzheng.ashx", "uploadImgs", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return Out.fail("上传失败");
                }
                int n = 0;
                for (String url : r.uploads()) {
                    JSONObject p = new JSONObject(true);
                    p.put("AccountID", s(u, "AccountID"));
                    p.put("ImagesUrl", url);
                    p.put("ImagesName", "");
                    p.put("GroupID", r.any("groupID", "GroupID", "localGroup"));
                    store.add(PHOTO, "ID", p);
                    n++;
                }
                return n > 0 ? done(n) : Out.fail("上传失败");
            }
        });
        on("/Ver6.0/Renzheng.ashx", "getCompanyImgs", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                String account = r.has("AccountID") ? r.p("AccountID") : u == null ? "" : s(u, "AccountID");
                String group = r.any("groupID", "GroupID", "id");
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject p : store.where(PHOTO, "AccountID", account)) {
                    if (group.isEmpty() || "0".equals(group) || group.equals(s(p, "GroupID"))) {
                        JSONObject g = store.get(COVER, s(p, "GroupID"));
                        list.add(Out.with(p, "rn", list.size() + 1, "ImagesCategoryName", g == null ? "" : s(g, "ImagesCategoryName")));
                    }
                }
                return Out.list(Out.page(list, r), list.size(), "Data");
            }
        });
        on("/Ver6.0/Renzheng.ashx", "getImglist", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                String account = u == null ? "" : s(u, "AccountID");
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject g : store.where(COVER, "AccountID", account)) {
                    List<JSONObject> photos = store.where(PHOTO, "GroupID", s(g, "ID"));
                    list.add(Out.with(g, "Counts", photos.size(), "IndexImgUrl",
                            photos.isEmpty() ? "" : s(photos.get(0), "ImagesUrl"), "IsEditor", 1));
                }
                return Out.list(list, list.size(), "Data");
            }
        });
        on("/Ver6.0/Renzheng.ashx", "tianjiaGroupName", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return Out.fail("添加失败");
                }
                JSONObject g = new JSONObject(true);
                g.put("AccountID", s(u, "AccountID"));
                g.put("ImagesCategoryName", r.any("groupName", "GroupName", "name", "ImagesCategoryName"));
                return done(store.add(COVER, "ID", g));
            }
        });
        on("/Ver6.0/Renzheng.ashx", "gengxinGroupName", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject g = store.get(COVER, r.any("groupID", "GroupID", "id", "ID"));
                if (g == null) {
                    return Out.fail("修改失败");
                }
                g.put("ImagesCategoryName", r.any("groupName", "GroupName", "name", "ImagesCategoryName"));
                return done(1);
            }
        });
        on("/Ver6.0/Renzheng.ashx", "delGroup", new TradeServer.Api() {
            public Object handle(Req r) {
                return store.remove(COVER, Store.toInt(r.any("groupID", "GroupID", "id", "ID"), -1)) == null
                        ? Out.fail("删除失败") : done(1);
            }
        });
        on("/Ver6.0/Renzheng.ashx", "delImgs", new TradeServer.Api() {
            public Object handle(Req r) {
                int n = 0;
                for (String id : r.p("ids").split(",")) {
                    if (store.remove(PHOTO, Store.toInt(id.trim(), -1)) != null) {
                        n++;
                    }
                }
                return n > 0 ? done(n) : Out.fail("删除失败");
            }
        });
        on("/Ver6.0/Renzheng.ashx", "moveImgs", new TradeServer.Api() {
            public Object handle(Req r) {
                int n = 0;
                for (String id : r.p("ids").split(",")) {
                    JSONObject p = store.get(PHOTO, id.trim());
                    if (p == null) {
                        p = store.get(Store.CERTIFICATE, id.trim());
                    }
                    if (p != null) {
                        p.put("GroupID", r.p("groupID"));
                        n++;
                    }
                }
                return n > 0 ? done(n) : Out.fail("移动失败");
            }
        });
        // ---- joining a company, searching companies ----
        on("/searchCompany.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                String key = r.any("CompanyName", "key", "keyword", "Name");
                JSONArray list = new JSONArray();
                for (JSONObject c : store.all(Store.COMPANY)) {
                    if (!s(c, "CompanyName").isEmpty() && (key.isEmpty() || s(c, "CompanyName").contains(key))) {
                        list.add(companyView(c));
                    }
                }
                return list;
            }
        });
        on("/ver3.0/ApplyJoinCompany.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                JSONObject c = store.company(r.any("AccountID", "AccountId"));
                if (u == null || c == null) {
                    return "0";
                }
                JSONObject a = new JSONObject(true);
                a.put("UserCustomerId", s(u, "UserCustomerId"));
                a.put("AccountID", s(c, "AccountID"));
                a.put("State", "0");
                store.add("joinRequest", "ID", a);
                return "1";
            }
        });
    }

    private JSONObject authOf(JSONObject u) {
        JSONObject a = store.first(AUTH, "UserCustomerId", s(u, "UserCustomerId"));
        if (a == null) {
            a = new JSONObject(true);
            a.put("UserCustomerId", s(u, "UserCustomerId"));
            a.put("AuditStatus", -1);
            a.put("Remark", "");
            for (String k : new String[]{"BusinessLicense", "ProductionLicense", "Qualification", "IDCard", "IDCardInHand",
                    "IDCardReverse", "TaxRegistration", "OrganizationCode", "Qualification2", "Qualification3", "AuthorizationPage"}) {
                a.put(k, 0);
            }
            store.add(AUTH, "AuthID", a);
        }
        return a;
    }

    private static String imageField(String type) {
        String[] names = {"BusinessLicense", "ProductionLicense", "Qualification", "IDCard", "IDCardInHand", "IDCardReverse",
                "TaxRegistration", "OrganizationCode", "Qualification2", "Qualification3", "AuthorizationPage"};
        int i = Store.toInt(type, 0);
        return i >= 1 && i <= names.length ? names[i - 1] : "Qualification";
    }

    private JSONObject certificateView(JSONObject c) {
        JSONObject v = Out.with(c);
        v.put("ID", s(c, "ID"));
        for (String k : new String[]{"certname", "enddate", "organ", "startdate"}) {
            if (!v.containsKey(k)) {
                v.put(k, "");
            }
        }
        v.put("sysdate", s(c, "CreateTime"));
        v.put("selected", "0");
        v.put("uploadFile", s(c, "img"));
        v.put("ImagesUrl", s(c, "img"));
        return v;
    }

    /** The album's answers (CompanyPhotoCover* and CompanyPhotoList* callbacks read ReturnCode "1" as done). */
    private static JSONObject done(Object content) {
        JSONObject o = Out.ok(content);
        o.put("ReturnCode", "1");
        return o;
    }
}
