/*
 * Butter Knife binder for ChooseAddressActivity. The constructor looks up the address list, the
 * province and area rows and their labels through the Finder, and assigns them to the target's
 * fields. unbind sets the same fields to null. The binding keeps a reference to the target until
 * unbind runs.
 */
package com.tornerio.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.ui.R;

public class ChooseAddressBinding<T extends ChooseAddressActivity> implements Unbinder {
    protected T target;

    public ChooseAddressBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is missing or has another type; the quoted text
        // names the field in that error.
        target.mRvAddress = finder.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
        target.mLlChooseProvince = finder.findRequiredViewAsType(source, R.id.ll_choose_province, "field 'mLlChooseProvince'", LinearLayout.class);
        target.mLlChooseArea = finder.findRequiredViewAsType(source, R.id.ll_choose_area, "field 'mLlChooseArea'", LinearLayout.class);
        target.mTvChooseProvince = finder.findRequiredViewAsType(source, R.id.tv_choose_province, "field 'mTvChooseProvince'", TextView.class);
        target.mTvChooseArea = finder.findRequiredViewAsType(source, R.id.tv_choose_area, "field 'mTvChooseArea'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works only once, because the first call sets target to null and a second call
        // finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvAddress = null;
        target.mLlChooseProvince = null;
        target.mLlChooseArea = null;
        target.mTvChooseProvince = null;
        target.mTvChooseArea = null;

        this.target = null;
    }
}
