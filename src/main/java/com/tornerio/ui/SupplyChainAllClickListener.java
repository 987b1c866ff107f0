/*
 * Forwards a click to NewSupplyChainAllActivity.OnClick with the clicked view. ButterKnife's
 * DebouncingOnClickListener ignores further clicks that arrive while an earlier one is still being
 * debounced.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplyChainAllClickListener extends DebouncingOnClickListener {
  final NewSupplyChainAllActivity_ViewBinding binder;

  final NewSupplyChainAllActivity activity;

  SupplyChainAllClickListener(NewSupplyChainAllActivity_ViewBinding binder,
      NewSupplyChainAllActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.OnClick(p0);
  }
}
