// Stand-in for the app's web server, which can't be had: the chat part's HTTP API
// (com.galvanix.ichat.app.URLConstant paths under AppConfig.serverUrl, i.e. /ichat/api/...).
package com.example.stub.web;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.stub.im.ImServer;

import java.util.Collections;

/**
 * The chat HTTP API in the answer format of HttpAPIRequester:
 * {"code":"200","message":"...","data":...}. Messages sent here go to the IM stand-in
 * (TradeServer.imServer), which pushes them and gives their mid and time; they are also kept
 * (and handed to the account by getUserCustomerByName.aspx when it next signs in) and told to the
 * server's MessageListeners. Files uploaded under a key are served back at "/" + key.
 */
final class ChatApi extends ApiGroup {

    ChatApi(TradeServer server) {
        super(server);
    }

    private static JSONObject answer(String code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    @Override
    void register() {
        on("/ichat/api/message/send", new TradeServer.Api() {
            public Object handle(Req r) {
                if (r.p("receiver").isEmpty()) {
                    return answer("500", "no receiver", null);
                }
                // The server knows the sending account: its id (and name, picture) go with the
                // message where the app left them out (friend requests send only the text fields).
                JSONObject from = store.user(r.p("sender"));
                if (from != null) {
                    for (String[] k : new String[][]{{"usercustomerid", "UserCustomerId"}, {"niname", "niName"}, {"headimg", "HeadImg"}}) {
                        if (!r.has(k[0])) {
                            r.params.put(k[0], s(from, k[1]));
                        }
                    }
                }
                JSONObject m = new JSONObject(true);
                for (String k : new String[]{"content", "title", "sender", "receiver", "type", "file", "fileType", "format"}) {
                    m.put(k, r.p(k));
                }
                ImServer im = server.im();
                JSONObject sent = im == null ? null : im.deliver(r.params);
                m.put("timestamp", sent == null ? String.valueOf(System.currentTimeMillis()) : s(sent, "timestamp"));
                int id = store.add(Store.MESSAGE, "messageId", m);
                m.put("mid", sent == null ? String.valueOf(id) : s(sent, "mid"));
                server.fireMessage(m);
                return answer("200", "ok", Out.obj("mid", s(m, "mid"), "timestamp", s(m, "timestamp")));
            }
        });
        on("/getUserCustomerDetailMenu.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                // ChatFriendMessageActivity.startGetUserInfo reads ChatUserInfoResponse: the chat
                // partner under UserInfo, and the account's menu (none are kept here).
                JSONObject u = store.user(r.p("UserCustomerId"));
                JSONObject o = new JSONObject(true);
                o.put("UserInfo", u == null ? new JSONArray() : Out.array(Collections.singletonList(userView(u))));
                o.put("MenuInfo", new JSONArray());
                o.put("MenuInfoSub", new JSONArray());
                return o;
            }
        });
        on("/ichat/api/friend/add", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject a = store.user(r.p("account"));
                JSONObject b = store.user(r.p("friend"));
                if (a == null || b == null) {
                    return answer("404", "no such account", null);
                }
                for (JSONObject[] pair : new JSONObject[][]{{a, b}, {b, a}}) {
                    boolean known = false;
                    for (JSONObject f : store.where(Store.FRIEND, "UserCustomerId1", s(pair[0], "UserCustomerId"))) {
                        known |= s(pair[1], "UserCustomerId").equals(s(f, "UserCustomerId2"));
                    }
                    if (!known) {
                        JSONObject f = new JSONObject(true);
                        f.put("UserCustomerId1", s(pair[0], "UserCustomerId"));
                        f.put("UserCustomerId2", s(pair[1], "UserCustomerId"));
                        f.put("BackName", "");
                        store.add(Store.FRIEND, "FriendId", f);
                    }
                }
                return answer("200", "ok", userView(b));
            }
        });
        on("/ichat/api/group/member/add", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject g = store.get(Store.GROUP, r.p("groupId"));
                JSONObject u = store.user(r.p("account"));
                if (g == null || u == null) {
                    return answer("404", "no such group or account", null);
                }
                boolean member = false;
                for (JSONObject m : store.where(SocialApi.MEMBER, "GroupID", s(g, "GroupID"))) {
                    member |= s(u, "UserCustomerId").equals(s(m, "UserCustomerId"));
                }
                if (!member) {
                    JSONObject m = new JSONObject(true);
                    m.put("GroupID", s(g, "GroupID"));
                    m.put("UserCustomerId", s(u, "UserCustomerId"));
                    m.put("UserType", "0");
                    m.put("UserNameInGroup", s(u, "niName"));
                    store.add(SocialApi.MEMBER, "MemberId", m);
                }
                server.groupChanged(s(g, "GroupID"));
                return answer("200", "ok", null);
            }
        });
        on("/ichat/api/user/online", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = store.user(r.p("targetAccount"));
                ImServer im = server.im();
                boolean online = u != null && im != null && im.isOnline(s(u, "UserCustomerName"));
                return answer(u == null ? "404" : "200", "", Out.obj("account", r.p("targetAccount"), "online", online ? "1" : "0"));
            }
        });
        on("/ichat/api/file/upload", new TradeServer.Api() {
            public Object handle(Req r) {
                String key = r.p("key");
                Req.Upload f = r.files.get("file");
                if (key.isEmpty() || f == null) {
                    return answer("500", "no file", null);
                }
                store.putFileAt(key, f.contentType, f.bytes);
                return answer("200", "ok", Out.obj("key", key, "url", r.url("/" + key)));
            }
        });
    }
}
