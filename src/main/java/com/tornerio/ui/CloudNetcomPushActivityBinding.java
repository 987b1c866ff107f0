/*
 * Binds the views of CloudNetcomPushActivity in the ButterKnife style: the constructor looks up
 * each required view and assigns it to the activity's fields, and it attaches a
 * CloudNetcomPushClickListener to the back image and the bottom button. unbind clears those
 * fields, removes both listeners and drops the target, so it may be called only once.
 */
package com.tornerio.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.example.ui.R;

public class CloudNetcomPushActivityBinding<T extends CloudNetcomPushActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View imageViewBackView;

  private View bottomBtnView;

  public CloudNetcomPushActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks the id, so a missing
    // view fails at bind time and not later.
    view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
    target.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // Each clickable view gets its own listener instance, and both forward to the same target.
    view.setOnClickListener(new CloudNetcomPushClickListener(this, target));
    target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
    target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
    view = finder.findRequiredView(source, R.id.tv_bottom_btn, "field 'tvBottomBtn' and method 'OnClick'");
    target.tvBottomBtn = finder.castView(view, R.id.tv_bottom_btn, "field 'tvBottomBtn'", MyTextView.class);
    bottomBtnView = view;
    view.setOnClickListener(new CloudNetcomPushClickListener(this, target));
    target.cloudRecyclerview = finder.findRequiredViewAsType(source, R.id.cloud_recyclerview, "field 'cloudRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewBack = null;
    target.titleRightTv = null;
    target.backName = null;
    target.tvBottomBtn = null;
    target.cloudRecyclerview = null;

    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;

    this.target = null;
  }
}
