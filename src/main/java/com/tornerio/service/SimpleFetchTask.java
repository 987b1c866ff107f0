/*
 * Background thread that fetches a JSON array and sends the five ..._IsHaveWeiDuInfo values to the
 * Handler as message 101. The reply is read fully through the parser from
 * ResponseParser.getInstance(), which is also stored in the owner's parser field. A null or blank
 * reply sends no message.
 */
package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;

import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SimpleFetchTask extends Thread {
    final DataService owner;
    final Handler handler;
    final String url;

    SimpleFetchTask(DataService dataService, String url, Handler handler) {
        super();
        this.owner = dataService;
        this.url = url;
        this.handler = handler;
    }

    public void run() {
        super.run();
        InputStream is = HttpClientUtil.getInstance().openStream(url);
        // A null stream returns silently; unlike the other tasks, no CONNECT_TIME_OUT message is sent.
        if (is == null) {
            return;
        }
        owner.parser = ResponseParser.getInstance();
        String aString = owner.parser.readStream(is);
        
        // A reply made only of whitespace counts as empty and ends the task without a message.
        if (aString != null && aString.trim().length() != 0) {
            HashMap map =null;
            try {
                JSONArray jsonarray = new JSONArray(aString.toString());
                int length = jsonarray.length();
                // A fresh map is made for each element, so after the loop map holds only the last
                // element's five values. For an array of two objects A and B, the message carries
                // B's values.
                for (int i = 0; i < length; i++) {
                    JSONObject object = (JSONObject) jsonarray.get(i);
                    map  =new HashMap();
                   map.put("ShengYiQuan_IsHaveWeiDuInfo", object.getString("ShengYiQuan_IsHaveWeiDuInfo"));
                   map.put("ShengYiRenMai_IsHaveWeiDuInfo", object.getString("ShengYiRenMai_IsHaveWeiDuInfo"));
                   map.put("GuanZhuHao_IsHaveWeiDuInfo", object.getString("GuanZhuHao_IsHaveWeiDuInfo"));
                   map.put("DengDaiBaoJia_IsHaveWeiDuInfo", object.getString("DengDaiBaoJia_IsHaveWeiDuInfo"));
                   map.put("GeiWoBaoJia_IsHaveWeiDuInfo", object.getString("GeiWoBaoJia_IsHaveWeiDuInfo"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Message message = handler.obtainMessage(101);
            message.obj = map;
            message.sendToTarget();
        }

    }
}
