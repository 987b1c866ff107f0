/*
 * Applies one page of inquiry products to the fragment. Page 1 replaces the list and later pages
 * append to it; an empty or failed reply shows the empty view only on page 1. pageIndex is read
 * from the fragment, so it must hold the requested page when the reply arrives.
 */
package com.tornerio.ui.fragment;

import android.view.View;

import com.tornerio.bean.InquiryProductBean;
import com.tornerio.utils.ResponseCallback;

class InquiryProductCallback extends ResponseCallback<InquiryProductBean> {
    final InquiryProductFragment fragment;

    InquiryProductCallback(InquiryProductFragment inquiryProductFragment) {
        super();
        fragment = inquiryProductFragment;
    }

    @Override
    public void onSuccess(InquiryProductBean inquiryProductBean) {

        if(inquiryProductBean!=null&&
                inquiryProductBean.getTypes()!=null&&
                inquiryProductBean.getTypes().getData()!=null&&
                inquiryProductBean.getTypes().getData().size()>0) {
            fragment.emptyStub.setVisibility(View.GONE);
            // On page 1 the list is cleared and the recycler's previous total is set to 0, so its
            // paging count starts over.
            if(fragment.pageIndex==1)
            {
                fragment.products.clear();
                fragment.recyclerView.setPreviousTotal(0);
            }
            fragment.products.addAll(inquiryProductBean.getTypes().getData());
            fragment.adapter.notifyDataSetChanged();
        }else{
            // An empty later page leaves the list unchanged and still reports onDataLoaded.
            if(fragment.pageIndex==1) {
                fragment.showEmpty("暂无数据");
                fragment.recyclerView.onLoadComplete();
                return;
            }
        }
        fragment.recyclerView.onDataLoaded(fragment.pageIndex);
    }

    @Override
    public void onError() {
        if(fragment.pageIndex==1) {
            fragment.showEmpty("暂无数据");
        }else{
            // A failed later page steps pageIndex back, for example from 3 to 2, so the next
            // load-more asks for page 3 again.
            fragment.pageIndex--;
            fragment.recyclerView.onDataLoaded(fragment.pageIndex);
        }
    }
}
