/*
 * Implements ButterKnife's ViewBinder for NewSupplyChainAllActivity by returning a
 * NewSupplyChainAllActivity_ViewBinding built from the target, finder and source.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewSupplyChainAllActivity_ViewBinder implements ViewBinder<NewSupplyChainAllActivity> {
    @Override
    public Unbinder bind(Finder finder, NewSupplyChainAllActivity target, Object source) {
        return new NewSupplyChainAllActivity_ViewBinding<>(target, finder, source);
    }
}
