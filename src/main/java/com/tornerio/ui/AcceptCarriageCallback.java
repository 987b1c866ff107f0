/*
 * Handles the server reply to an accept-carriage submission from AcceptCarriageActivity. Both
 * outcomes first do nothing if the activity is finishing, then dismiss its loading dialog. Success
 * closes the activity only when ReturnCode is "1".
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class AcceptCarriageCallback extends ResponseCallback<CommonResponse> {
    final AcceptCarriageActivity activity;

    AcceptCarriageCallback(AcceptCarriageActivity acceptCarriageActivity) {
        activity = acceptCarriageActivity;
    }

    @Override
    public void onError() {
        // Returning early keeps the dialog and toast calls off an activity that has already begun
        // to close.
        if (activity.isFinishing()){
            return;
        }
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(CommonResponse response) {
        if (activity.isFinishing()){
            return;
        }
        activity.loadingDialog.dismiss();

        // A null response counts as a failure, as does any code other than "1"; the activity then
        // stays open.
        if(response!=null && "1".equals(response.ReturnCode)){
            Toast.makeText(activity.getApplicationContext(), R.string.submit_success, Toast.LENGTH_SHORT).show();
            activity.finish();
        }else{
            Toast.makeText(activity.getApplicationContext(), R.string.submit_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
