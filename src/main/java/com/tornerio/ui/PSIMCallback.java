/*
 * Handles the server reply to a delete request on the PSIM screen. ReturnCode '1' clears the
 * select-all check. Then, in delete mode '1', it removes only the selected items locally; in any
 * other mode it empties both lists and reloads from page 1. Any other return code shows the
 * server's message.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.SelectionUtil;

class PSIMCallback
        extends com.tornerio.utils.ResponseCallback<CommonResponse> {
    final String deleteMode;
    final PSIMActivity activity;

    PSIMCallback(PSIMActivity psimactivity, String s) {
        super();
        activity = psimactivity;
        deleteMode = s;
    }

    @Override
    public void onSuccess(CommonResponse commonResponse) {
        if (commonResponse.ReturnCode.equals("1")) {
            SelectionUtil.setCheckImage(false, activity.psim_select_all_iv);
            if (deleteMode.equals("1")) {
                // Both lists are walked from the end, so removing by index does not shift entries
                // not yet visited. Each item drops at most one matching id: items with ids 3, 5
                // and 7 and a selection of ['5'] leave 3 and 7 and an empty selection.
                for (int i = activity.items.size() - 1; i >= 0; i--) {
                    for (int j = activity.selectedIds.size() - 1; j >= 0; j--) {
                        if (activity.selectedIds.get(j)
                                .equals(String.valueOf(activity.items.get(i).getId()))) {
                            activity.selectedIds.remove(j);
                            activity.items.remove(i);
                            break;
                        }
                    }
                }
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.items.clear();
                activity.selectedIds.clear();
                activity.pageIndex = 1;
                activity.loadInformationList();
            }
        } else {
            Toast.makeText(activity.mContext, commonResponse.Message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
    }
}
