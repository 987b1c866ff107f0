/*
 * Turns one product index response into fragment and application state in five separate steps.
 * Each step has its own null and size checks, so a partial response updates only the parts it
 * carries. The first top-level category also sets the app-wide default industry path: its first
 * second-level child and that child's first third-level child are looked up in the local category
 * table. The fragment supplies the preferences editor, the ad container, the lists and the methods
 * that rebuild the views.
 */
package com.tornerio.ui;

import com.tornerio.bean.CategoryBean;
import com.tornerio.bean.response.NewProductIndexResponse;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResultCallback;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.CategoryManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the product index response: notice date, ads, default industry categories,
 * icons and the data list.
 */
class HomeFindProductCallback extends ResultCallback<NewProductIndexResponse> {
    final HomeFindProductFragment fragment;

    HomeFindProductCallback(HomeFindProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(NewProductIndexResponse response, String resultSetTime) {
        if (response != null && response.isIsSuccess() && response.getTypes() != null) {
            // The server time is saved as home_notice_date only for a successful response. The
            // later steps do not check the success flag.
            fragment.preferencesEditor.putString("home_notice_date", resultSetTime);
            fragment.preferencesEditor.commit();
        }

        if (response != null && response.getTypes() != null && response.getTypes().getAds() != null
                && response.getTypes().getAds().size() > 0) {
            // The old ads and their pager views are cleared before the new list is added, so ads
            // from an earlier response are not kept.
            fragment.adList.clear();
            if (fragment.mContainer != null) {
                fragment.mContainer.removeAllViews();
            }
            fragment.adList.addAll(response.getTypes().getAds());
            Logger.log("msg", ">>>>>>>>=ads==" + fragment.adList.size());
            if (fragment.adList != null && fragment.adList.size() > 0) {
                fragment.setupAdPager();
            }
        }

        if (response != null && response.getTypes() != null
                && response.getTypes().getBigCategroy() != null
                && response.getTypes().getBigCategroy().size() > 0) {
            // Only the first big category is used. It becomes both the fragment's saved area and
            // the application's big industry.
            fragment.savedAreaId = String.valueOf(
                    response.getTypes().getBigCategroy().get(0).getO2OBigCategroyId());
            fragment.savedAreaName = response.getTypes().getBigCategroy().get(0).getO2OBigCategroyName();
            MChatApplication.getInstance().BigIndustryId = String.valueOf(
                    response.getTypes().getBigCategroy().get(0).getO2OBigCategroyId());
            MChatApplication.getInstance().BigIndustryName = response.getTypes().getBigCategroy().get(0).getO2OBigCategroyName();

            if (StringUtils.isNotEmpty(MChatApplication.getInstance().BigIndustryId)) {
                CategoryManager manager = CategoryManager.getManager();
                // Finds the level "2" rows whose parent is the big industry. The first match
                // becomes the middle industry.
                List<CategoryBean> mindCategoryList = manager.queryCategoryByLevelAndParentId(
                        MChatApplication.getInstance().BigIndustryId, "2");
                if (mindCategoryList != null && mindCategoryList.size() > 0) {
                    MChatApplication.getInstance().mindIndustryId = mindCategoryList.get(0).getIndustryId();
                    MChatApplication.getInstance().mindIndustryName = mindCategoryList.get(0).getIndustryName();
                }
                // This checks the application field. If no middle category is found, a value left
                // from an earlier response drives the third-level lookup.
                if (StringUtils.isNotEmpty(MChatApplication.getInstance().mindIndustryId)) {
                    List<CategoryBean> threeCategoryList = manager.queryCategoryByLevelAndParentId(
                            MChatApplication.getInstance().mindIndustryId, "3");
                    if (threeCategoryList != null && threeCategoryList.size() > 0) {
                        MChatApplication.getInstance().threeIndustryId = threeCategoryList.get(0).getIndustryId();
                        MChatApplication.getInstance().threeIndustryName = threeCategoryList.get(0).getIndustryName();
                    }
                }
            }
        }

        if (response != null && response.getTypes() != null
                && response.getTypes().getIcon() != null
                && response.getTypes().getIcon().size() > 0) {
            List<NewProductIndexResponse.TypesBean.IconBean> iconList = new ArrayList();
            iconList = response.getTypes().getIcon();
            fragment.updateIconViews(iconList);
        }

        if (response != null && response.getTypes() != null
                && response.getTypes().getDatalist() != null
                && response.getTypes().getDatalist().size() > 0) {
            // An existing non-empty list is cleared in place. A null or empty one is replaced by a
            // new list before it is filled.
            if (fragment.hotBrandList != null && fragment.hotBrandList.size() > 0) {
                fragment.hotBrandList.clear();
            } else {
                fragment.hotBrandList = new ArrayList();
            }
            fragment.hotBrandList.addAll(response.getTypes().getDatalist());
            fragment.refreshHotBrandGrid();
        }
    }

    @Override
    public void onFailure() {
    }
}
