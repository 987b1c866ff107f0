/*
 * Binds ProductATopelementManagerActivity's views. The constructor looks up each required view in
 * source and assigns it to the activity's fields, and unbind clears those fields again. Only the
 * back button gets a click listener, which reaches the activity's OnClick through
 * ActivityClickListener. The back view is kept so that unbind can detach that listener.
 */
package com.tornerio.ui.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

public class ProductATopUnbinder<T extends ProductATopelementManagerActivity> implements Unbinder {
  protected T target;

  private View backView;

  public ProductATopUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the required view is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
    target.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new ActivityClickListener(this, target));
    target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
    target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
    target.rvProductwindow = finder.findRequiredViewAsType(source, R.id.rv_productwindow, "field 'rvProductwindow'", SoleRecyclerView.class);
    target.llBottomLayout = finder.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.customEmptyTv1 = finder.findRequiredViewAsType(source, R.id.custom_empty_tv1, "field 'customEmptyTv1'", TextView.class);
    target.customEmptyTv2 = finder.findRequiredViewAsType(source, R.id.custom_empty_tv2, "field 'customEmptyTv2'", TextView.class);
    target.custom_empty_layout = finder.findRequiredViewAsType(source, R.id.custom_empty_layout, "field 'custom_empty_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewBack = null;
    target.titleRightTv = null;
    target.backName = null;
    target.rvProductwindow = null;
    target.llBottomLayout = null;
    target.customEmptyTv1 = null;
    target.customEmptyTv2 = null;
    target.custom_empty_layout = null;

    // Removing the listener drops the ActivityClickListener, which holds a reference to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
