/*
 * Receives the server's total topic count as text, stores it on AboutmeTopicsActivity and hides
 * the list footer once the loaded topics reach that total; a failed request shows the
 * connection-timeout toast.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * 获取朋友圈话题列表总条数 for AboutmeTopicsActivity.
 */
class AboutmeTopicsCallback extends ResponseCallback<String> {

    final AboutmeTopicsActivity activity;

    AboutmeTopicsCallback(AboutmeTopicsActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onSuccess(String respone) {
        try {
            // If the text is not an integer, parseInt throws before the assignment, so totalCount
            // keeps its earlier value and the footer stays as it was.
            activity.totalCount = Integer.parseInt(respone);
            if (activity.totalCount == activity.topics.size()) {
                activity.pullDownView.hideFooter();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError() {

        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
