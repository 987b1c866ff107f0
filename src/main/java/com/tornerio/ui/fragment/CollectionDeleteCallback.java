/*
 * Applies the result of deleting one collected item in OthersCollectionFragment. It dismisses the
 * options dialog, removes the row at selectedPosition when the server returns "1", and toasts
 * success or failure. A network error only shows a timeout toast.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

class CollectionDeleteCallback extends ResponseCallback<String> {

    CollectionDeleteCallback(OthersCollectionFragment othersCollectionFragment) {
        this.fragment = othersCollectionFragment;
    }

    @Override
    public void onError() {
        Toast.makeText(MChatApplication.getInstance(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        if (fragment.optionsDialog != null && fragment.optionsDialog.isShowing()) {
            fragment.optionsDialog.dismiss();
        }
        // selectedPosition must still point at the deleted entry, as recorded by the long-click
        // listener.
        if ("1".equals(result)) {
            fragment.unusedText = "删除成功";
            fragment.responses.remove(fragment.selectedPosition);
            // Removing the last row reloads the list from the server instead of refreshing an
            // empty adapter.
            if (fragment.responses.size() > 0) {
                fragment.adapter.notifyDataSetChanged();
            } else {
                //删除了所有信息，重新加载
                fragment.loadData();
            }
        } else {
            fragment.unusedText = "删除失败";
        }
        // The toast uses the application context, so it does not depend on the fragment still
        // having an activity.
        Toast.makeText(MChatApplication.getInstance(), fragment.unusedText, Toast.LENGTH_SHORT).show();
    }
    final OthersCollectionFragment fragment;

}
