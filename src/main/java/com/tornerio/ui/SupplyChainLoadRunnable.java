/*
 * When NewSupplyChainActivity has a preset firstCategoryId, clears fillDefaultCategory and stores
 * that category's index among the level-1 categories as firstPosition. Both queries go through
 * CategoryManager on whichever thread runs this task.
 */
package com.tornerio.ui;

import com.tornerio.bean.CategoryBean;
import com.galvanix.ichat.db.CategoryManager;

import java.util.List;

class SupplyChainLoadRunnable implements Runnable {

    final NewSupplyChainActivity activity;

    SupplyChainLoadRunnable(NewSupplyChainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.firstCategoryId != null) {
            activity.fillDefaultCategory = false;
            List<CategoryBean> allCategories = CategoryManager.getManager().queryCategoryByLevel("1");
            // Nothing is done if no category matches the preset id.
            List<CategoryBean> defaultCate = CategoryManager.getManager().queryCategoryByIndustryIdAndLevel(activity.firstCategoryId, "1");
            if (defaultCate.isEmpty()) {
                return;
            }
            // The loop does not break, so with duplicate industry ids the last match wins; with no
            // match, firstPosition keeps its earlier value.
            for (int i = 0; i < allCategories.size(); i++) {
                if (allCategories.get(i).getIndustryId().equals(defaultCate.get(0).getIndustryId())) {
                    activity.firstPosition = i;
                }
            }
        }
    }
}
