/*
 * Butter Knife view binder whose bind hands the activity, finder and source to a new
 * InquiryProductListBinder.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class InquiryProductListActivity_ViewBinder implements butterknife.internal.ViewBinder<InquiryProductListActivity> {
  @Override public Unbinder bind(Finder finder, InquiryProductListActivity target, Object source) {
    return new InquiryProductListBinder<InquiryProductListActivity>(target, finder, source);
  }
}
