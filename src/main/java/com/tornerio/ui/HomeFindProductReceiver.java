/*
 * Broadcast receiver bound to one HomeFindProductFragment; it acts only on the industry refresh
 * action and ignores every other intent it is registered for.
 */
package com.tornerio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the exhibition index of the find-product tab when the industry refresh broadcast
 * ("receiver_reflsh_industry", sent after a login or an industry change) arrives.
 */
class HomeFindProductReceiver extends BroadcastReceiver {
    final HomeFindProductFragment fragment;

    HomeFindProductReceiver(HomeFindProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The literal is compared against getAction(), so an intent with a null action is ignored
        // instead of throwing.
        if ("receiver_reflsh_industry".equals(intent.getAction())) {
            // Clears dataLoaded so the banner is built again from the new data.
            fragment.dataLoaded = false;
            fragment.requestZhanhuiIndex();
        }
    }
}
