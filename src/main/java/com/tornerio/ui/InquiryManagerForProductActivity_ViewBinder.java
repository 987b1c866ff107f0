/*
 * Binds InquiryManagerForProductActivity for ButterKnife, returning a new
 * InquiryManagerForProductUnbinder made from the target, finder and source on each bind call.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>
 * 类说明：操作Activity数据绑定到控件
 */
public final class InquiryManagerForProductActivity_ViewBinder implements ViewBinder<InquiryManagerForProductActivity> {
    @Override
    public Unbinder bind(final Finder finder, InquiryManagerForProductActivity target, Object source) {
        return new InquiryManagerForProductUnbinder<InquiryManagerForProductActivity>(target, finder, source);
    }
}
