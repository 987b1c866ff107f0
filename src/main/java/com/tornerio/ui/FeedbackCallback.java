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
        Toast.makeText(activity, "反馈失败，请稍后再重新发送", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String s)
    {
        // Only the response "1" counts as success; on any other reply or an error, the progress
        // dialog is not dismissed.
        if ("1".equals(s))
        {
            activity.progressDialog.dismiss();
            activity.tipsView.setVisibility(View.VISIBLE);
            activity.feedbackEdit.setText("");
            return;
        } else
        {
            Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
