/*
 * Handler subclass that holds the HomeActivity it was built with.
 */
package com.tornerio.ui.fragment;

import android.os.Handler;

class HomeHandler extends Handler {
    final HomeActivity activity;

    HomeHandler(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
