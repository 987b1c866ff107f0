/*
 * Applies the chosen skin by passing its id, type and name to the shop template fragment reached
 * through the adapter; it is attached only to rows whose skin is not yet selected.
 */
package com.tornerio.ui.fragment;

import android.view.View;

import com.tornerio.bean.ShopTemplateItemBean;

class SkinItemClickListener implements View.OnClickListener {

    final ShopTemplateAdapter adapter;
    final ShopTemplateItemBean skinItem;

    SkinItemClickListener(ShopTemplateAdapter shopTemplateAdapter, ShopTemplateItemBean shopTemplateItemBean) {
        adapter = shopTemplateAdapter;
        skinItem = shopTemplateItemBean;
    }

    @Override
    public void onClick(View view) {
        adapter.shopTemplateFragment.setTemplate(skinItem.getSkinID(), skinItem.getSkinType(), skinItem.getSkinName());
    }
}
