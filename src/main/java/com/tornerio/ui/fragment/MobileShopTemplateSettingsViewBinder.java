/*
 * Binds and releases the two views of a MobileShopTemplateSettingsFragment in the Butter Knife
 * style. The constructor looks up the recycler view and the empty-state ViewStub in source and
 * writes them into the target's fields, and unbind sets those fields back to null. Each binder can
 * be unbound once, because the second call finds its target cleared and throws.
 */
package com.tornerio.ui.fragment;

import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

/**
 * 移动店铺模版
 */
public class MobileShopTemplateSettingsViewBinder<T extends MobileShopTemplateSettingsFragment> implements Unbinder {
  protected T target;

  public MobileShopTemplateSettingsViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mobile_shop_templete_rv = finder.findRequiredViewAsType(source, R.id.mobile_shop_template_fragment_rv, "field 'mobile_shop_templete_rv'", SoleRecyclerView.class);
    target.custom_empty_layout = finder.findRequiredViewAsType(source, R.id.custom_empty_layout, "field 'custom_empty_layout'", ViewStub.class);

  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mobile_shop_templete_rv = null;
    target.custom_empty_layout = null;
    this.target = null;
  }
}
