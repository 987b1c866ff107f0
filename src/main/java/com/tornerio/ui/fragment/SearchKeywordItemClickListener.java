/*
 * Handles taps on the search-keyword list. A tap just past the adapter's entries asks for
 * confirmation to clear the history. Any other row starts a search with that row's keyword.
 */
package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.dialog.InputDialog;
import com.example.ui.R;

class SearchKeywordItemClickListener implements AdapterView.OnItemClickListener {
    final SearchByKeyFirstFragment fragment;

    SearchKeywordItemClickListener(SearchByKeyFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row at position getCount() lies beyond the adapter's entries, so it acts as the
        // clear action instead of a keyword.
        if (position == fragment.historyAdapter.getCount()) {
            fragment.confirmDialog = new InputDialog(fragment.getActivity());
            fragment.confirmDialog.setListener(fragment);
            fragment.confirmDialog.setTitle(R.string.point_out);
            fragment.confirmDialog.setPromptText(fragment.getActivity().getString(R.string.clear_search_keyword_history));
            fragment.confirmDialog.setButtonTexts(fragment.getActivity().getString(R.string.confirm), fragment.getActivity().getString(R.string.cannal));
            fragment.confirmDialog.show();
        } else {
            // The list item itself is the keyword string, read back through the parent.
            String keyword = (String) parent.getItemAtPosition(position);
            // The search type code depends on the fragment's from value: 3 sends "9", and anything
            // else sends "0".
            if (fragment.from == 3) {
                fragment.startSearch(keyword, "9");
            } else {
                fragment.startSearch(keyword, "0");
            }
        }
    }
}
