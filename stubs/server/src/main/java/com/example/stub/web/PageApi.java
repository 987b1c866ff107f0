// Stand-in for the app's web server, which can't be had: the web pages the app opens in its
// WebViews (product and shop pages, order pages, exhibition and detail pages), built from the
// store.
package com.example.stub.web;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The H5 pages (ShowNetPagesActivity and the other WebView screens load these addresses). Each is
 * a plain HTML page with what the store holds for it; the product page carries a buy form that
 * posts Method=AddOrder back to it, which makes an unpaid order for the signed-in buyer
 * (MyUserCustomerId), the only way orders come into being.
 */
final class PageApi extends ApiGroup {

    PageApi(TradeServer server) {
        super(server);
    }

    static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
    }

    /** The product id in the many forms the app writes it (ProductId=5, ShangQingID=5, "5.htm", &id=5 ...). */
    static String productId(Req r) {
        for (String k : new String[]{"ProductId", "productId", "ProductID", "id", "ShangQingID", "InfoID", "shangqingid"}) {
            String v = r.p(k);
            String digits = v.replaceAll(".*?(\\d+).*", "$1");
            if (!v.isEmpty() && digits.matches("\\d+")) {
                return digits;
            }
        }
        String path = r.path.replaceAll(".*?(\\d+)\\D*$", "$1");
        return path.matches("\\d+") ? path : "";
    }

    /** Counts a visit to a page of the account's shop (TrafficStatisticsActivity lists those that came from a search). */
    private void countVisit(Req r, JSONObject owner) {
        if (owner == null || r.referer.isEmpty()) {
            return;
        }
        String keyword = "";
        String source = r.referer.replaceAll("^\\w+://([^/:?]+).*$", "$1");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[?&](?:wd|q|word|keyword|query)=([^&]*)").matcher(r.referer);
        if (m.find()) {
            try {
                keyword = java.net.URLDecoder.decode(m.group(1), "UTF-8");
            } catch (Exception e) {
                keyword = m.group(1);
            }
        }
        JSONObject v = new JSONObject(true);
        v.put("UserCustomerId", s(owner, "UserCustomerId"));
        v.put("AccountId", Store.toInt(owner.get("AccountID"), 0));
        v.put("KeyWord", keyword);
        v.put("LaiLus", source);
        v.put("IP", r.remoteIp);
        v.put("Url", r.url(r.path + (r.params.isEmpty() ? "" : "?" + queryOf(r))));
        v.put("FromUrl", r.referer);
        store.add("pageVisit", "Id", v);
    }

    private static String queryOf(Req r) {
        StringBuilder q = new StringBuilder();
        for (java.util.Map.Entry<String, String> e : r.params.entrySet()) {
            q.append(q.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return q.toString();
    }

    private String productPage(Req r) {
        JSONObject p = store.get(Store.PRODUCT, productId(r));
        if (p == null) {
            return null;
        }
        p.put("VisitCount", p.getIntValue("VisitCount") + 1);
        countVisit(r, store.user(s(p, "UserCustomerId")));
        String viewer = r.any("MyUserCustomerId", "UserCustomerId", "uid");
        JSONObject owner = store.user(s(p, "UserCustomerId"));
        if (owner != null && !viewer.isEmpty() && !viewer.equals(s(owner, "UserCustomerId"))) {
            JSONObject visit = new JSONObject(true);
            visit.put("UserCustomerId", viewer);
            visit.put("VisitedUserCustomerId", s(owner, "UserCustomerId"));
            visit.put("ProductID", p.getIntValue("ProductID"));
            store.add(Store.VISIT, "VisitId", visit);
        }
        StringBuilder b = new StringBuilder();
        Object images = p.get("Images");
        if (images instanceof List) {
            for (Object url : (List<?>) images) {
                b.append("<img src=\"").append(escape(String.valueOf(url))).append("\" style=\"max-width:100%\">");
            }
        }
        b.append("<p class=\"price\">￥").append(escape(s(p, "ProductPrice"))).append("</p>");
        b.append("<p class=\"stock\">").append(escape(s(p, "ProductNum"))).append("</p>");
        // The attributes the publisher filled in (ProductAttributesActivity's ProductPropertys JSON).
        com.alibaba.fastjson.JSONArray props = null;
        try {
            props = com.alibaba.fastjson.JSON.parseArray(s(p, "ProductPropertys"));
        } catch (RuntimeException e) {
            props = null;
        }
        if (props != null && !props.isEmpty()) {
            b.append("<dl class=\"attrs\">");
            for (int i = 0; i < props.size(); i++) {
                JSONObject a = props.getJSONObject(i);
                b.append("<dt>").append(escape(a.getString("IndustryColumnName"))).append("</dt><dd>")
                        .append(escape(a.getString("IndustryDataContent"))).append("</dd>");
            }
            b.append("</dl>");
        }
        b.append("<p class=\"keyword\">").append(escape(s(p, "ProductKey"))).append("</p>");
        b.append("<div class=\"desc\">").append(escape(s(p, "Description"))).append("</div>");
        JSONObject c = store.company(s(p, "AccountID"));
        b.append("<p class=\"seller\">").append(escape(c == null || s(c, "CompanyName").isEmpty()
                ? (owner == null ? "" : s(owner, "niName")) : s(c, "CompanyName"))).append("</p>");
        b.append("<form method=\"post\" action=\"").append(escape(r.path)).append("\">")
                .append("<input type=\"hidden\" name=\"Method\" value=\"AddOrder\">")
                .append("<input type=\"hidden\" name=\"ProductId\" value=\"").append(p.getIntValue("ProductID")).append("\">")
                .append("<input type=\"hidden\" name=\"MyUserCustomerId\" value=\"").append(escape(viewer)).append("\">")
                .append("<input type=\"number\" name=\"num\" value=\"1\"><input type=\"text\" name=\"address\">")
                .append("<button type=\"submit\">立即购买</button></form>");
        return page(s(p, "ProductName"), b.toString());
    }

    /** The order's status as the order pages name it (OrderApi's numbers: 0 unpaid, 1 paid, 2 shipped ...). */
    private static String statusName(JSONObject o) {
        switch (o.getIntValue("OrderStatus")) {
            case 0: return "待付款";
            case 1: return "待发货";
            case 2: return "已发货";
            case 3: return "已完成";
            case 8: return "退款中";
            case 9: return "已退款";
            default: return "已关闭";
        }
    }

    @Override
    void register() {
        TradeServer.Api product = new TradeServer.Api() {
            public Object handle(Req r) {
                String html = productPage(r);
                return html == null ? null : Out.html(html);
            }
        };
        for (String path : new String[]{"/weixinstore/ProductDetail.aspx", "/weixinstore/ProductDetail2.aspx",
                "/weixinstore/ProductDetail3.aspx", "/o2ooffline/productdetail.aspx", "/o2ooffline/Handler.ashx"}) {
            on(path, product);
            on(path, "GetProductDetail", product);
            on(path, "AddOrder", new TradeServer.Api() {
                public Object handle(Req r) {
                    JSONObject buyer = store.user(r.any("MyUserCustomerId", "UserCustomerId"));
                    JSONObject p = store.get(Store.PRODUCT, productId(r));
                    if (buyer == null || p == null) {
                        return Out.html(page("下单失败", "<p>请先登录</p>"));
                    }
                    JSONObject o = new OrderApi(server).addOrder(buyer, p, Math.max(1, r.i("num", 1)), r.p("address"));
                    return Out.html(page("订单已提交", "<p class=\"order\">" + escape(s(o, "OrderId")) + "</p><p>待付款</p>"));
                }
            });
        }
        on("/index.php", "preGoods", product);
        server.onPrefix("/b2b/pd_", product);
        on("/weixinstore/index.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = store.user(r.any("UserCustomerId", "uid"));
                if (u == null) {
                    return null;
                }
                countVisit(r, u);
                StringBuilder b = new StringBuilder("<ul>");
                for (JSONObject p : ProductApi.onSale(store.where(Store.PRODUCT, "AccountID", s(u, "AccountID")))) {
                    b.append("<li><a href=\"/weixinstore/ProductDetail.aspx?ProductId=").append(p.getIntValue("ProductID"))
                            .append("\">").append(escape(s(p, "ProductName"))).append("</a> ￥").append(escape(s(p, "ProductPrice")))
                            .append("</li>");
                }
                JSONObject c = store.company(s(u, "AccountID"));
                return Out.html(page(c == null || s(c, "CompanyName").isEmpty() ? s(u, "niName") : s(c, "CompanyName"), b + "</ul>"));
            }
        });
        on("/B2C/getOrderDetail.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject o = store.get(Store.ORDER, r.p("OrderID"));
                if (o == null) {
                    return null;
                }
                return Out.html(page("订单 " + s(o, "OrderId"), "<p>" + escape(s(o, "productName")) + " × " + o.getIntValue("num")
                        + "</p><p>￥" + o.getDoubleValue("OrderPriceAll") + "</p><p class=\"status\">" + statusName(o) + "</p>"));
            }
        });
        TradeServer.Api orders = new TradeServer.Api() {
            public Object handle(Req r) {
                String me = r.any("MyUserCustomerId", "UserCustomerId", "uid");
                StringBuilder b = new StringBuilder("<ul>");
                for (JSONObject o : store.all(Store.ORDER)) {
                    if (me.equals(s(o, "BuyerId")) || me.equals(s(o, "SellerId"))) {
                        b.append("<li><a href=\"/B2C/getOrderDetail.aspx?OrderID=").append(escape(s(o, "OrderId"))).append("\">")
                                .append(escape(s(o, "productName"))).append("</a> ￥").append(o.getDoubleValue("OrderPriceAll"))
                                .append(" <span class=\"status\">").append(statusName(o)).append("</span></li>");
                    }
                }
                return Out.html(page("我的订单", b + "</ul>"));
            }
        };
        on("/WeiXinStore/OrderManager.aspx", orders);
        on("/WeiXinStore/OrderList.aspx", orders);
        on("/ver4.0/Gyl/OrderManager.aspx", orders);
        on("/ver4.0/Gyl/MerchantOrder.aspx", orders);
        on("/ver4.0/Gyl/TransactionRecord.aspx", orders);
        TradeServer.Api empty = new TradeServer.Api() {
            public Object handle(Req r) {
                // Pages with nothing of the store's to show (cart, addresses, exhibitions, help ...).
                String name = r.path.substring(r.path.lastIndexOf('/') + 1);
                return Out.html(page(name, "<p></p>"));
            }
        };
        for (String path : new String[]{"/WeiXinStore/UserCart.aspx", "/weixinstore/AddressManager.aspx",
                "/B2C/DeliveryaddressList.aspx", "/html5/ZhanHuiDetail.aspx", "/html5/ZhanHuiRequiredInfo.aspx",
                "/html5/direct.html", "/html5/TongShiQuanManage.aspx", "/H5/MyBrand.aspx", "/H5/messagview.aspx",
                "/ver4.0/Gyl/InquiryInfo.aspx", "/ver4.0/Gyl/Delivery.aspx", "/about/sytk.html", "/about/yszc.html",
                "/ver4.0/BulkTrade/dianzidetail/schemeDetail.html",
                "/ver4.0/BulkTrade/dianziappdetail/schemeDetail.html", "/html5/signup.aspx",
                "/VerifyApplyJoinCompanyList.aspx"}) {
            on(path, empty);
        }
        TradeServer.Api supplyDetail = new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject o = store.get(TradeApi.BULK_SUPPLY, r.p("productid"));
                if (o == null) {
                    o = store.get(TradeApi.BULK_PURCHASE, r.p("productid"));
                }
                if (o == null) {
                    return null;
                }
                StringBuilder b = new StringBuilder("<dl>");
                for (String k : o.keySet()) {
                    b.append("<dt>").append(escape(k)).append("</dt><dd>").append(escape(o.getString(k))).append("</dd>");
                }
                return Out.html(page(o.getString("ProductName") == null ? "" : o.getString("ProductName"), b + "</dl>"));
            }
        };
        on("/ver4.0/BulkTrade/zhaomeidetail/supplyDetail.html", supplyDetail);
        on("/ver4.0/BulkTrade/zhaogangdetail/supplyDetail.html", supplyDetail);
    }
}
