/*
 * Feeds a search typed on the keyboard into OnlineShopListActivity by setting its keyword and page
 * and then calling its initData.
 */
package com.tornerio.ui;

import android.view.KeyEvent;
import android.view.View;

import com.tornerio.utils.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Runs a fresh search from page 1 when the enter key is released in the search box.
 */
class SearchKeyListener implements View.OnKeyListener{
    final OnlineShopListActivity activity;

    SearchKeyListener(OnlineShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Checking ACTION_UP makes one enter press search once instead of on both key down and key
        // up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            try {
                // UTF-8 is always supported by Java, so the catch never runs in practice.
                activity.keyword = URLEncoder.encode(activity.searchEdit.getText().toString(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            activity.pageIndex = 1;
            CommonUtils.hideKeyboard(activity, activity.searchEdit);
            activity.initData();
        }
        // Returning false leaves the key event unconsumed, so other handling of the enter key
        // still takes place.
        return false;
    }
}
