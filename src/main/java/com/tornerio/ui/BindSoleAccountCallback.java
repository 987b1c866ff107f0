/*
 * Interprets the raw JSON reply to a bind-account request for BindSoleAccountActivity. The string
 * is parsed only to read ReturnCode. "-2" and "false" end the attempt with a toast and dismiss the
 * progress dialog, while any other code hands the unparsed string to handleLoginResponse. Network
 * errors also dismiss the dialog and show the timeout text.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

class BindSoleAccountCallback extends ResponseCallback<String> {
    final BindSoleAccountActivity activity;

    BindSoleAccountCallback(BindSoleAccountActivity bindSoleAccountActivity) {
        activity = bindSoleAccountActivity;
    }

    @Override
    public void onError() {
        // The null and isShowing checks let this run whether or not a dialog was ever shown.
        if (activity.progressDialog!=null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Toast.makeText(activity.getApplicationContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String returnCode = jsonObject.getString("ReturnCode");

            if("-2".equals(returnCode)){
                Toast.makeText(activity.getApplicationContext(), R.string.password_false, Toast.LENGTH_SHORT).show();
                if (activity.progressDialog!=null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            } else if("false".equalsIgnoreCase(returnCode)){
                // Reached when ReturnCode is "false" in any letter case, because equalsIgnoreCase
                // is used.
                Toast.makeText(activity.getApplicationContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
                if (activity.progressDialog!=null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            }else{
                // The whole original string is passed on, so the handler receives every field of
                // the reply and not just ReturnCode.
                activity.handleLoginResponse(s);
            }

        } catch (JSONException e) {
            // Reached when the reply is not a JSON object or has no ReturnCode key; only a stack
            // trace is printed.
            e.printStackTrace();
        }
    }
}
