// Stand-in for the app's web server, which can't be had: groups, group posts and comments,
// personal dynamics (photo wall), favourites, friends, visitors, search and shares.
package com.example.stub.web;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Social parts. Groups (CreateGroup_New.ashx answers [{GroupID, GroupName, GroupLogo}]; the old
 * .aspx lists answer bare arrays read by ResponseParser with GroupID, GroupName, GroupLogo,
 * GroupMemberCount ...), group posts (AddAppGroupInfo_New.aspx answers "1@content@imageUrls"),
 * dynamics (AddResource.ashx with TxtContent and Img1..6; Event.ashx methodData=Event lists them,
 * DynamicCircleEventUtil), favourites (AddShouCang.ashx), friends and visitors.
 */
final class SocialApi extends ApiGroup {

    SocialApi(TradeServer server) {
        super(server);
    }

    static final String MEMBER = "groupMember";
    static final String DYNAMIC = "dynamic";

    @Override
    void register() {
        groups();
        groupPosts();
        dynamics();
        favourites();
        friends();
        search();
    }

    // ---- groups ----

    private List<JSONObject> membersOf(String groupId) {
        return store.where(MEMBER, "GroupID", groupId);
    }

    /** The members let in (an applicant waits with Forbid "1" until the owner lets him in). */
    private List<JSONObject> joinedOf(String groupId) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject m : membersOf(groupId)) {
            if (!"1".equals(s(m, "Forbid"))) {
                list.add(m);
            }
        }
        return list;
    }

    private JSONObject membership(String groupId, String userId) {
        for (JSONObject m : membersOf(groupId)) {
            if (userId.equals(s(m, "UserCustomerId"))) {
                return m;
            }
        }
        return null;
    }

    private void join(JSONObject g, JSONObject u, String type) {
        if (membership(s(g, "GroupID"), s(u, "UserCustomerId")) != null) {
            return;
        }
        JSONObject m = new JSONObject(true);
        m.put("GroupID", s(g, "GroupID"));
        m.put("UserCustomerId", s(u, "UserCustomerId"));
        m.put("UserType", type);
        m.put("UserNameInGroup", s(u, "niName"));
        store.add(MEMBER, "MemberId", m);
    }

    /** A group with the names the group parsers read. */
    JSONObject groupView(JSONObject g, String viewer) {
        JSONObject v = Out.with(g);
        String id = s(g, "GroupID");
        List<JSONObject> members = joinedOf(id);
        JSONObject owner = store.user(s(g, "UserCustomerId"));
        v.put("GroupID", id);
        v.put("GroupNo", id);
        v.put("GroupMemberCount", String.valueOf(members.size()));
        v.put("QunZhuUserCustomerId", s(g, "UserCustomerId"));
        v.put("GroupImageUrl", s(g, "GroupLogo"));
        v.put("HeadImg", owner == null ? "" : s(owner, "HeadImg"));
        v.put("niName", owner == null ? "" : s(owner, "niName"));
        v.put("UserCustomerName", owner == null ? "" : s(owner, "UserCustomerName"));
        JSONObject mine = viewer == null ? null : membership(id, viewer);
        v.put("UserType", mine == null ? "" : s(mine, "UserType"));
        v.put("UserNameInGroup", mine == null ? "" : s(mine, "UserNameInGroup"));
        // The viewer's state (GroupInfoHandler): "-1" not in the group, "1" applied and waiting, else a member.
        v.put("Forbid", mine == null ? "-1" : mine.containsKey("Forbid") ? s(mine, "Forbid") : "0");
        JSONArray imgs = new JSONArray();
        for (JSONObject m : members) {
            JSONObject u = store.user(s(m, "UserCustomerId"));
            if (u != null) {
                imgs.add(s(u, "HeadImg"));
            }
        }
        v.put("memberImg", imgs.toJSONString());
        for (String k : new String[]{"GroupDesc", "QunGongGao", "GroupAddress", "GroupType", "Forbid", "DoNotTips", "JiaQunYanZheng"}) {
            if (!v.containsKey(k)) {
                v.put(k, "");
            }
        }
        return v;
    }

    private JSONArray groupArray(List<JSONObject> groups, String viewer) {
        JSONArray a = new JSONArray();
        for (JSONObject g : groups) {
            a.add(groupView(g, viewer));
        }
        return a;
    }

    private JSONObject memberView(JSONObject m) {
        JSONObject u = store.user(s(m, "UserCustomerId"));
        JSONObject v = u == null ? new JSONObject(true) : userView(u);
        v.put("UserNameInGroup", s(m, "UserNameInGroup"));
        v.put("UserType", s(m, "UserType"));
        v.put("IsGuanZhued", "0");
        return v;
    }

    private void groups() {
        on("/ver3.0/CreateGroup_New.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null || r.p("GroupName").isEmpty()) {
                    return "0";
                }
                JSONObject g = new JSONObject(true);
                copyAll(r, g);
                g.put("UserCustomerId", s(u, "UserCustomerId"));
                String logo = AccountApi.firstUpload(r);
                g.put("GroupLogo", logo == null ? "" : logo);
                int id = store.add(Store.GROUP, "GroupID", g);
                g.put("GroupID", String.valueOf(id));
                join(g, u, "1");
                server.groupChanged(String.valueOf(id));
                JSONArray a = new JSONArray();
                a.add(groupView(g, s(u, "UserCustomerId")));
                return a.toJSONString();
            }
        });
        on("/ver3.0/UpdateGroup_New.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject g = store.get(Store.GROUP, r.any("GroupID", "GroupId"));
                if (g == null) {
                    return "0";
                }
                copyAll(r, g, "GroupID", "GroupId", "UserCustomerId");
                String logo = AccountApi.firstUpload(r);
                if (logo != null) {
                    g.put("GroupLogo", logo);
                }
                JSONArray a = new JSONArray();
                a.add(groupView(g, r.uid()));
                return a.toJSONString();
            }
        });
        TradeServer.Api update = new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject g = store.get(Store.GROUP, r.any("GroupID", "GroupId", "groupid"));
                if (g == null) {
                    return r.path.endsWith(".ashx") && r.path.contains("ver4.0") ? Out.fail("群不存在") : "0";
                }
                copyAll(r, g, "GroupID", "GroupId", "groupid", "UserCustomerId");
                return r.path.toLowerCase().contains("groupmanager") ? Out.ok(1) : "1";
            }
        };
        on("/ver3.0/UpdateGroupName.ashx", update);
        on("/ver4.0/GroupManager.ashx", update);
        on("/ver3.0/setAppIMGroupNewMemberForbid.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // The owner lets an applicant in (Forbid=0), NewFriendActivity: "1" done.
                JSONObject m = membership(r.any("GroupId", "GroupID"), r.p("UserCustomerId"));
                if (m == null) {
                    return "0";
                }
                m.put("Forbid", r.p("Forbid"));
                server.groupChanged(s(m, "GroupID"));
                return "1";
            }
        });
        on("/ver3.0/UpdateAppIMUserNameInGroup.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject m = membership(r.any("GroupID", "GroupId"), r.uid());
                if (m == null) {
                    return "0";
                }
                m.put("UserNameInGroup", r.any("UserNameInGroup", "NickName", "Name"));
                return "1";
            }
        });
        TradeServer.Api myGroups = new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject m : store.where(MEMBER, "UserCustomerId", r.p("UserCustomerId"))) {
                    JSONObject g = store.get(Store.GROUP, s(m, "GroupID"));
                    if (g != null && !"1".equals(s(m, "Forbid"))) {
                        list.add(g);
                    }
                }
                return groupArray(Out.page(list, r), r.p("UserCustomerId"));
            }
        };
        on("/getGroupListFromUserCustomerId.aspx", myGroups);
        TradeServer.Api allGroups = new TradeServer.Api() {
            public Object handle(Req r) {
                String name = r.p("GroupName");
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject g : store.all(Store.GROUP)) {
                    if ((name.isEmpty() || s(g, "GroupName").contains(name))
                            && (r.p("BigIndustryId").isEmpty() || r.p("BigIndustryId").equals(s(g, "BigIndustryId")))) {
                        list.add(g);
                    }
                }
                return groupArray(Out.page(list, r), r.uid());
            }
        };
        on("/searchAllGroup.aspx", allGroups);
        on("/getTuiJianGroup.aspx", allGroups);
        on("/getTuiJianGroupByIndustryId.aspx", allGroups);
        TradeServer.Api members = new TradeServer.Api() {
            public Object handle(Req r) {
                JSONArray a = new JSONArray();
                List<JSONObject> list = joinedOf(r.any("GroupID", "GroupId"));
                int top = r.i("TopN", list.size());
                for (JSONObject m : list.subList(0, Math.min(top, list.size()))) {
                    a.add(memberView(m));
                }
                return a;
            }
        };
        on("/getGroupChengYuan.aspx", members);
        on("/getGroupChengYuanTopN.aspx", members);
        on("/getGroupChengYuanHaveHeadImgTopN.aspx", members);
        on("/getGroupChengYuanCount.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject g = store.get(Store.GROUP, r.any("GroupId", "GroupID"));
                JSONArray a = new JSONArray();
                if (g != null) {
                    a.add(Out.obj("GroupImageUrl", s(g, "GroupLogo"), "CurrentCount", String.valueOf(joinedOf(s(g, "GroupID")).size()),
                            "LimitCount", g.containsKey("GroupMemberLimit") ? s(g, "GroupMemberLimit") : "200"));
                }
                return a;
            }
        });
        TradeServer.Api detail = new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject g = store.get(Store.GROUP, r.any("groupid", "GroupId", "GroupID"));
                JSONArray a = new JSONArray();
                if (g != null) {
                    a.add(groupView(g, r.any("usercustomerid", "UserCustomerId")));
                }
                return a;
            }
        };
        on("/getGroupDetailAndMemImg.aspx", new TradeServer.Api() {
            public Object handle(Req r) throws Exception {
                // ResponseParser.parseGroupsAndMembers: the group, "∫", then [{memberImg}] of its members.
                JSONObject g = store.get(Store.GROUP, r.any("groupid", "GroupId", "GroupID"));
                JSONArray imgs = new JSONArray();
                if (g != null) {
                    for (JSONObject m : joinedOf(s(g, "GroupID"))) {
                        imgs.add(Out.obj("memberImg", s(store.user(s(m, "UserCustomerId")), "HeadImg")));
                    }
                }
                return ((JSONArray) detail.handle(r)).toJSONString() + "∫" + imgs.toJSONString();
            }
        });
        on("/getGroupDetail.aspx", detail);
        on("/getAccounIdGroupID.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                // Company groups are not kept apart from other groups.
                return new JSONArray();
            }
        });
        on("/ver3.0/ApplyJoinGroup.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // GroupInfomationCallback: "1" applied (waits for the owner, setAppIMGroupNewMemberForbid), "2" already in, "0" failed.
                JSONObject g = store.get(Store.GROUP, r.any("GroupID", "GroupId"));
                JSONObject u = store.user(r.p("UserCustomerId"));
                if (g == null || u == null) {
                    return "0";
                }
                if (membership(s(g, "GroupID"), s(u, "UserCustomerId")) != null) {
                    return "2";
                }
                join(g, u, "0");
                membership(s(g, "GroupID"), s(u, "UserCustomerId")).put("Forbid", "1");
                server.groupChanged(s(g, "GroupID"));
                return "1";
            }
        });
        on("/ver3.0/AddGroupMember.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // AddMembersCallback: "0" added, "1" the group is full, anything else failed.
                JSONObject g = store.get(Store.GROUP, r.any("GroupID", "GroupId"));
                if (g == null || !r.has("Users")) {
                    return "-1";
                }
                String[] ids = r.p("Users").split(",");
                int limit = Store.toInt(g.containsKey("GroupMemberLimit") ? s(g, "GroupMemberLimit") : "200", 200);
                if (membersOf(s(g, "GroupID")).size() + ids.length > limit) {
                    return "1";
                }
                for (String id : ids) {
                    JSONObject u = store.user(id.trim());
                    if (u != null) {
                        join(g, u, "0");
                    }
                }
                server.groupChanged(s(g, "GroupID"));
                return "0";
            }
        });
        on("/ver3.0/DeleteGroupMember.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // GroupChatMemberDeleteCallback: the owner or an admin (UserCustomerId_0) removes UserCustomer1.
                String group = r.any("GroupID_0", "GroupID", "GroupId");
                JSONObject by = membership(group, r.any("UserCustomerId_0", "UserCustomerId"));
                JSONObject m = membership(group, r.any("UserCustomer1", "UserCustomerId1"));
                if (by == null || m == null || "0".equals(s(by, "UserType"))) {
                    return "0";
                }
                store.remove(MEMBER, m.getIntValue("MemberId"));
                server.groupChanged(group);
                return "1";
            }
        });
        on("/ver3.0/TuiChuGroup.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject m = membership(r.any("GroupID", "GroupId"), r.p("UserCustomerId"));
                if (m == null) {
                    return "0";
                }
                store.remove(MEMBER, m.getIntValue("MemberId"));
                server.groupChanged(s(m, "GroupID"));
                return "1";
            }
        });
    }

    // ---- group posts and comments ----

    private void groupPosts() {
        on("/AddAppGroupInfo_New.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return "0";
                }
                JSONObject p = new JSONObject(true);
                copyAll(r, p);
                p.put("UserCustomerId", s(u, "UserCustomerId"));
                p.put("GroupId", r.any("GroupId", "GroupID"));
                List<String> urls = new ArrayList<String>();
                for (int i = 1; i <= 6; i++) {
                    String key = i == 1 ? "FileUrl" : "FileUrl" + i;
                    String url = r.upload(key);
                    if (url == null) {
                        url = r.upload("FileUrl" + i);
                    }
                    p.put(key, url == null ? "" : url);
                    if (url != null) {
                        urls.add(url);
                    }
                }
                store.add(Store.POST, "InfoId", p);
                StringBuilder sb = new StringBuilder();
                for (String url : urls) {
                    sb.append(sb.length() == 0 ? "" : ",").append(url);
                }
                return "1@" + r.any("InfoContent", "content", "Content") + "@" + sb;
            }
        });
        TradeServer.Api list = new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> all = new ArrayList<JSONObject>();
                for (JSONObject p : store.where(Store.POST, "GroupId", r.any("GroupId", "GroupID"))) {
                    if (r.p("InfoType").isEmpty() || r.p("InfoType").equals(s(p, "InfoType"))) {
                        all.add(p);
                    }
                }
                JSONArray a = new JSONArray();
                for (JSONObject p : Out.page(all, r)) {
                    a.add(postView(p));
                }
                // The post list (GroupDongTanListCallback, asking for one InfoType) reads a bare array; the
                // group space (GroupSpaceMainActivity, every kind) reads GroupSpaceResponse {GroupInfos, TotalCount}.
                return r.p("InfoType").isEmpty() ? Out.obj("GroupInfos", a, "TotalCount", all.size()) : a;
            }
        };
        on("/getAppIMGroupInfo.aspx", list);
        on("/getAppIMGroupInfoDetail.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                // ResponseParser.parseInfoDetail reads the post under InfoDetail.
                JSONObject p = store.get(Store.POST, r.p("InfoId"));
                if (p == null) {
                    return new JSONObject();
                }
                JSONObject v = postView(p);
                v.remove("InfoDetail");
                return Out.obj("InfoDetail", v);
            }
        });
        on("/DelAppIMGroupInfo.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject p = store.get(Store.POST, r.p("InfoId"));
                if (p == null || !r.p("UserCustomerId").equals(s(p, "UserCustomerId"))) {
                    return "0";
                }
                store.remove(Store.POST, p.getIntValue("InfoId"));
                return "1";
            }
        });
        on("/DelAppIMGroupInquiry.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                return store.remove(Store.POST, Store.toInt(r.p("InquiryId"), -1)) == null ? "0" : "1";
            }
        });
        on("/ver3.0/AddAppIMGroupInfoPingLun.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return "0";
                }
                JSONObject c = new JSONObject(true);
                copyAll(r, c);
                c.put("UserCustomerId", s(u, "UserCustomerId"));
                // GroupDongTaiActivity sends the post as InfoID; the comment list looks comments up by InfoId.
                c.put("InfoId", r.any("InfoId", "InfoID"));
                c.put("Target", "groupInfo");
                int id = store.add(Store.COMMENT, "PingLunId", c);
                return String.valueOf(id);
            }
        });
        on("/getAppIMGroupInfoPingLun.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONArray a = new JSONArray();
                JSONObject post = store.get(Store.POST, r.p("InfoId"));
                JSONObject author = post == null ? null : store.user(s(post, "UserCustomerId"));
                List<JSONObject> comments = store.where(Store.COMMENT, "InfoId", r.p("InfoId"));
                for (JSONObject c : comments) {
                    JSONObject v = commentView(c);
                    // The post's author: the header picture opens his space.
                    v.put("InfoUserName", s(author, "UserCustomerName"));
                    v.put("InfoUserCustomerId", s(author, "UserCustomerId"));
                    // InverstigateCommentResponse (CommentAdapter, CommentListCallback): commenter and the count.
                    v.put("PingLunName", s(v, "niName"));
                    v.put("PinglunImg", s(v, "HeadImg"));
                    v.put("cunt", String.valueOf(comments.size()));
                    a.add(v);
                }
                return a;
            }
        });
        on("/ver3.0/DeleteGroupInfoPingLun.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                return store.remove(Store.COMMENT, Store.toInt(r.p("PingLunId"), -1)) == null ? "0" : "1";
            }
        });
    }

    private JSONObject postView(JSONObject p) {
        JSONObject v = Out.with(p);
        JSONObject u = store.user(s(p, "UserCustomerId"));
        v.put("InfoId", s(p, "InfoId"));
        v.put("InfoContent", p.containsKey("InfoContent") ? s(p, "InfoContent") : s(p, "content"));
        v.put("InfoDetail", v.getString("InfoContent"));
        v.put("HeadImg", u == null ? "" : s(u, "HeadImg"));
        v.put("niName", u == null ? "" : s(u, "niName"));
        v.put("UserCustomerName", u == null ? "" : s(u, "UserCustomerName"));
        v.put("PingLunCount", String.valueOf(store.where(Store.COMMENT, "InfoId", s(p, "InfoId")).size()));
        v.put("UpdateTime", s(p, "CreateTime"));
        // GroupSpaceAdapter's rows show the author's profession, company and its address.
        JSONObject c = u == null ? null : store.company(s(u, "AccountID"));
        v.put("Profession", u == null ? "" : s(u, "Profession"));
        v.put("CompanyName", c == null ? "" : s(c, "CompanyName"));
        v.put("CompanyAddress", c == null ? "" : s(c, "Address"));
        return v;
    }

    private JSONObject commentView(JSONObject c) {
        JSONObject v = Out.with(c);
        JSONObject u = store.user(s(c, "UserCustomerId"));
        v.put("HeadImg", u == null ? "" : s(u, "HeadImg"));
        v.put("niName", u == null ? "" : s(u, "niName"));
        v.put("UserCustomerName", u == null ? "" : s(u, "UserCustomerName"));
        v.put("UpdateTime", s(c, "CreateTime"));
        return v;
    }

    // ---- personal dynamics (photo wall) ----

    private void dynamics() {
        on("/ver3.0/AddResource.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return "0";
                }
                JSONObject d = new JSONObject(true);
                d.put("UserCustomerId", s(u, "UserCustomerId"));
                d.put("AccountID", s(u, "AccountID"));
                d.put("TxtContent", r.p("TxtContent"));
                for (int i = 1; i <= 6; i++) {
                    String url = r.upload("Img" + i);
                    d.put("Img" + i, url == null ? "" : url);
                }
                imageSize(d, s(d, "Img1"));
                int id = store.add(DYNAMIC, "XiangPianQiangID", d);
                return String.valueOf(id);
            }
        });
        on("/ver3.0/AddUserPhoto.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                String url = AccountApi.firstUpload(r);
                if (u == null) {
                    return "0";
                }
                JSONObject d = new JSONObject(true);
                d.put("UserCustomerId", s(u, "UserCustomerId"));
                d.put("TxtContent", r.p("TxtContent"));
                d.put("Img1", url == null ? r.p("Img1") : url);
                imageSize(d, s(d, "Img1"));
                return "#" + store.add(DYNAMIC, "XiangPianQiangID", d);
            }
        });
        on("/Ver6.0/Event.ashx", "Event", new TradeServer.Api() {
            public Object handle(Req r) {
                String me = r.any("userCustomerId", "UserCustomerId");
                List<JSONObject> all = new ArrayList<JSONObject>();
                for (JSONObject d : store.all(DYNAMIC)) {
                    if (me.equals(s(d, "UserCustomerId")) || isFriend(me, s(d, "UserCustomerId"))) {
                        all.add(d);
                    }
                }
                List<JSONObject> list = new ArrayList<JSONObject>();
                int rn = (r.page() - 1) * r.size() + 1;
                for (JSONObject d : Out.page(all, r)) {
                    list.add(dynamicView(d, rn++));
                }
                return Out.list(list, all.size(), "EventLists");
            }
        });
        on("/Ver6.0/Event.ashx", "EventCurr", new TradeServer.Api() {
            public Object handle(Req r) {
                String since = r.p("StartTime").replace("%20", " ");
                JSONArray curr = new JSONArray();
                for (JSONObject d : store.all(DYNAMIC)) {
                    if (s(d, "CreateTime").compareTo(since) > 0) {
                        JSONObject u = store.user(s(d, "UserCustomerId"));
                        curr.add(Out.obj("HeadImg", u == null ? "" : s(u, "HeadImg"), "Cnt", 1));
                        break;
                    }
                }
                if (curr.isEmpty()) {
                    // FindHandler's RedDotCallback reads EventCurr[0].Cnt: no new dynamic is a count of 0.
                    curr.add(Out.obj("HeadImg", "", "Cnt", 0));
                }
                JSONObject o = Out.ok(curr.size());
                o.put("Types", Out.obj("EventCurr", curr));
                return o;
            }
        });
        on("/ver4.0/PersonalHomePage.ashx", "EventActive", new TradeServer.Api() {
            public Object handle(Req r) {
                List<JSONObject> all = store.where(DYNAMIC, "UserCustomerId", r.any("PersonalUserId", "UserCustomerId"));
                List<JSONObject> list = new ArrayList<JSONObject>();
                int rn = (r.page() - 1) * r.size() + 1;
                for (JSONObject d : Out.page(all, r)) {
                    JSONObject v = dynamicView(d, rn++);
                    v.put("EventID", s(d, "XiangPianQiangID"));
                    v.put("InfoID", s(d, "XiangPianQiangID"));
                    v.put("InfoTitle", s(d, "TxtContent"));
                    v.put("InfoType", "1");
                    v.put("EventType", "1");
                    v.put("bigPic", s(d, "Img1"));
                    v.put("ShangQingPrice", "");
                    list.add(v);
                }
                return Out.list(list, all.size(), "EventLists");
            }
        });
        on("/ver4.0/PersonalHomePage.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // Common friends of the user and another (PersonCommonfriendsActivity).
                List<JSONObject> list = new ArrayList<JSONObject>();
                String me = r.p("UserCustomerId");
                String other = r.any("FriendUserId", "PersonalUserId", "OtherUserCustomerId");
                for (JSONObject f : store.where(Store.FRIEND, "UserCustomerId1", me)) {
                    if (isFriend(other, s(f, "UserCustomerId2"))) {
                        JSONObject u = store.user(s(f, "UserCustomerId2"));
                        if (u != null) {
                            list.add(userView(u));
                        }
                    }
                }
                return Out.list(list, list.size(), "DataList", "List", "Data");
            }
        });
        on("/DelXiangPianQiang.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject d = store.get(DYNAMIC, r.p("XiangPianQiangID"));
                if (d == null) {
                    return "0";
                }
                store.remove(DYNAMIC, d.getIntValue("XiangPianQiangID"));
                return "1";
            }
        });
        on("/AddXiangPianQiangDianZan.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject d = store.get(DYNAMIC, r.p("XiangPianQiangID"));
                if (d == null) {
                    return "0";
                }
                JSONObject z = new JSONObject(true);
                z.put("XiangPianQiangID", s(d, "XiangPianQiangID"));
                z.put("UserCustomerId", r.uid());
                z.put("DianZanType", r.p("DianZanType"));
                // The caller drops the first character (as with AddUserPhoto's "#id").
                return "#" + store.add(Store.PRAISE, "XiangPianQiangDianZanID", z);
            }
        });
        on("/ver3.0/DelXiangPianQiangDianZan.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                return store.remove(Store.PRAISE, Store.toInt(r.p("XiangPianQiangDianZanID"), -1)) == null ? "0" : "1";
            }
        });
        on("/ver3.0/DelXiangPianQiangPingLun.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                return store.remove(Store.COMMENT, Store.toInt(r.p("XiangPianQiangPingLunID"), -1)) == null ? "0" : "1";
            }
        });
        on("/getXiangPianQiang.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                // ResponseParser.dispatchCircleEvents: one object with the entry, its praises and its comments.
                JSONObject d = store.get(DYNAMIC, r.p("XiangPianQiangID"));
                JSONArray entry = new JSONArray();
                JSONArray praises = new JSONArray();
                JSONArray comments = new JSONArray();
                if (d != null) {
                    String id = s(d, "XiangPianQiangID");
                    JSONObject v = dynamicView(d, 1);
                    JSONObject me = store.user(r.uid());
                    JSONObject author = store.user(s(d, "UserCustomerId"));
                    v.put("IsGuanZhued", me != null && author != null && isFriend(s(me, "UserCustomerId"), s(author, "UserCustomerId")) ? "1" : "0");
                    v.put("Company", s(v, "CompanyName"));
                    entry.add(v);
                    for (JSONObject z : store.where(Store.PRAISE, "XiangPianQiangID", id)) {
                        JSONObject u = store.user(s(z, "UserCustomerId"));
                        praises.add(Out.obj("XiangPianQiangDianZanID", s(z, "XiangPianQiangDianZanID"),
                                "DianZanType", s(z, "DianZanType"), "UserCustomerId", s(z, "UserCustomerId"),
                                "UserCustomerName", s(u, "UserCustomerName"), "niName", s(u, "niName"),
                                "HeadImg", s(u, "HeadImg"), "CreateTime", s(z, "CreateTime"), "UpdateTime", s(z, "CreateTime")));
                    }
                    for (JSONObject c : store.where(Store.COMMENT, "XiangPianQiangID", id)) {
                        JSONObject u = store.user(s(c, "UserCustomerId"));
                        JSONObject hf = store.user(s(c, "HuiFuedUserCustomerId"));
                        comments.add(Out.obj("XiangPianQiangPingLunID", s(c, "XiangPianQiangPingLunID"),
                                "PingLunContent", s(c, "PingLunContent"), "UserCustomerId", s(c, "UserCustomerId"),
                                "UserCustomerName", s(u, "UserCustomerName"), "niName", s(u, "niName"),
                                "HeadImg", s(u, "HeadImg"), "CreateTime", s(c, "CreateTime"), "UpdateTime", s(c, "CreateTime"),
                                "HuiFuedUserCustomerId", s(hf, "UserCustomerId"), "HuiFuedUserCustomerName", s(hf, "UserCustomerName"),
                                "HuiFuedniName", s(hf, "niName"), "HuiFuedHeadImg", s(hf, "HeadImg")));
                    }
                }
                JSONArray a = new JSONArray();
                a.add(Out.obj("XiangPianQiang", entry, "XiangPianQiangDianZan", praises, "XiangPianQiangPingLun", comments));
                return a;
            }
        });
        on("/getAccessRecordByUserCustomerId.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                // Who looked at the user's details and product pages: each visitor once, newest
                // visit first, with the visitor's count.
                JSONArray list = new JSONArray();
                java.util.Map<String, JSONObject> byVisitor = new java.util.HashMap<String, JSONObject>();
                JSONObject visited = store.user(r.p("UserCustomerId"));
                List<JSONObject> visits = store.where(Store.VISIT, "VisitedUserCustomerId", visited == null ? r.p("UserCustomerId") : s(visited, "UserCustomerId"));
                int today = 0;
                for (JSONObject v : visits) {
                    if (s(v, "CreateTime").startsWith(Store.now().substring(0, 10))) {
                        today++;
                    }
                    JSONObject row = byVisitor.get(s(v, "UserCustomerId"));
                    JSONObject u = store.user(s(v, "UserCustomerId"));
                    if (row != null) {
                        row.put("TotalAccessCount", String.valueOf(Store.toInt(row.get("TotalAccessCount"), 0) + 1));
                    } else if (u != null) {
                        row = Out.with(userView(u), "LastTime", s(v, "CreateTime"), "TotalAccessCount", "1");
                        byVisitor.put(s(v, "UserCustomerId"), row);
                        list.add(row);
                    }
                }
                JSONObject o = new JSONObject(true);
                o.put("TotalAccessCount", String.valueOf(visits.size()));
                o.put("DayTotalAccessCount", String.valueOf(today));
                o.put("UserCustomerList", list);
                o.put("DayTotalAccessCountList", new JSONArray());
                JSONArray a = new JSONArray();
                a.add(o);
                return a;
            }
        });
    }

    private boolean isFriend(String a, String b) {
        for (JSONObject f : store.where(Store.FRIEND, "UserCustomerId1", a)) {
            if (b.equals(s(f, "UserCustomerId2"))) {
                return true;
            }
        }
        return false;
    }

    /** Keeps the stored picture's width and height on the record as ImageWidth / ImageHeight, when it can be read. */
    private void imageSize(JSONObject d, String url) {
        int at = url.indexOf("/upload/");
        Store.FileEntry f = at < 0 ? null : store.file(url.substring(at));
        try {
            java.awt.image.BufferedImage img = f == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(f.bytes));
            if (img != null) {
                d.put("ImageWidth", String.valueOf(img.getWidth()));
                d.put("ImageHeight", String.valueOf(img.getHeight()));
            }
        } catch (java.io.IOException e) {
            // not a picture the server reads: its size stays unknown
        }
    }

    private JSONObject dynamicView(JSONObject d, int rn) {
        JSONObject v = Out.with(d);
        JSONObject u = store.user(s(d, "UserCustomerId"));
        JSONObject c = u == null ? null : store.company(s(u, "AccountID"));
        String id = s(d, "XiangPianQiangID");
        v.put("XiangPianQiangID", id);
        v.put("XiangPianQiangId", id);
        v.put("txtContent", s(d, "TxtContent"));
        v.put("ImgUrl", s(d, "Img1"));
        for (int i = 2; i <= 6; i++) {
            v.put("ImgUrl" + i, s(d, "Img" + i));
        }
        // The first picture's size as uploaded ("" when unknown: the app then uses a square).
        v.put("ImageWidth", s(d, "ImageWidth"));
        v.put("ImageHeight", s(d, "ImageHeight"));
        v.put("UpdateTime", s(d, "CreateTime"));
        v.put("HeadImg", u == null ? "" : s(u, "HeadImg"));
        v.put("NiName", u == null ? "" : s(u, "niName"));
        v.put("niName", u == null ? "" : s(u, "niName"));
        v.put("UserCustomerName", u == null ? "" : s(u, "UserCustomerName"));
        // The author's position: the profile screen saves it as Profession; the lists read ZhiWei / ZhiYe.
        String position = s(u, "Profession").isEmpty() ? s(u, "ZhiYe") : s(u, "Profession");
        v.put("ZhiWei", position);
        v.put("ZhiYe", position);
        v.put("CompanyName", c == null ? "" : s(c, "CompanyName"));
        v.put("CompanyAddress", c == null ? "" : s(c, "Address"));
        v.put("PingLunCount", String.valueOf(store.where(Store.COMMENT, "XiangPianQiangID", id).size()));
        v.put("DianZanCount", String.valueOf(store.where(Store.PRAISE, "XiangPianQiangID", id).size()));
        v.put("RN", String.valueOf(rn));
        return v;
    }

    // ---- favourites ----

    private void favourites() {
        on("/ver3.0/AddShouCang.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return "0";
                }
                String info = r.any("InfoID", "ShangQingID", "InfoId", "ID");
                for (JSONObject f : store.where(Store.FAVORITE, "UserCustomerId", s(u, "UserCustomerId"))) {
                    if (info.equals(s(f, "InfoID")) && r.p("ShouCangType").equals(s(f, "ShouCangType"))
                            && r.p("InfoType").equals(s(f, "InfoType"))) {
                        // CollectCallback and the H5 pages read "2" as "already collected".
                        return "2";
                    }
                }
                JSONObject f = new JSONObject(true);
                copyAll(r, f);
                f.put("UserCustomerId", s(u, "UserCustomerId"));
                f.put("InfoID", info);
                store.add(Store.FAVORITE, "ShouCangID", f);
                return "1";
            }
        });
        TradeServer.Api list = new TradeServer.Api() {
            public Object handle(Req r) {
                String who = r.any("UserCustomerId2", "UserCustomerId", "MyUserCustomerId");
                String type = r.any("ShouCangType", "type", "Type");
                // OthersCollectionFragment asks for the kinds it lists: types=1,6,11,12,13 (InfoType).
                List<String> types = r.has("types") ? java.util.Arrays.asList(r.p("types").split(",")) : null;
                JSONArray a = new JSONArray();
                for (JSONObject f : store.where(Store.FAVORITE, "UserCustomerId", who)) {
                    if ((type.isEmpty() || type.equals(s(f, "ShouCangType"))) && (types == null || types.contains(s(f, "InfoType")))) {
                        // InfoType comes first: OtherCollectResponse.setInfoContent reads InfoType.
                        JSONObject v = Out.obj("ShouCangID", f.get("ShouCangID"), "InfoType", s(f, "InfoType"));
                        v.putAll(Out.with(f));
                        // The name and head shown are those of whom the favourite came from.
                        JSONObject u = store.user(s(f, "ShouCangedUserCustomerId").isEmpty() ? who : s(f, "ShouCangedUserCustomerId"));
                        v.put("UpdateTime", s(f, "CreateTime"));
                        v.put("HeadImg", u == null ? "" : s(u, "HeadImg"));
                        v.put("niName", u == null ? "" : s(u, "niName"));
                        a.add(v);
                    }
                }
                return a;
            }
        };
        on("/getMyShouCangListByType.aspx", list);
        on("/getOtherShouCang.aspx", list);
        on("/DelShouCang.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                return store.remove(Store.FAVORITE, Store.toInt(r.p("ShouCangID"), -1)) == null ? "0" : "1";
            }
        });
    }

    // ---- friends ----

    private void friends() {
        on("/getFriendList.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONArray a = new JSONArray();
                for (JSONObject f : store.where(Store.FRIEND, "UserCustomerId1", r.p("UserCustomerId1"))) {
                    JSONObject u = store.user(s(f, "UserCustomerId2"));
                    if (u != null) {
                        JSONObject v = userView(u);
                        v.put("BackName", s(f, "BackName"));
                        v.put("motto", s(f, "BackName"));
                        a.add(v);
                    }
                }
                return a;
            }
        });
        on("/getFriendInfo.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = store.user(r.any("UserCustomerId2", "UserCustomerId1"));
                JSONArray a = new JSONArray();
                if (u != null) {
                    JSONObject v = userView(u);
                    v.put("IsFriend", isFriend(r.p("UserCustomerId1"), s(u, "UserCustomerId")) ? "1" : "0");
                    a.add(v);
                }
                return a;
            }
        });
        on("/ver3.0/AddFriend.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                String a = r.p("UserCustomerId1");
                String b = r.p("UserCustomerId2");
                if (store.user(a) == null || store.user(b) == null) {
                    return "0";
                }
                befriend(a, b);
                befriend(b, a);
                return "1";
            }
        });
        on("/DelFriend.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                int n = unfriend(r.p("UserCustomerId1"), r.p("UserCustomerId2")) + unfriend(r.p("UserCustomerId2"), r.p("UserCustomerId1"));
                return n > 0 ? "1" : "0";
            }
        });
        on("/ver4.0/FriendManager.ashx", "UpdateBackName", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject me = store.user(r.p("UserCustomerId"));
                String mine = me == null ? r.p("UserCustomerId") : s(me, "UserCustomerId");
                for (JSONObject f : store.where(Store.FRIEND, "UserCustomerId1", mine)) {
                    if (r.p("FriendUserId").equals(s(f, "UserCustomerId2"))) {
                        f.put("BackName", r.p("BackName"));
                        return Out.ok(1);
                    }
                }
                return Out.fail("不是好友");
            }
        });
        on("/getTongXunLuRegFriend.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                // The phone numbers sent that belong to accounts here.
                JSONArray a = new JSONArray();
                String phones = r.any("MobilePhones", "phones", "Phones", "MobilePhone", "TongXunLu");
                for (String p : phones.split("[,;\\s]+")) {
                    JSONObject u = store.user(p.trim());
                    if (u != null) {
                        JSONObject v = userView(u);
                        v.put("IsFriend", isFriend(r.uid(), s(u, "UserCustomerId")) ? "1" : "0");
                        a.add(v);
                    }
                }
                return a;
            }
        });
        on("/SendYaoQingXinXi.aspx", new TradeServer.Api() {
            public Object handle(Req r) {
                return "1";
            }
        });
        on("/ver3.0/getUserCustomersBySearch.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                // SearchBusinessContactActivity: QueryName, page, PageSize (fewer than PageSize = last page).
                String key = r.any("QueryName", "key", "keyword", "KeyWord", "SearchKey", "MobilePhone");
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject u : store.all(Store.USER)) {
                    if (!key.isEmpty() && (s(u, "UserCustomerName").contains(key) || s(u, "niName").contains(key))) {
                        found.add(userView(u));
                    }
                }
                return Out.array(Out.page(found, r));
            }
        });
    }

    private void befriend(String a, String b) {
        if (isFriend(a, b)) {
            return;
        }
        JSONObject f = new JSONObject(true);
        f.put("UserCustomerId1", a);
        f.put("UserCustomerId2", b);
        f.put("BackName", "");
        store.add(Store.FRIEND, "FriendId", f);
    }

    private int unfriend(String a, String b) {
        int n = 0;
        for (JSONObject f : store.where(Store.FRIEND, "UserCustomerId1", a)) {
            if (b.equals(s(f, "UserCustomerId2"))) {
                store.remove(Store.FRIEND, f.getIntValue("FriendId"));
                n++;
            }
        }
        return n;
    }

    // ---- search, shares ----

    private void search() {
        on("/ver4.0/Search.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                String key = r.any("KeyWord", "keyword", "key", "Keys", "SearchKey");
                String m = r.p("Method");
                List<JSONObject> list = new ArrayList<JSONObject>();
                if (m.equalsIgnoreCase("SearchRenMai")) {
                    for (JSONObject u : store.all(Store.USER)) {
                        if (key.isEmpty() || s(u, "niName").contains(key) || s(u, "UserCustomerName").contains(key)) {
                            list.add(userView(u));
                        }
                    }
                } else if (m.equalsIgnoreCase("SearchCaiGou")) {
                    TradeApi trade = new TradeApi(server);
                    for (JSONObject p : store.all(Store.PURCHASE)) {
                        if (key.isEmpty() || s(p, "CaiGouInfo").contains(key)) {
                            list.add(trade.purchaseView(p, list.size() + 1, r.uid()));
                        }
                    }
                } else if (m.equalsIgnoreCase("SearchSYJ")) {
                    // The dynamics whose text holds the keyword (ShengyijingBean).
                    for (JSONObject d : store.all(DYNAMIC)) {
                        if (key.isEmpty() || s(d, "TxtContent").contains(key)) {
                            list.add(dynamicView(d, list.size() + 1));
                        }
                    }
                } else if (m.equalsIgnoreCase("SearchSYQ")) {
                    for (JSONObject g : store.all(Store.GROUP)) {
                        if (key.isEmpty() || s(g, "GroupName").contains(key)) {
                            list.add(groupView(g, r.uid()));
                        }
                    }
                } else {
                    ProductApi products = new ProductApi(server);
                    for (JSONObject p : ProductApi.onSale(store.all(Store.PRODUCT))) {
                        if (key.isEmpty() || s(p, "ProductName").contains(key) || s(p, "ProductKey").contains(key)) {
                            // ProductBean (the keyword search's product rows) also reads ImageUrl, IsVIP (no paid
                            // membership here: "0") and Url, the product's page.
                            JSONObject v = products.view(p, list.size() + 1);
                            v.put("ImageUrl", s(v, "ProductImage"));
                            v.put("IsVIP", "0");
                            v.put("Url", r.url("/weixinstore/ProductDetail.aspx?ShangQingID=" + s(v, "ProductID")));
                            list.add(v);
                        }
                    }
                }
                List<JSONObject> page = Out.page(list, r);
                return Out.list(page, list.size(), "DataList", "product", "shengyijing", "caigou", "renmai", "shengyiquan", "List");
            }
        });
        on("/KeywordsMatch/GetHotKeywordsTagsHandler.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                return Out.list(new ArrayList<JSONObject>(), 0, "DataList", "List");
            }
        });
        on("/ver3.0/shareSum.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject s = new JSONObject(true);
                s.put("ShangQingID", r.p("ShangQingID"));
                s.put("UserCustomerId", r.uid());
                store.add(Store.SHARE, "ShareId", s);
                return String.valueOf(store.where(Store.SHARE, "ShangQingID", r.p("ShangQingID")).size());
            }
        });
        on("/ver3.0/AddShareEvent2.ashx", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null) {
                    return "0";
                }
                String infoId = r.any("InfoId", "InfoID");
                for (JSONObject x : store.where(DYNAMIC, "UserCustomerId", s(u, "UserCustomerId"))) {
                    if (!infoId.isEmpty() && infoId.equals(s(x, "InfoId")) && r.p("InfoType").equals(s(x, "InfoType"))) {
                        return "true";
                    }
                }
                JSONObject d = new JSONObject(true);
                d.put("UserCustomerId", s(u, "UserCustomerId"));
                d.put("AccountID", s(u, "AccountID"));
                d.put("InfoType", r.p("InfoType"));
                d.put("InfoId", infoId);
                d.put("Comment", r.p("Comment"));
                d.put("TxtContent", r.any("InfoTitle", "TxtContent", "Content", "ShareContent", "Title"));
                d.put("Img1", r.any("imgUrl", "ImgUrl", "Img1", "ShareImg"));
                for (int i = 2; i <= 6; i++) {
                    d.put("Img" + i, r.p("imgUrl" + i));
                }
                store.add(DYNAMIC, "XiangPianQiangID", d);
                return "1";
            }
        });
    }
}
