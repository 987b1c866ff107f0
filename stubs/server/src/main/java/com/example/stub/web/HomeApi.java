// Stand-in for the app's web server, which can't be had: the home and find tabs, industries and
// areas, and the small status calls the main screen makes.
package com.example.stub.web;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's first loads: FindProduct.ashx GetDataVersion (which lists to reload) and its
 * lists, ZhanHuiAPI.ashx Method=ZhanHuiIndexPage (NewProductIndexResponse: BigCategroy, Icon, Ads
 * and datalist, the home tab's product grid, which shows the published products), the O2O and
 * industry catalogues (ver4.0/ver5.0 O2OCategroy.ashx, Ver6.0/Industry.ashx, getBig/Mid/
 * SmallIndustry.aspx), areas, red dots (B2C/disRedDot.ashx) and the Home.ashx sections.
 */
final class HomeApi extends ApiGroup {

    HomeApi(TradeServer server) {
        super(server);
    }

    private ProductApi products() {
        return new ProductApi(server);
    }

    /** The time of the newest product or purchase: the lists' data version. */
    private String version() {
        String v = "2000-01-01 00:00:00";
        for (String kind : new String[]{Store.PRODUCT, Store.PURCHASE, Store.SUPPLY}) {
            List<JSONObject> all = store.all(kind);
            if (!all.isEmpty() && s(all.get(0), "CreateTime").compareTo(v) > 0) {
                v = s(all.get(0), "CreateTime") + "#" + all.get(0).getIntValue("_id");
            }
        }
        return v;
    }

    /** All products on sale, those of the industry given first. */
    private List<JSONObject> productsFor(String bigIndustryId) {
        List<JSONObject> first = new ArrayList<JSONObject>();
        List<JSONObject> rest = new ArrayList<JSONObject>();
        for (JSONObject p : ProductApi.onSale(store.all(Store.PRODUCT))) {
            if (!bigIndustryId.isEmpty() && bigIndustryId.equals(s(p, "BigIndustryId"))) {
                first.add(p);
            } else {
                rest.add(p);
            }
        }
        first.addAll(rest);
        return first;
    }

    private List<JSONObject> productsWhere(String field, String value, List<JSONObject> from) {
        if (value.isEmpty() || "0".equals(value) || "-1".equals(value)) {
            return from;
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject p : from) {
            if (value.equals(s(p, field))) {
                list.add(p);
            }
        }
        return list;
    }

    @Override
    void register() {
        on("/Ver6.0/FindProduct.ashx", "GetDataVersion", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = new ArrayList<JSONObject>();
                String v = version();
                for (String t : new String[]{"HQSSQ", "JSCGDSJHYNEW", "HQGKSJ", "HGDFL", "HGDQY", "HGDPP", "ZSLDQY",
                        "ZSLDFL", "ZSLDPH", "DZDPP"}) {
                    list.add(Out.obj("InterfaceType", t, "LastUpdateTime", v, "Memo", ""));
                }
                return Out.list(list, list.size(), "DataList");
            }
        });
        on("/Ver6.0/FindProduct.ashx", "GetEventList", new TradeServer.Api() {
            public Object handle(Req r) {
                // FindProductCallback stores these in the same area table as ZhaoSuLiao getareainfo
                // (ChooseAddressActivity reads provinces as level 3, their cities below): same answer.
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (Catalog.Node p : Catalog.PROVINCES) {
                    LookupApi.addArea(list, p);
                }
                return Out.list(list, list.size(), "DataList");
            }
        });
        on("/Ver6.0/FindProduct.ashx", "GetMjList", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = allIndustries();
                return Out.list(list, list.size(), "DataList");
            }
        });
        on("/Ver6.0/FindProduct.ashx", "GetHotList", new TradeServer.Api() {
            public Object handle(Req r) {
                // "HQGKSJ": the ports (PortResponse Types.Data), which the home tab keeps as "PortData" for
                // the logistics screens.
                return MiscApi.portAnswer();
            }
        });
        on("/ver5.0/ZhanHuiAPI.ashx", "ZhanHuiIndexPage", new TradeServer.Api() {
            public Object handle(Req r) {
                return indexPage(r);
            }
        });
        on("/ver5.0/ZhanHuiAPI.ashx", "addexhentry", new TradeServer.Api() {
            public Object handle(Req r) {
                // RegisterZhanHuiCallback shows the Message either way (the form sends "Mobile " with a space).
                if (r.p("UserName").isEmpty() || r.any("Mobile ", "Mobile").isEmpty()) {
                    return Out.fail("请填写姓名和手机号码");
                }
                JSONObject e = new JSONObject(true);
                copyAll(r, e);
                store.add("exhibitionEntry", "EntryId", e);
                JSONObject o = Out.ok(1);
                o.put("Message", "报名成功");
                return o;
            }
        });
        on("/ver5.0/ZhanHuiAPI.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // Exhibitions (ZHBean): none are published through the app.
                return Out.list(new ArrayList<JSONObject>(), 0, "DataList");
            }
        });
        // ---- O2O categories (ver5.0) ----
        on("/ver5.0/O2OCategroy.ashx", "GetO2OIndustry", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                List<JSONObject> list = new ArrayList<JSONObject>();
                if (u != null) {
                    Catalog.Node n = Catalog.industry(s(u, "o2oSmallIndustryId"));
                    if (n == null) {
                        n = Catalog.industry(s(u, "o2oMidIndustryId"));
                    }
                    if (n == null) {
                        n = Catalog.industry(s(u, "o2oBigIndustryId"));
                    }
                    if (n != null) {
                        JSONObject v = Catalog.view(n);
                        v.put("O2OMidIndustryId", v.getIntValue("MidIndustryId"));
                        v.put("SmallIndustryId", v.getIntValue("SmallIndustryId"));
                        list.add(v);
                    }
                }
                return Out.list(list, list.size(), "data");
            }
        });
        on("/ver5.0/O2OCategroy.ashx", "GetO2OBigIndustry", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = Catalog.views(Catalog.INDUSTRIES);
                return Out.list(list, list.size(), "data", "datalist");
            }
        });
        on("/ver5.0/O2OCategroy.ashx", "GetOnlineShop", new TradeServer.Api() {
            public Object handle(Req r) {
                // OnlineShopListActivity reads the shops' products on sale in the chosen industry
                // (IndustryProductBean: ProductName, ProductImage, Price1..3 ...), as the home lists do.
                List<JSONObject> all = productsWhere("BigIndustryId", r.p("O2OBigIndustryId"), productsFor(r.p("O2OBigIndustryId")));
                // The category popup sends a second-level industry (its 所有 row) as O2OSmallIndustryId.
                String small = r.any("SmallIndustryId", "O2OSmallIndustryId");
                Catalog.Node node = Catalog.industry(small);
                all = productsWhere(node != null && node.level == 2 ? "MidIndustryId" : "SmallIndustryId", small, all);
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject p : all) {
                    if (s(p, "ProductName").contains(r.p("keyword"))) {
                        list.add(p);
                    }
                }
                return Out.list(products().views(list, Out.page(list, r)), list.size(), "datalist", "DataList");
            }
        });
        on("/ver5.0/O2OCategroy.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = Catalog.views(Catalog.INDUSTRIES);
                for (JSONObject v : list) {
                    v.put("IconImageUrl", "");
                    // MoreIndrstryActivity's grid lists each industry once: one traded in a bulk
                    // vertical under the vertical's id, which its item listener opens in
                    // DetailRelaseActivity (666 ... 999) or the electronics section (3).
                    for (String[] b : Catalog.VERTICALS) {
                        if (b[2].equals(v.getString("O2OBigCategroyName"))) {
                            v.put("O2OBigCategroyId", Integer.parseInt(b[1]));
                        }
                    }
                }
                return Out.list(list, list.size(), "datalist", "data");
            }
        });
        // ---- O2O categories (ver4.0) ----
        on("/ver4.0/O2OCategroy.ashx", "GetUnit", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject o = Out.ok(1);
                StringBuilder units = new StringBuilder();
                for (String u : Catalog.UNITS) {
                    units.append(units.length() == 0 ? "" : ",").append(u);
                }
                o.put("Types", Out.obj("Unit", units.toString(), "Info", units.toString()));
                return o;
            }
        });
        TradeServer.Api columns = new TradeServer.Api() {
            public Object handle(Req r) {
                // The filter columns of an industry: its small industries.
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (Catalog.Node n : Catalog.below(r.any("O2OSmallIndustryId", "O2OBigIndustryId", "o2oBigIndustryId"))) {
                    JSONObject v = Catalog.view(n);
                    v.put("IndustryColumnID", n.id);
                    v.put("IndustryColumnName", n.name);
                    v.put("type", "2");
                    list.add(v);
                }
                return Out.list(list, list.size(), "datalist");
            }
        };
        on("/ver4.0/O2OCategroy.ashx", "GetColumns", columns);
        on("/ver4.0/O2OCategroy.ashx", "GetColumnsByBrand", columns);
        on("/ver4.0/O2OCategroy.ashx", "GetHaveSmallIndustry", columns);
        on("/ver4.0/O2OCategroy.ashx", "GetColumnItem", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (Catalog.Node n : Catalog.below(r.p("IndustryColumnID"))) {
                    list.add(Out.with(Catalog.view(n), "IndustryColumnItemID", n.id, "IndustryColumnItemName", n.name));
                }
                return Out.list(list, list.size(), "datalist");
            }
        });
        TradeServer.Api industryProducts = new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> all = productsFor(r.any("O2OBigIndustryId", "BigIndustryId"));
                all = productsWhere("BigIndustryId", r.any("O2OBigIndustryId", "BigIndustryId"), all);
                all = productsWhere("SmallIndustryId", r.p("SmallIndustryId"), all);
                return Out.list(products().views(all, Out.page(all, r)), all.size(), "datalist");
            }
        };
        on("/ver4.0/O2OCategroy.ashx", "GetIndustryProduct", industryProducts);
        on("/ver4.0/O2OCategroy.ashx", "GetProductBySmall", industryProducts);
        // ---- industries ----
        on("/Ver6.0/Industry.ashx", "GetIndustryList", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = Catalog.views(Catalog.below(r.p("IndustryId")));
                if (!r.p("IndustryId").isEmpty()) {
                    // One industry's sub-industries (MyInfoMultiActivity, MyMultiActivity): the bare
                    // array that ResponseParser.parseMidIndustries / parseSmallIndustries read.
                    return list;
                }
                JSONObject o = Out.list(list, list.size(), "DataList", "AppCategoryData", "List");
                return o;
            }
        });
        on("/Ver6.0/Industry.ashx", "GetIndustryByLevel", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = new ArrayList<JSONObject>();
                List<Catalog.Node> nodes = r.p("IndustryLevel").equals("1") || r.p("IndustryId").isEmpty()
                        || "0".equals(r.p("IndustryId")) ? Catalog.INDUSTRIES : Catalog.below(r.p("IndustryId"));
                for (Catalog.Node n : nodes) {
                    list.add(Out.with(Catalog.view(n), "IndustryColumnID", n.id, "IndustryColumnName", n.name,
                            "InputType", 1, "IsMustInput", 0, "ProductID", 0, "ProductIndustryDataId", 0, "TempValue", ""));
                }
                return Out.list(list, list.size(), "DataList");
            }
        });
        on("/Ver6.0/Industry.ashx", "UpdateIndustry", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return Out.fail("修改失败");
                }
                setIndustry(u, r.p("o2oBigIndustryId"), r.p("o2oMidIndustryId"), r.p("o2oSmallIndustryId"));
                return Out.ok(1);
            }
        });
        on("/Ver6.0/Industry.ashx", "GetIndustryData", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = new ArrayList<JSONObject>();
                CompanyApi companies = new CompanyApi(server);
                for (JSONObject u : store.all(Store.USER)) {
                    JSONObject c = store.company(s(u, "AccountID"));
                    if (c != null && !s(c, "CompanyName").isEmpty()) {
                        list.add(Out.with(companies.companyView(c), "Distance", 0.0));
                    }
                }
                return Out.list(Out.page(list, r), list.size(), "DataList", "datalist");
            }
        });
        on("/ver4.0/SaveIndustry.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return "0";
                }
                setIndustry(u, r.any("BigIndustryId", "o2oBigIndustryId"), r.any("MidIndustryId", "o2oMidIndustryId"),
                        r.any("SmallIndustryId", "o2oSmallIndustryId"));
                return "1";
            }
        });
        on("/ver4.0/UpdateCity.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return "0";
                }
                copy(r, u, "City", "Area_p", "Area_t", "Country", "longitude", "latitude", "location");
                return "1";
            }
        });
        on("/getBigIndustry.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                return Out.array(Catalog.views(Catalog.INDUSTRIES));
            }
        });
        on("/getMidIndustry.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                return Out.array(Catalog.views(Catalog.below(r.p("BigIndustryId"))));
            }
        });
        on("/getSmallIndustry.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                String parent = r.any("MidIndustryId", "O2OSmallIndustryId", "O2OBigIndustryId");
                List<JSONObject> list = Catalog.views(Catalog.below(parent));
                if (r.has("O2OBigIndustryId")) {
                    return Out.list(list, list.size(), "datalist", "DataList");
                }
                return Out.array(list);
            }
        });
        TradeServer.Api provinces = new TradeServer.Api() {
            public Object handle(Req r) {
                return Out.array(Catalog.areas(Catalog.PROVINCES));
            }
        };
        on("/B2C/getProvince.aspx", provinces);
        on("/getProvince.aspx", provinces);
        TradeServer.Api cities = new TradeServer.Api() {
            public Object handle(Req r) {
                Catalog.Node p = Catalog.find(Catalog.PROVINCES, r.i("ProvinceId", r.i("AreaID", r.i("Area_p", -1))));
                return Out.array(Catalog.areas(p == null ? new ArrayList<Catalog.Node>() : p.children));
            }
        };
        on("/getCitys.aspx", cities);
        on("/getCityByProvinceId.aspx", cities);
        on("/B2C/disRedDot.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                String id = u == null ? "" : s(u, "UserCustomerId");
                int orders = 0;
                for (JSONObject o : store.all(Store.ORDER)) {
                    if (id.equals(s(o, "SellerId")) && s(o, "CreateTime").compareTo(time(r.p("StartTime"))) > 0) {
                        orders++;
                    }
                }
                int purchases = 0;
                for (JSONObject p : store.all(Store.PURCHASE)) {
                    if (!id.equals(s(p, "UserCustomerId")) && s(p, "CreateTime").compareTo(time(r.p("cgStartTime"))) > 0) {
                        purchases++;
                    }
                }
                int offers = 0;
                for (JSONObject o : store.all(Store.OFFER)) {
                    if (id.equals(s(o, "BuyerId")) && s(o, "CreateTime").compareTo(time(r.p("gyStartTime"))) > 0) {
                        offers++;
                    }
                }
                JSONObject o = Out.ok(1);
                o.put("Types", Out.obj("OrderCurr", orders, "CaiGou", purchases, "GongYing", offers, "WeiTuo", 0));
                return o;
            }
        });
        // ---- Home.ashx sections (HomeActivity) ----
        on("/Ver6.0/Home.ashx", "GetIndex", new TradeServer.Api() {
            public Object handle(Req r) {
                return indexPage(r);
            }
        });
        on("/Ver6.0/Home.ashx", "GetArea", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = Catalog.areas(Catalog.PROVINCES);
                return Out.list(list, list.size(), "DataList", "AreaData", "PlaceData");
            }
        });
        TradeServer.Api industries = new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = allIndustries();
                return Out.list(list, list.size(), "DataList", "AppCategoryData");
            }
        };
        on("/Ver6.0/Home.ashx", "GetIndustry", industries);
        on("/Ver6.0/Home.ashx", "GetPurchaseLeaf", industries);
        on("/Ver6.0/Home.ashx", "GetBrands", new TradeServer.Api() {
            public Object handle(Req r) {
                return Out.list(new ArrayList<JSONObject>(), 0, "DataList");
            }
        });
        on("/Ver6.0/Home.ashx", "GetNotice", new TradeServer.Api() {
            public Object handle(Req r) {
                return Out.list(new ArrayList<JSONObject>(), 0, "DataList", "List");
            }
        });
        on("/Ver6.0/Home.ashx", "GetHotProducts", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> all = productsFor(r.p("BigIndustryId"));
                return Out.list(products().views(all, Out.page(all, r)), all.size(), "DataList", "product", "List");
            }
        });
    }

    private static String time(String t) {
        return t == null ? "" : t.replace("%20", " ");
    }

    private void setIndustry(JSONObject u, String big, String mid, String small) {
        u.put("o2oBigIndustryId", big.isEmpty() ? "0" : big);
        u.put("o2oBigIndustryName", Catalog.industryName(big));
        u.put("o2oMidIndustryId", mid.isEmpty() ? "0" : mid);
        u.put("o2oMidIndustryName", Catalog.industryName(mid));
        u.put("o2oSmallIndustryId", small.isEmpty() ? "0" : small);
        u.put("o2oSmallIndustryName", Catalog.industryName(small));
        u.put("BigIndustryId", big.isEmpty() ? "0" : big);
        u.put("BigIndustryName", Catalog.industryName(big));
        u.put("MidIndustryId", mid.isEmpty() ? "0" : mid);
        u.put("MidIndustryName", Catalog.industryName(mid));
        u.put("SmallIndustryId", small.isEmpty() ? "0" : small);
        u.put("SmallIndustryName", Catalog.industryName(small));
    }

    /** Every industry of the tree, top level first (as categories: CategroyId, Level, ParentID). */
    private static List<JSONObject> allIndustries() {
        List<JSONObject> list = new ArrayList<JSONObject>();
        List<Catalog.Node> level = Catalog.INDUSTRIES;
        while (!level.isEmpty()) {
            List<Catalog.Node> next = new ArrayList<Catalog.Node>();
            for (Catalog.Node n : level) {
                JSONObject v = Catalog.view(n);
                v.put("CaiGouUrl", "");
                v.put("CaiGouUrl1", "");
                list.add(v);
                next.addAll(n.children);
            }
            level = next;
        }
        return list;
    }

    /**
     * The home tab (HomeFindProductCallback, NewProductIndexResponse): the big categories, the
     * back office's banner ads, no icons of its own, and the products on sale as the grid
     * (datalist), the user's industry first.
     */
    private JSONObject indexPage(Req r) {
        String big = r.p("BigIndustryId");
        JSONObject u = me(r);
        if ((big.isEmpty() || "0".equals(big)) && u != null) {
            big = s(u, "o2oBigIndustryId");
        }
        List<JSONObject> all = productsFor(big);
        JSONObject o = Out.ok(1);
        JSONObject types = new JSONObject(true);
        types.put("Ads", Out.array(new BackOfficeApi(server).ads()));
        types.put("BigCategroy", Out.array(Catalog.views(Catalog.INDUSTRIES)));
        types.put("Icon", new JSONArray());
        types.put("datalist", Out.array(products().views(all, Out.page(all, 1, Math.max(20, r.size())))));
        o.put("Types", types);
        o.put("Total", all.size());
        return o;
    }
}
