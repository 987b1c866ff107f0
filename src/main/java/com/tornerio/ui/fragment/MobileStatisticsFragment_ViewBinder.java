/*
 * View-injection entry point: bind hands the target fragment, finder and source to
 * MobileStatisticsFragmentBinding and returns it as the Unbinder.
 */
package com.tornerio.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class MobileStatisticsFragment_ViewBinder implements butterknife.internal.ViewBinder<MobileStatisticsFragment> {
    @Override
    public Unbinder bind(final Finder finder, final MobileStatisticsFragment target, Object source) {
        return new MobileStatisticsFragmentBinding<>(target, finder, source);
    }
}
