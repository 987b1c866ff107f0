// Stand-in for the app's web server, which can't be had: sign-in, registration, verification
// codes and the account's own details.
package com.example.stub.web;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Accounts. Sign-in: /ichat/cgi/session_gethost.action gives the IM host list, then
 * /ver3.0/AppLogin.ashx (UserCustomerName, miPass = MD5 of the password) answers "0" or a list
 * with the account (AccountUtils.parseLoginResponse reads UserCustomerId, UserCustomerName,
 * AccountID, niName, UserKey, TempValue1 ...). Registration: getSmsCode.aspx answers the new
 * six-digit code (RegisterActivity compares the typed one with it), AppLoginFlow.ashx
 * Method=CheckUser checks code and phone, UserReg.ashx creates the account (Content "1").
 */
final class AccountApi extends ApiGroup {

    AccountApi(TradeServer server) {
        super(server);
    }

    @Override
    void register() {
        on("/ichat/cgi/session_gethost.action", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONArray hosts = new JSONArray();
                hosts.add(Out.obj("Host", server.imHost(), "Port", server.imPort()));
                return hosts.toJSONString();
            }
        });
        on("/ichat/cgi/version_get.action", new TradeServer.Api() {
            public Object handle(Req r) {
                // No newer version than the one installed (VersionCheckCallback reads versionNum).
                return Out.obj("versionNum", "0", "downLoadUrl", "", "descript", "");
            }
        });
        on("/ichat/cgi/version_saveOrUpdateInstallUser.action", new TradeServer.Api() {
            public Object handle(Req r) {
                return "1";
            }
        });
        TradeServer.Api login = new TradeServer.Api() {
            public Object handle(Req r) {
                return login(r);
            }
        };
        on("/ver3.0/AppLogin.ashx", login);
        on("/getSmsCode.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                String phone = phone(r);
                return phone.isEmpty() ? "0" : store.newCode(phone);
            }
        });
        on("/getSmsCodeChangePwd.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                String phone = phone(r);
                if (store.user(phone) == null) {
                    return "-1";
                }
                return store.newCode(phone);
            }
        });
        on("/getSmsCodeChangePhone.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                String phone = phone(r);
                if (phone.isEmpty()) {
                    return "0";
                }
                if (store.user(phone) != null) {
                    return "-1";
                }
                return store.newCode(phone);
            }
        });
        on("/getSmsCodeIsValid.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                boolean ok = codeMatches(phone(r), r.any("SmsCode", "code", "LastCode", "VerifyCode"));
                JSONObject o = ok ? Out.ok(1) : Out.fail("验证码错误");
                o.put("ReturnCode", ok ? "1" : "0");
                return o;
            }
        });
        on("/ver3.0/ValidateCode.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                String phone = r.any("MobilePhone", "mobilePhone", "phone");
                JSONObject u = store.user(phone);
                if (u == null) {
                    u = me(r);
                }
                boolean ok = codeMatches(phone, r.p("code"))
                        || (u != null && codeMatches(s(u, "MobilePhone"), r.p("code")));
                return ok ? "True" : "False";
            }
        });
        on("/ver4.0/AppLoginFlow.ashx", "CheckUser", new TradeServer.Api() {
            public Object handle(Req r) {
                String phone = r.any("MobilePhone", "mobilePhone");
                JSONObject o = Out.ok(0);
                JSONObject types = new JSONObject(true);
                types.put("Users", new JSONArray());
                o.put("Types", types);
                if (!codeMatches(phone, r.any("SmsCode", "LastCode"))) {
                    o.put("ReturnCode", "-2");
                    o.put("Message", "验证码错误");
                } else if (store.user(phone) != null) {
                    o.put("ReturnCode", "-1");
                    o.put("Message", "该手机号已注册");
                }
                return o;
            }
        });
        on("/ver4.0/AppLoginFlow.ashx", "UpdateRegisterID", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u != null) {
                    u.put("JgRegisterID", r.p("JgRegisterID"));
                    u.put("OSType", r.p("OSType"));
                }
                return "1";
            }
        });
        on("/ver4.0/AppLoginFlow.ashx", "SearchUser", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = store.user(r.any("MobilePhone", "UserCustomerName"));
                JSONObject o = Out.ok(u == null ? 0 : 1);
                JSONObject types = new JSONObject(true);
                JSONArray users = new JSONArray();
                if (u != null) {
                    users.add(userView(u));
                }
                types.put("Users", users);
                o.put("Types", types);
                return o;
            }
        });
        on("/ver4.0/AppLoginFlow.ashx", "BindingUser", login);
        on("/ver4.0/AppLoginFlow.ashx", "ForgotPwd", new TradeServer.Api() {
            public Object handle(Req r) {
                // ForgetAccountCallback: Types.Account, Security (questions), Phone, Kefu.
                JSONObject u = store.user(r.any("AccountName", "UserCustomerName", "MobilePhone"));
                JSONObject o = u == null ? Out.fail("账户不存在") : Out.ok(1);
                JSONObject types = new JSONObject(true);
                JSONArray account = new JSONArray();
                JSONArray phone = new JSONArray();
                if (u != null) {
                    account.add(userView(u));
                    phone.add(Out.obj("MobilePhone", s(u, "MobilePhone"), "UserCustomerName", s(u, "UserCustomerName")));
                }
                types.put("Account", account);
                types.put("Security", new JSONArray());
                types.put("Phone", phone);
                types.put("Kefu", new JSONArray());
                o.put("Types", types);
                return o;
            }
        });
        on("/ver4.0/AppLoginFlow.ashx", "GetSecurityAnswer", new TradeServer.Api() {
            public Object handle(Req r) {
                // No security questions are kept, so no answer can match.
                return Out.fail("答案错误");
            }
        });
        on("/ver4.0/AppLoginFlow.ashx", "UpdatePwd", new TradeServer.Api() {
            public Object handle(Req r) {
                return resetPassword(r);
            }
        });
        on("/ver4.0/AppLoginFlow.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // ForgetPwdEditNewActivity posts the new password with its own Method name.
                if (r.has("Pwd") || r.has("NewPwd") || r.has("Password")) {
                    return resetPassword(r);
                }
                return null;
            }
        });
        on("/UpdateUserPwd.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                String phone = r.any("mobilePhone", "MobilePhone");
                JSONObject u = store.user(phone);
                if (u == null) {
                    return "0";
                }
                if (!codeMatches(phone, r.any("SmsCode", "code"))) {
                    return "-1";
                }
                u.put("miPass", Store.md5(r.p("Pwd")));
                return "1";
            }
        });
        on("/ver3.0/UserReg.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                return registerUser(r);
            }
        });
        on("/ver3.0/ValidateSign.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                return "1";
            }
        });
        on("/ver3.0/ValidateUserKey.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                boolean ok = u != null && keyMatches(u, r.p("UserKey"));
                JSONObject o = Out.ok(ok);
                o.put("IsSuccess", true);
                return o;
            }
        });
        on("/ver3.0/UpdateVersion.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return "0";
                }
                u.put("UpdateVersion", r.p("UpdateVersion"));
                return "1";
            }
        });
        TradeServer.Api detail = new TradeServer.Api() {
            public Object handle(Req r) {
                JSONArray list = new JSONArray();
                JSONObject u = store.user(r.any("UserCustomerId", "UserCustomerName"));
                if (u != null) {
                    JSONObject v = userView(u);
                    JSONObject me = store.user(r.p("MyUserCustomerId"));
                    v.put("IsGuanZhued", me != null && isFriend(me, u) ? "1" : "0");
                    list.add(v);
                }
                return list;
            }
        };
        on("/getUserCustomerDetail.aspx", detail);
        on("/getUserCustomerDetail_2.aspx", detail);
        on("/getUserCustomerByName.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                return offlineMessages(r);
            }
        });
        on("/ver3.0/UpdateUserCustomerByParam.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return "0";
                }
                copyAll(r, u, "UserCustomerId", "UserCustomerName", "AccountID", "miPass", "UserKey", "TempValue1");
                return "1";
            }
        });
        on("/ver3.0/UpdateUserCustomerHeadImg_New.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                return setImage(r, "HeadImg");
            }
        });
        on("/ver3.0/UpdateUserCustomerBgImgUrl.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                return setImage(r, "BgImgUrl");
            }
        });
        on("/ver3.0/UpdateUserHeadImgAndPhone.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return "0";
                }
                String url = firstUpload(r);
                if (url != null) {
                    u.put("HeadImg", url);
                }
                copy(r, u, "MobilePhone", "niName");
                return "1";
            }
        });
        on("/ver3.0/UpdateUserCustomerPassword.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return "False";
                }
                if (r.has("Password") && !r.p("Password").equalsIgnoreCase(s(u, "miPass"))) {
                    return "False";
                }
                if (r.has("NewPassword")) {
                    u.put("miPass", r.p("NewPassword").toUpperCase());
                } else if (r.has("Pass")) {
                    // UpdatePasswordDialog (settings) sends the plain password and reads "1" as saved.
                    u.put("miPass", Store.md5(r.p("Pass")));
                    return "1";
                } else {
                    return "False";
                }
                return "True";
            }
        });
        on("/ver3.0/UpdateBindingPhone.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return Out.fail("账户不存在");
                }
                if ("1".equals(r.p("type"))) {
                    // Checks the password before the phone may be changed.
                    JSONObject o = r.p("pwd").equalsIgnoreCase(s(u, "miPass")) ? Out.ok("1") : Out.ok("0");
                    o.put("Message", r.p("pwd").equalsIgnoreCase(s(u, "miPass")) ? "" : "密码错误");
                    return o;
                }
                String phone = r.p("MobilePhone");
                if (!codeMatches(phone, r.p("LastCode"))) {
                    JSONObject o = Out.ok("0");
                    o.put("Message", "验证码错误");
                    return o;
                }
                u.put("MobilePhone", phone);
                u.put("TempValue1", "1");
                JSONObject o = Out.ok("1");
                o.put("Message", "绑定成功");
                return o;
            }
        });
        on("/ver3.0/setOrUpdateCashPwd.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // AddPasswordCallback: text ending "True" = saved (NewPassword: MD5 of the upper-cased password).
                JSONObject u = me(r);
                String pwd = r.any("NewPassword", "CashPwd", "Pwd", "pwd", "NewPwd", "Password");
                if (u == null || pwd.isEmpty()) {
                    return "False";
                }
                u.put("CashPwd", pwd);
                return "True";
            }
        });
    }

    // ---- sign-in ----

    private Object login(Req r) {
        String name = r.any("UserCustomerName", "MobilePhone", "AccountName");
        String pass = r.any("miPass", "Pwd", "Password");
        JSONObject u = store.user(name);
        if (u == null || pass.isEmpty() || !pass.equalsIgnoreCase(s(u, "miPass"))) {
            return "0";
        }
        u.put("UserKey", store.newKey());
        u.put("AppVer", r.p("AppVer"));
        u.put("MobileType", r.p("MobileType"));
        u.put("OSVer", r.p("OSVer"));
        JSONArray list = new JSONArray();
        list.add(selfView(u));
        return list.toJSONString();
    }

    // ---- registration ----

    private Object registerUser(Req r) {
        String name = r.any("UserCustomerName", "MobilePhone");
        int cut = name.indexOf('\u222B');
        String phone = cut >= 0 ? name.substring(0, cut) : name;
        JSONObject o = Out.ok("0");
        if (phone.isEmpty() || r.p("Pwd").isEmpty()) {
            o.put("Content", "3");
            o.put("Message", "注册失败，请稍后重试");
        } else if (store.user(phone) != null) {
            o.put("Content", "-1");
            o.put("Message", "该手机号已注册，请直接登录");
        } else if (!codeMatches(phone, r.p("LastCode"))) {
            o.put("Content", "2");
            o.put("Message", "验证码错误");
        } else {
            JSONObject company = new JSONObject(true);
            company.put("CompanyName", r.p("CompanyName"));
            company.put("CompanyLogoUrl", "");
            company.put("Address", "");
            int accountId = store.add(Store.COMPANY, "AccountID", company);
            JSONObject u = new JSONObject(true);
            u.put("UserCustomerName", phone);
            u.put("MobilePhone", phone);
            u.put("AccountID", String.valueOf(accountId));
            u.put("niName", r.has("niName") ? r.p("niName") : phone);
            u.put("miPass", Store.md5(r.p("Pwd")));
            u.put("TempValue1", "1");
            u.put("IsCompanyUser", "1");
            u.put("IsQunManager", "0");
            u.put("Sex", r.has("Sex") ? r.p("Sex") : "1");
            String head = r.upload("HeadImg");
            u.put("HeadImg", head != null ? head : (r.p("HeadImg").startsWith("http") ? r.p("HeadImg") : ""));
            u.put("BgImgUrl", "");
            for (String k : new String[]{"Age", "Birthday", "Profession", "QianMing", "XingQuAiHao", "GeRenShuoMing",
                    "EMail", "DeptID", "DeptName", "Country", "City", "Area_p", "Area_t", "QQ", "BindQQ", "BindWeiXin",
                    "BindWeiBo", "ZhiYe", "leaguerID", "leaguerName", "TrueName", "ProductKeyWord1", "ProductKeyWord2",
                    "ProductKeyWord3", "longitude", "latitude", "location", "pushable", "deviceToken", "heartbeat", "inline"}) {
                u.put(k, "");
            }
            String big = r.any("o2oBigIndustryId", "BigIndustryId");
            String bigName = r.any("o2oBigIndustryName", "BigIndustryName");
            u.put("BigIndustryId", big.isEmpty() ? "0" : big);
            u.put("BigIndustryName", bigName);
            u.put("o2oBigIndustryId", big.isEmpty() ? "0" : big);
            u.put("o2oBigIndustryName", bigName);
            for (String k : new String[]{"MidIndustryId", "SmallIndustryId", "o2oMidIndustryId", "o2oSmallIndustryId"}) {
                u.put(k, "0");
            }
            for (String k : new String[]{"MidIndustryName", "SmallIndustryName", "o2oMidIndustryName", "o2oSmallIndustryName"}) {
                u.put(k, "");
            }
            u.put("YaoQingRenShouJi", r.p("YaoQingRenShouJi"));
            int id = store.add(Store.USER, "UserCustomerId", u);
            u.put("UserCustomerId", String.valueOf(id));
            company.put("UserCustomerId", String.valueOf(id));
            if (company.getString("CompanyName").isEmpty()) {
                company.put("CompanyName", "");
            }
            o.put("Content", "1");
            o.put("Message", "注册成功");
        }
        return o;
    }

    private Object resetPassword(Req r) {
        JSONObject u = store.user(r.any("UserCustomerName", "AccountName", "MobilePhone", "mobilePhone", "UserCustomerId"));
        String pwd = r.any("Pwd", "NewPwd", "Password", "pwd");
        if (u == null || pwd.isEmpty()) {
            return Out.fail("修改失败");
        }
        u.put("miPass", pwd.length() == 32 ? pwd.toUpperCase() : Store.md5(pwd));
        JSONObject o = Out.ok(1);
        o.put("ReturnCode", "1");
        return o;
    }

    // ---- details ----

    private Object setImage(Req r, String field) {
        JSONObject u = me(r);
        if (u == null) {
            return "0";
        }
        String url = firstUpload(r);
        if (url == null) {
            return "0";
        }
        u.put(field, url);
        if ("BgImgUrl".equals(field)) {
            u.put("backgroundImg", url);
        }
        return "1\u222B" + url;
    }

    static String firstUpload(Req r) {
        java.util.List<String> urls = r.uploads();
        if (!urls.isEmpty()) {
            return urls.get(0);
        }
        for (String k : new String[]{"HeadImg", "file", "img", "BgImg", "BgImgUrl", "fuImg", "Image", "pic"}) {
            String u = r.upload(k);
            if (u != null) {
                return u;
            }
        }
        return null;
    }

    /**
     * The messages left for the account while it was away (the chat API's stored messages),
     * in the shape ResponseParser.handleMessages reads: {"data":[{type, content, file, timestamp,
     * usercustomerid, headimg, mid, fileType, sender, niname, title}]}. They are handed out once.
     */
    private Object offlineMessages(Req r) {
        String name = r.p("UserCustomerName");
        JSONArray data = new JSONArray();
        for (JSONObject m : store.where(Store.MESSAGE, "receiver", name)) {
            if ("1".equals(m.getString("fetched"))) {
                continue;
            }
            m.put("fetched", "1");
            JSONObject sender = store.user(s(m, "sender"));
            data.add(0, Out.obj("type", s(m, "type"), "content", s(m, "content"), "file", s(m, "file"),
                    "fileType", s(m, "fileType"), "timestamp", s(m, "timestamp"), "mid", s(m, "mid"),
                    "sender", s(m, "sender"), "title", s(m, "title"),
                    "usercustomerid", sender == null ? "" : s(sender, "UserCustomerId"),
                    "headimg", sender == null ? "" : s(sender, "HeadImg"),
                    "niname", sender == null ? "" : s(sender, "niName")));
        }
        return Out.obj("code", "200", "data", data);
    }

    boolean isFriend(JSONObject me, JSONObject other) {
        for (JSONObject f : store.where(Store.FRIEND, "UserCustomerId1", s(me, "UserCustomerId"))) {
            if (s(other, "UserCustomerId").equals(s(f, "UserCustomerId2"))) {
                return true;
            }
        }
        return false;
    }

    private static String phone(Req r) {
        return r.any("mobilePhone", "MobilePhone", "phone");
    }

    private boolean codeMatches(String phone, String code) {
        String sent = store.code(phone);
        return sent != null && !code.isEmpty() && sent.equals(code.trim());
    }

    private static boolean keyMatches(JSONObject u, String key) {
        String k = s(u, "UserKey");
        // The app keeps the key URL-encoded with "+" written as "\u222B"; a plain hex key is unchanged.
        return !k.isEmpty() && k.equalsIgnoreCase(key.replace("\u222B", "+"));
    }
}
