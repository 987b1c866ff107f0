/*
 * Handles the reply to a profile-field edit. A body of exactly "1" counts as success: the trimmed
 * edited text goes back to the caller under "info" and the activity finishes.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class ChangeInfoCallback extends ResponseCallback<String> {
    final ChangeInfoActivity activity;

    ChangeInfoCallback(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // Comparing from the literal side sends a null response to the failure branch instead of
        // throwing.
        if ("1".equals(response)) {
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent();
            intent.putExtra("info", activity.contentEdit.getText().toString()
                    .trim());
            // setResult must come before finish so the caller receives result code 0x040 together
            // with the intent.
            activity.setResult(0x040, intent);
            activity.finish();
        } else {
            Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
