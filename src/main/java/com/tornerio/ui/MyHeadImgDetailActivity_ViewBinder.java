/*
 * ButterKnife's binding for MyHeadImgDetailActivity is delegated to HeadImgHolder, which takes
 * target, finder and source and is returned as the Unbinder.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyHeadImgDetailActivity_ViewBinder implements ViewBinder<MyHeadImgDetailActivity> {
  @Override public Unbinder bind(Finder finder, MyHeadImgDetailActivity target, Object source) {
    return new HeadImgHolder<>(target, finder, source);
  }
}
