/*
 * Forwards a click to the target activity's OnClick. The debouncing base class drops rapid repeat
 * clicks before doClick runs, so a double tap does not run OnClick twice.
 */
package com.tornerio.ui.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityClickListener extends DebouncingOnClickListener {
  final ProductATopUnbinder unbinder;

  final ProductATopelementManagerActivity target;

  ActivityClickListener(ProductATopUnbinder unbinder, ProductATopelementManagerActivity target) {
    super();
    this.unbinder = unbinder;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.OnClick(p0);
  }
}
