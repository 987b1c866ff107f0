// Stand-in for the app's web server, which can't be had: shop orders (B2C and the weixin
// store's order actions).
package com.example.stub.web;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders. The app places no order itself: orders are made in the shop's web pages (PageApi's
 * product page posts Method=AddOrder). The seller's order screens read B2C/OrderList.aspx (uid,
 * status: 0 unpaid, 1 paid and waiting to ship, 2 shipped, 3 done, 8/9 refund asked/refunded, 100
 * closed) in OrderListResphone; the order actions change the status. Payment is not taken here:
 * PayOrder answers unpaid ("0"); an order is marked paid only by markPaid, which a test may call.
 */
final class OrderApi extends ApiGroup {

    OrderApi(TradeServer server) {
        super(server);
    }

    /** Makes an order for one product (the shop page's buy form). */
    JSONObject addOrder(JSONObject buyer, JSONObject product, int num, String address) {
        JSONObject o = new JSONObject(true);
        double price = Store.toDouble(product.get("ProductPrice"), 0);
        o.put("BuyerId", s(buyer, "UserCustomerId"));
        o.put("SellerId", s(product, "UserCustomerId"));
        o.put("ProductID", product.getIntValue("ProductID"));
        o.put("productName", s(product, "ProductName"));
        o.put("productImage", ProductApi.image(product));
        o.put("num", num);
        o.put("price", price);
        o.put("OrderPriceAll", price * num);
        o.put("Freight", "0");
        o.put("OrderStatus", 0);
        o.put("userAddr", address);
        int id = store.add(Store.ORDER, "_order", o);
        o.put("OrderId", String.valueOf(id));
        return o;
    }

    /** Marks the order paid (a test's own call; the app's payment calls never do). */
    static boolean markPaid(Store store, String orderId) {
        JSONObject o = store.get(Store.ORDER, orderId);
        if (o == null || o.getIntValue("OrderStatus") != 0) {
            return false;
        }
        o.put("OrderStatus", 1);
        o.put("PaymentTime", Store.now());
        return true;
    }

    private JSONObject listView(JSONObject o, int rn) {
        JSONObject buyer = store.user(s(o, "BuyerId"));
        JSONObject v = new JSONObject(true);
        v.put("OrderId", s(o, "OrderId"));
        v.put("OrderID", s(o, "OrderId"));
        v.put("OrderStatus", o.getIntValue("OrderStatus"));
        v.put("productImages", s(o, "productImage"));
        v.put("productName", s(o, "productName"));
        v.put("UserCustomerId", Store.toInt(o.get("BuyerId"), 0));
        v.put("saleUserId", s(o, "SellerId"));
        v.put("OrderTime", s(o, "CreateTime"));
        v.put("userName", buyer == null ? "" : s(buyer, "niName"));
        v.put("OrderPriceAll", String.valueOf(o.getDoubleValue("OrderPriceAll")));
        v.put("Freight", s(o, "Freight"));
        v.put("RN", rn);
        return v;
    }

    private JSONObject detailView(JSONObject o) {
        JSONObject buyer = store.user(s(o, "BuyerId"));
        JSONObject seller = store.user(s(o, "SellerId"));
        JSONObject company = seller == null ? null : store.company(s(seller, "AccountID"));
        JSONObject v = Out.with(o);
        v.put("OrderStatus", String.valueOf(o.getIntValue("OrderStatus")));
        v.put("OrderTime", s(o, "CreateTime"));
        v.put("OrderPriceAll", o.getDoubleValue("OrderPriceAll"));
        v.put("priceAll", String.valueOf(o.getDoubleValue("OrderPriceAll")));
        v.put("goodsNum", o.getIntValue("num"));
        v.put("UserCustomerId", s(o, "BuyerId"));
        v.put("userName", buyer == null ? "" : s(buyer, "niName"));
        v.put("phone", buyer == null ? "" : s(buyer, "MobilePhone"));
        v.put("StoreName", company == null ? "" : s(company, "CompanyName"));
        for (String k : new String[]{"BuyMessage", "DistributionMode", "InvoiceTo", "LogisticsCompany", "LogisticsNO", "PaymentTime",
                "payType", "rResult"}) {
            if (!v.containsKey(k)) {
                v.put(k, "");
            }
        }
        v.put("IsInvoice", 0);
        v.put("conponsValue", 0);
        JSONArray details = new JSONArray();
        details.add(Out.obj("num", String.valueOf(o.getIntValue("num")), "price", String.valueOf(o.getDoubleValue("price")),
                "priceAll", o.getDoubleValue("OrderPriceAll"), "ProductID", String.valueOf(o.getIntValue("ProductID")),
                "productImage", s(o, "productImage"), "productName", s(o, "productName"), "productSpec", ""));
        v.put("OrderDetails", details);
        return v;
    }

    private boolean statusMatches(int status, String filter) {
        if (filter.isEmpty()) {
            return true;
        }
        for (String f : filter.split("_")) {
            int want = Store.toInt(f, -99);
            if (want == status || (want == 100 && (status == 3 || status == 9 || status < 0))) {
                return true;
            }
        }
        return false;
    }

    private List<JSONObject> ordersOf(String userId, String status) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject o : store.all(Store.ORDER)) {
            if (o.getIntValue("OrderStatus") == -2) {
                continue;
            }
            if ((userId.equals(s(o, "SellerId")) || userId.equals(s(o, "BuyerId"))) && statusMatches(o.getIntValue("OrderStatus"), status)) {
                list.add(o);
            }
        }
        return list;
    }

    private Object setStatus(String ids, int from, int to) {
        int n = 0;
        for (String id : ids.split(",")) {
            JSONObject o = store.get(Store.ORDER, id.trim());
            if (o != null && (from == Integer.MIN_VALUE || o.getIntValue("OrderStatus") == from)) {
                o.put("OrderStatus", to);
                n++;
            }
        }
        return n > 0 ? "1" : "0";
    }

    @Override
    void register() {
        on("/B2C/OrderList.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> all = ordersOf(r.any("uid", "UserCustomerId"), r.p("status"));
                List<JSONObject> list = new ArrayList<JSONObject>();
                int rn = 1;
                for (JSONObject o : Out.page(all, r)) {
                    list.add(listView(o, rn++));
                }
                return Out.list(list, all.size(), "OrderList");
            }
        });
        on("/B2C/OrderOperate.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject o = store.get(Store.ORDER, r.p("OrderID"));
                if (o == null) {
                    return "0";
                }
                int status = o.getIntValue("OrderStatus");
                String op = r.p("opType");
                if ("3".equals(op)) {
                    o.put("OrderStatus", status == 8 ? 9 : status == 2 ? 3 : status);
                } else if ("-1".equals(op)) {
                    o.put("OrderStatus", status == 8 ? 1 : -1);
                } else if ("2".equals(op) && status == 1) {
                    o.put("OrderStatus", 2);
                }
                return "1";
            }
        });
        on("/B2C/ApplyRefund.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject o = store.get(Store.ORDER, r.p("OrderID"));
                if (o == null || o.getIntValue("OrderStatus") < 1) {
                    return "0";
                }
                o.put("OrderStatus", 8);
                o.put("buyReason", r.p("LiYou"));
                return "1";
            }
        });
        on("/B2C/ReturnOrder.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                return setStatus(r.p("OrderID"), 2, 8);
            }
        });
        on("/B2C/RemindDelivery.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject o = store.get(Store.ORDER, r.p("OrderID"));
                if (o == null) {
                    return "0";
                }
                o.put("Reminded", Store.now());
                return "1";
            }
        });
        on("/B2C/CompleteOrder.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                return setStatus(r.any("OrderLists", "OrderID"), 2, 3);
            }
        });
        on("/B2C/PayOrder.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // No payment is taken by the stand-in: the order stays unpaid.
                return "0";
            }
        });
        on("/B2C/getNewOrder.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                String since = r.p("StartTime").replace("%20", " ");
                int n = 0;
                for (JSONObject o : ordersOf(r.p("UserCustomerId"), "")) {
                    if (s(o, "CreateTime").compareTo(since) > 0) {
                        n++;
                    }
                }
                JSONObject o = Out.ok(n);
                o.put("Types", Out.obj("OrderCurr", n, "CaiGou", 0, "GongYing", 0, "WeiTuo", 0));
                return o;
            }
        });
        on("/Ver6.0/KuaiDi.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONArray list = new JSONArray();
                String[][] names = {{"shunfeng", "顺丰速运"}, {"yuantong", "圆通速递"}, {"zhongtong", "中通快递"}, {"ems", "EMS"}};
                for (String[] n : names) {
                    list.add(Out.obj("KuaiDiEn", n[0], "KuaiDiZh", n[1]));
                }
                JSONObject o = Out.ok(list.size());
                o.put("Types", Out.obj("KuaiDiComp", list));
                return o;
            }
        });
        // ---- the weixin store's order actions (index.php?a=...) ----
        on("/index.php", "Orderdetail", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject o = store.get(Store.ORDER, r.p("OrderId"));
                JSONArray info = new JSONArray();
                if (o != null) {
                    info.add(detailView(o));
                }
                JSONObject out = Out.ok(info.size());
                out.put("Types", Out.obj("OrderInfo", info));
                return out;
            }
        });
        on("/index.php", "shoporder", new TradeServer.Api() {
            public Object handle(Req r) {
                String key = r.p("keyword");
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject o : ordersOf(r.p("uid"), "")) {
                    if (key.isEmpty() || s(o, "productName").contains(key) || s(o, "OrderId").contains(key)) {
                        list.add(listView(o, list.size() + 1));
                    }
                }
                return Out.list(Out.page(list, r), list.size(), "OrderList");
            }
        });
        orderAction("Orderdel", Integer.MIN_VALUE, -2);
        orderAction("Orderoff", 0, -1);
        orderAction("Orderbackok", 8, 9);
        on("/index.php", "Orderto", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject o = store.get(Store.ORDER, r.p("OrderId"));
                if (o == null || o.getIntValue("OrderStatus") != 1) {
                    return Out.fail("发货失败");
                }
                o.put("OrderStatus", 2);
                o.put("LogisticsCompany", r.p("shipping_name"));
                o.put("LogisticsNO", r.p("extension_code"));
                return Out.ok(1);
            }
        });
        on("/index.php", "Orderback", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject o = store.get(Store.ORDER, r.p("OrderId"));
                if (o == null) {
                    return Out.fail("订单不存在");
                }
                o.put("rResult", r.p("rResult"));
                o.put("sellReason", r.p("sellReason"));
                o.put("OrderStatus", "2".equals(r.p("rResult")) ? 9 : 1);
                return Out.ok(1);
            }
        });
    }

    private void orderAction(String action, final int from, final int to) {
        on("/index.php", action, new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject o = store.get(Store.ORDER, r.p("OrderId"));
                if (o == null || (from != Integer.MIN_VALUE && o.getIntValue("OrderStatus") != from)) {
                    return Out.fail("操作失败");
                }
                o.put("OrderStatus", to);
                return Out.ok(1);
            }
        });
    }
}
