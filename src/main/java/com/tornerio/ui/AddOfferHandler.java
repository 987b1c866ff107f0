/*
 * Handles main-thread messages for the quote submission screen. When a message with what equal to
 * ADDOFFER_RESULT arrives, it turns the server's string code in msg.obj into a toast, passes that
 * raw code back to the calling activity and closes the screen. It ignores all other message codes.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ui.R;
import com.galvanix.ichat.app.HandlerConstant;

class AddOfferHandler extends Handler {
    final AddOfferActivity activity;

    AddOfferHandler(AddOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Result of submitting a quote
            case HandlerConstant.ADDOFFER_RESULT:
                String responsestr = (String) msg.obj;
                // String.valueOf turns a null obj into "null", so a missing response falls through
                // to the final else and shows bid_failed instead of throwing. Both "1" and "100"
                // count as success, so "100" shows quotation_success.
                if ("1".equals(String.valueOf(responsestr)) || "100".equals(String.valueOf(responsestr))) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.quotation_success), Toast.LENGTH_SHORT).show();
                } else if ("0".equals(String.valueOf(responsestr))) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.bid_failed), Toast.LENGTH_SHORT).show();
                } else if ("-1".equals(String.valueOf(responsestr))) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.already_quoted_price), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.bid_failed), Toast.LENGTH_SHORT).show();
                }
                Intent intent = new Intent();
                intent.putExtra("result", responsestr);
                // Every outcome uses result code 6666 and puts the raw code in the "result" extra,
                // so the caller must read that extra to tell success from failure.
                activity.setResult(6666, intent);
                activity.finish();
                break;
        }
    }
}
