/*
 * Binds the statistics fragment's recycler view and empty-view stub by id when constructed, and
 * clears both fields and its target reference on unbind. Calling unbind a second time finds no
 * target and throws IllegalStateException.
 */
package com.tornerio.ui.fragment;

import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

public class SearchStatisticsBinder<T extends SearchStatisticsFragment> implements Unbinder {
    protected T target;

    public SearchStatisticsBinder(T t, Finder finder, Object obj) {
        this.target = t;
        t.mRvContent = finder.findRequiredViewAsType(obj, R.id.rv_content, "field 'mRvContent'", SoleRecyclerView.class);
        t.custom_empty_layout = finder.findRequiredViewAsType(obj, R.id.custom_empty_layout, "field 'custom_empty_layout'", ViewStub.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T t = this.target;
        // A null target means unbind already ran.
        if (t != null) {
            t.mRvContent = null;
            t.custom_empty_layout = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
