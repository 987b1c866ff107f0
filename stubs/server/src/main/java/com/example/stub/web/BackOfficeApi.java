// Stand-in for the app's web server, which can't be had: the back office's content that no app
// screen publishes (banner ads, news, market prices, exhibitions), published through addresses of
// this stand-in and answered to the app's lists from its store.
package com.example.stub.web;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The back office's addresses (only an operator or a test calls them, e.g. with curl), each
 * keeping what it is given (the names the app's screens read) and answering the new record's id:
 * <ul>
 * <li>{@code /stub/ad?productName=&productImg=&AdUrl=&productID=&AccountID=}: a home banner ad
 * (ZhanHuiAPI Method=ZhanHuiIndexPage, Types.Ads); a product ad (productID > 0) given no AdUrl
 * gets its product's page.</li>
 * <li>{@code /stub/news?phone=&title=&type=&content=}: a news item of the account's site
 * (Information.ashx Method=GetInformationList, the 资讯管理 list) and its page
 * (BulkTrade/newsdetail/newsdetail.html?newsid=ID).</li>
 * <li>{@code /stub/price?PartId=&title=&description=&source=&imgUrl=&contentText=}: a market price
 * row (HangQing.ashx action=getlist by PartId; HangqingActivity's two lists of a market are parts
 * 1-2 塑料, 3-4 化工, 5-6 钢铁, 7-8 煤炭), kept with the news: its page is the news page by its id.</li>
 * <li>{@code /stub/exhibition?Title=&IndustryId=&StartTime=&EndTime=&Province=&City=&ExhibitionAddress=&Organizers=&VenueName=&bgImgUrl=}:
 * an exhibition (ZhanHuiAPI action=GetExhibitionList by IndustryId and the month of StartTime).</li>
 * </ul>
 */
final class BackOfficeApi extends ApiGroup {

    static final String AD = "ad";
    static final String NEWS = "news";
    static final String EXHIBITION = "exhibition";

    BackOfficeApi(TradeServer server) {
        super(server);
    }

    @Override
    void register() {
        on("/stub/ad", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject a = new JSONObject(true);
                copyAll(r, a);
                a.put("productID", Store.toInt(r.p("productID"), 0));
                a.put("AccountID", Store.toInt(r.p("AccountID"), 0));
                // PicClickListener opens no ad without an AdUrl: a product ad's is its product's page.
                if (a.getIntValue("productID") > 0 && r.p("AdUrl").isEmpty()) {
                    a.put("AdUrl", r.url("/o2ooffline/productdetail.aspx?ProductId=" + a.getIntValue("productID")));
                }
                return String.valueOf(store.add(AD, "AdId", a));
            }
        });
        on("/stub/news", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = store.user(r.p("phone"));
                JSONObject n = new JSONObject(true);
                copyAll(r, n, "phone");
                n.put("Kind", "news");
                n.put("UserCustomerId", u == null ? "" : s(u, "UserCustomerId"));
                n.put("VisitCount", 0);
                return String.valueOf(store.add(NEWS, "id", n));
            }
        });
        on("/stub/price", new TradeServer.Api() {
            public Object handle(Req r) {
                // A price row opens as a news page (HangqingItemClickListener): it is kept with the news.
                JSONObject p = new JSONObject(true);
                copyAll(r, p);
                p.put("Kind", "price");
                p.put("PartId", Store.toInt(r.p("PartId"), 0));
                p.put("addDatetime", Store.now());
                p.put("lastUpdateTime", Store.now());
                p.put("Clicks", 0);
                return String.valueOf(store.add(NEWS, "id", p));
            }
        });
        on("/stub/exhibition", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject e = new JSONObject(true);
                copyAll(r, e);
                Catalog.Node industry = Catalog.industry(r.p("IndustryId"));
                e.put("IndustryId", industry == null ? 0 : industry.id);
                e.put("IndustryName", industry == null ? "" : industry.name);
                // The screens cut the last 9 characters (" HH:mm:ss") of the times.
                e.put("StartTime", dateTime(r.p("StartTime")));
                e.put("EndTime", dateTime(r.p("EndTime").isEmpty() ? r.p("StartTime") : r.p("EndTime")));
                return String.valueOf(store.add(EXHIBITION, "Id", e));
            }
        });
        on("/Ver6.0/Information.ashx", "GetInformationList", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> all = new ArrayList<JSONObject>();
                for (JSONObject n : store.where(NEWS, "UserCustomerId", s(me(r), "UserCustomerId"))) {
                    if ("news".equals(s(n, "Kind"))) {
                        all.add(n);
                    }
                }
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject n : Out.page(all, r)) {
                    list.add(Out.with(n, "sysdate", s(n, "CreateTime")));
                }
                JSONObject o = Out.list(list, all.size(), "list");
                o.put("ReturnCode", "1");
                return o;
            }
        });
        TradeServer.Api change = new TradeServer.Api() {
            public Object handle(Req r) {
                // PSIMCallback: ReturnCode "1"; delete drops the items, update brings them up to now.
                boolean delete = "DeleteInformation".equalsIgnoreCase(r.p("Method"));
                int n = 0;
                for (String id : r.p("Id").split(",")) {
                    JSONObject item = store.get(NEWS, id.trim());
                    if (item != null && s(item, "UserCustomerId").equals(s(me(r), "UserCustomerId"))) {
                        if (delete) {
                            store.remove(NEWS, item.getIntValue("id"));
                        } else {
                            item.put("CreateTime", Store.now());
                        }
                        n++;
                    }
                }
                JSONObject o = n > 0 ? Out.ok(n) : Out.fail("操作失败");
                o.put("ReturnCode", n > 0 ? "1" : "0");
                return o;
            }
        };
        on("/Ver6.0/Information.ashx", "DeleteInformation", change);
        on("/Ver6.0/Information.ashx", "UpdateInformation", change);
        on("/ver4.0/BulkTrade/newsdetail/newsdetail.html", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject n = store.get(NEWS, r.p("newsid"));
                if (n == null) {
                    return null;
                }
                String visits = n.containsKey("Clicks") ? "Clicks" : "VisitCount";
                n.put(visits, n.getIntValue(visits) + 1);
                String body = "<p class=\"source\">" + PageApi.escape(s(n, "source")) + " " + PageApi.escape(s(n, "CreateTime")) + "</p>"
                        + "<p class=\"description\">" + PageApi.escape(s(n, "description")) + "</p>"
                        + "<div class=\"content\">" + PageApi.escape(s(n, "content").isEmpty() ? s(n, "contentText") : s(n, "content")) + "</div>";
                return Out.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + PageApi.escape(s(n, "title"))
                        + "</title></head><body><h1>" + PageApi.escape(s(n, "title")) + "</h1>" + body + "</body></html>");
            }
        });
        on("/ver4.0/HangQing.ashx", "getlist", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> all = store.where(NEWS, "PartId", Store.toInt(r.p("PartId"), -1));
                List<JSONObject> list = new ArrayList<JSONObject>();
                int rn = (r.page() - 1) * r.size() + 1;
                for (JSONObject p : Out.page(all, r)) {
                    list.add(Out.with(p, "rowIndex", rn++));
                }
                JSONObject o = Out.list(list, all.size(), "DataList");
                o.put("ReturnCode", "1");
                return o;
            }
        });
        on("/ver5.0/ZhanHuiAPI.ashx", "GetExhibitionList", new TradeServer.Api() {
            public Object handle(Req r) {
                // ExhibitionActivitiesActivity: IndustryId (empty or 0: all) and Month 1-12 (empty: all).
                String industry = r.p("IndustryId");
                String month = r.p("Month");
                List<JSONObject> all = new ArrayList<JSONObject>();
                for (JSONObject e : store.all(EXHIBITION)) {
                    boolean inIndustry = industry.isEmpty() || "0".equals(industry) || industry.equals(s(e, "IndustryId"));
                    String start = s(e, "StartTime");
                    boolean inMonth = month.isEmpty() || start.length() >= 7 && Store.toInt(month, -1) == Store.toInt(start.substring(5, 7), 0);
                    if (inIndustry && inMonth) {
                        all.add(e);
                    }
                }
                List<JSONObject> list = new ArrayList<JSONObject>();
                int rn = (r.page() - 1) * r.size() + 1;
                for (JSONObject e : Out.page(all, r)) {
                    list.add(Out.with(e, "RN", rn++));
                }
                return Out.list(list, all.size(), "DataList");
            }
        });
    }

    /** The banner ads the back office published, newest first (NewProductIndexResponse.AdsBean). */
    List<JSONObject> ads() {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject a : store.all(AD)) {
            list.add(Out.with(a));
        }
        return list;
    }

    /** A date (yyyy-MM-dd) or date and time as "yyyy-MM-dd HH:mm:ss". */
    private static String dateTime(String s) {
        String d = s.trim();
        return d.length() == 10 ? d + " 00:00:00" : d;
    }
}
