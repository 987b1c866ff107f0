/*
 * Runs a company search when the keyboard's search action fires. It hides the keyboard, saves a
 * non-empty keyword to the search history in default shared preferences, and passes it to the
 * company fragment with two empty filters.
 */
package com.tornerio.ui;

import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.util.StringUtils;

class CompanySearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchAllTypeCompanyActivity activity;

    CompanySearchEditorActionListener(SearchAllTypeCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {

            String keyword = activity.searchEdit.getText().toString();
            CommonUtils.hideKeyboard(activity, activity.searchEdit);
            // An empty keyword still hides the keyboard and consumes the action, but nothing is
            // saved or searched.
            if (StringUtils.isNotEmpty(keyword)) {
                CommonUtils.saveHistory(keyword, "search_company_search_history", PreferenceManager.getDefaultSharedPreferences(activity));
                activity.companyFragment.search(keyword, "", "");
            }
            // Returning true consumes the search action; any other action returns false so default
            // handling continues.
            return true;
        }
        return false;
    }
}
