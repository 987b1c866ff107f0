// Stand-in for the app's web server, which can't be had: the wallet (balance, bills, withdrawals,
// bank cards, pay password) and the payment calls, which take no payment but the wallet's balance.
package com.example.stub.web;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * The wallet (Ver6.0/Wallet.ashx Method=getcashsum / getbilldetail / checkpass / setpaypass,
 * pay/*.ashx, ShareApi/WebApi.asmx bank cards). No money comes in through the stand-in: balances are
 * what was credited (nothing by default), recharges answer failure, the wallet pays an order whose
 * price the balance covers, the Alipay and WeChat pay
 * requests of an unpaid order are signed as the app's server signs them (the payment stand-ins
 * then answer unpaid), and withdrawals beyond the balance are refused.
 */
final class WalletApi extends ApiGroup {

    WalletApi(TradeServer server) {
        super(server);
    }

    /** The stand-in merchant's Alipay partner id and WeChat ids (the app registers WeChat as YOUR_WECHAT_APP_ID). */
    private static final String ALIPAY_PARTNER = "2088000000000000";
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_PARTNER = "1900000000";

    /** The merchant keys, made for this run: the RSA key that signs Alipay orders and the WeChat API key. */
    private static final KeyPair ALIPAY_KEY = rsaKey();
    private final String wxKey = store.newKey();

    private static KeyPair rsaKey() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            return g.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** SHA1withRSA over the text, Base64 and URL-encoded, as Alipay's mobile pay takes the sign. */
    private static String rsaSign(String text) {
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initSign(ALIPAY_KEY.getPrivate());
            sig.update(text.getBytes(StandardCharsets.UTF_8));
            return URLEncoder.encode(Base64.getEncoder().encodeToString(sig.sign()), "UTF-8");
        } catch (GeneralSecurityException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The order a payment is for (by its transaction number or order id), while it is unpaid; else null. */
    private JSONObject unpaidOrder(String no) {
        JSONObject o = store.first(Store.ORDER, "TransactionNo", no);
        if (o == null) {
            o = store.get(Store.ORDER, no);
        }
        return o == null || o.getIntValue("OrderStatus") != 0 ? null : o;
    }

    private double balance(JSONObject u) {
        return u == null ? 0 : Store.toDouble(u.get("CashBalance"), 0);
    }

    @Override
    void register() {
        on("/Ver6.0/Wallet.ashx", "getcashsum", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                double bal = balance(u);
                double pending = 0;
                for (JSONObject w : store.where("withdrawal", "UserCustomerId", u == null ? "" : s(u, "UserCustomerId"))) {
                    pending += w.getDoubleValue("RequestAmount");
                }
                JSONObject data = Out.obj("AccountAmountSum", bal + pending, "AccountBalance", bal, "CanEnchashmentAmountSum", bal,
                        "Commission", 0.0, "EnchashmentedAmountSum", 0.0, "EnchashmentingAmountSum", pending, "FreezeAmountSum", 0.0,
                        "IsSetPass", u != null && !s(u, "PayPwd").isEmpty() ? 1 : 0);
                JSONArray bank = new JSONArray();
                for (JSONObject c : store.where(Store.CARD, "UserCustomerId", u == null ? "" : s(u, "UserCustomerId"))) {
                    bank.add(Out.with(c, "ID", c.getIntValue("ID"), "AccountId", Store.toInt(s(u, "AccountID"), 0), "bankImgUrl", ""));
                }
                JSONObject o = Out.ok(1);
                o.put("Types", Out.obj("data", data, "bank", bank));
                return o;
            }
        });
        on("/Ver6.0/Wallet.ashx", "getbilldetail", new TradeServer.Api() {
            public Object handle(Req r) {
                // Sales paid into the wallet: none, as no payment is taken.
                return Out.list(new ArrayList<JSONObject>(), 0, "data");
            }
        });
        on("/Ver6.0/Wallet.ashx", "checkpass", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                boolean ok = u != null && !s(u, "PayPwd").isEmpty() && s(u, "PayPwd").equalsIgnoreCase(r.p("miPass"));
                JSONObject o = ok ? Out.ok(1) : Out.fail("支付密码错误");
                if (ok) {
                    // MoneyBankCardCallback counts the password right on ReturnCode "1".
                    o.put("ReturnCode", "1");
                }
                return o;
            }
        });
        on("/Ver6.0/Wallet.ashx", "setpaypass", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return Out.fail("设置失败");
                }
                u.put("PayPwd", r.any("miPass", "PayPwd", "Pwd", "NewPwd", "pass"));
                JSONObject o = Out.ok(1);
                o.put("ReturnCode", "1");
                return o;
            }
        });
        on("/ShareApi/WebApi.asmx/userAddPayforPassword_and_question_anser", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return Out.fail("设置失败");
                }
                u.put("PayPwd", r.any("PayPassword", "payPwd", "PayPwd", "pwd", "Password"));
                return Out.ok(1);
            }
        });
        on("/pay/getUserCash.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // WalletBalanceCallback (Order_PayMent_Mode_Activity) reads [{"SmWallet": balance}].
                JSONArray a = new JSONArray();
                a.add(Out.obj("SmWallet", String.valueOf(balance(me(r)))));
                return a.toJSONString();
            }
        });
        on("/pay/CashedRecord.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                List<JSONObject> list = new ArrayList<JSONObject>();
                int rn = 1;
                for (JSONObject w : store.where("withdrawal", "UserCustomerId", u == null ? "" : s(u, "UserCustomerId"))) {
                    list.add(Out.obj("rn", rn++, "memo", s(w, "memo"), "RequestAmount", w.getDoubleValue("RequestAmount"),
                            "RequestTime", s(w, "CreateTime"), "EnchashmentStatus", 0));
                }
                return Out.list(list, list.size(), "data");
            }
        });
        on("/pay/RequestCashed.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                double amount = Store.toDouble(r.any("EnchashmentAmount", "RequestAmount", "Amount", "money", "Money", "cash"), 0);
                if (u != null && !r.p("miPass").isEmpty() && !s(u, "PayPwd").equalsIgnoreCase(r.p("miPass"))) {
                    // WithdrawResponseCallback: ReturnCode "-1" is a wrong pay password.
                    JSONObject wrong = Out.fail("支付密码错误");
                    wrong.put("ReturnCode", "-1");
                    return wrong;
                }
                if (u == null || amount <= 0 || amount > balance(u)) {
                    return Out.fail("可提现金额不足");
                }
                u.put("CashBalance", balance(u) - amount);
                JSONObject w = new JSONObject(true);
                copyAll(r, w);
                w.put("UserCustomerId", s(u, "UserCustomerId"));
                w.put("RequestAmount", amount);
                store.add("withdrawal", "ID", w);
                JSONObject o = Out.ok(1);
                o.put("ReturnCode", "1");
                return o;
            }
        });
        on("/pay/RechargeDetail.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                return Out.obj("CashSum", String.valueOf(balance(u)), "RechargeList", new JSONArray());
            }
        });
        on("/pay/getWxPreNo.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // WxPayTask reads the WeChat answer as a JSON string under "xml": no prepay id here.
                JSONObject o = Out.obj("xml", Out.obj("result_code", "FAIL", "err_code_des", "支付未开通").toJSONString());
                return o;
            }
        });
        TradeServer.Api aliSign = new TradeServer.Api() {
            public Object handle(Req r) {
                // As the app's server does: the unpaid order's Alipay order string, signed with the
                // merchant's RSA key (here the stand-in's own); AliSignCallback hands Types.str and
                // Types.sign to PayTask, whose stand-in answers unpaid.
                JSONObject o = unpaidOrder(r.any("TransactionNo", "MainOrderID"));
                if (o == null) {
                    return Out.fail("订单不存在或已支付");
                }
                String no = r.any("TransactionNo", "MainOrderID");
                String fee = String.format(java.util.Locale.ENGLISH, "%.2f", o.getDoubleValue("OrderPriceAll"));
                String str = "partner=\"" + ALIPAY_PARTNER + "\"&seller_id=\"" + ALIPAY_PARTNER + "\"&out_trade_no=\"" + no
                        + "\"&subject=\"" + s(o, "productName") + "\"&body=\"" + s(o, "productName") + "\"&total_fee=\"" + fee
                        + "\"&notify_url=\"" + r.url("/pay/AlipayNotify.ashx") + "\"&service=\"mobile.securitypay.pay\""
                        + "&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
                JSONObject ok = Out.ok(1);
                ok.put("Types", Out.obj("priceAll", fee, "MainOrderID", no, "sign", rsaSign(str), "str", str, "OrderIds", s(o, "OrderId")));
                return ok;
            }
        };
        on("/ver4.0/AplipayTuneUp.ashx", aliSign);
        on("/ver4.0/Gyl/RetrunAplipayInfo.ashx", aliSign);
        on("/ver4.0/ChangePayment.ashx", "ChangePay", new TradeServer.Api() {
            public Object handle(Req r) {
                // The wallet pay of an unpaid order (out_trade_no): paid from the payer's balance when it
                // covers the order's price. OrderPayResultCallback reads ReturnCode "1" as paid, "-3" as
                // no such unpaid order, and shows 支付失败 for an answer without fields.
                JSONObject u = me(r);
                JSONObject o = unpaidOrder(r.p("out_trade_no"));
                if (o == null) {
                    return Out.obj("ReturnCode", "-3");
                }
                double price = o.getDoubleValue("OrderPriceAll");
                if (u == null || balance(u) < price) {
                    return "{ }";
                }
                u.put("CashBalance", balance(u) - price);
                OrderApi.markPaid(store, s(o, "OrderId"));
                return Out.obj("ReturnCode", "1");
            }
        });
        TradeServer.Api wxPrepay = new TradeServer.Api() {
            public Object handle(Req r) {
                // As the app's server does: a prepay order for the unpaid order (out_trade_no) and the
                // app's pay request signed over it (MD5 of the sorted fields and the merchant key,
                // upper case), the fields PayCallback reads; the WeChat stand-in takes no payment.
                if (unpaidOrder(r.p("out_trade_no")) == null) {
                    return Out.obj("retcode", -1, "retmsg", "订单不存在或已支付");
                }
                String nonce = store.newKey();
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                // The prepay id is built here from the time and part of a random key. WeChat Pay
                // issues real prepay ids only through its unified order service, so WeChat would
                // not recognise this one.
                String prepayId = "wx" + timestamp + store.newKey().substring(0, 16);
                String sign = Store.md5("appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + WX_PARTNER
                        + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + wxKey);
                return Out.obj("retcode", 0, "retmsg", "ok", "appid", WX_APP_ID, "partnerid", WX_PARTNER, "prepayid", prepayId,
                        "noncestr", nonce, "timestamp", timestamp, "package", "Sign=WXPay", "sign", sign);
            }
        };
        on("/ichat/cgi/wxpay_pay1.action", wxPrepay);
        on("/ichat/cgi/wxpay_pay2.action", wxPrepay);
        TradeServer.Api unpaid = new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject o = Out.fail("未支付");
                o.put("Content", 0);
                return o;
            }
        };
        on("/pay/getWxPayResult.ashx", unpaid);
        on("/ver4.0/Gyl/GetPayState.ashx", unpaid);
        on("/pay/AlipayNotify.ashx", unpaid);
        on("/ver4.0/Gyl/GetOrderDetails.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                return Out.list(new ArrayList<JSONObject>(), 0, "Data", "DataList");
            }
        });
        on("/ShareApi/WebApi.asmx/getUserCardInfoList", new TradeServer.Api() {
            public Object handle(Req r) {
                // OrderPayMent_BankCardActivity names the user as accountid and shows BankAccount as 开户行.
                JSONObject u = store.user(r.p("accountid"));
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject c : store.where(Store.CARD, "UserCustomerId", u == null ? "" : s(u, "UserCustomerId"))) {
                    list.add(Out.with(c, "ImgUrl", "", "BankOf", s(c, "BankName")));
                }
                JSONObject o = Out.list(list, list.size(), "Data");
                o.getJSONObject("Types").put("BankAccount", list.isEmpty() ? "" : s(list.get(0), "BankName"));
                return o;
            }
        });
        on("/ShareApi/WebApi.asmx/userAddCardInfoBySeft_not_pwdAnser_pwdQuestion_pwdPaypwd", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null || r.p("BankNo").isEmpty()) {
                    return Out.fail("绑定失败");
                }
                JSONObject c = new JSONObject(true);
                copyAll(r, c);
                c.put("UserCustomerId", s(u, "UserCustomerId"));
                store.add(Store.CARD, "ID", c);
                // BindBankCardCallback needs ReturnCode "1"; the Message is the bank's image address (none kept).
                JSONObject o = Out.ok(1);
                o.put("ReturnCode", "1");
                o.put("Message", "");
                return o;
            }
        });
        on("/B2C/getBankByType.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = Out.numbered("ID", "BankName",
                        "中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行", "交通银行");
                return Out.list(list, list.size(), "data");
            }
        });
    }
}
