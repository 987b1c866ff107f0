/*
 * Wires the inquiry my-supplier activity. It looks up the title bar, empty-state texts, root
 * layout and pull-down list into the activity's fields, and attaches click listeners to the back
 * icon and the right title text. unbind nulls those fields, detaches both listeners and clears the
 * target, so it can run once; a second call throws IllegalStateException.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.tornerio.view.PullDownView;
import com.example.ui.R;

public class InquiryMySupplierBinding<T extends InquiryMySupplierActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here because unbind nulls the activity's fields before
   * detaching the listeners.
   */
  private View backClickView;
  private View rightClickView;

  public InquiryMySupplierBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The view is fetched untyped first so the same instance can be cast into the field and also
    // given its listener. The description string names both field and method for Butter Knife's
    // error message if the id is missing.
    View backView = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
    target.imageViewBack = finder.castView(backView, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    this.backClickView = backView;
    // The back icon and the right text get different listener classes, each built with this
    // binding and the target.
    backView.setOnClickListener(new InquiryMySupplierClickListener(this, target));
    View rightView = finder.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'OnClick'");
    target.titleRightTv = finder.castView(rightView, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
    this.rightClickView = rightView;
    rightView.setOnClickListener(new InquirySupplierClickBinding(this, target));
    target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
    target.customEmptyTv1 = finder.findRequiredViewAsType(source, R.id.custom_empty_tv1, "field 'customEmptyTv1'", TextView.class);
    target.customEmptyTv2 = finder.findRequiredViewAsType(source, R.id.custom_empty_tv2, "field 'customEmptyTv2'", TextView.class);
    target.rlRoot = finder.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.mysupplierListview = finder.findRequiredViewAsType(source, R.id.mysupplier_listview, "field 'mysupplierListview'", PullDownView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewBack = null;
    target.titleRightTv = null;
    target.backName = null;
    target.customEmptyTv1 = null;
    target.customEmptyTv2 = null;
    target.rlRoot = null;
    target.mysupplierListview = null;

    // Setting null drops the listener objects, which were built with this binding and the target.
    backClickView.setOnClickListener(null);
    this.backClickView = null;
    rightClickView.setOnClickListener(null);
    this.rightClickView = null;

    this.target = null;
  }
}
