/*
 * Applies the home index response to HomeActivity: it stores the notice timestamp, builds the
 * banner once, picks default industries, updates the icons and replaces the hot product list. The
 * industry chain takes the first big category from the response, then the first local level 2 row
 * under it, then the first level 3 row under that, and writes each into MChatApplication fields.
 * Each section checks the response on its own, so a partial response still applies what it
 * carries.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.CategoryBean;
import com.tornerio.bean.response.NewProductIndexResponse;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResultCallback;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.CategoryManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class HomeIndexCallback extends ResultCallback<NewProductIndexResponse> {
    final HomeActivity activity;
    HomeIndexCallback (HomeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onResult(final NewProductIndexResponse response, final String lastResultKey) {

            // lastResultKey is saved as home_notice_date only for a successful response that has
            // types, and commit writes it synchronously.
            if (response != null && response.isIsSuccess() && response.getTypes() != null) {
                //记录公告更新时间
                activity.preferencesEditor.putString("home_notice_date", lastResultKey);
                activity.preferencesEditor.commit();
            }

            // dataLoaded makes the banner a one-time setup: once a response with ads has been
            // applied, later responses never rebuild it.
            if (!activity.dataLoaded) {
                //banner ads列表
                if (response != null && response.getTypes() != null && response.getTypes().getAds().size() > 0) {
                    activity.dataLoaded = true;
                    // The old ads and any views in mContainer are cleared before the new ads are
                    // added and setupBanner runs.
                    activity.adsList.clear();
                    if (activity.mContainer != null) {
                        activity.mContainer.removeAllViews();
                    }
                    activity.adsList.addAll(response.getTypes().getAds());
                    if (activity.adsList != null && activity.adsList.size() > 0) {
                        activity.setupBanner();
                    }
                }

            }

            //获取大类ID/中类ID/三级行业id
            if (response != null && response.getTypes() != null && response.getTypes().getBigCategroy() != null && response.getTypes().getBigCategroy().size() > 0) {
                // Only the first big category is used, and its numeric id is stored as a string
                // for the lookups below.
                MChatApplication.getInstance().BigIndustryId = String.valueOf(response.getTypes().getBigCategroy().get(0).getO2OBigCategroyId());
                MChatApplication.getInstance().BigIndustryName = response.getTypes().getBigCategroy().get(0).getO2OBigCategroyName();

                if (StringUtils.isNotEmpty(MChatApplication.getInstance().BigIndustryId)) {
                    List<CategoryBean> dataCategory = CategoryManager.getManager()
                            .queryCategoryByLevelAndParentId(MChatApplication.getInstance().BigIndustryId, "2");
                    // When no level 2 row exists, mindIndustryId and mindIndustryName keep their
                    // earlier values, and the level 3 lookup below uses that older id.
                    if (dataCategory != null && dataCategory.size() > 0) {
                        MChatApplication.getInstance().mindIndustryId = dataCategory.get(0).getIndustryId();
                        MChatApplication.getInstance().mindIndustryName = dataCategory.get(0).getIndustryName();
                    }

                    if (StringUtils.isNotEmpty(MChatApplication.getInstance().mindIndustryId)) {
                        List<CategoryBean> dataCategoryThree = CategoryManager.getManager().queryCategoryByLevelAndParentId(MChatApplication.getInstance().mindIndustryId, "3");
                        if (dataCategoryThree != null && dataCategoryThree.size() > 0) {
                            MChatApplication.getInstance().threeIndustryId = dataCategoryThree.get(0).getIndustryId();
                            MChatApplication.getInstance().threeIndustryName = dataCategoryThree.get(0).getIndustryName();
                        }
                    }

                }
            }

            //ICON
            if (response != null && response.getTypes() != null && response.getTypes().getIcon() != null && response.getTypes().getIcon().size() > 0) {
                List<NewProductIndexResponse.TypesBean.IconBean> mDatas = new ArrayList<>();
                mDatas = response.getTypes().getIcon();
                activity.updateIcons(mDatas);

            }

            //热品推荐
            Logger.log("msg", ">>>>>>>>>>>>>data.size==" + activity.hotBrandList.size());
            if (response != null && response.getTypes() != null && response.getTypes().getDatalist() != null && response.getTypes().getDatalist().size() > 0) {


                // A non-empty list is cleared in place, while a null or empty one is replaced by a
                // new ArrayList; either way it then holds only the new datalist before
                // refreshGrid.
                if (activity.hotBrandList != null && activity.hotBrandList.size() > 0) {
                    activity.hotBrandList.clear();
                } else {
                    activity.hotBrandList = new ArrayList<>();
                }
                activity.hotBrandList.addAll(response.getTypes().getDatalist());
                Logger.log("msg", ">>>>>>>>>>>>>data.size=2=" + activity.hotBrandList.size());
                activity.refreshGrid();
            }



        // Runs for every result, including a null response, so the pull-down and grid loading both
        // end even when nothing was applied.
        activity.pullDownGrid.notifyLoadFinish();
        activity.finishPullDown();
    }

    @Override
    public void onFailure() {
    }
}
