/*
 * ButterKnife's binding for MyInquiryListActivity is delegated to MyInquiryListBinding, which
 * receives target, finder and source and is returned as the Unbinder.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyInquiryListActivity_ViewBinder implements ViewBinder<MyInquiryListActivity> {
  @Override public Unbinder bind(Finder finder, MyInquiryListActivity target, Object source) {
    return new MyInquiryListBinding<>(target, finder, source);
  }
}
