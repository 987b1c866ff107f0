/*
 * Each click calls the fragment's share method with the fixed arguments false, null and false.
 */
package com.tornerio.ui.fragment;

import android.view.View;

class QueryClickListener implements View.OnClickListener {

    CompleteFragment fragment;

    QueryClickListener(CompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.share(false, null, false);
    }
}
