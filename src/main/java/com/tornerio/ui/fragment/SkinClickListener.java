/*
 * Click listener for one template item: a click passes that item's skin id and name to the
 * adapter's fragment through setTemplate, so every row needs its own listener instance.
 */
package com.tornerio.ui.fragment;

import android.view.View;

import com.tornerio.bean.MobileShopTemplateItemBean;

class SkinClickListener implements View.OnClickListener{

    final MobileShopTemplateItemBean skinBean;
    final MobileShopTemplateAdapter owner;

    SkinClickListener(MobileShopTemplateAdapter owner, MobileShopTemplateItemBean skinBean) {
        this.owner = owner;
        this.skinBean = skinBean;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.setTemplate(skinBean.getMobileSkinID(), skinBean.getMobileSkinName());
    }
}
