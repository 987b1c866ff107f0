/*
 * On a background thread, builds the two-level industry menu for the online shop list: it loads
 * the level-2 categories under the activity's big industry id, then the level-3 children of each
 * one. The results are written straight into the activity's categoryList and industryList fields.
 */
package com.tornerio.ui;

import app.popup.TwoLevelListPopup.CategoryItem;

import com.tornerio.bean.CategoryBean;
import com.galvanix.ichat.db.CategoryManager;

import java.util.ArrayList;
import java.util.List;

class CategoryLoadThread extends Thread {
    final OnlineShopListActivity mTarget;

    CategoryLoadThread(OnlineShopListActivity target) {
        super();
        this.mTarget = target;
    }

    @Override
    public void run() {
        super.run();
        mTarget.categoryList = CategoryManager.getManager()
                .queryCategoryByLevelAndParentId(mTarget.bigIndustryId+""
                        , "2");

        // The list always starts with an "所有" entry that has no sub-items, so it is never empty,
        // even when the query returns null or nothing.
        mTarget.industryList = new ArrayList<>();
        CategoryItem all = new CategoryItem();
        all.name = "所有";
        all.subItems = new ArrayList<>();
        mTarget.industryList.add(all);

        if (mTarget.categoryList != null && mTarget.categoryList.size() > 0) {
            for (CategoryBean categoryBean : mTarget.categoryList) {
                List<CategoryBean> subCates = CategoryManager.getManager()
                        .queryCategoryByLevelAndParentId(categoryBean
                                .getIndustryId()+"", "3");
                CategoryItem item = new CategoryItem();
                item.name = categoryBean.getIndustryName();
                List<String> subItems = new ArrayList<>();
                // Each sub-list also starts with "所有", so a category without level-3 children
                // still offers one choice.
                subItems.add("所有");
                if (subCates != null && subCates.size() > 0) {
                    for (CategoryBean subCate : subCates) {
                        subItems.add(subCate.getIndustryName());
                    }
                }
                item.subItems = subItems;
                mTarget.industryList.add(item);
            }
        }
    }
}
