/*
 * Handles a string reply for an order action on OrderManagementAllFragment. It parses the reply as
 * JSON into a small map and branches on the request url kept from construction. For a url
 * containing "tipsTransfer", a content value of "1" shows an OrderDeleteDialog that can be
 * cancelled and is wired to the fragment's handler. Any other content shows the reply message as a
 * short toast.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.dialog.OrderDeleteDialog;
import com.tornerio.utils.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class CancelOrderCallback extends ResponseCallback<String> {
    final OrderManagementAllFragment fragment;
    final String url;

    CancelOrderCallback(OrderManagementAllFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(String response) {
        // Returns early when the fragment has no activity or its activity is finishing, because
        // the dialog and the toast below both need a live activity.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        Map<String, String> result = new HashMap<>();
        // If parsing fails, the map stays empty and every get returns null, so the "1" check fails
        // and the tipsTransfer branch goes to the toast.
        try {
            JSONObject res = new JSONObject(response);
            String ReturnCode = res.optString("ReturnCode");
            String Message = res.optString("Message");
            String Content = res.optString("Content");
            result.put("cid", ReturnCode);
            result.put("msg", Message);
            result.put("content", Content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (url.contains("tipsTransfer")) {
            if ("1".equals(result.get("content"))) {
                // The dialog is stored on the fragment's loadingDialog field, so the fragment
                // keeps a reference to it after this callback returns.
                fragment.loadingDialog = new OrderDeleteDialog(fragment.getActivity(), 2, fragment.handler, "");
                fragment.loadingDialog.setCanceledOnTouchOutside(true);
                fragment.loadingDialog.setCancelable(true);
                fragment.loadingDialog.show();
            } else {
                Toast.makeText(fragment.getActivity(), result.get("msg"), Toast.LENGTH_SHORT).show();
            }
        } else if (url.contains("applyTuiKuan")) {

        }


    }
}
