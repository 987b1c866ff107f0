/*
 * When a row is clicked, reads the row index from the view's tag, which must be an Integer. It
 * looks up that industry in activity.industries, returns its name and code as strings under result
 * code 6666, and finishes the activity.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.SkyeyeProductIndusty;

class IndustryClickListener implements View.OnClickListener {
    final SkyEyeIndustyActivity activity;
    IndustryClickListener(SkyEyeIndustyActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        int pos=(Integer) v.getTag();
        SkyeyeProductIndusty.TypesEntity.IndustryEntity model=activity.industries.get(pos);
        Intent intent=new Intent();
        intent.putExtra("MidIndustryName",  model.getIndustryName());
        intent.putExtra("MidIndustryID", model.getIndustryCode() + "");
        activity. setResult(6666, intent);
        activity.finish();
    }
}
