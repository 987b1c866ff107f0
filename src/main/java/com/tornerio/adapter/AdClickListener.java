/*
 * Opens the ad at one fixed pager position in ShowNetPagesActivity. It passes the ad's title and a
 * URL that has the user's customer id added as a query parameter.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.app.MChatApplication;

class AdClickListener implements View.OnClickListener {

    /**
     * Supplies the context used to start the activity and the items list the ad is read from.
     */
    final SelectBottonItemIndustryViewPagerAdapter adapter;

    final int position;

    AdClickListener(SelectBottonItemIndustryViewPagerAdapter selectBottonItemIndustryViewPagerAdapter, int position) {
        this.adapter = selectBottonItemIndustryViewPagerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent mIntent = new Intent(adapter.context, ShowNetPagesActivity.class);
        mIntent.putExtra("title", adapter.items.get(position).getAdTitle());
        String adUrl = adapter.items.get(position).getAdUrl();
        // Joins with "&" when the URL already has a query string and with "?" otherwise, so
        // "a.com/x?k=1" becomes "a.com/x?k=1&UserCustomerId=..." and "a.com/x" becomes
        // "a.com/x?UserCustomerId=...". When no user is logged in, the parameter is sent with an
        // empty value.
        if (adUrl.contains("?")) {
            adUrl += "&UserCustomerId=" + (MChatApplication.getInstance().isLogin ? CurrentUser.getInstance
                    ().userCustomerId : "");
        } else {
            adUrl += "?UserCustomerId=" + (MChatApplication.getInstance().isLogin ? CurrentUser.getInstance
                    ().userCustomerId : "");
        }

        if (!adUrl.startsWith("http")) {
            adUrl = "http://" + adUrl;
        }
        mIntent.putExtra("url", adUrl);
        adapter.context.startActivity(mIntent);
    }
}
