/*
 * Binds the title bar, tab strip, pager and root views of InquiryManagerForProductActivity into
 * its fields in the Butter Knife style, and can later clear them. The constructor looks up each
 * required view through the Finder and wires the left title icon to InquiryManagerClickListener.
 * unbind nulls the fields, detaches that listener and may run only once.
 */
package com.tornerio.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.example.ui.R;

public class InquiryManagerForProductUnbinder<T extends InquiryManagerForProductActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept here because target.titleLeftIv is nulled first in unbind, and the listener must still be
   * removed from this same view.
   */
  private View titleLeftIvView;

  public InquiryManagerForProductUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.title_left_iv, "field 'titleLeftIv' and method 'OnClick'");
    target.titleLeftIv = finder.castView(view, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
    titleLeftIvView = view;
    view.setOnClickListener(new InquiryManagerClickListener(this, target));

    target.titleMidTv = finder.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'titleMidTv'", MyTextView.class);
    target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
    target.titleTopHeader = finder.findRequiredViewAsType(source, R.id.title_top_header, "field 'titleTopHeader'", RelativeLayout.class);
    target.tlTitle = finder.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", TabLayout.class);
    target.vpContent = finder.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.rlRoot = finder.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind always lands here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftIv = null;
    target.titleMidTv = null;
    target.titleRightTv = null;
    target.titleTopHeader = null;
    target.tlTitle = null;
    target.vpContent = null;
    target.rlRoot = null;

    titleLeftIvView.setOnClickListener(null);
    titleLeftIvView = null;

    this.target = null;
  }
}
