/*
 * ButterKnife ViewBinder for ImmediateInquiryActivity; bind returns an ImmediateInquiryBinder
 * built from the target, finder and source.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImmediateInquiryActivity_ViewBinder implements ViewBinder<ImmediateInquiryActivity> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, ImmediateInquiryActivity target, Object source) {
        return new ImmediateInquiryBinder<>(target, finder, source);
    }
}
