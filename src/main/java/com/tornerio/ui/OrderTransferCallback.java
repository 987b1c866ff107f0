/*
 * Reads a JSON reply to an order action and reacts according to the request path the reply belongs
 * to. For a tipsTransfer path, content "1" opens a cancelable type 2 order delete dialog tied to
 * the activity's handler. Any other content shows the reply's message as a toast.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.dialog.OrderDeleteDialog;
import com.tornerio.utils.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class OrderTransferCallback extends ResponseCallback<String> {
    
    final OrderManagentAllOrderActivity activity;
    final String url;
    
        OrderTransferCallback(OrderManagentAllOrderActivity activity, String path) {
            this.activity = activity;
            this.url = path;
        }
    
        @Override
    public void onError() {

    }

    @Override
    public void onSuccess(String response) {
        Map<String,String> msg = new HashMap<>();
        // optString gives a default for absent keys, while unparsable text leaves the map empty,
        // so msg.get returns null for every key.
        try {
            JSONObject object = new JSONObject(response);
            String d = object.optString("ReturnCode");
            String m = object.optString("Message");
            String c = object.optString("Content");
            msg.put("cid",d);
            msg.put("msg", m);
            msg.put("content",c);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The path is matched by substring, and tipsTransfer is tested first.
        if (url.contains("tipsTransfer")) {
            if ("1".equals(msg.get("content"))) {
                int type = 2;
                activity.deleteDialog = new OrderDeleteDialog(activity,type,activity.mHandler,"");
                activity.deleteDialog.setCanceledOnTouchOutside(true);
                activity.deleteDialog.setCancelable(true);
                activity.deleteDialog.show();
            } else {
                Toast.makeText(activity, msg.get("msg"), Toast.LENGTH_SHORT).show();
            }
        } else if (url.contains("applyTuiKuan")) {
            
        }
    }
}
