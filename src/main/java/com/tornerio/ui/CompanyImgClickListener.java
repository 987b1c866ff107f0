/*
 * Acts as a two-state toggle for the company image screen's title button. The first tap relabels
 * the button, switches the adapter into selection mode and redraws the list. Later taps open a
 * delete confirmation through FileHelper only when there are certificates, and the answer comes
 * back through the activity's handler.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.utils.FileHelper;

class CompanyImgClickListener implements View.OnClickListener {
    final CompanyImgActivity companyImgActivity;

    CompanyImgClickListener(CompanyImgActivity companyImgActivity) {
        this.companyImgActivity = companyImgActivity;
    }

    @Override
    public void onClick(View v) {
        if (companyImgActivity.isOtherCompany) {
            if (companyImgActivity.certificates != null && companyImgActivity.certificates.size() > 0) {
                companyImgActivity.fileHelper = new FileHelper(companyImgActivity, "删除公司照片？", companyImgActivity.mHandler);
                companyImgActivity.fileHelper.show();
            }
        } else {
            companyImgActivity.rightText.setText("完成");
            // The flag is set before it is passed to setSelectionMode, so the adapter receives
            // true.
            companyImgActivity.isOtherCompany = true;
            companyImgActivity.adapter.setSelectionMode(companyImgActivity.isOtherCompany);
            companyImgActivity.adapter.notifyDataSetChanged();
        }
    }
}
