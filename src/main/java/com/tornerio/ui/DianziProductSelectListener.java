/*
 * Reacts to a category chosen in the two-level popup of DianziProductActivity. It shows the
 * second-level title in orange, stores the big and small category IDs taken from
 * activity.classList in activity.params, then restarts paging and reloads products.
 */
package com.tornerio.ui;

import app.popup.TwoLevelListPopup;

import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.DianZiClassBean;
import com.example.ui.R;

// DianziProductActivity的分类选择监听
class DianziProductSelectListener implements TwoLevelListPopup.OnCategorySelectedListener {

    final DianziProductActivity activity;

    DianziProductSelectListener(DianziProductActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSelected(int level1, int level2, String level1Title,
                  String level2Title) {
        activity.classText.setText(level2Title);
        activity.classText.setTextColor(activity.getResources().getColor(R.color.orange));
        // level1 indexes the top category list and level2 indexes that category's own sub-list;
        // both IDs are stored as strings.
        activity.params.put("BigProductCategoryID",
                "" + ((DianZiClassBean) ((CommonTypeBean) activity.classList.getTypes()).getDataList().get(level1)).getCategoryID());
        activity.params.put("SmallProductCategoryID",
                "" + ((DianZiClassBean) ((CommonTypeBean) activity.classList.getTypes())
                        .getDataList().get(level1)).getDataList().get(level2).getCategoryID());
        // Paging restarts at page 1 under the new filter and load-more is turned back on before
        // the reload.
        activity.pageIndex = 1;
        activity.productList.enableLoadMore();
        activity.loadProducts();
    }
}
