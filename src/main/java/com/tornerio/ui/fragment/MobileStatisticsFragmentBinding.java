/*
 * Binds two views of a MobileStatisticsFragment. The constructor looks up the content
 * SoleRecyclerView and the empty-layout ViewStub in source through the Finder and stores them in
 * the target's fields; findRequiredViewAsType fails if either view is absent. unbind nulls those
 * fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.tornerio.ui.fragment;

import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

public class MobileStatisticsFragmentBinding<T extends MobileStatisticsFragment> implements Unbinder {
    protected T target;

    public MobileStatisticsFragmentBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", SoleRecyclerView.class);
        target.custom_empty_layout = finder.findRequiredViewAsType(source, R.id.custom_empty_layout, "field 'custom_empty_layout'", ViewStub.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mRvContent = null;
        target.custom_empty_layout = null;

        this.target = null;
    }
}
