/*
 * Binds MySupplyChainMoreActivity's view fields to views found through a Finder, and attaches a
 * click listener to each clickable row and to the back image; unbind reverses all of it. The
 * constructor looks up each required view by id and casts it into the target's field. For
 * clickable views it also keeps a private reference, so unbind can still detach the listener after
 * the target's fields have been nulled. Each clickable view gets its own listener class, built
 * with this binder and the target. unbind works once; a second call throws.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.example.ui.R;

public class MySupplyChainMoreActivityBinder<T extends MySupplyChainMoreActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, where it is set to null so that a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Private copies of the clickable views; unbind clears the target's fields first, so these are
   * the only remaining handles for removing the listeners.
   */
  private View viewRlFirst;
  private View viewRlSecond;
  private View viewRlThird;
  private View viewRlFirst2;
  private View viewRlThread2;
  private View viewRlSecond2;
  private View viewImageViewBack;

  public MySupplyChainMoreActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;
    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field and method in that failure; castView then checks the view's type before it is
    // stored.
    view = finder.findRequiredView(source, R.id.rl_third, "field 'rlThird' and method 'OnClick'");
    target.rlThird = finder.castView(view, R.id.rl_third, "field 'rlThird'", RelativeLayout.class);
    viewRlThird = view;
    view.setOnClickListener(new SupplyChainClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_second, "field 'rlSecond' and method 'OnClick'");
    target.rlSecond = finder.castView(view, R.id.rl_second, "field 'rlSecond'", RelativeLayout.class);
    viewRlSecond = view;
    view.setOnClickListener(new MySupplyChainMoreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_first, "field 'rlFirst' and method 'OnClick'");
    target.rlFirst = finder.castView(view, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    viewRlFirst = view;
    view.setOnClickListener(new MySupplyChainClickListener(this, target));
    // llRl and llRl2 are bound without a listener, so they need no private copy.
    target.llRl = finder.findRequiredViewAsType(source, R.id.ll_rl, "field 'llRl'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.rl_first2, "field 'rlFirst2' and method 'OnClick'");
    target.rlFirst2 = finder.castView(view, R.id.rl_first2, "field 'rlFirst2'", RelativeLayout.class);
    viewRlFirst2 = view;
    view.setOnClickListener(new MySupplyChainMyQuoteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_thread2, "field 'rlThread2' and method 'OnClick'");
    target.rlThread2 = finder.castView(view, R.id.rl_thread2, "field 'rlThread2'", RelativeLayout.class);
    viewRlThread2 = view;
    view.setOnClickListener(new SupplyChainMoreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_second2, "field 'rlSecond2' and method 'OnClick'");
    target.rlSecond2 = finder.castView(view, R.id.rl_second2, "field 'rlSecond2'", RelativeLayout.class);
    viewRlSecond2 = view;
    view.setOnClickListener(new MySupplyChainMyBuyerClickListener(this, target));
    target.llRl2 = finder.findRequiredViewAsType(source, R.id.ll_rl2, "field 'llRl2'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
    target.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    viewImageViewBack = view;
    view.setOnClickListener(new MySupplyChainBackClickListener(this, target));
    // The two MyTextView fields are only bound, not made clickable, and are simply nulled in
    // unbind.
    target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
    target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so calling it again throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rlThird = null;
    target.rlSecond = null;
    target.rlFirst = null;
    target.llRl = null;
    target.rlFirst2 = null;
    target.rlThread2 = null;
    target.rlSecond2 = null;
    target.llRl2 = null;
    target.imageViewBack = null;
    target.titleRightTv = null;
    target.backName = null;

    // Removing each listener releases the listener objects that hold this binder and the target,
    // so the views no longer keep the activity reachable.
    viewRlThird.setOnClickListener(null);
    viewRlThird = null;
    viewRlSecond.setOnClickListener(null);
    viewRlSecond = null;
    viewRlFirst.setOnClickListener(null);
    viewRlFirst = null;
    viewRlFirst2.setOnClickListener(null);
    viewRlFirst2 = null;
    viewRlThread2.setOnClickListener(null);
    viewRlThread2 = null;
    viewRlSecond2.setOnClickListener(null);
    viewRlSecond2 = null;
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;

    this.target = null;
  }
}
