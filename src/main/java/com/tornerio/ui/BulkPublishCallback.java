/*
 * Handles the reply to a bulk purchase-publish request. Success shows a toast and closes the
 * activity; anything else shows a failure toast and leaves it open.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class BulkPublishCallback extends ResponseCallback<CommonListBean<?>> {
    final Bulk_SlEntrustCaigouActivity activity;

    BulkPublishCallback(Bulk_SlEntrustCaigouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonListBean<?> response) {
        // The checks short-circuit left to right. The return code is read only once the response
        // is non-null and flagged successful, and it must equal "1".
        if (response != null && response.isIsSuccess() && response.getReturnCode().equals("1")) {
            Toast.makeText(activity, "发布成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "发布失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        // A network failure shows the shared connect-timeout string resource and keeps the
        // activity open.
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
