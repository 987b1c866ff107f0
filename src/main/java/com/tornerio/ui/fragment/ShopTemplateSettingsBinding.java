/*
 * Binds the fragment's template RecyclerView and empty-layout ViewStub by id through ButterKnife's
 * Finder, and clears them in unbind. The fields must not be used before the constructor has run
 * against the inflated source. unbind works once: it sets target to null, so a second call throws
 * IllegalStateException.
 */
package com.tornerio.ui.fragment;

import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

public class ShopTemplateSettingsBinding<T extends ShopTemplateSettingsFragment> implements Unbinder {
    protected T target;

    public ShopTemplateSettingsBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The quoted text names the field in the error the Finder raises when the view is missing
        // or has another type.
        target.shop_templete_rv = finder.findRequiredViewAsType(source, R.id.shop_template_fragment_rv, "field 'shop_templete_rv'", SoleRecyclerView.class);
        target.custom_empty_layout = finder.findRequiredViewAsType(source, R.id.custom_empty_layout, "field 'custom_empty_layout'", ViewStub.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.shop_templete_rv = null;
        target.custom_empty_layout = null;

        this.target = null;
    }
}
