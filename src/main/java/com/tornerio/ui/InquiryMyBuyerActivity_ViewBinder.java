/*
 * Hooks InquiryMyBuyerActivity into ButterKnife: bind returns a new InquiryMyBuyerActivityBinding
 * built from the target activity, the finder and the source.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>
 * 类说明：操作Activity数据绑定到控件
 */
public final class InquiryMyBuyerActivity_ViewBinder implements ViewBinder<InquiryMyBuyerActivity> {
    @Override
    public Unbinder bind(final Finder finder, InquiryMyBuyerActivity target, Object source) {
        return new InquiryMyBuyerActivityBinding<InquiryMyBuyerActivity>(target, finder, source);
    }
}
