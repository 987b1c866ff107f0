/*
 * On a successful reply that carries a unit value, the activity's unitsText is overwritten. Any
 * other reply, and any error, leaves that text as it was.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.UnitBean;
import com.tornerio.utils.ResponseCallback;

/**
 * Stores the unit text returned by the server in the activity.
 */
class UnitCallback extends ResponseCallback<UnitBean> {
    final NewPurchaseTimelyActivity activity;

    UnitCallback(NewPurchaseTimelyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UnitBean bean) {
        if (bean != null && bean.isIsSuccess()
                && bean.getTypes() != null
                && bean.getTypes().getUnit() != null) {
            activity.unitsText = bean.getTypes().getUnit();
        }
    }

    @Override
    public void onError() {
    }
}
