/*
 * Handles the comment-list response for GroupDongTaiActivity: it replaces the activity's gList
 * with the received items, shows the first item's count in accountText and sets the list selector.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.InverstigateCommentResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

class CommentListCallback extends ResponseCallback<List<InverstigateCommentResponse>> {
    final GroupDongTaiActivity activity;

    CommentListCallback(GroupDongTaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(List<InverstigateCommentResponse> list) {
        // The cast requires an ArrayList; any other List implementation throws ClassCastException
        // here.
        ArrayList<InverstigateCommentResponse> result = (ArrayList<InverstigateCommentResponse>) list;
        // Clearing first means a repeated response replaces rows instead of duplicating them.
        activity.gList.clear();
        result.size();
        activity.gList.addAll(result);
        if (result != null) {
            result.clear();
        }

        // With an empty result only the dialog is dismissed, and accountText keeps its old value.
        if (activity.gList != null && activity.gList.size() != 0) {
            activity.accountText.setText(activity.gList.get(0).getCunt());

            activity.listView.setSelector(R.color.translant);
            activity.listView.getSelector().setAlpha(100);
        }

        // The loading dialog is dismissed on success here and in onError on failure.
        activity.loadingDialog.dismiss();
    }
}
