/*
 * Confirms the choice of a shop template. On a successful reply it shows a toast, marks the
 * template at selectedIndex as selected in the adapter, broadcasts the
 * ShopRenovationActivityUpdatePosition action and redraws the list. Failed replies and errors
 * change nothing on screen.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.bean.response.CommonPublicResponse;
import com.tornerio.utils.ResponseCallback;

class ShopTemplateCallback extends ResponseCallback<CommonPublicResponse> {
    final ShopRenovationActivity activity;

    ShopTemplateCallback(ShopRenovationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonPublicResponse response) {
        if (response != null) {
            if (response.IsSuccess) {
                Toast.makeText(activity.mContext, "选用成功", Toast.LENGTH_SHORT).show();
                if (activity.adapter != null) {
                    // selectedIndex must still point at the chosen entry of templates when the
                    // reply arrives, since the ID is read only now.
                    activity.adapter.setSelectedId(String.valueOf(activity.templates
                            .get(activity.selectedIndex).getTemplateID()));
                    activity.sendBroadcast(new Intent(
                            "com.tornerio.ShopRenovationActivityUpdatePosition"));
                    activity.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onError() {

    }
}
