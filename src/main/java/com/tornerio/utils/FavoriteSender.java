/*
 * Posts a favorite ("collect") request for an item described by a string map. It first checks
 * login, then builds a JSON payload from the map and the CurrentUser singleton and URL-encodes it.
 * For info types "12" and "13" it replaces that payload and edits the caller's map in place.
 * Finally it sends a flat parameter map through HttpRequestManager.
 */
package com.tornerio.utils;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.galvanix.ichat.app.MChatApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class FavoriteSender
{
	public static void sendCollect(Map<String, String> map, String InfoType, Context context)
	{Map<String, String> paramMap = new HashMap<String, String>();
		// Runs before any map access, so a logged-out call only shows the toast and sends nothing.
		if (!MChatApplication.getInstance().isLogin)//未登录
		{
			Toast.makeText(context, "该功能需要先登录", Toast.LENGTH_SHORT).show();
			return;
		}
		// Each value is written as a JSON string (quotes and backslashes escaped); a null one as "null".
		String FileContent = "{\"content\":{\"ShouCangedUserCustomerId\":" + JSON.toJSONString(String.valueOf(map.get("userCustomerId")))
				+ ",\"shangqing_flag\":\"" + "123" + "\",\"shangqing_img\":" + JSON.toJSONString(String.valueOf(map.get("imgUrl")))
				+ ",\"shangqing_infoid\":" + JSON.toJSONString(String.valueOf(map.get("xiangPianQiangId"))) + ",\"shangqing_title\":"
				+ JSON.toJSONString(String.valueOf(map.get("txtContent"))) + "}" + "," + "\"fileType\":" + "\"" + InfoType + "\""
				+ "," + "\"headimg\":" + JSON.toJSONString(String.valueOf(map.get("headImg")))
				+ ",\"niname\":" + JSON.toJSONString(String.valueOf(map.get("niName"))) + ",\"usercustomerid\":"
				+ JSON.toJSONString(String.valueOf(CurrentUser.getInstance().userCustomerId))
				+ ",\"sender\":" + JSON.toJSONString(String.valueOf(CurrentUser.getInstance().userCustomerName))
				+ ",\"type\":" + "\"0\"" + "}";
		try
		{
			// If encoding throws, the unencoded JSON is sent as is.
			FileContent = URLEncoder.encode(FileContent, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		// InfoType must not be null here, since equals is called on it.
		if (InfoType.equals("12"))
		{
			map.put("imgUrl", "");
			// Type "12" sends the raw text instead of the encoded JSON and clears the image in the
			// caller's map too.
			FileContent = map.get("txtContent");
		}
		else if (InfoType.equals("13"))
		{
			// Splits on "/b" and keeps only the first two pieces. For example, "a/b/c.jpg" gives
			// "a" and "/c.jpg", which are rejoined as "a/s/c.jpg". A null imgUrl throws here.
			String[] s = map.get("imgUrl").split("/b");
			if (s.length > 1)
			{
				map.put("imgUrl", s[0] + "/s" + s[1]);
			}
			FileContent = "";
		}
		paramMap.put("InfoType", InfoType);
		paramMap.put("InfoID", map.get("xiangPianQiangId"));
		paramMap.put("InfoImgUrl", map.get("imgUrl"));
		paramMap.put("InfoContent", FileContent);
		paramMap.put("InfoPublisher", map.get("txtContent"));
		paramMap.put("IsImg", "0");
		paramMap.put("AccountID", CurrentUser.getInstance().accountId);
		paramMap.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		paramMap.put("ShouCangedAccountID", "");
		paramMap.put("ShouCangedUserCustomerId", map.get("userCustomerId"));
		paramMap.put("WebSiteID", "0");
		paramMap.put("WebSiteName", "");
		paramMap.put("WebSiteSmallLogoUrl", "");
		paramMap.put("WebSiteHomeUrl", "");
		paramMap.put("SourceUrl", "");
		paramMap.put("UserKey", MChatApplication.getInstance().UserKey);
		// The request itself uses the application context, while CollectCallback gets the caller's
		// context.
		HttpRequestManager.getInstance()
				.postWithContext(ApiUrls.addShouCangUrl, paramMap, MChatApplication.getInstance(), new CollectCallback(context));
	}

}
