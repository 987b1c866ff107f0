/*
 * Handles the area-list response for AreaOrTypesSLListActivity. The loading dialog is closed on
 * every outcome. A successful, non-empty list is saved and then loaded into the screen by two
 * tasks queued on the activity's executor.
 */
package com.tornerio.ui;

import com.tornerio.bean.AreaSLItemBean;
import com.tornerio.utils.ResponseCallback;

/**
 * Area list from the server when none is stored yet: it is saved (AreaSLSaveTask) on the screen's
 * single-thread executor, after which the lists are built from the stored areas.
 */
class AreaSLCallback extends ResponseCallback<AreaSLItemBean> {
    final AreaOrTypesSLListActivity activity;

    AreaSLCallback(AreaOrTypesSLListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AreaSLItemBean result) {
        activity.loadingDialog.dismiss();
        // A failed, empty or incomplete reply only closes the dialog, so no list is built.
        if (result != null && result.isIsSuccess() && result.getTypes() != null
                && result.getTypes().getDataList() != null && result.getTypes().getDataList().size() > 0) {
            activity.executor.submit(new AreaSLSaveTask(this, result.getTypes().getDataList()));
            // The executor runs one task at a time, so the areas are read back after the save.
            activity.executor.submit(new Runnable() {
                @Override
                public void run() {
                    // loadAreas updates views, so the second task hands it to the UI thread
                    // instead of running it on the executor thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.loadAreas();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onError() {
        activity.loadingDialog.dismiss();
    }
}
