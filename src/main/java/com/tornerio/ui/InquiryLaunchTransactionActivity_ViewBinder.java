/*
 * Connects InquiryLaunchTransactionActivity to ButterKnife: each bind call returns a new
 * InquiryLaunchTransactionBinder built from the target, the finder and the source.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>
 * 类说明：操作Activity数据绑定到控件
 */
public final class InquiryLaunchTransactionActivity_ViewBinder implements ViewBinder<InquiryLaunchTransactionActivity> {
    @Override
    public Unbinder bind(final Finder finder, InquiryLaunchTransactionActivity target, Object source) {
        return new InquiryLaunchTransactionBinder<InquiryLaunchTransactionActivity>(target, finder, source);
    }
}
