/*
 * Sets the red-dot flag on menu item index 2 after a badge-count response: "1" when any of the
 * four counts is positive, otherwise "0". It then refreshes the menu adapter so the row redraws.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.response.RedCodeResponse;
import com.tornerio.utils.ResponseCallback;

class RedCodeCallback extends ResponseCallback<RedCodeResponse> {

    final MyUserInfoFragment fragment;

    RedCodeCallback(MyUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RedCodeResponse redCodeResponse) {
        // Skips the update when the menu list has not been built yet.
        if (fragment.menuItems == null) {
            return;
        }
        if (redCodeResponse.getTypes().getOrderCurr() > 0 || redCodeResponse.getTypes().getCaiGou() > 0 ||
                redCodeResponse.getTypes().getGongYing() > 0 || redCodeResponse.getTypes().getWeiTuo() > 0) {
            fragment.menuItems.get(2).newMsgFlag = "1";
        } else {
            fragment.menuItems.get(2).newMsgFlag = "0";
        }
        fragment.menuAdapter.notifyDataSetChanged();

    }

    /**
     * Errors leave the current flag unchanged.
     */
    @Override
    public void onError() {

    }

}
