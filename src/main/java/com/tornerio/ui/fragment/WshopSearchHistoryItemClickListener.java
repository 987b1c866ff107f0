/*
 * Routes taps in SearchByKeyWshopFragment's history list. The trailing row opens a confirm dialog
 * that the fragment keeps as twoButtonDialog and listens to. A keyword row goes to the fragment's
 * saveKeywordAndSearch with "0" as its second argument.
 */
package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.dialog.InputDialog;
import com.example.ui.R;

/**
 * Handles taps on the search history list, where the row after the last history entry clears the
 * history.
 */
class WshopSearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SearchByKeyWshopFragment parent;
    WshopSearchHistoryItemClickListener(SearchByKeyWshopFragment parent) {
        this.parent = parent;
    }
    @Override
    public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
        // A position equal to getCount is one past the adapter's items, meaning the trailing clear
        // row, not a keyword.
        if (position == parent.historyAdapter.getCount()) {

            //清空历史记录，弹出确认对话框
            parent.twoButtonDialog = new InputDialog(parent.getActivity());
            // The fragment is the dialog listener, so the confirm button is handled there.
            parent.twoButtonDialog.setListener(parent);
            // This dialog also gets a title, on top of the prompt and the confirm and cancel
            // labels.
            parent.twoButtonDialog.setTitle(R.string.point_out);
            parent.twoButtonDialog.setPromptText(
                    parent.getActivity().getString(R.string.clear_search_keyword_history));
            parent.twoButtonDialog.setButtonTexts(
                    parent.getActivity().getString(R.string.confirm),
                    parent.getActivity().getString(R.string.cannal));
            parent.twoButtonDialog.show();

            return;
        }
        // Rows before the clear row hold keyword strings, so the adapter item is cast straight to
        // String.
        String key = ((String) parentView.getItemAtPosition(position));
        // A keyword tapped in the history is saved again and searched right away.
        parent.saveKeywordAndSearch(key, "0");
    }
}
