/*
 * Butter Knife style view binder for the buyer list screen: the constructor looks up each required
 * view in the source and stores it in a field of the target, and unbind nulls those fields again.
 * Only the back image gets a click listener. That view is also kept in a field of the binding, so
 * unbind can still remove the listener after the target's field is cleared. The quoted description
 * strings name the field or method that each lookup serves.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

public class InquiryMyBuyerActivityBinding<T extends InquiryMyBuyerActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.imageViewBack so unbind can detach the click listener even after the
   * target's field is nulled.
   */
  private View viewImageViewBack;

  public InquiryMyBuyerActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
    target.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    viewImageViewBack = view;
    // Taps are routed through a listener that holds both this binding and the target.
    view.setOnClickListener(new InquiryBackClickListener(this, target));
    target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
    target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
    target.customEmptyTv1 = finder.findRequiredViewAsType(source, R.id.custom_empty_tv1, "field 'customEmptyTv1'", TextView.class);
    target.customEmptyTv2 = finder.findRequiredViewAsType(source, R.id.custom_empty_tv2, "field 'customEmptyTv2'", TextView.class);
    target.rlRoot = finder.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.myBuyerRecyclerview = finder.findRequiredViewAsType(source, R.id.my_buyer_recyclerview, "field 'myBuyerRecyclerview'", SoleRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewBack = null;
    target.titleRightTv = null;
    target.backName = null;
    target.customEmptyTv1 = null;
    target.customEmptyTv2 = null;
    target.rlRoot = null;
    target.myBuyerRecyclerview = null;

    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;

    // Cleared last, which is what makes the guard above fire on a repeat call.
    this.target = null;
  }
}
