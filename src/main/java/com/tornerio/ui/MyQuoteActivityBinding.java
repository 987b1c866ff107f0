/*
 * Binds four views of MyQuoteActivity for Butterknife. The constructor finds each required view by
 * ID in source, checks its type and stores it in the matching target field. unbind then clears
 * those fields and the target.
 */
package com.tornerio.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.example.ui.R;

public class MyQuoteActivityBinding<T extends com.tornerio.ui.MyQuoteActivity> implements Unbinder {
  protected T target;

  public MyQuoteActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
    target.mVpContent = finder.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'mTvTitle'", TextView.class);
    target.mTlTitle = finder.findRequiredViewAsType(source, R.id.tl_title, "field 'mTlTitle'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, after target has been set to null, throws IllegalStateException instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleRightTv = null;
    target.mVpContent = null;
    target.mTvTitle = null;
    target.mTlTitle = null;

    this.target = null;
  }
}
