/*
 * Handles taps on the recent-browse list of SearcLatelyBrowseFragment. A tap one position past the
 * adapter's items opens a confirmation dialog for clearing the history, with the fragment as
 * listener. Other taps read the stored history string and open the company page for type 1. For
 * type 2 they parse the string as JSON into product extras and a detail URL.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.dialog.InputDialog;
import com.tornerio.ui.SearchCompanyInfomationActivity;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击最近浏览记录监听器
 */
class SearcLatelyBrowseItemClickListener implements AdapterView.OnItemClickListener{

    final SearcLatelyBrowseFragment fragment;
    SearcLatelyBrowseItemClickListener(SearcLatelyBrowseFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position equals getCount() only for the row after the last adapter item, so history rows
        // never reach this branch.
        if (position == fragment.historyAdapter.getCount()) {
            fragment.dialog = new InputDialog(fragment.getActivity());
            fragment.dialog.setListener(fragment);
            fragment.dialog.setPromptText(fragment.getActivity().getString(R.string.clear_search_keyword_history));
            fragment.dialog.setButtonTexts(fragment.getActivity().getString(R.string.confirm), fragment.getActivity().getString(R.string.cannal));
            fragment.dialog.show();
            return;
        }
        // Each history entry is a String: it is passed unchanged as companyBean for type 1 and
        // parsed as JSON for type 2.
        final String historyStr = (String) parent.getItemAtPosition(position); //得到历史记录

        final Intent intent = new Intent();
        //按记录类型跳转到相应的页面
        if (fragment.type == 1) {
            intent.putExtra("companyBean", historyStr);
            intent.setClass(fragment.getActivity(), SearchCompanyInfomationActivity.class);
        } else if (fragment.type == 2) {
            intent.setClass(fragment.getActivity(), ShowNetPagesActivity.class);
            String ProductImage = null;
            String ProductName = null;
            String ShangQingId = null;
            String price = null;
            String UserCustomerId = null;
            // These defaults remain when parsing fails, so an unparseable string leaves every
            // field null and isTrad at 0.
            int isTrad = 0;
            try {
                JSONObject jsonObject = new JSONObject(historyStr);
                // optString returns an empty string for absent keys, so missing fields become ""
                // rather than null.
                ProductName = jsonObject.optString("ProductName");
                ProductImage = jsonObject.optString("ProductImage");

                ShangQingId = jsonObject.optString("ShangQingID");

                price = jsonObject.optString("ProductPrice");
                UserCustomerId = jsonObject.optString("UserCustomerId");
                // parseInt throws NumberFormatException for a missing or non-numeric IsTrad, and
                // that exception is caught below, leaving isTrad at 0.
                isTrad = Integer.parseInt(jsonObject.optString("IsTrad"));

            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
            intent.putExtra("ProductImage", ProductImage);
            intent.putExtra("ProductName", ProductName);
            intent.putExtra("ShangQingID", ShangQingId);
            // String concatenation turns a null price into the text "null".
            intent.putExtra("ProductPrice", price + "");
            intent.putExtra("isProductDetail", true);
            intent.putExtra("IsTrad", isTrad + "");
            // For ShangQingID 55 and UserCustomerId 7, the url is productDetailUrl +
            // "55&UserCustomerId=7&MyUserCustomerId=" + the current user's id + "&IsPreview=1".
            intent.putExtra("url", ApiUrls.productDetailUrl + ShangQingId + "&UserCustomerId=" + UserCustomerId + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&IsPreview=1");
        }
        // Any type other than 1 or 2 leaves the Intent without a target class when it is started.
        fragment.startActivity(intent);
    }

}
