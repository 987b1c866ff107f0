/*
 * Reacts to two message codes from OthersCollectionFragment. Code 3003 builds the delete URL for
 * the selected collected item and sends it through the fragment's requestByUrl. Code 10111 returns
 * the fragment's message to the caller with RESULT_OK and closes the activity. Other codes are
 * ignored.
 */
package com.tornerio.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.app.MChatApplication;

class CollectionResultHandler extends Handler {

    CollectionResultHandler(OthersCollectionFragment othersCollectionFragment) {
        this.fragment = othersCollectionFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3003:
                // The query string joins the selected item's ShouCangID, the current user's id and
                // the application's UserKey. selectedPosition must index an entry that is
                // currently in responses.
                String url = ApiUrls.delShouCangUrl + "ShouCangID=" + fragment.responses.get(fragment.selectedPosition).getShouCangID() + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey;
                fragment.requestByUrl(url);
                break;
            case 10111:
                Intent in = new Intent();
                in.putExtra("message", fragment.message);
                // The result is set before finish so the caller receives the "message" extra.
                fragment.getActivity().setResult(Activity.RESULT_OK, in);
                fragment.getActivity().finish();
                break;
        }
    }
    final OthersCollectionFragment fragment;

}
