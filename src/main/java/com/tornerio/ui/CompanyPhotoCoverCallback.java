/*
 * Handles the reply to a request for album cover choices, writing straight into the
 * CompanyPhotoCoverActivity's cover list, adapter, layout manager and loading dialog. A reply with
 * at least one item replaces the list and refreshes the adapter; anything else shows an empty
 * message. On error it closes the dialog and shows a timeout toast.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.CompanyPhotoCoverBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

class CompanyPhotoCoverCallback extends ResponseCallback<CompanyPhotoCoverBean> {

    final CompanyPhotoCoverActivity activity;

    CompanyPhotoCoverCallback(CompanyPhotoCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CompanyPhotoCoverBean bean) {
        // Skips all work once the activity is closing, so no dialog or view is touched after it
        // goes away.
        if (activity.isFinishing())
            return;
        activity.loadingDialog.dismiss();
        if (bean != null && bean.getTypes() != null && bean.getTypes().getData() != null && bean.getTypes().getData().size() > 0) {
            activity.covers.clear();
            activity.covers.addAll(bean.getTypes().getData());
            activity.adapter.notifyDataSetChanged();

            // pendingCreate is cleared here, so only the first refresh after it was set scrolls to
            // the end; with 5 covers that is position 4.
            if (activity.pendingCreate) {
                activity.pendingCreate = false;
                activity.layoutManager.scrollToPosition(activity.covers.size() - 1);
            }
        } else {
            activity.showEmpty("暂无相册封面");
        }
    }

    @Override
    public void onError() {
        if (!activity.isFinishing())
            activity.loadingDialog.dismiss();
        Toast.makeText(MChatApplication.getInstance(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();

    }

}
