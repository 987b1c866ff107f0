/*
 * Parses a JSON reply into a map of ReturnCode, Message and Content, then branches on which
 * endpoint the url contains. For "tipsTransfer", a Content of "1" opens a cancelable
 * OrderDeleteDialog of type 2 bound to the fragment's handler, and any other value toasts the
 * server's Message.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.dialog.OrderDeleteDialog;
import com.tornerio.utils.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class OrderManagementShippedCallback extends ResponseCallback<String> {

    final OrderManagementShippedFragment fragment;
    final String url;

    OrderManagementShippedCallback(OrderManagementShippedFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(String result) {
        Map<String, String> resultMap = new HashMap<>();
        // If parsing fails the map stays empty, so content is null, the "1" check fails and the
        // toast branch runs.
        try {
            JSONObject object = new JSONObject(result);
            // optString returns an empty string for a missing key, so absent fields become ""
            // rather than null.
            String rc = object.optString("ReturnCode");
            String message = object.optString("Message");
            String content = object.optString("Content");
            resultMap.put("cid", rc);
            resultMap.put("msg", message);
            resultMap.put("content", content);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }

        if (url.contains("tipsTransfer")) {
            if ("1".equals(resultMap.get("content"))) {

                // The new dialog replaces whatever fragment.loadingDialog held before.
                fragment.loadingDialog = new OrderDeleteDialog(fragment.getActivity(),
                        2, fragment.handler, "");
                fragment.loadingDialog.setCanceledOnTouchOutside(true);
                fragment.loadingDialog.setCancelable(true);
                fragment.loadingDialog.show();
            } else {
                Toast.makeText(fragment.getActivity(), resultMap.get("msg"), Toast.LENGTH_SHORT).show();
            }
        } else if (url.contains("applyTuiKuan")) {

        }

    }
}
