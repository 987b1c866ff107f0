/*
 * Closes the purchase info activity whenever the view it is attached to is clicked.
 */
package com.tornerio.ui;

import android.view.View;

class MyPurchaseBackListener implements View.OnClickListener {
  final MyPurchaseInfoActivity activity;

  MyPurchaseBackListener(MyPurchaseInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
