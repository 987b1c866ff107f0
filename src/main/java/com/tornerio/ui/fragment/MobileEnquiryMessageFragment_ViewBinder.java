/*
 * Entry point ButterKnife calls to bind a MobileEnquiryMessageFragment. It returns a
 * MobileEnquiryMessageFragmentUnbinder, which does the view lookups in its constructor and serves
 * as the Unbinder.
 */
package com.tornerio.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MobileEnquiryMessageFragment_ViewBinder implements ViewBinder<MobileEnquiryMessageFragment> {
    @Override
    public Unbinder bind(Finder finder, MobileEnquiryMessageFragment target, Object source) {
        return new MobileEnquiryMessageFragmentUnbinder<MobileEnquiryMessageFragment>(target, finder, source);
    }
}
