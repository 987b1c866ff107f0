/*
 * Reacts to the category lookup made by NewPurchaseTimelyActivity. A successful response with at
 * least one row reveals the secondary category layout and sets its text to attrsHint; any other
 * response leaves the layout as it was. The layout is invalidated after every successful reply so
 * it redraws, and errors are ignored.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.response.CategoryBelongBean;
import com.tornerio.utils.ResponseCallback;

class NewPurchaseTimelyCategoryCallback extends ResponseCallback<CategoryBelongBean>
{
    final NewPurchaseTimelyActivity activity;


    NewPurchaseTimelyCategoryCallback(NewPurchaseTimelyActivity activity)
    {
        super();
        this.activity =activity;
    }

    @Override
    public void onSuccess(CategoryBelongBean categoryBelongBean)
    {
        if(categoryBelongBean !=null && categoryBelongBean.isIsSuccess()
                && categoryBelongBean.getRows() != null
                && categoryBelongBean.getRows().size() >0)
        {
            activity.secondaryCategoryLayout.setVisibility(View.VISIBLE);
            activity.secondaryCategoryText.setText(activity.attrsHint);

        }
        activity.secondaryCategoryLayout.invalidate();
    }

    @Override
    public void onError()
    {

    }
}
