/*
 * Opens a tapped company news item in ShowNetPagesActivity, passing that item's URL as the "url"
 * extra.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.CompanyNewsBean;

class CompanyNewsClickListener implements View.OnClickListener {
    final CompanyNewsActivity activity;

    CompanyNewsClickListener(CompanyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must hold the item's Integer position in activity.news, or the cast
        // fails.
        int position = (int) v.getTag();
        Intent intent = new Intent(activity, ShowNetPagesActivity.class);
        intent.putExtra("url", activity.news.get(position).getUrl());
        activity.startActivity(intent);
    }
}
