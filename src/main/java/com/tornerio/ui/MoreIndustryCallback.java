/*
 * Loads the industry category list into MoreIndrstryActivity and filters it by keyword when one is
 * given. On a successful result, the list is stored on the activity. When the list is non-empty
 * and the keyword is not empty, only categories whose name contains the keyword are kept, as new
 * copies holding the icon URL, id and name. The activity's adapter is then rebuilt; request errors
 * are ignored.
 */
package com.tornerio.ui;

import com.tornerio.bean.MoreIndustryBean;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class MoreIndustryCallback extends com.tornerio.utils.ResponseCallback<MoreIndustryBean> {
     
     private final MoreIndrstryActivity activity;
     private final String content;
     
     MoreIndustryCallback(MoreIndrstryActivity activity, String str) {
          super();
          this.activity = activity;
          this.content = str;
     }
     
     @Override
     public void onError() {}
     
     @Override
     public void onSuccess(MoreIndustryBean result) {
          if (result.isIsSuccess()) {
               this.activity.industrylist = result.getTypes().getDatalist();
               if (this.activity.industrylist != null) {
                    if (this.activity.industrylist.size() > 0) {
                         // 按关键字过滤
                         if (StringUtils.isNotEmpty(this.content)) {
                              List matched = new ArrayList();
                              for (int i = 0; i < this.activity.industrylist.size(); i++) {
                                   // This is a case-sensitive substring test: keyword "an" keeps
                                   // both "Plant" and "Banner".
                                   if (this.activity.industrylist.get(i).getO2OBigCategroyName().contains(this.content)) {
                                        MoreIndustryBean.TypesBean.DatalistBean industry = new MoreIndustryBean.TypesBean.DatalistBean();
                                        industry.setIconImageUrl(this.activity.industrylist.get(i).getIconImageUrl());
                                        industry.setO2OBigCategroyId(this.activity.industrylist.get(i).getO2OBigCategroyId());
                                        industry.setO2OBigCategroyName(this.activity.industrylist.get(i).getO2OBigCategroyName());
                                        matched.add(industry);
                                   }
                              }
                              // The fetched list is cleared before the filtered copy replaces it,
                              // so any other holder of that list sees it emptied.
                              this.activity.industrylist.clear();
                              this.activity.industrylist = matched;
                         }
                         // Reached only for a non-empty fetched list; a null or empty list leaves
                         // the adapter as it was.
                         this.activity.rebuildIndustryAdapter();
                    }
               }
          }
     }
}
