/*
 * Binds the boutique recommendation activity's views by resource id in ButterKnife style. The
 * constructor looks up each required view, casts it and stores it in the activity's fields. It
 * attaches debounced click listeners to the back view and tvBtn0, and both forward to the
 * activity's OnClick. unbind reverses this once, clearing the fields and detaching the listeners.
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

public class BoutiqueRecommendationActivityBinder<T extends com.tornerio.ui.product.ProductBoutiqueRecommendationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the back listener after the activity's own field has been nulled.
   */
  private View backClickView;

  private View btn0ClickView;

  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here, with the quoted
   * description naming the field.
   */
  public BoutiqueRecommendationActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
    target.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new BoutiqueBackClickListener(this, target));
    target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
    target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
    target.productWindowBatchAllIcon = finder.findRequiredViewAsType(source, R.id.product_window_batch_all_icon, "field 'productWindowBatchAllIcon'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_btn0, "field 'tvBtn0' and method 'OnClick'");
    target.tvBtn0 = finder.castView(view, R.id.tv_btn0, "field 'tvBtn0'", TextView.class);
    btn0ClickView = view;
    view.setOnClickListener(new BoutiqueBtn0ClickListener(this, target));
    // tvBtn1 is bound as a field only; no click listener is attached to it here, unlike tvBtn0.
    target.tvBtn1 = finder.findRequiredViewAsType(source, R.id.tv_btn1, "field 'tvBtn1'", TextView.class);
    target.rvProductwindow = finder.findRequiredViewAsType(source, R.id.rv_productwindow, "field 'rvProductwindow'", SoleRecyclerView.class);
    target.llBottomLayout = finder.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.customEmptyIv = finder.findRequiredViewAsType(source, R.id.custom_empty_iv, "field 'customEmptyIv'", ImageView.class);
    target.customEmptyTv1 = finder.findRequiredViewAsType(source, R.id.custom_empty_tv1, "field 'customEmptyTv1'", TextView.class);
    target.customEmptyTv2 = finder.findRequiredViewAsType(source, R.id.custom_empty_tv2, "field 'customEmptyTv2'", TextView.class);
    target.custom_empty_layout = finder.findRequiredViewAsType(source, R.id.custom_empty_layout, "field 'custom_empty_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of unbind, so a second call stops here instead of reaching
    // the already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewBack = null;
    target.titleRightTv = null;
    target.backName = null;
    target.productWindowBatchAllIcon = null;
    target.tvBtn0 = null;
    target.tvBtn1 = null;
    target.rvProductwindow = null;
    target.llBottomLayout = null;
    target.customEmptyIv = null;
    target.customEmptyTv1 = null;
    target.customEmptyTv2 = null;
    target.custom_empty_layout = null;

    // Detaching the listeners drops their references to the binder and the activity from views
    // that may outlive it.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btn0ClickView.setOnClickListener(null);
    btn0ClickView = null;

    this.target = null;
  }
}
