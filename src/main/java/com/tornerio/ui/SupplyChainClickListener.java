/*
 * Sends clicks from views bound by MySupplyChainMoreActivityBinder to
 * MySupplyChainMoreActivity.OnClick through ButterKnife's DebouncingOnClickListener, which drops
 * rapid repeat clicks before doClick runs.
 */
package com.tornerio.ui;

import android.view.View;

class SupplyChainClickListener extends butterknife.internal.DebouncingOnClickListener {
  final MySupplyChainMoreActivityBinder parentHolder;

  final MySupplyChainMoreActivity activity;

  SupplyChainClickListener(MySupplyChainMoreActivityBinder mySupplyChainMoreActivityBinder,
      MySupplyChainMoreActivity mySupplyChainMoreActivity) {
    super();

    this.parentHolder = mySupplyChainMoreActivityBinder;
    this.activity = mySupplyChainMoreActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.OnClick(view);
  }
}
