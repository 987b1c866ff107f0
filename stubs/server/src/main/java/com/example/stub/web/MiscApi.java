// Stand-in for the app's web server, which can't be had: uploads, comments and the smaller
// publishing forms, enterprise and connection searches, and the lists of outside data.
package com.example.stub.web;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The rest: image and file uploads (UploadImg.ashx, UploadImgs.ashx, UploadFile.ashx,
 * UploadInfo.ashx, MultipartSubmit / SimpleSubmit.ashx: the stored files' addresses), the forms
 * whose answer ServiceResultThread reads as a JSON array with the new record (comments, topics,
 * notices, evaluations), enterprise and connection searches over the store's companies and
 * accounts, and empty lists for outside data the app only reads (company records, patents,
 * lawsuits, market prices, news).
 */
final class MiscApi extends ApiGroup {

    MiscApi(TradeServer server) {
        super(server);
    }

    /** Stores the request as a record of the kind and answers [record] with every key named present. */
    private String recordReply(Req r, String kind, String idKey, String... keys) {
        JSONObject me = me(r);
        JSONObject rec = new JSONObject(true);
        copyAll(r, rec);
        int i = 1;
        for (Req.Upload u : r.files.values()) {
            rec.put(u.name, r.upload(u.name));
            i++;
        }
        if (me != null) {
            rec.put("UserCustomerId", s(me, "UserCustomerId"));
            rec.put("AccountID", s(me, "AccountID"));
        }
        int id = store.add(kind, idKey, rec);
        JSONObject v = Out.with(rec);
        v.put(idKey, String.valueOf(id));
        v.put("UpdateTime", s(rec, "CreateTime"));
        JSONObject hf = store.user(r.any("HuiFuedUserCustomerId", "ReplyUserCustomerId"));
        v.put("HuiFuedUserCustomerId", hf == null ? "" : s(hf, "UserCustomerId"));
        v.put("HuiFuedUserCustomerName", hf == null ? "" : s(hf, "UserCustomerName"));
        v.put("HuiFuedniName", hf == null ? "" : s(hf, "niName"));
        v.put("HuiFuedHeadImg", hf == null ? "" : s(hf, "HeadImg"));
        v.put("HeadImg", me == null ? "" : s(me, "HeadImg"));
        v.put("niName", me == null ? "" : s(me, "niName"));
        v.put("UserCustomerName", me == null ? "" : s(me, "UserCustomerName"));
        JSONObject c = me == null ? null : store.company(s(me, "AccountID"));
        v.put("CompanyName", c == null ? "" : s(c, "CompanyName"));
        for (String k : keys) {
            if (!v.containsKey(k) || v.get(k) == null) {
                v.put(k, "");
            }
        }
        JSONArray a = new JSONArray();
        a.add(v);
        return a.toJSONString();
    }

    private static String joined(List<String> urls) {
        StringBuilder sb = new StringBuilder();
        for (String u : urls) {
            sb.append(sb.length() == 0 ? "" : ",").append(u);
        }
        return sb.toString();
    }

    @Override
    void register() {
        on("/UploadImg.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                String url = AccountApi.firstUpload(r);
                if (url == null) {
                    return "0";
                }
                if (r.has("UserCustomerId") && r.files.size() > 0) {
                    // TsjyImageUploadCallback reads CommonResponse (ReturnCode "1").
                    JSONObject o = Out.ok(url);
                    o.put("ReturnCode", "1");
                    o.put("Message", url);
                    return o;
                }
                return url;
            }
        });
        TradeServer.Api files = new TradeServer.Api() {
            public Object handle(Req r) {
                List<String> urls = r.uploads();
                for (String k : r.params.keySet()) {
                    String u = r.upload(k);
                    if (u != null) {
                        urls.add(u);
                    }
                }
                return urls.isEmpty() ? "0" : joined(urls);
            }
        };
        on("/ver3.0/UploadImgs.ashx", files);
        on("/UploadFile.ashx", files);
        on("/ver3.0/UploadInfo.ashx", files);
        on("/ver3.0/MultipartSubmit.ashx", files);
        on("/ver3.0/SimpleSubmit.ashx", files);
        on("/AddTongShiQuanXiangCe.aspx", files);
        on("/AddYingXiaoInfo_2.aspx", files);
        on("/ver3.0/AddZhaoPin.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject me = me(r);
                if (me == null) {
                    return "0";
                }
                JSONObject rec = new JSONObject(true);
                copyAll(r, rec);
                rec.put("UserCustomerId", s(me, "UserCustomerId"));
                store.add("recruit", "ZhaoPinID", rec);
                // "<state>@<list>": the nearby entries ResponseParser.parseShangQingList reads (none kept).
                return "1@[]";
            }
        });
        on("/ver3.0/AddProductPingJia.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                return recordReply(r, "evaluation", "ShangQingXunJiaID", "ShangQingXunJiaID", "AccountID", "XunJiaImg1", "XunJiaImg2",
                        "XunJiaImg3", "UserCustomerId", "UpdateTime", "HeadImg", "niName", "CompanyName", "UserCustomerName", "AreaName",
                        "XunJiaContent", "XunJiaCount", "HuiFuedUserCustomerId", "HuiFuedUserCustomerName", "HuiFuedniName", "HuiFuedHeadImg");
            }
        });
        TradeServer.Api topicComment = new TradeServer.Api() {
            public Object handle(Req r) {
                return recordReply(r, "topicComment", "ShengYiQuanHuaTiPingLunID", "ShengYiQuanHuaTiPingLunID", "PingLunContent",
                        "PingLunImg1", "PingLunImg2", "PingLunImg3", "AccountID", "UserCustomerId", "UpdateTime", "HeadImg", "niName",
                        "UserCustomerName", "HuiFuedUserCustomerId", "HuiFuedUserCustomerName", "HuiFuedniName", "HuiFuedHeadImg");
            }
        };
        on("/ver3.0/AddShengYiQuanHuaTiPingLun.ashx", topicComment);
        on("/ver3.0/AddShengYiQuanHuaTiPingLun_New.ashx", topicComment);
        on("/AddShengYiQuanHuaTi_New.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                return recordReply(r, "topic", "ShengYiQuanHuaTiID", "ShengYiQuanHuaTiID");
            }
        });
        on("/AddTongShiQuanGongGao.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                return recordReply(r, "notice", "TongShiQuanGongGaoID", "TongShiQuanGongGaoID", "GongGaoContent", "UpdateTime",
                        "UserCustomerName", "niName");
            }
        });
        on("/ver3.0/AddXiangPianQiangPingLun.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                String reply = recordReply(r, Store.COMMENT, "XiangPianQiangPingLunID", "XiangPianQiangPingLunID", "XiangPianQiangID",
                        "AccountID", "UserCustomerId", "PingLunContent", "UpdateTime", "HuiFuedUserCustomerId", "HeadImg",
                        "UserCustomerName", "niName", "HuiFuedHeadImg", "HuiFuedUserCustomerName", "HuiFuedniName");
                // ServiceResultThread also reads the post's comment count now.
                JSONArray a = JSONArray.parseArray(reply);
                a.getJSONObject(0).put("PingLunCount", store.where(Store.COMMENT, "XiangPianQiangID", r.p("XiangPianQiangID")).size());
                return a.toJSONString();
            }
        });
        on("/ver3.0/AddAppIMGroupMessage.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject me = me(r);
                if (me == null) {
                    return "0";
                }
                JSONObject rec = new JSONObject(true);
                copyAll(r, rec);
                rec.put("UserCustomerId", s(me, "UserCustomerId"));
                return String.valueOf(store.add("groupMessage", "MessageId", rec));
            }
        });
        on("/ver3.0/AddInfoPingLun.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject rec = new JSONObject(true);
                copyAll(r, rec);
                rec.put("UserCustomerId", r.uid());
                store.add("infoComment", "PingLunId", rec);
                return "1";
            }
        });
        on("/ver3.0/ShouCangXiangPianQiang.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject f = new JSONObject(true);
                f.put("UserCustomerId", r.p("UserCustomerId"));
                f.put("InfoID", r.p("XiangPianQiangID"));
                f.put("ShouCangType", "XiangPianQiang");
                store.add(Store.FAVORITE, "ShouCangID", f);
                return "1";
            }
        });
        on("/ver4.0/ComplainInfo.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject rec = new JSONObject(true);
                copyAll(r, rec);
                store.add(Store.COMPLAINT, "ComplainId", rec);
                // ComplaintCallback reads ReturnCode "1" as stored.
                JSONObject o = Out.ok(1);
                o.put("ReturnCode", "1");
                return o;
            }
        });
        on("/ver4.0/FinancingApply.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject rec = new JSONObject(true);
                copyAll(r, rec);
                int id = store.add("financingApply", "ApplyId", rec);
                JSONObject o = Out.ok(id);
                o.put("ReturnCode", "1");
                o.put("Types", Out.obj("Info", String.valueOf(id), "Unit", ""));
                return o;
            }
        });
        on("/ver4.0/Gyl/LaunchTransaction.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // The buyer's transaction on a supplier's quote (Id) of the buyer's inquiry: an order of
                // both parties in the order store, which the order lists and pages read, unpaid (the
                // pay calls take no payment); InquiryLaunchTransactionCallback reads Types.TransactionNo.
                JSONObject buyer = me(r);
                JSONObject quote = store.get("quotation", r.p("Id"));
                JSONObject inquiry = quote == null ? null : store.get(Store.INQUIRY, s(quote, "PurchaseId"));
                if (buyer == null || inquiry == null || !s(inquiry, "UserCustomerId").equals(s(buyer, "UserCustomerId"))) {
                    return Out.fail("发起交易失败");
                }
                JSONObject v = new TradeApi(server).quotationView(quote);
                JSONObject t = new JSONObject(true);
                copyAll(r, t, "UserKey", "UserCustomerId", "Id");
                t.put("QuotationId", quote.getIntValue("QuotationId"));
                t.put("BuyerId", s(buyer, "UserCustomerId"));
                t.put("SellerId", s(quote, "UserCustomerId"));
                t.put("ProductID", v.getIntValue("ProductId"));
                t.put("productName", s(v, "ProductName"));
                t.put("productImage", s(v, "ProductImage"));
                t.put("num", v.getIntValue("Num"));
                t.put("price", Store.toDouble(quote.get("price"), 0));
                t.put("OrderPriceAll", Store.toDouble(v.get("TotalPrice"), 0));
                t.put("Freight", String.valueOf(Store.toDouble(quote.get("YunFei"), 0)));
                t.put("OrderStatus", 0);
                int id = store.add(Store.ORDER, "_order", t);
                t.put("OrderId", String.valueOf(id));
                t.put("TransactionNo", "JY" + id);
                JSONObject o = Out.ok(1);
                o.put("Types", Out.obj("TransactionNo", "JY" + id));
                return o;
            }
        });
        // ---- enterprise and connection searches over the store ----
        TradeServer.Api enterprises = new TradeServer.Api() {
            public Object handle(Req r) {
                String key = r.any("Keyword", "keyWord", "cName", "key");
                List<JSONObject> list = new ArrayList<JSONObject>();
                CompanyApi companies = new CompanyApi(server);
                for (JSONObject c : store.all(Store.COMPANY)) {
                    if (!s(c, "CompanyName").isEmpty() && (key.isEmpty() || s(c, "CompanyName").contains(key))) {
                        JSONObject v = companies.companyView(c);
                        v.put("CompanyID", c.getIntValue("AccountID"));
                        v.put("id", c.getIntValue("AccountID"));
                        v.put("AccountID", s(c, "AccountID"));
                        v.put("UserCustomerId", s(c, "UserCustomerId"));
                        v.put("RN", list.size() + 1);
                        v.put("bgImageUrl", s(c, "CompanyLogoUrl"));
                        v.put("legalPersonName", "");
                        v.put("estiblishTime", s(c, "CreateTime"));
                        list.add(v);
                    }
                }
                return Out.list(Out.page(list, r), list.size(), "Ents", "Items", "DataList");
            }
        };
        on("/Ver6.0/Enterprise.ashx", "SearchEntCond", enterprises);
        on("/Ver6.0/Enterprise.ashx", "HotEnterprise", enterprises);
        TradeServer.Api connections = new TradeServer.Api() {
            public Object handle(Req r) {
                String key = r.any("Keyword", "keyWord", "key");
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject u : store.all(Store.USER)) {
                    if (u.getString("UserCustomerId").equals(r.p("UserCustomerId"))) {
                        continue;
                    }
                    if (key.isEmpty() || s(u, "niName").contains(key)) {
                        JSONObject v = userView(u);
                        v.put("UserCustomerId", Store.toInt(u.get("UserCustomerId"), 0));
                        v.put("AccountID", Store.toInt(u.get("AccountID"), 0));
                        v.put("RN", list.size() + 1);
                        v.put("bgImageUrl", s(u, "BgImgUrl"));
                        v.put("CompanyType", "");
                        v.put("MainProduct", "");
                        list.add(v);
                    }
                }
                return Out.list(Out.page(list, r), list.size(), "Connections", "DataList");
            }
        };
        on("/Ver6.0/RenMai.ashx", "HotConns", connections);
        on("/Ver6.0/RenMai.ashx", "Connections", connections);
        TradeServer.Api empty = new TradeServer.Api() {
            public Object handle(Req r) {
                // Outside data (company records, patents, brands, lawsuits, news, market prices ...) that
                // nothing in the app publishes.
                return Out.list(new ArrayList<JSONObject>(), 0, "DataList", "Data", "data", "List", "datalist", "Items");
            }
        };
        on("/Ver6.0/CompanyInfo.ashx", empty);
        on("/Ver6.0/Enterprise.ashx", empty);
        on("/Ver6.0/ImgAnalyse.ashx", empty);
        on("/ver4.0/HangQing.ashx", empty);
        on("/ver4.0/ZMLogisticHandler.ashx", empty);
        logistics();
        electronics();
        on("/ver4.0/ZhaoMeiNet.ashx", empty);
        on("/ver4.0/GuanZhuShengYiQuanHandler.ashx", empty);
        on("/getSureMaxNewsList.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                return "[]";
            }
        });
        on("/getShangQuan.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                // The big industries (MyInfoMultiActivity: ResponseParser.parseBigIndustryCache reads
                // a bare array of BigIndustryId, BigIndustryName).
                return Catalog.views(Catalog.INDUSTRIES);
            }
        });
        on("/getSouMaiMenu.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                return Out.obj("code", "404", "message", "", "content", null);
            }
        });
        on("/getFaXianZhuangTai.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                // The find tab's unread flags (SimpleFetchTask reads a JSON array of them): offers made
                // to the user's purchases, and the user's purchases still waiting for one.
                String me = r.p("UserCustomerId");
                String waiting = "0";
                for (JSONObject p : store.where(Store.PURCHASE, "UserCustomerId", me)) {
                    if (store.where(Store.OFFER, "WoYaoCaiGouID", p.getIntValue("WoYaoCaiGouID")).isEmpty()) {
                        waiting = "1";
                    }
                }
                String offered = store.where(Store.OFFER, "BuyerId", me).isEmpty() ? "0" : "1";
                JSONArray a = new JSONArray();
                a.add(Out.obj("ShengYiQuan_IsHaveWeiDuInfo", "0", "ShengYiRenMai_IsHaveWeiDuInfo", "0",
                        "GuanZhuHao_IsHaveWeiDuInfo", "0", "DengDaiBaoJia_IsHaveWeiDuInfo", waiting,
                        "GeiWoBaoJia_IsHaveWeiDuInfo", offered));
                return a;
            }
        });
        on("/Ver6.0/Home.ashx", "GetMyPurchase", new TradeServer.Api() {
            public Object handle(Req r) {
                TradeApi trade = new TradeApi(server);
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject p : store.where(Store.PURCHASE, "UserCustomerId", r.uid())) {
                    list.add(trade.purchaseView(p, list.size() + 1, r.uid()));
                }
                return Out.list(list, list.size(), "DataList", "caigou");
            }
        });
        on("/Ver6.0/Home.ashx", "GetLatestPurchase", new TradeServer.Api() {
            public Object handle(Req r) {
                TradeApi trade = new TradeApi(server);
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject p : Out.page(store.all(Store.PURCHASE), r)) {
                    list.add(trade.purchaseView(p, list.size() + 1, r.uid()));
                }
                return Out.list(list, list.size(), "DataList", "caigou");
            }
        });
        on("/ver5.0/IndexPage.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // SelectBottomItemIndustryBean: the industry's small industries and its products.
                String big = r.p("BigIndustryId");
                JSONObject o = Out.ok(1);
                JSONArray industry = new JSONArray();
                Catalog.Node n = Catalog.industry(big);
                if (n != null) {
                    for (Catalog.Node mid : n.children) {
                        for (Catalog.Node small : mid.children) {
                            industry.add(Out.obj("HaveSmall", 0, "IconImageUrl", "", "O2OSmallCategroyId", small.id,
                                    "O2OSmallCategroyName", small.name));
                        }
                    }
                }
                List<JSONObject> all = new ArrayList<JSONObject>();
                for (JSONObject p : ProductApi.onSale(store.all(Store.PRODUCT))) {
                    if (big.isEmpty() || "0".equals(big) || big.equals(s(p, "BigIndustryId"))) {
                        all.add(p);
                    }
                }
                o.put("Types", Out.obj("ads", new JSONArray(), "brand", new JSONArray(), "industry", industry,
                        "datalist", Out.array(new ProductApi(server).views(all, Out.page(all, r)))));
                return o;
            }
        });
    }
    // ---- logistics (ver4.0/ZMLogisticHandler.ashx, ver5.0/GongYingLian.ashx carriage offers) ----

    /** The ports the ship screens pick from (reference data, grouped by waterway: pid/pname). */
    private static final String[][] PORTS = {{"1", "长江", "南京港", "武汉港", "重庆港"}, {"2", "沿海", "上海港", "宁波舟山港", "天津港", "广州港"},
            {"3", "珠江", "梧州港", "佛山港"}};

    static JSONObject portAnswer() {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (String[] w : PORTS) {
            for (int i = 2; i < w.length; i++) {
                list.add(Out.obj("cid", Integer.parseInt(w[0]) * 100 + i - 1, "cname", w[i], "pid", Integer.parseInt(w[0]), "pname", w[1]));
            }
        }
        return Out.list(list, list.size(), "Data");
    }

    private static String areaName(String id) {
        Catalog.Node n = Catalog.find(Catalog.PROVINCES, Store.toInt(id, -1));
        return n == null ? id : n.name;
    }

    private static boolean within(String value, String from, String to) {
        String v = value.length() > 10 ? value.substring(0, 10) : value;
        return (from.isEmpty() || v.compareTo(from) >= 0) && (to.isEmpty() || v.compareTo(to) <= 0);
    }

    private static boolean between(String value, String min, String max) {
        double v = Store.toDouble(value, 0);
        return (min.isEmpty() || v >= Store.toDouble(min, 0)) && (max.isEmpty() || v <= Store.toDouble(max, Double.MAX_VALUE));
    }

    private void logistics() {
        TradeServer.Api ports = new TradeServer.Api() {
            public Object handle(Req r) {
                return portAnswer();
            }
        };
        on("/ver4.0/ZMLogisticHandler.ashx", "getshipport", ports);
        on("/ver4.0/ZMLogisticHandler.ashx", "getconfig", ports);
        on("/ver4.0/ZMLogisticHandler.ashx", "addusercarriage", new TradeServer.Api() {
            public Object handle(Req r) {
                // LogisticsEnterActivity (车船入驻): a vehicle or ship that findship then lists.
                if (r.p("FType").isEmpty() || r.p("ShipName").isEmpty() || r.p("Tel").isEmpty()) {
                    return Out.fail("参数不全");
                }
                JSONObject rec = new JSONObject(true);
                copyAll(r, rec);
                rec.put("UserCustomerId", Store.toInt(r.uid(), 0));
                rec.put("UpdateTime", Store.now());
                rec.put("CheckStatus", 1);
                int id = store.add("carriage", "ID", rec);
                JSONObject o = Out.ok(id);
                o.put("ReturnCode", "1");
                return o;
            }
        });
        TradeServer.Api entry = new TradeServer.Api() {
            public Object handle(Req r) {
                // AddLogisticsEnterprisesActivity (企业入驻 Logistics / 个人入驻 ShipOwner): the application is kept.
                if (r.p("FType").isEmpty() || r.p("Tel").isEmpty() || r.p("ContractName").isEmpty()) {
                    return Out.fail("参数不全");
                }
                JSONObject rec = new JSONObject(true);
                copyAll(r, rec);
                rec.put("UpdateTime", Store.now());
                JSONObject o = Out.ok(store.add("logisticsEntry", "ID", rec));
                o.put("ReturnCode", "1");
                return o;
            }
        };
        on("/ver4.0/ZhaoMeiNet.ashx", "Logistics", entry);
        on("/ver4.0/ZhaoMeiNet.ashx", "ShipOwner", entry);
        on("/ver4.0/ZMLogisticHandler.ashx", "findship", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> all = new ArrayList<JSONObject>();
                for (JSONObject c : store.all("carriage")) {
                    if ((r.p("ShipPort").isEmpty() || s(c, "ShipPort").contains(r.p("ShipPort")))
                            && (r.p("FType").isEmpty() || r.p("FType").equals(s(c, "FType")))
                            && within(s(c, "ShipDate"), r.p("StartTime"), r.p("EndTime"))
                            && between(s(c, "OverLoad"), r.p("StartLoad"), r.p("EndLoad"))) {
                        all.add(c);
                    }
                }
                java.util.Collections.reverse(all);
                List<JSONObject> list = new ArrayList<JSONObject>();
                int rn = (r.page() - 1) * 10 + 1;
                for (JSONObject c : Out.page(all, r.page(), 10)) {
                    list.add(Out.with(c, "RN", rn++, "ID", c.getIntValue("ID")));
                }
                return Out.list(list, all.size(), "Data");
            }
        });
        on("/ver4.0/ZMLogisticHandler.ashx", "sendcargo", new TradeServer.Api() {
            public Object handle(Req r) {
                // ZMSendOutGoodsActivity (我要发货): a cargo that findcargo then lists.
                if (r.p("CargoName").isEmpty() || r.p("LinkMobile").isEmpty()) {
                    return Out.fail("参数不全");
                }
                JSONObject rec = new JSONObject(true);
                copyAll(r, rec);
                rec.put("UserCustomerId", Store.toInt(r.uid(), 0));
                rec.put("StartShipProvinceName", areaName(r.p("StartShipProvince")));
                rec.put("StartShipCityName", areaName(r.p("StartShipCity")));
                rec.put("EndShipProvinceName", areaName(r.p("EndShipProvince")));
                rec.put("EndShipCityName", areaName(r.p("EndShipCity")));
                rec.put("StartShipProvince", Store.toInt(r.p("StartShipProvince"), 0));
                rec.put("StartShipCity", Store.toInt(r.p("StartShipCity"), 0));
                rec.put("EndShipProvince", Store.toInt(r.p("EndShipProvince"), 0));
                rec.put("EndShipCity", Store.toInt(r.p("EndShipCity"), 0));
                rec.put("CreateDate", Store.now());
                int id = store.add("cargo", "ID", rec);
                JSONObject o = Out.ok(id);
                o.put("ReturnCode", "1");
                return o;
            }
        });
        on("/ver4.0/ZMLogisticHandler.ashx", "findcargo", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> all = new ArrayList<JSONObject>();
                for (JSONObject c : store.all("cargo")) {
                    String area = s(c, "StartShipProvinceName") + s(c, "StartShipCityName") + s(c, "StartArea");
                    if ((r.p("ShipArea").isEmpty() || area.contains(r.p("ShipArea")))
                            && within(s(c, "StartShipDate"), r.p("StartShipDate"), "")
                            && within(s(c, "EndShipDate"), "", r.p("EndShipDate"))
                            && between(s(c, "CargoMinWeight"), r.p("CargoMinWeight"), r.p("CargoMaxWeight"))
                            && (r.p("StartShipCity").isEmpty() || r.p("StartShipCity").equals(s(c, "StartShipCity")))
                            && (r.p("EndShipCity").isEmpty() || r.p("EndShipCity").equals(s(c, "EndShipCity")))
                            && (r.p("ShipType").isEmpty() || r.p("ShipType").equals(s(c, "ShipType")))) {
                        all.add(c);
                    }
                }
                java.util.Collections.reverse(all);
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject c : Out.page(all, r.page(), 10)) {
                    list.add(Out.with(c, "ID", c.getIntValue("ID")));
                }
                JSONObject o = Out.list(list, all.size(), "DataList");
                o.getJSONObject("Types").put("TotalCount", String.valueOf(all.size()));
                return o;
            }
        });
        on("/ver5.0/GongYingLian.ashx", "usercarriage", new TradeServer.Api() {
            public Object handle(Req r) {
                if (!r.has("ShipPrice")) {
                    // AcceptCarriageDetailActivity (from 1): the offer CID.
                    JSONObject offer = store.get("carriageOffer", r.p("CID"));
                    List<JSONObject> list = new ArrayList<JSONObject>();
                    if (offer != null) {
                        list.add(Out.with(offer, "tel", s(offer, "Tel")));
                    }
                    return Out.list(list, list.size(), "Data");
                }
                // AcceptCarriageActivity: an offer to carry the cargo CID.
                JSONObject cargo = store.get("cargo", r.p("CID"));
                if (cargo == null) {
                    return Out.fail("货源不存在");
                }
                JSONObject rec = new JSONObject(true);
                copyAll(r, rec);
                rec.put("UserCustomerId", r.uid());
                for (String k : new String[]{"ShipPrice", "HandCost", "OtherCost", "TotalPrice"}) {
                    rec.put(k, Store.toDouble(r.p(k), 0));
                }
                int id = store.add("carriageOffer", "OfferId", rec);
                JSONObject o = Out.ok(id);
                o.put("ReturnCode", "1");
                return o;
            }
        });
        on("/ver5.0/GongYingLian.ashx", "getcargo", new TradeServer.Api() {
            public Object handle(Req r) {
                // AcceptCarriageDetailActivity (from 0): the cargo CID.
                JSONObject c = store.get("cargo", r.p("CID"));
                List<JSONObject> list = new ArrayList<JSONObject>();
                if (c != null) {
                    JSONObject u = store.user(s(c, "UserCustomerId"));
                    JSONObject company = u == null ? null : store.company(s(u, "AccountID"));
                    list.add(Out.with(c, "ShipStartArea", s(c, "StartShipProvinceName") + s(c, "StartShipCityName") + s(c, "StartArea"),
                            "ShipEndArea", s(c, "EndShipProvinceName") + s(c, "EndShipCityName"),
                            "CompanyName", company == null ? "" : s(company, "CompanyName")));
                }
                return Out.list(list, list.size(), "Data");
            }
        });
    }
    // ---- the electronics section (ver4.0/SolecsyAPI.ashx getcategory, ver4.0/ShopAPI.ashx getcategory) ----

    /** The section's categories: the industry tree, two levels (CategoryID, CategoryName, DataList). */
    private static List<JSONObject> categoryTree() {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Catalog.Node big : Catalog.INDUSTRIES) {
            JSONArray children = new JSONArray();
            for (Catalog.Node mid : big.children) {
                children.add(Out.obj("CategoryID", mid.id, "CategoryName", mid.name, "CategoryImg", "", "ParentCategoryID", big.id));
            }
            list.add(Out.obj("CategoryID", big.id, "CategoryName", big.name, "CategoryImg", "", "ParentCategoryID", 0, "DataList", children));
        }
        return list;
    }

    private void electronics() {
        TradeServer.Api categories = new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> tree = categoryTree();
                JSONObject o = Out.list(tree, tree.size(), "DataList");
                // ElectronicsProgrammeActivtity reads Types.ICNewsCategory [{Id, CategoryName}];
                // ElectronicsCaiGouOrGongHuoActivity reads the payment terms in Types.DeliveryMethodDictionary.
                JSONArray news = new JSONArray();
                for (JSONObject c : tree) {
                    news.add(Out.obj("Id", c.getIntValue("CategoryID"), "CategoryName", c.getString("CategoryName")));
                }
                o.getJSONObject("Types").put("ICNewsCategory", news);
                JSONObject pay = new JSONObject(true);
                pay.put("1", "款到发货");
                pay.put("2", "货到付款");
                pay.put("3", "账期支付");
                o.getJSONObject("Types").put("DeliveryMethodDictionary", pay);
                return o;
            }
        };
        on("/ver4.0/SolecsyAPI.ashx", "getcategory", categories);
        on("/ver4.0/ShopAPI.ashx", "getcategory", categories);
    }
}
