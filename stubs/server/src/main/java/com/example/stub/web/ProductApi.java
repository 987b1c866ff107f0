// Stand-in for the app's web server, which can't be had: products and product series.
package com.example.stub.web;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Products. Publishing (Public_Activity -> ProductAttributesActivity -> HttpPostFormService) posts
 * a multipart form to /ver4.0/AddProduct.ashx: UserCustomerId, AccountId, ProductName, Big/Mid/
 * SmallIndustryId, ProductPrice, ProductNum, Description, ProductKey, ProductPropertys (JSON) and
 * the images FileUrl1..6; ServiceResultThread reads {"IsSuccess":true,"Content":productId}. The
 * product then comes back on every product list (view gives it with the names each list's bean
 * reads) and on the series, window, boutique and shop lists.
 */
final class ProductApi extends ApiGroup {

    ProductApi(TradeServer server) {
        super(server);
    }

    @Override
    void register() {
        on("/ver4.0/AddProduct.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                return add(r);
            }
        });
        on("/ver3.0/UpdateProduct.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject p = store.get(Store.PRODUCT, r.any("ProductID", "ProductId", "id"));
                if (p == null) {
                    return Out.obj("Success", "0", "ProductId", "");
                }
                fill(r, p);
                return Out.obj("Success", "1", "ProductId", String.valueOf(p.getIntValue("ProductID")));
            }
        });
        on("/ver3.0/GetProductPropertyInfo.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // The attributes a product of the industry is described by (ProductAttributesCallback
                // reads Rows as ProductPropertyModel: InputType 1 text, 2 drop-down).
                JSONArray rows = properties(Store.toInt(r.p("IndustryId"), 0));
                JSONObject o = Out.ok(rows.size());
                o.put("Rows", rows);
                return o;
            }
        });
        on("/Ver6.0/Product.ashx", "SearchProduct", new TradeServer.Api() {
            public Object handle(Req r) {
                return searchIndustries(r.p("key"));
            }
        });
        on("/Ver6.0/Product.ashx", "GetProductShowCaseNew", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> all = store.where(Store.PRODUCT, "AccountID", r.p("AccountID"));
                return Out.list(views(onSale(all), Out.page(onSale(all), r)), onSale(all).size(), "datalist");
            }
        });
        on("/Ver6.0/Product.ashx", "GetBeltProductDetail", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject p = store.get(Store.PRODUCT, r.any("productID", "ProductId"));
                JSONObject o = Out.ok(p == null ? 0 : 1);
                if (p != null) {
                    o.put("Types", view(p, 1));
                }
                return o;
            }
        });
        flagList("GetChuChuang", "IsChuchuang");
        flagList("GetJingPingTuiJian", "IsJingpin");
        flagList("GetYiYuanZhiDing", "IsYunwang");
        flagSet("AddChuChuang", "IsChuchuang", 1);
        flagSet("ChuChuang", "IsChuchuang", 1);
        flagSet("CancleChuChuang", "IsChuchuang", 0);
        flagSet("CancelChuChuang", "IsChuchuang", 0);
        flagSet("ChuChuangUpdateTime", "IsChuchuang", 1);
        flagSet("JingPingTuiJian", "IsJingpin", 1);
        flagSet("AddJingPingTuiJian", "IsJingpin", 1);
        flagSet("CancleJingPingTuiJian", "IsJingpin", 0);
        on("/Ver6.0/Product.ashx", "YiYuanZhiDing", new TradeServer.Api() {
            public Object handle(Req r) {
                // A paid placement (一元置顶: one yuan a day): no money moves through the stand-in, so it
                // is only granted from the account's cash balance, which it then lowers.
                JSONObject me = me(r);
                JSONObject p = store.get(Store.PRODUCT, r.p("ProductID"));
                int days = Store.toInt(r.p("Day"), 0);
                if (me == null || p == null || days <= 0) {
                    return Out.fail("置顶失败");
                }
                double balance = Store.toDouble(me.get("CashBalance"), 0);
                if (balance < days) {
                    return Out.fail("账户余额不足，请先充值");
                }
                me.put("CashBalance", balance - days);
                p.put("IsYunwang", 1);
                p.put("KeyName", r.p("KeyName"));
                p.put("Day", r.p("Day"));
                p.put("PlatForm", r.p("Pingtai"));
                p.put("KaiTongTime", Store.now());
                return done(1, "置顶成功", "置顶失败");
            }
        });
        on("/Ver6.0/Product.ashx", "GetYiYuanZhiDingByProductID", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject o = Out.ok(1);
                JSONObject types = new JSONObject(true);
                JSONObject p = store.get(Store.PRODUCT, r.p("ProductID"));
                JSONObject me = me(r);
                // NewProductATopRenewActivity reads Counts and Prices as JSON text (prices by days).
                types.put("AccountMoney", String.valueOf(me == null ? 0 : Store.toDouble(me.get("CashBalance"), 0)));
                int visits = p == null ? 0 : p.getIntValue("VisitCount");
                types.put("Counts", Out.obj("todaycount", visits, "sumcount", visits, "xunCount", 0).toJSONString());
                types.put("Prices", Out.obj("30", "30", "90", "90", "180", "180", "360", "360").toJSONString());
                JSONArray list = new JSONArray();
                if (p != null) {
                    list.add(view(p, 1));
                }
                types.put("List", list);
                o.put("Types", types);
                return o;
            }
        });
        on("/Ver6.0/Product.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // methodData=GetProductShowCaseNew and its kin come without Method.
                if ("GetProductShowCaseNew".equalsIgnoreCase(r.p("methodData"))) {
                    List<JSONObject> all = onSale(store.where(Store.PRODUCT, "AccountID", r.p("AccountID")));
                    return Out.list(views(all, Out.page(all, r)), all.size(), "datalist");
                }
                return null;
            }
        });
        TradeServer.Api seriesOfAccount = new TradeServer.Api() {
            public Object handle(Req r) {
                // CompanyProductList: the account's series with their small series (List<ProductCategoryResponse>).
                return seriesTree(r.p("AccountID"));
            }
        };
        on("/getProductList.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                if (r.has("page") || r.has("PageSize") || r.has("BigClass") || r.has("SmallClass")) {
                    List<JSONObject> all = onSale(store.where(Store.PRODUCT, "AccountID", r.p("AccountID")));
                    return Out.array(views(all, Out.page(all, r)));
                }
                return seriesTree(r.p("AccountID"));
            }
        });
        on("/B2C/getSaleProductListByAccountID.aspx", seriesOfAccount);
        on("/getSeriesTreeByAccountID.aspx", seriesOfAccount);
        on("/getProductBySeries.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> all = new ArrayList<JSONObject>();
                for (JSONObject p : onSale(store.all(Store.PRODUCT))) {
                    if (s(p, "ProductSeriesID").equals(r.any("ProductSeriesID", "SeriesID"))
                            || s(p, "ProductSmallSeriesID").equals(r.any("ProductSmallSeriesID", "SmallSeriesID"))) {
                        all.add(p);
                    }
                }
                return Out.array(views(all, Out.page(all, r)));
            }
        });
        on("/ver4.0/ProductManager.ashx", "getProductlist", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> all = new ArrayList<JSONObject>();
                JSONObject me = me(r);
                for (JSONObject p : store.all(Store.PRODUCT)) {
                    if (me != null && s(p, "AccountID").equals(s(me, "AccountID"))
                            && (r.p("ProductName").isEmpty() || s(p, "ProductName").contains(r.p("ProductName")))) {
                        all.add(p);
                    }
                }
                return managerList(all, r);
            }
        });
        on("/ver4.0/ProductManager.ashx", "DeleteProduct", new TradeServer.Api() {
            public Object handle(Req r) {
                return delete(r, r.any("ProductID", "productIds"));
            }
        });
        on("/ver4.0/ProductManager.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // Batch operations (NewProductManagerActivity.batchOperation): the Method names the action.
                String m = r.p("Method").toLowerCase();
                String ids = r.any("productIds", "ProductID");
                if (m.contains("del")) {
                    return delete(r, ids);
                }
                int n = 0;
                for (String id : ids.split(",")) {
                    JSONObject p = store.get(Store.PRODUCT, id.trim());
                    if (p == null) {
                        continue;
                    }
                    n++;
                    if (m.equals("batchaddchuc")) {
                        // 加入橱窗 / 精品推荐 / 刷新时间 of the product manager's bottom buttons.
                        p.put("IsChuchuang", 1);
                        p.put("ChuChuangTime", Store.now());
                    } else if (m.equals("batchaddproc")) {
                        p.put("IsJingpin", 1);
                    } else if (m.equals("batchupdtime")) {
                        p.put("UpdateTime", Store.now());
                    } else if (m.contains("xiajia") || m.contains("down") || m.contains("hidden")) {
                        p.put("is_show", "0");
                    } else if (m.contains("shangjia") || m.contains("up") || m.contains("show")) {
                        p.put("is_show", "1");
                    } else if (m.contains("tuisong") || m.contains("push")) {
                        p.put("IsTuiSong", 1);
                    } else if (m.contains("chuchuang")) {
                        p.put("IsChuchuang", 1);
                    } else if (m.contains("jingp")) {
                        p.put("IsJingpin", 1);
                    } else if (m.contains("series")) {
                        p.put("ProductSeriesID", r.p("ProductSeriesID"));
                    }
                }
                // ProductManagerCallback reloads on ReturnCode "1" and shows Message.
                return done(n, "操作成功", "操作失败");
            }
        });
        on("/ver4.0/ProductSeriesManager.ashx", "GetProSeriesList", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject me = me(r);
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject s : store.where(Store.SERIES, "AccountID", me == null ? "" : s(me, "AccountID"))) {
                    if (s(s, "ParentID").isEmpty() || "0".equals(s(s, "ParentID"))) {
                        list.add(seriesView(s, list.size() + 1));
                    }
                }
                return Out.list(list, list.size(), "List");
            }
        });
        on("/ver4.0/ProductSeriesManager.ashx", "GetSmallSeries", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject s : store.where(Store.SERIES, "ParentID", r.p("ProductSeriesID"))) {
                    list.add(seriesView(s, list.size() + 1));
                }
                return Out.list(list, list.size(), "List");
            }
        });
        TradeServer.Api addSeries = new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject me = me(r);
                String name = r.any("ProductSmallSeriesName", "ProductSeriesName", "catName");
                if (me == null || name.isEmpty()) {
                    return Out.fail("添加失败");
                }
                String parent = "0";
                if (r.has("ProductSmallSeriesName") || ("1".equals(r.p("type")) && r.has("ProductSeriesID"))) {
                    parent = r.p("ProductSeriesID");
                }
                int id = addSeries(me, name, parent, "");
                JSONObject o = Out.ok(id);
                o.put("Message", "添加成功");
                return o;
            }
        };
        on("/ver4.0/ProductSeriesManager.ashx", "AddProSeries", addSeries);
        on("/ver4.0/ProductSeriesManager.ashx", "AddSmallSeries", addSeries);
        on("/ver4.0/ProductSeriesManager.ashx", "Add", addSeries);
        on("/ver3.0/TuiSongProduct.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // Pushes the product to the sender's friends: the answer is how many were reached.
                JSONObject p = store.get(Store.PRODUCT, r.p("ProductID"));
                if (p == null) {
                    return "-1";
                }
                p.put("IsTuiSong", 1);
                int n = store.where(Store.FRIEND, "UserCustomerId1", r.p("UserCustomerId")).size();
                p.put("PushCount", p.getIntValue("PushCount") + n);
                return String.valueOf(n);
            }
        });
        on("/Ver6.0/Push.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject p = store.get(Store.PRODUCT, r.any("productId", "ProductID"));
                if (p != null) {
                    p.put("IsTuiSong", 1);
                }
                JSONObject o = p == null ? Out.fail("产品不存在") : Out.ok(1);
                o.put("Message", p == null ? "产品不存在" : "推送成功");
                return o;
            }
        });
    }

    // ---- publishing ----

    /** Every industry's products are described by brand (required), model and packing. */
    private static final String[][] PROPERTIES = {{"品牌", "1", "1", ""}, {"型号", "1", "0", ""}, {"包装", "2", "0", "散装,袋装,箱装"}};

    static JSONArray properties(int industryId) {
        JSONArray rows = new JSONArray();
        if (industryId <= 0) {
            return rows;
        }
        for (int i = 0; i < PROPERTIES.length; i++) {
            JSONObject c = new JSONObject(true);
            c.put("InputType", Integer.parseInt(PROPERTIES[i][1]));
            c.put("IndustryColumnName", PROPERTIES[i][0]);
            c.put("ProductIndustryDataId", industryId * 10 + i + 1);
            c.put("IndustryDataContent", "");
            c.put("IndustryColumnID", i + 1);
            c.put("TempValue", "");
            c.put("ProductID", 0);
            c.put("IsMustInput", Integer.parseInt(PROPERTIES[i][2]));
            JSONArray options = new JSONArray();
            if (!PROPERTIES[i][3].isEmpty()) {
                String[] values = PROPERTIES[i][3].split(",");
                for (int j = 0; j < values.length; j++) {
                    options.add(Out.obj("DropDownListDataID", (i + 1) * 100 + j + 1, "DropDownListDataValue", values[j],
                            "IndustryDataId", industryId * 10 + i + 1));
                }
            }
            c.put("ProductPropertyOption", options);
            rows.add(c);
        }
        return rows;
    }

    private Object add(Req r) {
        JSONObject me = store.user(r.any("UserCustomerId", "uid"));
        if (me == null || r.p("ProductName").isEmpty()) {
            return Out.fail("产品发布失败");
        }
        JSONObject p = new JSONObject(true);
        p.put("UserCustomerId", s(me, "UserCustomerId"));
        p.put("AccountID", s(me, "AccountID"));
        p.put("is_show", "1");
        p.put("IsTuiSong", 0);
        p.put("IsChuchuang", 0);
        p.put("IsJingpin", 0);
        p.put("IsYunwang", 0);
        p.put("VisitCount", 0);
        p.put("PushCount", 0);
        fill(r, p);
        int id = store.add(Store.PRODUCT, "ProductID", p);
        JSONObject o = Out.ok(String.valueOf(id));
        o.put("Message", "发布成功");
        return o;
    }

    /** Copies what the form carries into the product; images FileUrl1..6 are kept and served back. */
    private void fill(Req r, JSONObject p) {
        copyAll(r, p, "UserCustomerId", "AccountId", "AccountID", "ProductID", "uid");
        List<String> images = new ArrayList<String>();
        for (int i = 0; i <= 6; i++) {
            String key = i == 0 ? "FileUrl" : "FileUrl" + i;
            String url = r.upload(key);
            if (url != null) {
                p.put(key, url);
                images.add(url);
            } else if (r.p(key).startsWith("http")) {
                images.add(r.p(key));
            }
        }
        for (Req.Upload u : r.files.values()) {
            if (!u.name.toLowerCase().startsWith("fileurl")) {
                images.add(r.upload(u.name));
            }
        }
        if (!images.isEmpty()) {
            p.put("Images", images);
        }
    }

    private Object delete(Req r, String ids) {
        JSONObject me = me(r);
        int n = 0;
        for (String id : ids.split(",")) {
            JSONObject p = store.get(Store.PRODUCT, id.trim());
            if (p != null && (me == null || s(p, "AccountID").equals(s(me, "AccountID")))) {
                store.remove(Store.PRODUCT, p.getIntValue("ProductID"));
                n++;
            }
        }
        return done(n, "删除成功", "删除失败");
    }

    /** The answer of an action on n products: ReturnCode "1" and a message (the list screens reload on it). */
    static JSONObject done(int n, String ok, String failed) {
        JSONObject o = n > 0 ? Out.ok(n) : Out.fail(failed);
        if (n > 0) {
            o.put("ReturnCode", "1");
            o.put("Message", ok);
        }
        return o;
    }

    private void flagList(String method, final String flag) {
        on("/Ver6.0/Product.ashx", method, new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject me = me(r);
                List<JSONObject> all = new ArrayList<JSONObject>();
                for (JSONObject p : store.all(Store.PRODUCT)) {
                    if (me != null && s(p, "AccountID").equals(s(me, "AccountID"))) {
                        all.add(p);
                    }
                }
                // The window, boutique and top screens list the account's products that carry the flag
                // (their buttons cancel it or refresh its time).
                List<JSONObject> flagged = new ArrayList<JSONObject>();
                for (JSONObject p : all) {
                    if (p.getIntValue(flag) == 1) {
                        flagged.add(p);
                    }
                }
                return managerList(flagged, r);
            }
        });
    }

    private void flagSet(String method, final String flag, final int value) {
        on("/Ver6.0/Product.ashx", method, new TradeServer.Api() {
            public Object handle(Req r) {
                int n = 0;
                for (String id : r.any("ProductID", "productIds").split(",")) {
                    JSONObject p = store.get(Store.PRODUCT, id.trim());
                    if (p != null) {
                        p.put(flag, value);
                        if (value == 1) {
                            p.put("ChuChuangTime", Store.now());
                        }
                        if (r.has("KeyName")) {
                            p.put("KeyName", r.p("KeyName"));
                            p.put("Day", r.p("Day"));
                            p.put("PlatForm", r.p("Pingtai"));
                            p.put("KaiTongTime", Store.now());
                        }
                        n++;
                    }
                }
                return done(n, "操作成功", "操作失败");
            }
        });
    }

    private JSONObject managerList(List<JSONObject> all, Req r) {
        List<JSONObject> page = views(all, Out.page(all, r));
        JSONObject o = Out.list(page, all.size(), "List");
        o.getJSONObject("Types").put("TotalCount", all.size());
        return o;
    }

    private JSONObject searchIndustries(String key) {
        JSONArray rows = new JSONArray();
        if (!key.isEmpty()) {
            for (Catalog.Node big : Catalog.INDUSTRIES) {
                for (Catalog.Node mid : big.children) {
                    for (Catalog.Node small : mid.children) {
                        if (small.name.contains(key) || key.contains(small.name) || mid.name.contains(key) || big.name.contains(key)) {
                            JSONObject v = Catalog.view(small);
                            v.put("IsHaveMidIndustry", "1");
                            v.put("IsHaveSmallIndustry", "1");
                            rows.add(v);
                        }
                    }
                }
            }
        }
        JSONObject o = Out.ok(rows.size());
        o.put("Rows", rows);
        o.put("Total", rows.size());
        return o;
    }

    // ---- series ----

    int addSeries(JSONObject owner, String name, String parent, String logo) {
        JSONObject s = new JSONObject(true);
        s.put("ProductSeriesName", name);
        s.put("ParentID", parent);
        s.put("AccountID", s(owner, "AccountID"));
        s.put("UserCustomerId", s(owner, "UserCustomerId"));
        s.put("ProductSeriesLogo", logo);
        s.put("is_show", "1");
        return store.add(Store.SERIES, "ProductSeriesID", s);
    }

    JSONObject seriesView(JSONObject s, int rn) {
        JSONObject v = Out.with(s);
        String id = s(s, "ProductSeriesID");
        boolean small = !s(s, "ParentID").isEmpty() && !"0".equals(s(s, "ParentID"));
        int count = 0;
        for (JSONObject p : store.all(Store.PRODUCT)) {
            if (id.equals(s(p, small ? "ProductSmallSeriesID" : "ProductSeriesID")) || id.equals(s(p, "cid"))) {
                count++;
            }
        }
        v.put("RN", rn);
        v.put("Sort", String.valueOf(rn));
        v.put("SeriesProductNum", String.valueOf(count));
        v.put("count", String.valueOf(count));
        v.put("ProductSeriesImage", s(s, "ProductSeriesLogo"));
        v.put("ProductSeriesDesc", "");
        if (small) {
            v.put("ProductSmallSeriesID", s.getIntValue("ProductSeriesID"));
            v.put("ProductSmallSeriesName", s(s, "ProductSeriesName"));
        }
        v.put("cat_id", id);
        v.put("cat_name", s(s, "ProductSeriesName"));
        v.put("cat_img", s(s, "ProductSeriesLogo"));
        v.put("is_show", s(s, "is_show"));
        return v;
    }

    private JSONArray seriesTree(String accountId) {
        JSONArray list = new JSONArray();
        for (JSONObject s : store.where(Store.SERIES, "AccountID", accountId)) {
            if (!s(s, "ParentID").isEmpty() && !"0".equals(s(s, "ParentID"))) {
                continue;
            }
            JSONObject v = seriesView(s, list.size() + 1);
            JSONArray small = new JSONArray();
            for (JSONObject c : store.where(Store.SERIES, "ParentID", s(s, "ProductSeriesID"))) {
                small.add(Out.obj("ProductSmallSeriesID", s(c, "ProductSeriesID"), "ProductSmallSeriesName", s(c, "ProductSeriesName")));
            }
            v.put("ProductSmallSeriesList", small);
            list.add(v);
        }
        return list;
    }

    // ---- views ----

    static List<JSONObject> onSale(List<JSONObject> products) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject p : products) {
            if (!"0".equals(p.getString("is_show"))) {
                list.add(p);
            }
        }
        return list;
    }

    List<JSONObject> views(List<JSONObject> all, List<JSONObject> page) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        int rn = all.indexOf(page.isEmpty() ? null : page.get(0)) + 1;
        for (JSONObject p : page) {
            list.add(view(p, rn++));
        }
        return list;
    }

    /**
     * A product with every name the product lists read: ProductID, ProductName, ProductImage,
     * Price..Price3 (numbers), DanWei, the industry names, the shop's goods_* names, ShangQingID ...
     */
    JSONObject view(JSONObject p, int rn) {
        return view(store, p, rn);
    }

    static JSONObject view(Store store, JSONObject p, int rn) {
        JSONObject v = Out.with(p);
        int id = p.getIntValue("ProductID");
        String name = s(p, "ProductName");
        double price = Store.toDouble(p.get("ProductPrice"), 0);
        String image = image(p);
        JSONObject owner = store.user(s(p, "UserCustomerId"));
        JSONObject company = store.company(s(p, "AccountID"));
        v.put("ProductID", id);
        v.put("ProductId", id);
        v.put("productID", id);
        v.put("ProComID", id);
        v.put("ID", id);
        v.put("ShangQingID", String.valueOf(id));
        v.put("InfoID", String.valueOf(id));
        v.put("title", name);
        v.put("ShangQingTitle", name);
        v.put("productName", name);
        v.put("ProductImage", image);
        v.put("productImg", image);
        v.put("ImgUrl", image);
        v.put("Price", price);
        v.put("Price1", price);
        v.put("Price2", price);
        v.put("Price3", price);
        v.put("PriceNum1", 0);
        v.put("DanWei", s(p, "DanWei").isEmpty() ? s(p, "Unit") : s(p, "DanWei"));
        v.put("ProductUnit", v.getString("DanWei"));
        v.put("AccountID", Store.toInt(p.get("AccountID"), 0));
        v.put("RN", rn);
        v.put("Sort", rn);
        v.put("IsTrad", 1);
        v.put("PayCount", 0);
        v.put("YiShouShuLiang", 0);
        v.put("Distance", 0.0);
        v.put("HeatCount", p.getIntValue("VisitCount"));
        v.put("Similarity", 0);
        v.put("ComparisonID", 0);
        v.put("IsYunwang", p.getIntValue("IsYunwang"));
        v.put("ProductSeriesID", Store.toInt(p.get("ProductSeriesID"), 0));
        v.put("col1", s(p, "ProductKey"));
        v.put("col2", s(p, "Description"));
        String city = owner == null ? "" : s(owner, "City");
        v.put("t_Name", city);
        v.put("p_Name", owner == null ? "" : s(owner, "Area_p"));
        Catalog.Node ind = Catalog.industry(s(p, "SmallIndustryId"));
        if (ind == null) {
            ind = Catalog.industry(s(p, "MidIndustryId"));
        }
        if (ind == null) {
            ind = Catalog.industry(s(p, "BigIndustryId"));
        }
        if (ind != null) {
            JSONObject iv = Catalog.view(ind);
            for (String k : new String[]{"O2OBigCategroyId", "O2OBigCategroyName", "O2OSmallCategroyId", "O2OSmallCategroyName",
                    "BigIndustryName", "MidIndustryName", "SmallIndustryName"}) {
                if (iv.containsKey(k)) {
                    v.put(k, iv.get(k));
                }
            }
        } else {
            v.put("O2OBigCategroyId", 0);
            v.put("O2OSmallCategroyId", 0);
        }
        v.put("CompanyName", company == null ? "" : s(company, "CompanyName"));
        v.put("AccountName", company == null ? "" : s(company, "CompanyName"));
        v.put("UserCustomerName", owner == null ? "" : s(owner, "UserCustomerName"));
        v.put("niName", owner == null ? "" : s(owner, "niName"));
        v.put("HeadImg", owner == null ? "" : s(owner, "HeadImg"));
        // the shop (weixin store) names
        v.put("goods_id", String.valueOf(id));
        v.put("goods_name", name);
        v.put("goods_sn", String.valueOf(id));
        v.put("goods_thumb", image);
        v.put("goods_number", s(p, "ProductNum"));
        v.put("shop_price", String.valueOf(price));
        v.put("ori_price", String.valueOf(price));
        v.put("sale_number", "0");
        v.put("add_time", s(p, "CreateTime"));
        v.put("cid", s(p, "ProductSeriesID"));
        JSONObject series = store.get(Store.SERIES, s(p, "ProductSeriesID"));
        v.put("cat_name", series == null ? "" : s(series, "ProductSeriesName"));
        v.remove("Images");
        return v;
    }

    static String image(JSONObject p) {
        Object images = p.get("Images");
        if (images instanceof List && !((List<?>) images).isEmpty()) {
            return String.valueOf(((List<?>) images).get(0));
        }
        for (String k : new String[]{"FileUrl1", "FileUrl", "ProductImage", "goods_thumb"}) {
            String v = p.getString(k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }
}
