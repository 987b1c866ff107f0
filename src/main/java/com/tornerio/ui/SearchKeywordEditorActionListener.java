/*
 * Runs a map POI search when the keyboard's search action fires, using the trimmed text of the
 * search box and the activity's location.
 */
package com.tornerio.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

/**
 * 键盘搜索事件监听，用于搜索poi列表
 */
class   SearchKeywordEditorActionListener implements TextView.OnEditorActionListener {

    final SearchByMapKeywordResultActivity activity;

    SearchKeywordEditorActionListener(SearchByMapKeywordResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CommonUtils.hideKeyboard(activity, activity.searchInput);
            String keyword = activity.searchInput.getText().toString().trim();
            // The keyboard is already hidden here; when isNotEmpty rejects the trimmed keyword, an
            // error is set on the box and no search runs.
            if (!StringUtils.isNotEmpty(keyword)) {
                activity.searchInput.setError(activity.getString(R.string.enter_search_content));
                return true;
            }
            activity.searchPoi(keyword, "", activity.location);
            return true;
        }
        // Other actions return false, so the editor's default handling still runs.
        return false;
    }
}
