/*
 * Applies one page of the industry product response to HotProductActivity, using its pageIndex to
 * choose between replacing and appending rows, and between showing the empty view and ending
 * paging. pageIndex is read when the response arrives, so at that point it must still name the
 * page that was requested.
 */
package com.tornerio.ui;

import com.tornerio.bean.IndustryProductBean;
import com.tornerio.utils.ResponseCallback;

class HotProductIndustryLoadCallback extends ResponseCallback<IndustryProductBean>{
    final HotProductActivity activity;

    HotProductIndustryLoadCallback(HotProductActivity hotProductActivity){
        super();
        this.activity=hotProductActivity;
    }

    /**
     * A failed request changes nothing, so the list and the recycler view's loading state stay as
     * they were.
     */
    @Override
    public void onError(){
    }

    @Override
    public void onSuccess(IndustryProductBean industryProductBean){
        // Any missing level (bean, types, datalist) or an empty list counts as "no results" and
        // goes to the else branch.
        if
                ((industryProductBean != null) && (industryProductBean.getTypes() != null) && (industryProductBean.getTypes().getDatalist() != null) &&
                        (industryProductBean.getTypes().getDatalist().size() > 0)) {
                // the first page replaces the list, later pages append to it
                if(this.activity.pageIndex==1){
                    this.activity.productList.clear();
                }
                // For example, page 1 with 10 rows leaves 10 entries, and page 2 with 10 more
                // leaves 20.
                this.activity.productList.addAll(industryProductBean.getTypes().getDatalist());
                // The list is shown before the adapter is notified, so the refreshed rows land in
                // a visible view.
                this.activity.showList();
                this.activity.productAdapter.notifyDataSetChanged();
                // Passing the page index lets the recycler view end its loading state for that
                // specific page.
                this.activity.recyclerView.onDataLoaded(this.activity.pageIndex);
        } else{
            // An empty first page means nothing at all matched; an empty later page only means
            // paging has run out.
            if(this.activity.pageIndex==1){
                this.activity.showNoData();
            }else{
                // Ends the loading state and keeps the rows already shown.
                this.activity.recyclerView.onLoadComplete();
            }
        }
    }
}
