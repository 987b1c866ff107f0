/*
 * Binds SystemMessageFragment's content RecyclerView and empty-layout ViewStub by id through
 * ButterKnife's Finder, and clears both in unbind. The fields are usable only after the
 * constructor has run on the inflated source. unbind can run once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.tornerio.ui.fragment;

import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

public class SystemMessageBinding<T extends SystemMessageFragment> implements Unbinder {
    protected T target;

    public SystemMessageBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The quoted text names the field in the Finder's error when the view is missing or has
        // the wrong type.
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
