/*
 * Opens ShowNetPagesActivity for the given url on click, passing the company name and background
 * image from the activity's personItem as extras and isFromWShop as true.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

class CompanyPageClickListener implements View.OnClickListener {
    final PersonanInformationActivity activity;
    final String url;

    CompanyPageClickListener(PersonanInformationActivity activity2, String url) {
        activity = activity2;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ShowNetPagesActivity.class);
        intent.putExtra("url", url);
        // personItem, its types and its company info must be non-null when the click happens, or
        // this throws.
        intent.putExtra("titleName", activity.personItem.getTypes().getCompanyInfo().getCompanyName());
        intent.putExtra("scaleImg", activity.personItem.getTypes().getCompanyInfo().getBgImageUrl());
        intent.putExtra("isFromWShop", true);

        activity.startActivity(intent);
    }
}
