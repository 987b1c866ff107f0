/*
 * Binds the inquiry-offer detail screen's views to fields on the activity through a Finder over a
 * source object, and wires the back image to a click listener. unbind reverses this: it nulls each
 * field, removes the click listener and clears target. A second unbind therefore throws
 * IllegalStateException.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.tornerio.view.PullDownView;
import com.example.ui.R;

public class InquiryOfferDetialBinding<T extends InquiryOfferDetialActivity > implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can remove the listener set on it.
   */
  private View clickedView;

  public InquiryOfferDetialBinding( final T target, Finder finder, Object source) {
    this.target = target;

    View clickView;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method in that failure's message.
    clickView = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
    target.imageViewBack = finder.castView(clickView, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    clickedView = clickView;
    // The listener receives both this binding and the target activity.
    clickView.setOnClickListener(new InquiryOfferBackClickListener(this,target));
    target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
    target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
    target.customEmptyIv = finder.findRequiredViewAsType(source, R.id.custom_empty_iv, "field 'customEmptyIv'", ImageView.class);
    target.customEmptyTv1 = finder.findRequiredViewAsType(source, R.id.custom_empty_tv1, "field 'customEmptyTv1'", TextView.class);
    target.customEmptyTv2 = finder.findRequiredViewAsType(source, R.id.custom_empty_tv2, "field 'customEmptyTv2'", TextView.class);
    target.offerdetialListview = finder.findRequiredViewAsType(source, R.id.offerdetial_listview, "field 'offerdetialListview'", PullDownView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewBack = null;
    target.titleRightTv = null;
    target.backName = null;
    target.customEmptyIv = null;
    target.customEmptyTv1 = null;
    target.customEmptyTv2 = null;
    target.offerdetialListview = null;

    // Removes the listener from the same view that received it before dropping the reference.
    clickedView.setOnClickListener(null);
    clickedView = null;

    this.target = null;
  }
}
