/*
 * Handles taps in SearcHistoryFragment's history list. The trailing row opens an InputDialog whose
 * listener is the fragment, asking whether to clear the history. Any other row saves its keyword
 * again and opens the search screen for the fragment's tab. Tab 1 saves under companyHistoryKey
 * and opens company search, and tab 3 uses contactHistoryKey and contact search.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.dialog.InputDialog;
import com.tornerio.ui.SearchAllTypeCompanyActivity;
import com.tornerio.ui.SearchAllTypeContantsActivity;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;

/**
 * 点击历史搜索记录监听器
 */
class TabSearchHistoryItemClickListener  implements AdapterView.OnItemClickListener{

    final SearcHistoryFragment fragment;
    TabSearchHistoryItemClickListener(SearcHistoryFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position one past the last adapter item is the trailing "clear history" row, so a
        // dialog opens instead of a search.
        if (position == fragment.adapter.getCount()) {
            // The dialog is kept on the fragment, which, as its listener, handles the confirm
            // button.
            fragment.dialog = new InputDialog(fragment.getActivity());
            fragment.dialog.setListener(fragment);
            fragment.dialog.setPromptText(fragment.getActivity().getString(R.string.clear_search_keyword_history));
            fragment.dialog.setButtonTexts(fragment.getActivity().getString(R.string.confirm), fragment.getActivity().getString(R.string.cannal));
            fragment.dialog.show();
            return;
        }
        // Rows before the clear row hold the keyword strings themselves, so the item is cast
        // directly.
        String keyword = (String) parent.getItemAtPosition(position); //得到历史关键字

        Intent intent = new Intent();
        //存搜索记录并跳转到相应的页面
        if (fragment.tabType == 1) {
            // The keyword is stored under the tab's own history key in the fragment's preferences
            // before the search screen opens.
            CommonUtils.saveHistory(keyword, fragment.companyHistoryKey, fragment.preferences);
            intent.setClass(fragment.getActivity(), SearchAllTypeCompanyActivity.class);
            intent.putExtra("keywords", keyword);
        } else if (fragment.tabType == 3) {
            CommonUtils.saveHistory(keyword, fragment.contactHistoryKey, fragment.preferences);
            // This branch builds a new intent, unlike tab 1, which fills the shared one.
            intent = new Intent(fragment.getActivity(), SearchAllTypeContantsActivity.class);
            intent.putExtra("keywords", keyword);
        }
        fragment.startActivity(intent);
    }



}
