/*
 * Routes messages posted to the find screen's handler. Code 10 starts two requests: a status
 * request whose reply goes to the fragment's refreshHandler, and a red-dot request handled by
 * RedDotCallback that uses the fragment's newestDynamicTime as its start time. Code 101 copies
 * unread flags from a string map into the fragment's pendingText and lastText. Codes 102 and 103
 * only write a result text to the log, and every other code is ignored.
 */
package com.tornerio.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;

import java.util.Map;

class FindHandler extends Handler {
    final FindFragment fragment;

    FindHandler(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Stays empty only on paths that return before logging, so the log line only ever receives
        // one of the two result texts.
        String str = "";
        switch (msg.what) {
            case 10:
                FindFragment findFragment = this.fragment;
                findFragment.service.fetchDetail(ApiUrls.faXianZhuangTaiUrl + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&MidIndustryId=" + CurrentUser.getInstance().midIndustryId, findFragment.refreshHandler);
                HttpRequestManager.getInstance().getText(ApiUrls.DYNAMIC_RED_DOT_URL + "methodData=EventCurr&StartTime=" + this.fragment.newestDynamicTime, new RedDotCallback(this));
                return;
            case 101:
                Map<String, String> map = (Map) msg.obj;
                // A null map leaves pendingText and lastText at their previous values.
                if (map == null) {
                    return;
                }
                String shengYiRenMaiUnread = map.get("ShengYiRenMai_IsHaveWeiDuInfo");
                String guanZhuHaoUnread = map.get("GuanZhuHao_IsHaveWeiDuInfo");
                // A key missing from the map sets the field to null and so clears any earlier
                // value.
                this.fragment.pendingText = map.get("DengDaiBaoJia_IsHaveWeiDuInfo");
                this.fragment.lastText = map.get("GeiWoBaoJia_IsHaveWeiDuInfo");
                return;
            case 102:
                str = "执行失败..";
                break;
            case 103:
                str = "执行成功..";
                break;
            default:
                return;
        }
        Logger.info("rowan", str);
    }
}
