/*
 * ButterKnife view binding for the web message fragment. The constructor finds the recycler view
 * and the empty-layout stub and assigns them to the fragment's fields; unbind sets them back to
 * null.
 */
package com.tornerio.ui.fragment;

import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

public class WebMessageFragmentBinding<T extends WebMessageFragment> implements Unbinder {
  protected T target;

  public WebMessageFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has another type; the field description
    // is used in that error.
    target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", SoleRecyclerView.class);
    target.custom_empty_layout = finder.findRequiredViewAsType(source, R.id.custom_empty_layout, "field 'custom_empty_layout'", ViewStub.class);
  }

  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvContent = null;
    target.custom_empty_layout = null;

    this.target = null;
  }
}
