/*
 * Routes taps on SearchByKeyOrderFragment's search history list. The footer row opens a two-button
 * confirm dialog whose callbacks go to the fragment, and any other row runs the search again with
 * that entry's text.
 */
package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.dialog.InputDialog;
import com.example.ui.R;

/**
 * Taps on the search history list; the row one past the adapter's items is the clear-history
 * footer.
 */
class OrderSearchHistoryClickListener implements AdapterView.OnItemClickListener {
    final SearchByKeyOrderFragment fragment;

    OrderSearchHistoryClickListener(SearchByKeyOrderFragment searchFragment) {
        fragment = searchFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position equals getCount only on the extra footer row, because a ListView counts its
        // footer after the adapter items.
        if (position == fragment.historyAdapter.getCount()) {// 末尾被点击
            // 清空历史
            fragment.twoButtonDialog = new InputDialog(fragment.getActivity());
            // The fragment gets the dialog's button callbacks and so carries out the clearing.
            fragment.twoButtonDialog.setListener(fragment);
            fragment.twoButtonDialog.setTitle(R.string.point_out);
            fragment.twoButtonDialog.setPromptText(fragment.getActivity().getString(R.string.clear_search_keyword_history));
            fragment.twoButtonDialog.setButtonTexts(fragment.getActivity().getString(R.string.confirm), fragment.getActivity().getString(R.string.cannal));
            // A new dialog is built on every footer tap and replaces any earlier one in
            // twoButtonDialog before it is shown.
            fragment.twoButtonDialog.show();
        } else {

            // With 3 history items getCount is 3, so positions 0 to 2 are entries read back
            // through the list and position 3 is the footer. The cast assumes the adapter's items
            // are strings.
            String content = (String) parent.getItemAtPosition(position);
            // A history entry runs the search again with only the keyword and both other filters
            // empty.
            fragment.search(content,"","");
        }
    }
}
