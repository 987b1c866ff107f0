/*
 * Fills ShopRenovationActivity's top list with shop templates. On success it stores the templates
 * from the response. If the list held by the activity is non-empty, it builds a
 * ShopRenovationAdapter with the activity's context, handler and shopId and attaches it. Errors
 * change nothing.
 */
package com.tornerio.ui;

import com.tornerio.adapter.ShopRenovationAdapter;
import com.tornerio.bean.ShopRenovation;
import com.tornerio.utils.ResponseCallback;

class ShopRenovationCallback extends ResponseCallback<ShopRenovation> {
    final ShopRenovationActivity activity;

    ShopRenovationCallback(ShopRenovationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShopRenovation result) {
        // When result or its types is null, templates keeps its previous value, so a list loaded
        // earlier is used again to rebuild the adapter.
        if (result != null && result.getTypes() != null) {
            activity.templates = result.getTypes().getTemplates();
        }
        // A null or empty template list leaves whatever adapter the RecyclerView already had.
        if (activity.templates != null && activity.templates.size() > 0) {
            activity.adapter = new ShopRenovationAdapter(activity.mContext,
                    activity.templates, activity.mHandler, activity.shopId);
            activity.topRecyclerView.setAdapter(activity.adapter);
        }
    }

    @Override
    public void onError() {
    }
}
