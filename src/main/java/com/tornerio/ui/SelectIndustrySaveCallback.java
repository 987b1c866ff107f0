/*
 * Handles the server reply after an industry is saved on SelectIndustryActivity. A failed request
 * shows the timeout toast and a rejected reply a short failure toast, both leaving the screen
 * open. An accepted reply saves locally, returns the first-level industry to the caller and closes
 * the screen.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class SelectIndustrySaveCallback extends
        ResponseCallback<CommonResponse> {
    private final SelectIndustryActivity activity;

    SelectIndustrySaveCallback(SelectIndustryActivity activity) {
        this.activity = activity;
    }

    /**
     * Any failure of the request itself is reported as the connect timeout message, whatever its
     * cause.
     */
    @Override
    public void onError() {
        Toast.makeText(activity,
                R.string.connect_timeout_text, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onSuccess(CommonResponse result) {
        // The call succeeds only when IsSuccess is true and ReturnCode is "1". ReturnCode must not
        // be null here. On success, the industry is saved locally and returned with result code
        // 104.
        if (result != null && result.IsSuccess && result.ReturnCode.equals("1")) {
            activity.saveIndustryToSession();  //本地Session保存行业
            Intent intent = new Intent();
            // The extra keys keep the spelling categroy, and the receiving screen must use the
            // same keys to read them.
            intent.putExtra("categroyFirstId", activity.firstIndustryId);
            intent.putExtra("categroyFirstName", activity.firstIndustryName);
            activity.setResult(104, intent);
            activity.finish();
        } else {
            Toast.makeText(activity, "失败", Toast.LENGTH_SHORT)
                    .show();
        }
    }

}
