/*
 * Handles taps on the search-history list. A tap on the position just past the adapter's last
 * entry opens a confirmation dialog for clearing the history. Any other tap re-runs the search for
 * that entry's keyword, with the argument "0".
 */
package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.dialog.InputDialog;
import com.example.ui.R;

/**
 * 搜索历史监听
 */
class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
    SearchByKeyProductFragment fragment;

    SearchHistoryItemClickListener(SearchByKeyProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // With 5 history entries, positions 0 to 4 are keywords and position 5 is the extra row
        // that opens the clear dialog.
        if (position == fragment.historyAdapter.getCount()) {

            fragment.twoButtonDialog = new InputDialog(fragment.getActivity());
            // The fragment is the dialog's button listener; the confirm text is passed first and
            // the cancel text second.
            fragment.twoButtonDialog.setListener(fragment);
            fragment. twoButtonDialog.setTitle(R.string.point_out);
            fragment.twoButtonDialog.setPromptText(fragment.getActivity().getString(R.string.clear_search_keyword_history));
            fragment.twoButtonDialog.setButtonTexts(fragment.getActivity().getString(R.string.confirm), fragment.getActivity().getString(R.string.cannal));
            fragment.twoButtonDialog.show();
            return;
        }
        // Uses the AdapterView's item lookup, so the item is a String keyword.
        String keyword = (String) adapterView.getItemAtPosition(position);
        fragment.saveKeywordAndSearch(keyword,  "0");
    }
}
