/*
 * Starts a product search from page one when Enter is released in the search box. The text is
 * URL-encoded as UTF-8 into the activity's keyword, the keyboard is hidden, and products are
 * requested.
 */
package com.tornerio.ui;

import android.view.KeyEvent;
import android.view.View;

import com.tornerio.utils.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class HotProductKeyListener implements View.OnKeyListener {

    final HotProductActivity activity;

    HotProductKeyListener(HotProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on release of the Enter key, so one press fires a single search.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            try {
                // URLEncoder turns spaces into "+", so "red cup" becomes "red+cup".
                activity.keyword = URLEncoder.encode(activity.searchEdit.getText().toString(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Resets paging so results for the new keyword start from the first page.
            activity.pageIndex = 1;
            CommonUtils.hideKeyboard(activity, activity.searchEdit);
            activity.requestProducts();
        }
        // Returns false even after a search, so the key event still reaches other handlers.
        return false;
    }
}
