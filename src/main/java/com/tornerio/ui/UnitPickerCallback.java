/*
 * Handles the reply to a unit request for AddOfferActivity. A successful reply carrying a unit
 * string stores it on the activity, splits it into choices, and opens an OptionsPopup at the
 * bottom anchored to the activity's current title view. A failed reply, or one without units,
 * shows nothing; a request error shows a timeout toast.
 */
package com.tornerio.ui;

import android.view.Gravity;
import android.widget.Toast;

import com.tornerio.bean.response.UnitBean;
import com.tornerio.utils.ResponseCallback;
import com.tornerio.view.OptionsPopup;
import com.example.ui.R;

import java.util.Arrays;
import java.util.List;

class UnitPickerCallback extends ResponseCallback<UnitBean> {
    final AddOfferActivity activity;

    UnitPickerCallback(AddOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UnitBean unitBean) {
        if (unitBean != null && unitBean.isIsSuccess() && unitBean.getTypes() != null && unitBean.getTypes().getUnit() != null) {
            activity.mUnitDatas = unitBean.getTypes().getUnit();
            // Units arrive as one comma-separated string, e.g. "t,kg,m3" gives three options;
            // Arrays.asList returns a fixed-size list.
            final List<String> units = Arrays.asList(activity.mUnitDatas.split(","));
            OptionsPopup optionsPopup = new OptionsPopup(activity, units);
            // The chosen option is handled by TextSetterCallback, which receives this callback and
            // through it the activity.
            optionsPopup.setCallback(new TextSetterCallback(this));
            optionsPopup.show(activity.current_title, Gravity.BOTTOM);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
