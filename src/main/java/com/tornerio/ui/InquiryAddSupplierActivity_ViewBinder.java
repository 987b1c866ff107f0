/*
 * ButterKnife ViewBinder for InquiryAddSupplierActivity; bind wraps the target, finder and source
 * in an InquiryAddSupplierViewBinding.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InquiryAddSupplierActivity_ViewBinder implements ViewBinder<InquiryAddSupplierActivity> {
    @Override
    public Unbinder bind(Finder finder, InquiryAddSupplierActivity target, Object source) {
        return new InquiryAddSupplierViewBinding<>(target, finder, source);
    }
}
