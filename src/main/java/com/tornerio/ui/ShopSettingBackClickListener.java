/*
 * Debounced listener that sends taps to ShopSettingActivity.onClick, where the back image finishes
 * the screen and the title-right text opens the filter popup.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ShopSettingActivityBinding 的一个 &#64;OnClick 绑定。
 */
class ShopSettingBackClickListener extends DebouncingOnClickListener {
  final ShopSettingActivityBinding binding;

  final ShopSettingActivity activity;

  ShopSettingBackClickListener(ShopSettingActivityBinding binding,
      ShopSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
