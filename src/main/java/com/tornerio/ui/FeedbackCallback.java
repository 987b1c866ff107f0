/*
 * Handles the server reply to a feedback submission. A reply of "1" shows the tips view and
 * empties the feedback input. Any other reply, or an error, shows a failure toast instead.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;

class FeedbackCallback extends ResponseCallback<String>
{

    final FeedbackActivity activity;

    FeedbackCallback(FeedbackActivity feedbackactivity)
    {
        this.activity = feedbackactivity;
    }

    @Override
    public void onError()
    {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "反馈失败，请稍后再重新发送", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String s)
    {
        // Only the response "1" counts as success; the progress dialog is dismissed on any
        // reply or an error.
        if ("1".equals(s))
        {
            activity.progressDialog.dismiss();
            activity.tipsView.setVisibility(View.VISIBLE);
            // Clearing the input happens only on success, so after a failed send the user's text
            // is still there.
            activity.feedbackEdit.setText("");
            return;
        } else
        {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
