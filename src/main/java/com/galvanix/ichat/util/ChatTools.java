/*
 * Posts "collect" (favorite) requests to the server and reports the outcome to the user in a short
 * toast. collectToServer builds its own form from a Message and the current user's ids, then posts
 * it. collectProductOrWshop posts a map and URL that the caller supplies. The two read different
 * reply formats: the first compares the raw reply to "1", "0" or "2", and the second parses a JSON
 * object and uses its ReturnCode. Both show the connection-timeout text when the request errors,
 * and no state is kept between calls.
 */
package com.galvanix.ichat.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Message;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatTools {
    /**
     * infoType is passed through unchanged as InfoType, so the caller must supply one of the codes
     * listed in the comment below. The message itself travels as URL-encoded JSON in InfoContent.
     */
    public static void collectToServer(String infoType, final Message msg, final Context context) {
        String httpUrl = ApiUrls.addShouCangUrl;
        Map<String, String> map = new HashMap<String, String>();
        //收藏
        map.put("InfoType", infoType);//收藏类型（0:求购；1：回复；2：聊天）
        // The message's createTime value is sent as its identifier, so two messages with equal
        // createTime produce the same InfoID.
        map.put("InfoID", msg.createTime);//回复ID(InfoType=0为询价ID)
        map.put("InfoImgUrl", "");//收藏图片
        // If encoding throws, encode stays empty and the request still goes out with an empty
        // InfoContent rather than being aborted. Java guarantees that UTF-8 is supported, so the
        // catch is not expected to run.
        String encode = "";
        try {
            encode = URLEncoder.encode(JSON.toJSONString(msg), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        map.put("InfoContent", encode);//收藏内容
        map.put("InfoPublisher", "");//发布者
        map.put("IsImg", "0");//是否是图片类型
        map.put("AccountID", CurrentUser.getInstance().accountId);//收藏人accountid
        map.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);//收藏人CustomerWshopID
        map.put("ShouCangedAccountID", "0");//被收藏人 Accountid
        map.put("ShouCangedUserCustomerId", msg.usercustomerid);//被收藏人Customerid
        map.put("WebSiteID", "0");//WebSiteItem.WebSiteID
        map.put("WebSiteName", "");//WebSiteItem.WebSiteName
        map.put("WebSiteSmallLogoUrl", "");//小免费网站图片
        map.put("WebSiteHomeUrl", "");//WebSiteItem.WebSiteHomeUrl
        map.put("SourceUrl", "");//来源，默认安卓客户端
        map.put("UserKey", MChatApplication.getInstance().UserKey);
        // the user key is left out of the log
        Map<String, String> logMap = new HashMap<String, String>(map);
        logMap.remove("UserKey");
        Logger.log("cccccccccc", "收藏 = " + logMap);

        HttpRequestManager.getInstance().postWithContext(httpUrl, map, context, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Toast toast;
                // Any reply other than exactly "1", "0" or "2", including one that
                // StringUtils.isNotEmpty rejects, ends in the failure toast.
                if (StringUtils.isNotEmpty(result)) {
                    if (result.equals("1")) {//0失败，1成功，2重复收藏
                        toast = Toast.makeText(context, R.string.soucang_sucess, Toast.LENGTH_SHORT);
                    } else if (result.equals("0")) {
                        toast = Toast.makeText(context, R.string.soucang_fail, Toast.LENGTH_SHORT);
                    } else if (result.equals("2")) {
                        toast = Toast.makeText(context, R.string.soucang_repeat, Toast.LENGTH_SHORT);
                    } else {
                        toast = Toast.makeText(context, R.string.soucang_fail, Toast.LENGTH_SHORT);
                    }
                } else {
                    toast = Toast.makeText(context, R.string.soucang_fail, Toast.LENGTH_SHORT);
                }
                // Every branch above assigns toast, so it is never unset here. The toast is
                // centred on screen, unlike the default position used by onError.
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

            @Override
            public void onError() {
                Toast.makeText(context, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //收藏商品或铺子
    public static void collectProductOrWshop(String url, Map<String, String> map, final Context context) {
        HttpRequestManager.getInstance().postWithContext(url, map, context, new ResponseCallback<String>() {


            @Override
            public void onError() {
                Toast.makeText(context, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String response) {

                // The toast is created once with empty text so that both the try and catch paths
                // can set its text and show it.
                Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
                try {
                    JSONObject jo = new JSONObject(response);

                    // optString returns "" for a missing key, so a JSON reply without ReturnCode
                    // falls to the failure message.
                    String returnCode = jo.optString("ReturnCode");

                    if ("1".equals(returnCode)) {
                        toast.setText(context.getString(R.string.toast_shoucang_success));
                    } else if ("0".equals(returnCode) || "-1001".equals(returnCode)) {
                        toast.setText(context.getString(R.string.collection_over));
                    } else {
                        toast.setText(context.getString(R.string.toast_shoucang_failed));
                    }
                    toast.show();
                } catch (JSONException e) {
                    // A reply that is not a JSON object is reported as a failed collect.
                    e.printStackTrace();
                    toast.setText(context.getString(R.string.toast_shoucang_failed));
                    toast.show();
                }

            }
        });
    }

}
