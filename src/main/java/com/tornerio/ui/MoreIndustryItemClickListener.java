/*
 * Opens the next screen for a tapped industry entry, read from the activity's industrylist at the
 * tapped position. Category ids 666, 777, 888 and 999 go to DetailRelaseActivity with the id as a
 * string extra named style. Id 3 goes to ElectronicsActivity with name and id, and every other id
 * goes to SelectBottomItemIndustryActivity with name, id and the activity's lot and lat.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.MoreIndustryBean;
import com.tornerio.utils.CommonUtils;

class MoreIndustryItemClickListener implements AdapterView.OnItemClickListener {
    final MoreIndrstryActivity activity;

    MoreIndustryItemClickListener(MoreIndrstryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MoreIndustryBean.TypesBean.DatalistBean bean = activity.industrylist.get(position);
        Intent intent = new Intent();
        if (bean.getO2OBigCategroyId() == 666 || bean.getO2OBigCategroyId() == 777
                || bean.getO2OBigCategroyId() == 888 || bean.getO2OBigCategroyId() == 999) {
            // Each branch checks CommonUtils.isClickAllowed first and returns without starting
            // anything when it refuses.
            if (!CommonUtils.isClickAllowed()) {
                return;
            }
            // This branch replaces the empty Intent with an explicit one; the other two branches
            // set the target class on the existing Intent.
            intent = new Intent(activity.mContext, DetailRelaseActivity.class);
            intent.putExtra("style", String.valueOf(bean.getO2OBigCategroyId()));
        } else if (bean.getO2OBigCategroyId() == 3) {
            if (!CommonUtils.isClickAllowed()) {
                return;
            }
            intent.setClass(activity.mContext, ElectronicsActivity.class);
            intent.putExtra("name", bean.getO2OBigCategroyName());
            intent.putExtra("id", bean.getO2OBigCategroyId());
        } else {
            if (!CommonUtils.isClickAllowed()) {
                return;
            }
            intent.setClass(activity.mContext, SelectBottomItemIndustryActivity.class);
            intent.putExtra("name", bean.getO2OBigCategroyName());
            intent.putExtra("id", bean.getO2OBigCategroyId());
            intent.putExtra("lot", activity.lot);
            intent.putExtra("lat", activity.lat);
        }
        activity.startActivity(intent);
    }
}
