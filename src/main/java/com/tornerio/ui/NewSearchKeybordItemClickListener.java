/*
 * Handles taps on the search history list of NewSearchAllKeybordActivity. A tap one past the last
 * adapter item opens a confirm dialog for clearing the history. Any other tap reuses that entry as
 * the keyword, saves it, puts it in the search box and shows the results pager.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.dialog.InputDialog;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

class NewSearchKeybordItemClickListener implements AdapterView.OnItemClickListener {

    final NewSearchAllKeybordActivity activity;

    NewSearchKeybordItemClickListener(NewSearchAllKeybordActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Position equals the adapter count only for a row after the last history item; with 3
        // entries, position 3 is that row.
        if (position == activity.historyAdapter.getCount()) {
            // A new dialog is built on each such tap with the activity as its listener, so the
            // activity handles the confirm or cancel.
            activity.clearHistoryDialog = new InputDialog(activity);
            activity.clearHistoryDialog.setListener(activity);
            activity.clearHistoryDialog.setTitle(R.string.point_out);
            activity.clearHistoryDialog.setPromptText(activity.getString(R.string.clear_search_keyword_history));
            activity.clearHistoryDialog.setButtonTexts(activity.getString(R.string.confirm), activity.getString(R.string.cannal));
            activity.clearHistoryDialog.show();
        } else {
            activity.searchKeyword = (String) adapterView.getItemAtPosition(position);
            CommonUtils.hideKeyboard(activity, activity.searchTopEdit);
            activity.saveSearchHistory(activity.searchKeyword, "");
            activity.searchTopEdit.setText(activity.searchKeyword);
            activity.searchTopEdit.setSelection(activity.searchKeyword.length());
            // The pager is set up only for a non-empty keyword; an empty entry is still saved and
            // placed in the box.
            if (StringUtils.isNotEmpty(activity.searchKeyword)) {

                activity.ll_content_layout.setVisibility(View.VISIBLE);
                activity.setupPager();
            }

        }
    }


}
