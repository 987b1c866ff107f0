/*
 * Loads a page of the user's inquiries into the activity. Page 1 clears the old list. A non-empty
 * page is appended, the header count is updated and the recycler view reinitialised. An empty page
 * 1 shows the empty view, and an empty later page only ends loading. On error, pageIndex steps
 * back one page and loading ends.
 */
package com.tornerio.ui;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.InquiryBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class MyInquiryListCallback extends ResponseCallback<InquiryBean> {

    final MyInquiryListActivity activity;

    MyInquiryListCallback(MyInquiryListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(InquiryBean result) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }

        // Page 1 is cleared before the reply is checked, so a failed or empty page-1 reply leaves
        // inquiries empty.
        if(activity.pageIndex == 1){
            if(activity.inquiries != null && activity.inquiries.size() >0){
                activity.inquiries.clear();
            }

        }
        if (result != null && result.isIsSuccess() && result.getTypes() != null && result.getTypes().getData() != null
                && result.getTypes().getData().size() > 0) {
            activity.inquiries.addAll(result.getTypes().getData());
            if(activity.inquiries.size() >0){
                // Counts all loaded inquiries, not only this page; e.g. two pages of 10 put 20 in
                // the highlighted span.
                String text = "当前有<font color=\"#FC4902\">"+activity.inquiries.size()+"</font>个询价";
                activity.topInquiryNumberTv.setText(Html.fromHtml(text));
            }
            activity.myinquiryRecyclerview.setVisibility(View.VISIBLE);
            // initRecyclerView runs on every successful page, then onDataLoaded reports which page
            // arrived.
            activity.initRecyclerView();
            activity.myinquiryRecyclerview.onDataLoaded(activity.pageIndex);
        }else{
            if(activity.pageIndex == 1) {
                activity.myinquiryRecyclerview.setVisibility(View.GONE);
                activity.showEmptyView("暂无询价");
            }else{
                activity.myinquiryRecyclerview.onLoadComplete();
            }
        }
    }

    @Override
    public void onError() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // Loading is ended on failure, and the page moved back, so the list can retry.
        if (activity.pageIndex > 1) {
            // E.g. pageIndex 3 becomes 2, while pageIndex 1 is never lowered to 0.
            activity.pageIndex--;
        }
        activity.myinquiryRecyclerview.onLoadComplete();
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
