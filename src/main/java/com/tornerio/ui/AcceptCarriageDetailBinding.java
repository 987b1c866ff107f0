/*
 * Binds the carriage-detail activity's back icon, title text and RecyclerView into its fields when
 * constructed, and clears them on unbind. One instance serves one bind/unbind cycle.
 */
package com.tornerio.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.example.ui.R;

public class AcceptCarriageDetailBinding<T extends AcceptCarriageDetailActivity> implements Unbinder {
  protected T target;



  /**
   * Each lookup is required. Butter Knife's finder throws if the layout lacks the id or the view
   * has another type, so the activity's layout must contain all three views.
   */
  public AcceptCarriageDetailBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mIvBack = finder.findRequiredViewAsType(source, R.id.imageView_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.back_name, "field 'mTvTitle'", MyTextView.class);
    target.mRvCarriageDetail = finder.findRequiredViewAsType(source, R.id.rv_carriage_detail, "field 'mRvCarriageDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRvCarriageDetail = null;

    this.target = null;
  }
}
