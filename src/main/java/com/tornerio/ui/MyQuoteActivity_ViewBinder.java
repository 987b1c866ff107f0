/*
 * ButterKnife view binder for MyQuoteActivity; bind returns a MyQuoteActivityBinding that links
 * the activity's view fields to the source through the finder.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyQuoteActivity_ViewBinder implements ViewBinder<MyQuoteActivity> {
    @Override
    public Unbinder bind(Finder finder, MyQuoteActivity target, Object source) {
        return new MyQuoteActivityBinding<>(target, finder, source);
    }
}
