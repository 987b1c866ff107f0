/*
 * A Runnable that runs only when the activity has a bigIndustryId. It clears firstPositionFlag,
 * looks up the first-level category that belongs to that industry, and stores its index within the
 * full first-level list in the activity's firstPosition.
 */
package com.tornerio.ui;

import com.tornerio.bean.CategoryBean;
import com.galvanix.ichat.db.CategoryManager;

import java.util.List;

class CategoryQueryTask implements Runnable {
    private final NewPurchaseTimelyActivity activity;

    CategoryQueryTask(NewPurchaseTimelyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (null != activity.bigIndustryId) {
            activity.firstPositionFlag = false;
            List<CategoryBean> bigClassList = CategoryManager.getManager()
                    .queryCategoryByLevel("1");

            List<CategoryBean> chosenBigClassList = CategoryManager.getManager()
                    .queryCategoryByIndustryIdAndLevel(activity.bigIndustryId, "1");

            // When the industry has no first-level category, the loop never runs and firstPosition
            // is left as it was. Otherwise the last matching index wins: matches at 2 and 5 leave
            // 5.
            for (int i = 0; !chosenBigClassList.isEmpty() && i < bigClassList.size(); i++) {
                if (bigClassList.get(i).getIndustryId().equals(chosenBigClassList.get(0).getIndustryId())) {
                    activity.firstPosition = i;
                }
            }
        }
    }
}
