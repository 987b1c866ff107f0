/*
 * Finds where the activity's industry sits among all level-one categories and stores that index in
 * activity.firstPosition; nothing changes when industryId is null or no match turns up.
 */
package com.tornerio.ui.titlebar;

import com.tornerio.bean.CategoryBean;
import com.galvanix.ichat.db.CategoryManager;

import java.util.List;

/**
 * 行业分类索引任务 - FillingAccountSetupActivity
 */
class CategoryIndexTask implements Runnable {

    final FillingAccountSetupActivity activity;

    CategoryIndexTask(FillingAccountSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.industryId != null) {
            List<CategoryBean> mLevelOneList = CategoryManager.getManager().queryCategoryByLevel("1");
            List<CategoryBean> mList = CategoryManager.getManager().queryCategoryByIndustryIdAndLevel(
                    activity.industryId, "1");
            // The loop runs only when the industry has a level-one entry, and it keeps going after
            // a hit, so the last match wins; level-one ids 10, 20, 30 with mList's first id 20
            // give firstPosition 1.
            for (int i = 0; !mList.isEmpty() && i < mLevelOneList.size(); ++i) {
                if (mLevelOneList.get(i).getIndustryId().equals(mList.get(0).getIndustryId())) {
                    activity.firstPosition = i;
                }
            }
        }
    }
}
