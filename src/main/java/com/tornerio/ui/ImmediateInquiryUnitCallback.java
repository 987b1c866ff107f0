/*
 * Stores the unit options from a successful response on the activity. A failed or incomplete
 * response, or onError, leaves activity.options as it was.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.UnitBean;
import com.tornerio.utils.ResponseCallback;

class ImmediateInquiryUnitCallback extends ResponseCallback<UnitBean> {

    final ImmediateInquiryActivity activity;

    ImmediateInquiryUnitCallback(ImmediateInquiryActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(UnitBean bean) {
        if (bean != null && bean.isIsSuccess() && bean.getTypes() != null
                && bean.getTypes().getUnit() != null) {
            activity.options = bean.getTypes().getUnit();
        }
    }

    @Override
    public void onError() {

    }
}
