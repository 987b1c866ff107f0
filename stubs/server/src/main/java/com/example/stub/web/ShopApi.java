// Stand-in for the app's web server, which can't be had: the account's shop (微店, the
// weixin.user.example index.php interface) and the shop's statistics and messages.
package com.example.stub.web;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop interface index.php?g=..&m=..&a=ACTION (answers with ReturnCode "1" on success, as
 * ProductActionCallback and the category callbacks check): shopInfo / setShopName / setlogo,
 * goodsup (the account's products on sale, show=show, or off the shelf, show=hidden:
 * NewProductManageResponse with Types a list), goodsdown / goodsShow, getCategory (the
 * account's series), catInsert / catedit / catdel / Cat_sortEdit / goods_Cat. The order actions are
 * in OrderApi.
 */
final class ShopApi extends ApiGroup {

    ShopApi(TradeServer server) {
        super(server);
    }

    private static JSONObject ok1() {
        JSONObject o = Out.ok(1);
        o.put("ReturnCode", "1");
        return o;
    }

    private JSONObject shopOf(JSONObject u) {
        JSONObject shop = store.first("shop", "UserCustomerId", s(u, "UserCustomerId"));
        if (shop == null) {
            shop = new JSONObject(true);
            shop.put("UserCustomerId", s(u, "UserCustomerId"));
            JSONObject c = store.company(s(u, "AccountID"));
            shop.put("shop_name", c == null || s(c, "CompanyName").isEmpty() ? s(u, "niName") : s(c, "CompanyName"));
            shop.put("logo", c == null ? "" : s(c, "CompanyLogoUrl"));
            shop.put("tplid", "1");
            shop.put("wxname", "");
            store.add("shop", "shopId", shop);
        }
        return shop;
    }

    private JSONObject user(Req r) {
        return store.user(r.any("uid", "UserCustomerId"));
    }

    @Override
    void register() {
        on("/index.php", "shopInfo", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = user(r);
                if (u == null) {
                    return Out.fail("用户不存在");
                }
                JSONObject shop = shopOf(u);
                JSONObject o = ok1();
                String preview = r.url("/weixinstore/index.aspx?UserCustomerId=" + s(u, "UserCustomerId"));
                o.put("Types", Out.obj("logo", s(shop, "logo"), "previewUrl", preview, "shop_name", s(shop, "shop_name"),
                        "shopurl", preview, "tplid", s(shop, "tplid"), "wxname", s(shop, "wxname")));
                return o;
            }
        });
        on("/index.php", "setShopName", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = user(r);
                if (u == null) {
                    return Out.fail("修改失败");
                }
                shopOf(u).put("shop_name", r.p("shopName"));
                return ok1();
            }
        });
        on("/index.php", "setlogo", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = user(r);
                String url = AccountApi.firstUpload(r);
                if (u == null || url == null) {
                    return "0";
                }
                shopOf(u).put("logo", url);
                return url;
            }
        });
        on("/index.php", "unsetBind", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = user(r);
                if (u == null) {
                    return Out.fail("解绑失败");
                }
                shopOf(u).put("wxname", "");
                return ok1();
            }
        });
        on("/index.php", "WebUrl", new TradeServer.Api() {
            public Object handle(Req r) {
                return Out.html("<html><body>" + PageApi.escape(r.url("/weixinstore/index.aspx?UserCustomerId=" + r.p("userid")))
                        + "</body></html>");
            }
        });
        on("/index.php", "goodsup", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = user(r);
                String show = r.p("show");
                String name = r.p("goodsName");
                List<JSONObject> list = new ArrayList<JSONObject>();
                ProductApi products = new ProductApi(server);
                if (u != null) {
                    for (JSONObject p : store.where(Store.PRODUCT, "AccountID", s(u, "AccountID"))) {
                        boolean onSale = !"0".equals(s(p, "is_show"));
                        if (("hidden".equals(show) ? !onSale : "show".equals(show) ? onSale : true)
                                && (name.isEmpty() || s(p, "ProductName").contains(name))) {
                            list.add(products.view(p, list.size() + 1));
                        }
                    }
                }
                JSONObject o = ok1();
                o.put("Types", Out.array(list));
                o.put("Total", list.size());
                return o;
            }
        });
        TradeServer.Api down = new TradeServer.Api() {
            public Object handle(Req r) {
                return setShow(r, "0");
            }
        };
        TradeServer.Api up = new TradeServer.Api() {
            public Object handle(Req r) {
                return setShow(r, "1");
            }
        };
        on("/index.php", "goodsdown", down);
        on("/index.php", "goodsShow", up);
        on("/index.php", "goodsup_ok", up);
        on("/index.php", "getCategory", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = user(r);
                ProductApi products = new ProductApi(server);
                JSONArray list = new JSONArray();
                if (u != null) {
                    for (JSONObject s : store.where(Store.SERIES, "AccountID", s(u, "AccountID"))) {
                        if (s(s, "ParentID").isEmpty() || "0".equals(s(s, "ParentID"))) {
                            list.add(products.seriesView(s, list.size() + 1));
                        }
                    }
                }
                JSONObject o = ok1();
                // The shop's category dialog and page (uid=) read Types as the list
                // (WShopProductCategoryResponse); ProductCategoryActivity reads Types.SeriesList.
                o.put("Types", r.has("uid") ? list : Out.obj("SeriesList", list));
                o.put("Rows", list);
                return o;
            }
        });
        on("/index.php", "catInsert", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = user(r);
                if (u == null || r.p("catName").isEmpty()) {
                    return Out.fail("创建失败");
                }
                String img = r.upload("catimg");
                new ProductApi(server).addSeries(u, r.p("catName"), "0", img == null ? "" : img);
                return ok1();
            }
        });
        on("/index.php", "catedit", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject s = store.get(Store.SERIES, r.any("cat_id", "catId", "id"));
                if (s == null) {
                    return Out.fail("修改失败");
                }
                if (r.has("catName") || r.has("cat_name")) {
                    s.put("ProductSeriesName", r.any("catName", "cat_name"));
                }
                String img = r.upload("catimg");
                if (img != null) {
                    s.put("ProductSeriesLogo", img);
                }
                if (r.has("is_show")) {
                    s.put("is_show", r.p("is_show"));
                }
                return ok1();
            }
        });
        on("/index.php", "catdel", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject s = store.get(Store.SERIES, r.p("cat_id"));
                if (s == null) {
                    return Out.fail("删除失败");
                }
                store.remove(Store.SERIES, s.getIntValue("ProductSeriesID"));
                for (JSONObject p : store.where(Store.PRODUCT, "ProductSeriesID", s(s, "ProductSeriesID"))) {
                    p.put("ProductSeriesID", "0");
                }
                return ok1();
            }
        });
        on("/index.php", "Cat_sortEdit", new TradeServer.Api() {
            public Object handle(Req r) {
                // SeriesMap: the series ids in their new order (JSON or comma-separated).
                String map = r.p("SeriesMap");
                int sort = 1;
                for (String id : map.replaceAll("[\\[\\]{}\"]", "").split("[,:]")) {
                    JSONObject s = store.get(Store.SERIES, id.trim());
                    if (s != null) {
                        s.put("SortNo", sort++);
                    }
                }
                return ok1();
            }
        });
        on("/index.php", "goods_Cat", new TradeServer.Api() {
            public Object handle(Req r) {
                int n = 0;
                for (String id : r.p("goods_ids").split("[,_]")) {
                    JSONObject p = store.get(Store.PRODUCT, id.trim());
                    if (p != null) {
                        p.put("ProductSeriesID", r.p("cat_id"));
                        n++;
                    }
                }
                JSONObject o = n > 0 ? ok1() : Out.fail("修改失败");
                return o;
            }
        });
        on("/index.php", "autoReply", new TradeServer.Api() {
            public Object handle(Req r) {
                // No automatic replies are set up.
                return Out.obj("code", "404", "message", "", "content", null);
            }
        });
        // ---- shop management, statistics, messages ----
        on("/ver4.0/GetStoreManager.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                JSONObject o = Out.ok(1);
                int products = u == null ? 0 : store.where(Store.PRODUCT, "AccountID", s(u, "AccountID")).size();
                o.put("Types", Out.obj("ProductCount", products, "OrderCount", 0, "VisitCount", 0));
                return o;
            }
        });
        on("/Ver6.0/Store.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return Out.fail("修改失败");
                }
                copyAll(r, shopOf(u), "UserCustomerId");
                return Out.ok(1);
            }
        });
        TradeServer.Api emptyList = new TradeServer.Api() {
            public Object handle(Req r) {
                return Out.list(new ArrayList<JSONObject>(), 0, "DataList", "data", "Data", "List");
            }
        };
        on("/Ver6.0/Liuliang.ashx", emptyList);
        on("/Ver6.0/Liuliang.ashx", "GetSouSuoYinQing", new TradeServer.Api() {
            public Object handle(Req r) {
                // Visits to the account's shop and product pages that came from another page
                // (PageApi counts them), newest first: SearchStatisticsResponse's Types.List.
                JSONObject u = me(r);
                List<JSONObject> all = new ArrayList<JSONObject>();
                for (JSONObject v : store.where("pageVisit", "UserCustomerId", u == null ? "-" : s(u, "UserCustomerId"))) {
                    JSONObject o = Out.with(v);
                    o.put("rowNum", all.size() + 1);
                    o.put("Urls", s(v, "Url"));
                    o.put("LaiLu", 1);
                    JSONObject c = store.company(s(u, "AccountID"));
                    o.put("AccountName", c == null ? "" : s(c, "CompanyName"));
                    all.add(o);
                }
                return Out.list(Out.page(all, r), all.size(), "List");
            }
        });
        on("/Ver6.0/SiteTemplate.ashx", emptyList);
        on("/Ver6.0/Information.ashx", emptyList);
        on("/Ver6.0/Message.ashx", emptyList);
    }

    private Object setShow(Req r, String show) {
        int n = 0;
        for (String id : r.p("goods_ids").split("[,_]")) {
            JSONObject p = store.get(Store.PRODUCT, id.trim());
            if (p != null) {
                p.put("is_show", show);
                n++;
            }
        }
        return n > 0 ? ok1() : Out.fail("操作失败");
    }
}
