/*
 * On message code 3002, builds the delete URL for the collected item at the fragment's
 * selectedPosition, stores it in requestUrl and sends it through requestByUrl. Other codes are
 * ignored.
 */
package com.tornerio.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.app.MChatApplication;

class OthersCollectionUrlHandler extends Handler {

    OthersCollectionUrlHandler(OthersCollectionFragment othersCollectionFragment) {
        this.fragment = othersCollectionFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 3002) {
            // A selection outside 0 to size-1, for example after the list has shrunk, drops the
            // message without sending a request.
            if (fragment.responses.size() <= fragment.selectedPosition || fragment.selectedPosition < 0)
                return;
            fragment.requestUrl = ApiUrls.delShouCangUrl + "ShouCangID=" + fragment.responses.get(fragment.selectedPosition).getShouCangID() + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey;
            fragment.requestByUrl(fragment.requestUrl);
        }
    }
    final OthersCollectionFragment fragment;

}
