/*
 * Starts a fresh product search when the search field's editor action fires. It hides the soft
 * keyboard, replaces the activity's query params with an empty map, resets paging to page 1 and
 * calls loadProducts, so results start again from the first page.
 */
package com.tornerio.ui;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.HashMap;

class DianziSearchListener implements TextView.OnEditorActionListener{
    final DianziProductActivity dianziProductActivity;

    DianziSearchListener(DianziProductActivity dianziProductActivity) {
        this.dianziProductActivity = dianziProductActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 查询
        Log.i("hx", "search");

        // 隐藏键盘
        InputMethodManager im = (InputMethodManager) dianziProductActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(v.getWindowToken(), 0);
        // 查询
        dianziProductActivity.params = new HashMap<>();
        // Resetting to page 1 keeps a new search from continuing the previous search's paging.
        dianziProductActivity.pageIndex = 1;
        dianziProductActivity.loadProducts();
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }
}
