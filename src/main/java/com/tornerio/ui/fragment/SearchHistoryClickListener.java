/*
 * Handles taps on the search-history list. It only reacts to the row just past the adapter's
 * entries, where it opens a confirmation dialog for clearing the history. The fragment is set as
 * the dialog's listener, so the confirm or cancel choice goes back to it.
 */
package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.dialog.InputDialog;
import com.example.ui.R;

class SearchHistoryClickListener implements AdapterView.OnItemClickListener {
    final SearchByKeyFirstFragment fragment;

    SearchHistoryClickListener(SearchByKeyFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 to count-1 are history entries and are ignored here. With 5 entries, only a
        // tap at position 5 opens the dialog.
        if (position == fragment.historyAdapter.getCount()) {
            fragment.confirmDialog = new InputDialog(fragment.getActivity());
            fragment.confirmDialog.setListener(fragment);
            fragment.confirmDialog.setPromptText(fragment.getActivity().getString(R.string.clear_search_keyword_history));
            fragment.confirmDialog.setButtonTexts(fragment.getActivity().getString(R.string.confirm), fragment.getActivity().getString(R.string.cannal));
            fragment.confirmDialog.show();
        }
    }


}
