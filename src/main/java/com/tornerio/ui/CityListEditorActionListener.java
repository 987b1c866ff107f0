/*
 * Hides the soft keyboard when the IME search action fires in the city list's search field, and
 * leaves every other editor action to default handling.
 */
package com.tornerio.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tornerio.utils.CommonUtils;

class CityListEditorActionListener implements TextView.OnEditorActionListener {
    final City_ListView_Activity activity;

    CityListEditorActionListener(City_ListView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true marks the search action as handled; returning false lets the TextView run
        // its default behaviour.
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            CommonUtils.hideKeyboard(activity, activity.searchEdit);
            return true;
        } else {
            return false;
        }
    }
}
