/*
 * Binds MobileEnquiryMessageFragment's list view and empty-state ViewStub from a layout, and
 * clears both again on unbind.
 */
package com.tornerio.ui.fragment;

import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

public class MobileEnquiryMessageFragmentUnbinder<T extends MobileEnquiryMessageFragment> implements Unbinder {
    protected T target;
    public MobileEnquiryMessageFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // These are required lookups, so a layout without rv_content or custom_empty_layout fails
        // here rather than later.
        target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", SoleRecyclerView.class);
        target.custom_empty_layout = finder.findRequiredViewAsType(source, R.id.custom_empty_layout, "field 'custom_empty_layout'", ViewStub.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvContent = null;
        target.custom_empty_layout = null;

        this.target = null;
    }
}
