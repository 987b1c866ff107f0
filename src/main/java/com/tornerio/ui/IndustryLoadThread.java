/*
 * Runs off the main thread to read the level "1" categories from CategoryManager and rebuild the
 * activity's shared industryList from them, appending one fixed entry at the end.
 */
package com.tornerio.ui;

import com.tornerio.bean.CategoryBean;
import com.tornerio.bean.IndestryBean;
import com.galvanix.ichat.db.CategoryManager;

import java.util.List;

class IndustryLoadThread extends Thread {
    final ExhibitionActivitiesActivity activity;

    IndustryLoadThread(ExhibitionActivitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        List<CategoryBean> list = CategoryManager.getManager().queryCategoryByLevel("1");
        // A null or empty result leaves industryList unchanged, and the fixed entry is not added.
        if (list != null && list.size() > 0) {
            activity.industryList.clear();
            for (CategoryBean bean : list) {
                IndestryBean.TypesBean.DataListBean mBean = new IndestryBean.TypesBean.DataListBean();
                // A non-numeric industryId throws NumberFormatException, ending the thread with
                // the list only partly rebuilt.
                mBean.setId(Integer.parseInt(bean.getIndustryId()));
                mBean.setIndustryName(bean.getIndustryName());
                activity.industryList.add(mBean);
            }

            // The 其它 entry with id 9999 is added after all the queried ones.
            IndestryBean.TypesBean.DataListBean mBean = new IndestryBean.TypesBean.DataListBean();
            mBean.setId(9999);
            mBean.setIndustryName("其它");
            activity.industryList.add(mBean);
        }

    }
}
