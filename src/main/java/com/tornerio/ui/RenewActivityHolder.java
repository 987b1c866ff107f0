/*
 * Binds the renew screen's views to fields on a NewProductATopRenewActivity in the ButterKnife
 * manner. The constructor looks up each required view by id through the Finder and casts it into
 * the target's field. For each clickable view it keeps the view and attaches a listener built with
 * this holder and the target. unbind may run once; it clears every bound field and detaches every
 * listener, so the views stop referencing the activity.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;

/**
 * Generic over the activity type, so the same holder binds any subclass of
 * NewProductATopRenewActivity.
 */
public class RenewActivityHolder<T extends NewProductATopRenewActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a non-null value means the bindings are still live.
   */
  protected T target;

  /**
   * Each View field here keeps a clickable view so unbind can remove its listener; views bound
   * only to target fields need no such reference.
   */
  private View backView;

  private View keyboadTimeView;

  private View keyboadTime1View;

  private View keyboadTime2View;

  private View keyboadTime3View;

  private View platformView;

  private View platform1View;

  private View bottomToTopView;

  /**
   * source is what the finder searches. The description strings only appear in the error
   * ButterKnife raises when a required view id is not found.
   */
  public RenewActivityHolder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView, so the raw View can be kept for
    // unbind; plain views use findRequiredViewAsType in one step.
    view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
    target.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    backView = view;
    // Each clickable view gets its own listener class, and every one of them takes this holder and
    // the target.
    view.setOnClickListener(new NewProductATopRenewBackListener(this, target));
    target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
    target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
    target.tvAtopKeyboad = finder.findRequiredViewAsType(source, R.id.tv_atop_keyboad, "field 'tvAtopKeyboad'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_atop_keyboad_time, "field 'tvAtopKeyboadTime' and method 'OnClick'");
    target.tvAtopKeyboadTime = finder.castView(view, R.id.tv_atop_keyboad_time, "field 'tvAtopKeyboadTime'", MyTextView.class);
    keyboadTimeView = view;
    view.setOnClickListener(new NewProductATopRenewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_atop_keyboad_time1, "field 'tvAtopKeyboadTime1' and method 'OnClick'");
    target.tvAtopKeyboadTime1 = finder.castView(view, R.id.tv_atop_keyboad_time1, "field 'tvAtopKeyboadTime1'", MyTextView.class);
    keyboadTime1View = view;
    view.setOnClickListener(new NewProductATopRenewClickHandler(this, target));
    view = finder.findRequiredView(source, R.id.tv_atop_keyboad_time2, "field 'tvAtopKeyboadTime2' and method 'OnClick'");
    target.tvAtopKeyboadTime2 = finder.castView(view, R.id.tv_atop_keyboad_time2, "field 'tvAtopKeyboadTime2'", MyTextView.class);
    keyboadTime2View = view;
    view.setOnClickListener(new NewProductTopRenewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_atop_keyboad_time3, "field 'tvAtopKeyboadTime3' and method 'OnClick'");
    target.tvAtopKeyboadTime3 = finder.castView(view, R.id.tv_atop_keyboad_time3, "field 'tvAtopKeyboadTime3'", MyTextView.class);
    keyboadTime3View = view;
    view.setOnClickListener(new NewProductATopRenew360DaysClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_atop_keyboad_platform, "field 'tvAtopKeyboadPlatform' and method 'OnClick'");
    target.tvAtopKeyboadPlatform = finder.castView(view, R.id.tv_atop_keyboad_platform, "field 'tvAtopKeyboadPlatform'", MyTextView.class);
    platformView = view;
    view.setOnClickListener(new NewProductATopRenewPlatformClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_atop_keyboad_platform1, "field 'tvAtopKeyboadPlatform1' and method 'OnClick'");
    target.tvAtopKeyboadPlatform1 = finder.castView(view, R.id.tv_atop_keyboad_platform1, "field 'tvAtopKeyboadPlatform1'", MyTextView.class);
    platform1View = view;
    view.setOnClickListener(new NewProductATopRenewBindListener(this, target));
    target.ivLeftRenew = finder.findRequiredViewAsType(source, R.id.iv_left_renew, "field 'ivLeftRenew'", SoleImageView.class);
    target.tvRenew0 = finder.findRequiredViewAsType(source, R.id.tv_renew_0, "field 'tvRenew0'", MyTextView.class);
    target.tvRenew1 = finder.findRequiredViewAsType(source, R.id.tv_renew_1, "field 'tvRenew1'", MyTextView.class);
    target.tvRenew2 = finder.findRequiredViewAsType(source, R.id.tv_renew_2, "field 'tvRenew2'", MyTextView.class);
    target.tvBottomMoney = finder.findRequiredViewAsType(source, R.id.tv_bottom_money, "field 'tvBottomMoney'", MyTextView.class);
    target.tvBottomAllmoney = finder.findRequiredViewAsType(source, R.id.tv_bottom_allmoney, "field 'tvBottomAllmoney'", MyTextView.class);
    // A missing id throws at that lookup, so fields bound before it stay set on the target.
    view = finder.findRequiredView(source, R.id.tv_bottom_to_top, "field 'tvBottomToTop' and method 'OnClick'");
    target.tvBottomToTop = finder.castView(view, R.id.tv_bottom_to_top, "field 'tvBottomToTop'", MyTextView.class);
    bottomToTopView = view;
    view.setOnClickListener(new NewProductATopRenewSubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, because the fields below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields lets the views be collected even while the activity object
    // lives on.
    target.imageViewBack = null;
    target.titleRightTv = null;
    target.backName = null;
    target.tvAtopKeyboad = null;
    target.tvAtopKeyboadTime = null;
    target.tvAtopKeyboadTime1 = null;
    target.tvAtopKeyboadTime2 = null;
    target.tvAtopKeyboadTime3 = null;
    target.tvAtopKeyboadPlatform = null;
    target.tvAtopKeyboadPlatform1 = null;
    target.ivLeftRenew = null;
    target.tvRenew0 = null;
    target.tvRenew1 = null;
    target.tvRenew2 = null;
    target.tvBottomMoney = null;
    target.tvBottomAllmoney = null;
    target.tvBottomToTop = null;

    // Listeners are removed before the references are dropped; they hold this holder and the
    // target, so a view outliving the activity would otherwise keep both reachable.
    backView.setOnClickListener(null);
    backView = null;
    keyboadTimeView.setOnClickListener(null);
    keyboadTimeView = null;
    keyboadTime1View.setOnClickListener(null);
    keyboadTime1View = null;
    keyboadTime2View.setOnClickListener(null);
    keyboadTime2View = null;
    keyboadTime3View.setOnClickListener(null);
    keyboadTime3View = null;
    platformView.setOnClickListener(null);
    platformView = null;
    platform1View.setOnClickListener(null);
    platform1View = null;
    bottomToTopView.setOnClickListener(null);
    bottomToTopView = null;

    // Cleared last, so the guard at the top trips on any later call.
    this.target = null;
  }
}
