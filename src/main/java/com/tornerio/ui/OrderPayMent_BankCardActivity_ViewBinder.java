/*
 * ButterKnife binder for the bank card activity; bind returns a BankCardActivityUnbinder built
 * from the target, finder and source.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderPayMent_BankCardActivity_ViewBinder implements ViewBinder<OrderPayMent_BankCardActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderPayMent_BankCardActivity target, Object source) {
    return new BankCardActivityUnbinder<>(target, finder, source);
  }
}
