// Stand-in for the app's web server, which can't be had: what its handler groups share.
package com.example.stub.web;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of handlers for one part of the server (accounts, products, ...), with the views of
 * stored records that several groups answer with.
 */
abstract class ApiGroup {

    final TradeServer server;
    final Store store;

    ApiGroup(TradeServer server) {
        this.server = server;
        this.store = server.store();
    }

    abstract void register();

    void on(String path, TradeServer.Api api) {
        server.on(path, api);
    }

    void on(String path, String method, TradeServer.Api api) {
        server.on(path, method, api);
    }

    /** The account a request is made for (its UserCustomerId ...), or null. */
    JSONObject me(Req r) {
        return store.user(r.uid());
    }

    static String s(JSONObject o, String key) {
        if (o == null) {
            return "";
        }
        String v = o.getString(key);
        return v == null ? "" : v;
    }

    /**
     * An account as others see it: the names the app reads from user details (login answer,
     * UserInfoResponse, Friend, UserDetail ...) without its password hash and key.
     */
    JSONObject userView(JSONObject u) {
        JSONObject v = Out.with(u);
        v.remove("miPass");
        v.remove("UserKey");
        v.remove("CashPwd");
        JSONObject c = store.company(s(u, "AccountID"));
        if (c != null) {
            v.put("Company", s(c, "CompanyName"));
            v.put("AccountName", s(c, "CompanyName"));
            v.put("CompanyName", s(c, "CompanyName"));
            v.put("CompanyLogoUrl", s(c, "CompanyLogoUrl"));
            v.put("CompanyAddress", s(c, "Address"));
        }
        if (u.containsKey("Email")) {
            // The profile screen saves "Email"; the login and user details read "EMail".
            v.put("EMail", s(u, "Email"));
        }
        String id = s(u, "UserCustomerId");
        v.put("UsercustomerId", id);
        v.put("ProductCount", String.valueOf(store.where(Store.PRODUCT, "UserCustomerId", id).size()));
        v.put("CaiGouCount", String.valueOf(store.where(Store.PURCHASE, "UserCustomerId", id).size()));
        v.put("JobCount", "0");
        v.put("ZiZhiCount", String.valueOf(store.where(Store.CERTIFICATE, "AccountID", s(u, "AccountID")).size()));
        v.put("account", s(u, "UserCustomerName"));
        v.put("name", s(u, "niName"));
        v.put("icon", s(u, "HeadImg"));
        return v;
    }

    /** The account itself, as the sign-in answer gives it (with its key). */
    JSONObject selfView(JSONObject u) {
        JSONObject v = userView(u);
        v.put("UserKey", s(u, "UserKey"));
        return v;
    }

    List<JSONObject> userViews(List<JSONObject> users) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject u : users) {
            list.add(userView(u));
        }
        return list;
    }

    /** Copies every request parameter given (when present) into the record. */
    static void copy(Req r, JSONObject record, String... names) {
        for (String n : names) {
            if (r.params.containsKey(n)) {
                record.put(n, r.p(n));
            }
        }
    }

    /** Copies all request parameters into the record, but not the ones named. */
    static void copyAll(Req r, JSONObject record, String... except) {
        outer:
        for (String n : r.params.keySet()) {
            for (String e : except) {
                if (e.equalsIgnoreCase(n)) {
                    continue outer;
                }
            }
            if (n.equalsIgnoreCase("userCustomerId_0") || n.equalsIgnoreCase("timestamp")
                    || n.equalsIgnoreCase("UserKey") || n.equalsIgnoreCase("Method") || n.equalsIgnoreCase("methodData")
                    || n.equalsIgnoreCase("action")) {
                continue;
            }
            record.put(n, r.p(n));
        }
    }
}
