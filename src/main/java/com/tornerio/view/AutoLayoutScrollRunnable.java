/*
 * Posts a FilterScrollRunnable onto the sv_filter view inside the held AutoLayoutScrollview, so
 * the bottom scroll runs after work already queued on the UI thread.
 */
package com.tornerio.view;

import com.example.ui.R;

class AutoLayoutScrollRunnable implements Runnable {

    final AutoLayoutScrollview scrollView;

    AutoLayoutScrollRunnable(AutoLayoutScrollview sv) {
        this.scrollView = sv;
    }

    @Override
    public void run() {
        scrollView.findViewById(R.id.sv_filter).post(new FilterScrollRunnable(this));
    }
}
