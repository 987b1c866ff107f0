/*
 * Finds where the activity's industry sits in the level-1 category list and stores that position
 * in selectedIndex. The index is left unchanged when industryId is null or no entry matches.
 */
package com.tornerio.ui.titlebar;

import com.tornerio.bean.CategoryBean;
import com.galvanix.ichat.db.CategoryManager;

import java.util.List;

class IndustryPositionTask
implements Runnable {
    final CompanyAccountSetupActivity activity;

    IndustryPositionTask(CompanyAccountSetupActivity companyAccountSetupActivity) {
        this.activity = companyAccountSetupActivity;
    }

    @Override
    public void run() {
        if (this.activity.industryId != null) {
            int n = 0;
            List<CategoryBean> list = CategoryManager.getManager().queryCategoryByLevel("1");
            List<CategoryBean> list2 = CategoryManager.getManager().queryCategoryByIndustryIdAndLevel(this.activity.industryId, "1");
            // Compares every level-1 entry with the first match for the id. If several entries
            // share that industry id, the last one wins.
            while (!list2.isEmpty() && n < list.size()) {
                if (list.get(n).getIndustryId().equals(list2.get(0).getIndustryId())) {
                    this.activity.selectedIndex = n;
                }
                ++n;
            }
        }
    }
}
