/*
 * Forwards clicks on a bound view to CloudNetcomPushActivity.OnClick through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.tornerio.ui;

import android.view.View;

class CloudNetcomPushClickListener extends butterknife.internal.DebouncingOnClickListener{

    final CloudNetcomPushActivity activity;
    final CloudNetcomPushActivityBinding parent;

    CloudNetcomPushClickListener(CloudNetcomPushActivityBinding parent, CloudNetcomPushActivity activity) {
        super();
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        activity.OnClick(view);
    }
}
