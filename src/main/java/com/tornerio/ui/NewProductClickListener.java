/*
 * Sends clicks from views bound by NewProductManagerBinding to NewProductManagerActivity.OnClick
 * through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks before doClick
 * runs.
 */
package com.tornerio.ui;

import android.view.View;

class NewProductClickListener extends butterknife.internal.DebouncingOnClickListener {
  final NewProductManagerBinding parentHolder;

  final NewProductManagerActivity activity;

  NewProductClickListener(NewProductManagerBinding newProductManagerBinding,
      NewProductManagerActivity newProductManagerActivity) {
    super();

    this.parentHolder = newProductManagerBinding;
    this.activity = newProductManagerActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.OnClick(view);
  }
}
