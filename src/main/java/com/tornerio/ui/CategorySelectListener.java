/*
 * Handles a pick in a two-level category popup by writing the chosen middle-industry id,
 * small-industry id and label into the owning OnlineShopListActivity, then reloading its list from
 * page 1. Left index 0 clears both ids. Any other left index matches the left label against the
 * activity's categoryList. Unless the right item is "所有", it then matches the right label against
 * the level-3 categories under that middle id.
 */
package com.tornerio.ui;

import com.tornerio.bean.CategoryBean;
import com.tornerio.utils.Logger;
import com.galvanix.ichat.db.CategoryManager;

import app.popup.TwoLevelListPopup.OnCategorySelectedListener;

import java.util.List;

class CategorySelectListener implements OnCategorySelectedListener {

    final OnlineShopListActivity activity;

    CategorySelectListener(OnlineShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int leftIndex, int rightIndex, String leftItem, String rightItem) {
        Logger.e("lqx", "left pos:" + leftIndex + ",right pos:" + rightIndex + ",left item:" + leftItem + "right item:" + rightItem);

        activity.categoryName = leftItem;
        if (leftIndex != 0) {
            // Resetting to -1 first means a left label with no match in categoryList leaves -1,
            // not the previous id. Integer.parseInt throws if a matched id is not numeric.
            activity.smallIndustryId = -1;
            for (CategoryBean categoryBean : activity.categoryList) {
                if (activity.categoryName.equals(categoryBean.getIndustryName())) {
                    activity.smallIndustryId = Integer.parseInt(categoryBean.getIndustryId());
                    break;
                }
            }
            //如果右侧的条目是所有，就是选择中行业，否则就是选择的小行业
            if (!"所有".equals(rightItem)) {
                activity.selectedText = rightItem;
                // Children are fetched by the middle id turned into a string and the level "3", so
                // the right label is only compared with categories under the chosen left group.
                List<CategoryBean> categoryBeanList = CategoryManager.getManager().queryCategoryByLevelAndParentId(activity.smallIndustryId + "", "3");
                if (categoryBeanList != null) {
                    //右侧选择了小行业的话，就是小行业id
                    for (CategoryBean categoryBean : categoryBeanList) {
                        if (activity.selectedText.equals(categoryBean.getIndustryName())) {
                            activity.selectedSmallIndustryId = Integer.parseInt(categoryBean.getIndustryId());
                            break;
                        }
                    }
                }
                activity.categoryText.setText(activity.selectedText);
                Logger.e("lqx", "中行业 id:" + activity.smallIndustryId + ",小行业 id:" + activity.selectedSmallIndustryId);
            } else {
                // Choosing "所有" on the right drops any small-industry filter and shows the left
                // label only.
                activity.selectedSmallIndustryId = -1;
                activity.selectedText = "";
                activity.categoryText.setText(activity.categoryName);
            }
        } else {
            activity.smallIndustryId = -1;
            activity.selectedSmallIndustryId = -1;
            activity.selectedText = "";
            activity.categoryText.setText(activity.categoryName);
        }
        // The company-category filter is cleared and paging goes back to 1, so initData loads the
        // first page of the new category only.
        activity.categoryBelongData = "";        // 搜索置空公司分类
        activity.pageIndex = 1;
        //重新加载数据
        activity.initData();
    }
}
