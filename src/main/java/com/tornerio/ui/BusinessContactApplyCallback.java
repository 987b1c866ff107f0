/*
 * Shows the result of a business-contact application sent from SearchBusinessContactActivity. The
 * reply body is a bare status string, and "1", "0" and "-2" each map to their own string resource.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class BusinessContactApplyCallback extends ResponseCallback<String> {
    final SearchBusinessContactActivity activity;

    BusinessContactApplyCallback(SearchBusinessContactActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onError() {
        // Errors use the activity itself as the toast context, while the success paths use its
        // context field.
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response) {
        // Writing "1".equals(response) means a null body matches no branch and shows nothing, the
        // same as any unknown code.
        if ("1".equals(response)) {
            Toast.makeText(activity.context, R.string.successful_wait_audit, Toast.LENGTH_SHORT).show();
        }else if ("0".equals(response)){
            Toast.makeText(activity.context, R.string.application_failed, Toast.LENGTH_SHORT).show();
        }else if ("-2".equals(response)){
            Toast.makeText(activity.context, R.string.application_submitted, Toast.LENGTH_SHORT).show();
        }
    }
}
