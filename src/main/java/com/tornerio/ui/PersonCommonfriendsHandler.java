/*
 * Handler bound to PersonCommonfriendsActivity that overrides nothing, so any message it gets is
 * ignored.
 */
package com.tornerio.ui;

import android.os.Handler;

/**
 * Handler of the common contacts screen; the screen posts nothing to it.
 */
class PersonCommonfriendsHandler extends Handler {
    final PersonCommonfriendsActivity activity;

    PersonCommonfriendsHandler(PersonCommonfriendsActivity activity) {
        this.activity = activity;
    }
}
