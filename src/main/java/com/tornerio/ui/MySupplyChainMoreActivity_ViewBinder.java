/*
 * ButterKnife view binder for MySupplyChainMoreActivity; bind returns a
 * MySupplyChainMoreActivityBinder built with the target, finder and source.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySupplyChainMoreActivity_ViewBinder implements ViewBinder<MySupplyChainMoreActivity> {
    @Override
    public Unbinder bind(Finder finder, MySupplyChainMoreActivity target, Object source) {
        return new MySupplyChainMoreActivityBinder<>(target, finder, source);
    }
}
