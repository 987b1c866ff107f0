/*
 * Lets Butter Knife bind SearchStatisticsFragment. bind passes the target, finder and source view
 * to a new SearchStatisticsBinder and returns it as the Unbinder.
 */
package com.tornerio.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder for SearchStatisticsFragment; binding and unbinding are done by
 * SearchStatisticsBinder.
 */
public final class SearchStatisticsFragment_ViewBinder implements ViewBinder<SearchStatisticsFragment> {
    @Override
    public Unbinder bind(Finder finder, SearchStatisticsFragment target, Object source) {
        return new SearchStatisticsBinder<>(target, finder, source);
    }
}
