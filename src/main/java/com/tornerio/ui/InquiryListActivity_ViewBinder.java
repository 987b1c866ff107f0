/*
 * Lets ButterKnife bind InquiryListActivity: bind returns a new InquiryListBinder built from the
 * target activity, the finder and the source.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>
 * 类说明：操作Activity数据绑定到控件
 */
public final class InquiryListActivity_ViewBinder implements ViewBinder<InquiryListActivity> {
    @Override
    public Unbinder bind(final Finder finder, InquiryListActivity target, Object source) {
        return new InquiryListBinder<InquiryListActivity>(target, finder, source);
    }
}
