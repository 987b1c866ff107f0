// Stand-in for the app's web server, which can't be had: another person's page, feedback and
// "与我相关" (likes and comments others left on the user's dynamics).
package com.example.stub.web;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * PersonalHomePage.ashx Method=PersonalInfo (PersonanInformationActivity reads Types.CompanyInfo),
 * AddYiJianFanKui.ashx (FeedbackActivity, "1" = kept), getYuWoXiangGuanCount.aspx (the number not
 * yet seen), getYuWoXiangGuan.aspx (the likes and comments on the user's dynamics, newest first)
 * and ClickYuWoXiangGuan.aspx (marks them seen).
 */
final class ProfileApi extends ApiGroup {
    static final String FEEDBACK = "feedback";

    ProfileApi(TradeServer server) {
        super(server);
    }

    @Override
    void register() {
        on("/ver4.0/PersonalHomePage.ashx", "PersonalInfo", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject me = me(r);
                JSONObject other = store.user(r.any("PersonalUserId", "FriendUserId"));
                if (me == null) {
                    JSONObject o = Out.fail("请先登录");
                    o.put("ReturnCode", "-1");
                    return o;
                }
                if (other == null) {
                    return Out.fail("用户不存在");
                }
                String meId = s(me, "UserCustomerId");
                String otherId = s(other, "UserCustomerId");
                if (!meId.equals(otherId)) {
                    // A look at another's details is a visit (RecentVisitorsActivity lists the visitors).
                    JSONObject visit = new JSONObject(true);
                    visit.put("UserCustomerId", meId);
                    visit.put("VisitedUserCustomerId", otherId);
                    store.add(Store.VISIT, "VisitId", visit);
                }
                JSONObject mine = friendship(meId, otherId);
                List<String> hisFriends = friendIds(otherId);
                int common = 0;
                for (String id : friendIds(meId)) {
                    if (hisFriends.contains(id)) {
                        common++;
                    }
                }
                JSONObject company = store.company(s(other, "AccountID"));
                JSONObject info = new JSONObject(true);
                info.put("UserName", s(other, "UserCustomerName"));
                info.put("niName", s(other, "niName"));
                info.put("CompanyName", s(company, "CompanyName"));
                info.put("CompanyID", Store.toInt(s(other, "AccountID"), 0));
                info.put("ContactArea", s(company, "Address"));
                info.put("AccountID", Store.toInt(s(other, "AccountID"), 0));
                info.put("MobilePhone", s(other, "MobilePhone"));
                info.put("Sex", Store.toInt(s(other, "Sex"), 1));
                info.put("BackName", s(mine, "BackName"));
                info.put("FriendCount", hisFriends.size());
                info.put("CommCount", common);
                info.put("IsFriend", mine != null ? 1 : 0);
                info.put("bgImageUrl", s(other, "BgImgUrl"));
                info.put("HeadImg", s(other, "HeadImg"));
                info.put("Profession", s(other, "Profession"));
                info.put("BgImgUrl", s(other, "BgImgUrl"));
                info.put("ContactEmail", s(other, "EMail"));
                JSONObject o = Out.ok(1);
                o.put("ReturnCode", "1");
                o.put("Types", Out.obj("CompanyInfo", info));
                return o;
            }
        });
        on("/ver3.0/AddYiJianFanKui.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                String text = r.p("vbfkNeiRong_0");
                if (text.isEmpty()) {
                    return "0";
                }
                JSONObject f = new JSONObject(true);
                f.put("UserCustomerId", r.any("vbfkUserCustomerId_0", "UserCustomerId", "userCustomerId_0"));
                f.put("BiaoTi", r.p("vbfkBiaoTi_0"));
                f.put("NeiRong", text);
                store.add(FEEDBACK, "YiJianFanKuiID", f);
                return "1";
            }
        });
        on("/getYuWoXiangGuanCount.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                int n = 0;
                for (JSONObject e : aboutMe(r.p("UserCustomerId"))) {
                    if (!"1".equals(s(e, "Seen"))) {
                        n++;
                    }
                }
                return String.valueOf(n);
            }
        });
        on("/getYuWoXiangGuan.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject e : aboutMe(r.p("UserCustomerId"))) {
                    list.add(view(e));
                }
                return Out.array(Out.page(list, Store.toInt(r.p("PageIndex"), 1), Store.toInt(r.p("PageSize"), 10)));
            }
        });
        on("/ClickYuWoXiangGuan.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                for (JSONObject e : aboutMe(r.p("UserCustomerId"))) {
                    e.put("Seen", "1");
                }
                return "1";
            }
        });
    }

    private JSONObject friendship(String a, String b) {
        for (JSONObject f : store.where(Store.FRIEND, "UserCustomerId1", a)) {
            if (b.equals(s(f, "UserCustomerId2"))) {
                return f;
            }
        }
        return null;
    }

    private List<String> friendIds(String id) {
        List<String> ids = new ArrayList<String>();
        for (JSONObject f : store.where(Store.FRIEND, "UserCustomerId1", id)) {
            ids.add(s(f, "UserCustomerId2"));
        }
        return ids;
    }

    /** Likes and comments by others on the user's dynamics, newest first (the records themselves). */
    private List<JSONObject> aboutMe(String uid) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        if (uid.isEmpty()) {
            return out;
        }
        for (JSONObject d : store.where(SocialApi.DYNAMIC, "UserCustomerId", uid)) {
            String id = s(d, "XiangPianQiangID");
            for (String kind : new String[]{Store.PRAISE, Store.COMMENT}) {
                for (JSONObject e : store.where(kind, "XiangPianQiangID", id)) {
                    if (!uid.equals(s(e, "UserCustomerId"))) {
                        out.add(e);
                    }
                }
            }
        }
        java.util.Collections.sort(out, new java.util.Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return s(b, "CreateTime").compareTo(s(a, "CreateTime"));
            }
        });
        return out;
    }

    private JSONObject view(JSONObject e) {
        boolean like = e.containsKey("XiangPianQiangDianZanID");
        JSONObject d = store.get(SocialApi.DYNAMIC, s(e, "XiangPianQiangID"));
        JSONObject u = store.user(s(e, "UserCustomerId"));
        JSONObject v = new JSONObject(true);
        v.put("YuWoXiangGuanID", (like ? "Z" : "P") + (like ? s(e, "XiangPianQiangDianZanID") : s(e, "XiangPianQiangPingLunID")));
        v.put("InfoType", "6");
        v.put("InfoID", s(e, "XiangPianQiangID"));
        v.put("InfoContent", s(d, "TxtContent"));
        v.put("ImgUrl", s(d, "Img1"));
        v.put("IsDianZan", like ? "1" : "0");
        v.put("PingLunContent", like ? "" : s(e, "PingLunContent"));
        v.put("PingLunUserCustomerId", s(e, "UserCustomerId"));
        v.put("niName", s(u, "niName"));
        v.put("UserCustomerName", s(u, "UserCustomerName"));
        v.put("HeadImg", s(u, "HeadImg"));
        v.put("HuiFuedUserCustomerId", s(e, "HuiFuedUserCustomerId"));
        v.put("CreateTime", s(e, "CreateTime"));
        return v;
    }
}
