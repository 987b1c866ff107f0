/*
 * Handles the column-by-brand response for the hot product screen. When the response has at least
 * one data column and one small-industry entry, it shows the list and takes the first brand's
 * IndustryDataId and the first small industry's id. It then requests products and fills up to
 * three tab layouts, setting each tab's tag, text and label. Otherwise it shows the no-data view
 * on the first page, or ends loading on later pages. brandColumnList and smallIndustryId are
 * static on HotProductActivity, so every instance shares them.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.ColumnByBrandBean;
import com.tornerio.utils.ResponseCallback;

class HotProductColumnCallback extends ResponseCallback<ColumnByBrandBean> {

    final HotProductActivity activity;

    HotProductColumnCallback(HotProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ColumnByBrandBean bean) {
        if (bean != null && bean.getTypes() != null && bean.getTypes().getDatalist() != null && bean.getTypes().getDatalist().size() > 0 && bean.getTypes().getO2osamllindustry().size() > 0) {
            activity.showList();
            activity.fourthText.setText("筛选");
            // With no brands, bigCategoryName keeps its previous value.
            if (bean.getTypes().getBrand().size() > 0) {
                activity.bigCategoryName = String.valueOf(bean.getTypes().getBrand().get(0).getIndustryDataId());
            }
            HotProductActivity.smallIndustryId = bean.getTypes().getO2osamllindustry().get(0).getO2OSmallCategroyId();
            // Products are requested before the tabs are filled, with smallIndustryId already set
            // on the line above.
            activity.requestProducts();

            HotProductActivity.brandColumnList = bean.getTypes().getDatalist();
            // One column fills only the first tab and hides the second. The third tab is hidden
            // after this chain.
            if (HotProductActivity.brandColumnList.size() == 1) {
                activity.firstLayout.setTag(HotProductActivity.brandColumnList.get(0));
                activity.firstText.setText(HotProductActivity.brandColumnList.get(0).getIndustryColumnName());

                activity.firstLabel = HotProductActivity.brandColumnList.get(0).getIndustryColumnName();
                activity.secondLayout.setVisibility(View.GONE);
            } else if(HotProductActivity.brandColumnList.size() == 2){
                activity.firstLayout.setTag(HotProductActivity.brandColumnList.get(0));
                activity.secondLayout.setTag(HotProductActivity.brandColumnList.get(1));
                activity.firstText.setText(HotProductActivity.brandColumnList.get(0).getIndustryColumnName());
                activity.secondText.setText(HotProductActivity.brandColumnList.get(1).getIndustryColumnName());

                activity.firstLabel = HotProductActivity.brandColumnList.get(0).getIndustryColumnName();
                activity.secondLabel = HotProductActivity.brandColumnList.get(1).getIndustryColumnName();
            } else if(HotProductActivity.brandColumnList.size() > 2){
                activity.firstLayout.setTag(HotProductActivity.brandColumnList.get(0));
                activity.secondLayout.setTag(HotProductActivity.brandColumnList.get(1));
                activity.thirdLayout.setTag(HotProductActivity.brandColumnList.get(2));
                activity.firstText.setText(HotProductActivity.brandColumnList.get(0).getIndustryColumnName());
                activity.secondText.setText(HotProductActivity.brandColumnList.get(1).getIndustryColumnName());
                activity.thirdText.setText(HotProductActivity.brandColumnList.get(2).getIndustryColumnName());

                activity.firstLabel = HotProductActivity.brandColumnList.get(0).getIndustryColumnName();
                activity.secondLabel = HotProductActivity.brandColumnList.get(1).getIndustryColumnName();
                activity.thirdLabel = HotProductActivity.brandColumnList.get(2).getIndustryColumnName();
                return;
            }
            // This is reached only with one or two columns, because the longer case returns, so
            // the third tab is hidden in both.
            activity.thirdLayout.setVisibility(View.GONE);

        } else {
            // pageIndex 1 means nothing is listed yet, so the no-data view is shown. On later
            // pages only the load-more state is ended.
            if (activity.pageIndex == 1) {
                activity.showNoData();
            } else {
                activity.recyclerView.onLoadComplete();
            }
        }
    }

    @Override
    public void onError() {

    }
}
