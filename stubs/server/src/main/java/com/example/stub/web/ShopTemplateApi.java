// Stand-in for the app's web server, which can't be had: the shop's site templates (PC and mobile
// skins, ShopTemplateSettingsFragment) and its renovation templates (ShopRenovationActivity).
package com.example.stub.web;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * SiteTemplate.ashx Method=Template / MobileTemplate list a small skin catalogue (Types.List,
 * IsSelected from the account's choice), SetTemplate / SetMobileTemplate keep the SkinID (and
 * SkinType, SkinName) the app sends; Store.ashx methodData=GetTemplates lists the renovation
 * templates (Types.Templates) and ModifyTemplate keeps the TemplateID.
 */
final class ShopTemplateApi extends ApiGroup {
    /** Skin types 1-4 of the PC site, two skins each. */
    private static final String[] SKIN_TYPES = {"通用", "商务", "简约", "时尚"};
    private static final String[] TEMPLATES = {"标准", "大图", "橱窗"};

    ShopTemplateApi(TradeServer server) {
        super(server);
    }

    @Override
    void register() {
        on("/Ver6.0/SiteTemplate.ashx", "Template", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                int type = Store.toInt(r.p("SkinType"), 0);
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (int t = 1; t <= SKIN_TYPES.length; t++) {
                    if (type != 0 && type != t) {
                        continue;
                    }
                    for (int i = 1; i <= 2; i++) {
                        int id = t * 10 + i;
                        JSONObject v = new JSONObject(true);
                        v.put("Row", list.size() + 1);
                        v.put("SkinID", id);
                        v.put("SkinName", SKIN_TYPES[t - 1] + i);
                        v.put("SkinType", t);
                        v.put("SkinImage", "");
                        v.put("BigSkinImgUrl", "");
                        v.put("Url", "");
                        v.put("IsSelected", String.valueOf(id).equals(s(u, "SkinID")) ? 1 : 0);
                        list.add(v);
                    }
                }
                return listAnswer(Out.page(list, r), list.size());
            }
        });
        on("/Ver6.0/SiteTemplate.ashx", "MobileTemplate", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (int i = 1; i <= SKIN_TYPES.length; i++) {
                    JSONObject v = new JSONObject(true);
                    v.put("Row", i);
                    v.put("MobileSkinID", i);
                    v.put("MobileSkinName", SKIN_TYPES[i - 1]);
                    v.put("MobileSkinImage", "");
                    v.put("BigMobileSkinImgUrl", "");
                    v.put("IsSelected", String.valueOf(i).equals(s(u, "MobileSkinID")) ? 1 : 0);
                    list.add(v);
                }
                return listAnswer(Out.page(list, r), list.size());
            }
        });
        on("/Ver6.0/SiteTemplate.ashx", "SetTemplate", new TradeServer.Api() {
            public Object handle(Req r) {
                return choose(r, "SkinID", "SkinType", "SkinName");
            }
        });
        on("/Ver6.0/SiteTemplate.ashx", "SetMobileTemplate", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null || r.p("SkinID").isEmpty()) {
                    return Out.fail("设置失败");
                }
                u.put("MobileSkinID", r.p("SkinID"));
                u.put("MobileSkinName", r.p("SkinName"));
                return done();
            }
        });
        on("/Ver6.0/Store.ashx", "GetTemplates", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (int i = 1; i <= TEMPLATES.length; i++) {
                    JSONObject v = new JSONObject(true);
                    v.put("TemplateID", i);
                    v.put("TemplateName", TEMPLATES[i - 1]);
                    v.put("ThumbnailImg", "");
                    v.put("ThumbnailImg2", "");
                    v.put("ClassName", String.valueOf(i).equals(s(u, "TemplateID")) ? "selected" : "");
                    v.put("Describe", "");
                    list.add(v);
                }
                return Out.list(list, list.size(), "Templates");
            }
        });
        on("/Ver6.0/Store.ashx", "ModifyTemplate", new TradeServer.Api() {
            public Object handle(Req r) {
                JSONObject u = me(r);
                if (u == null || r.p("TemplateID").isEmpty()) {
                    return Out.fail("修改失败");
                }
                u.put("TemplateID", r.p("TemplateID"));
                return Out.ok(1);
            }
        });
    }

    private Object choose(Req r, String... keys) {
        JSONObject u = me(r);
        if (u == null || r.p(keys[0]).isEmpty()) {
            return Out.fail("设置失败");
        }
        for (String k : keys) {
            u.put(k, r.p(k));
        }
        return done();
    }

    private static JSONObject done() {
        JSONObject o = Out.ok(1);
        o.put("ReturnCode", "1");
        o.put("Message", "设置成功");
        return o;
    }

    private static JSONObject listAnswer(List<JSONObject> page, int total) {
        JSONObject o = Out.list(page, total, "List");
        o.put("ReturnCode", "1");
        return o;
    }
}
