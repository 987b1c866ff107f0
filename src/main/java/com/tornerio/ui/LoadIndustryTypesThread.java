/*
 * Runs off the calling thread and rebuilds the activity's industryDataList from its categories.
 * Each CategoryBean becomes one DataListBean, and one fixed extra entry is appended at the end. If
 * categories is null or empty, industryDataList is left untouched.
 */
package com.tornerio.ui;

import com.tornerio.bean.CategoryBean;
import com.tornerio.bean.IndestryBean;
import com.galvanix.ichat.util.StringUtils;

class LoadIndustryTypesThread extends Thread {
    final SearchAllTypeContantsActivity activity;
    LoadIndustryTypesThread(SearchAllTypeContantsActivity searchAllTypeContantsActivity){
        super();
        this.activity=searchAllTypeContantsActivity;
    }
    @Override
    public void run(){
        super.run();
        if ((this.activity.categories != null) && (this.activity.categories.size() > 0))
        {
            // The list is cleared first, so repeated runs replace the previous contents rather
            // than append duplicates.
            this.activity.industryDataList.clear();
            IndestryBean.TypesBean.DataListBean dataBean;
            for(CategoryBean categoryBean : this.activity.categories){
                dataBean = new IndestryBean.TypesBean.DataListBean();
                // An empty industry id leaves the bean's id at its default. A non-empty id that is
                // not a decimal integer makes Integer.parseInt throw NumberFormatException, which
                // ends the run part-way.
                if(StringUtils.isNotEmpty(categoryBean.getIndustryId())){
                    dataBean.setId(Integer.parseInt(categoryBean.getIndustryId()));
                }
                dataBean.setIndustryName(categoryBean.getIndustryName());
                this.activity.industryDataList.add(dataBean);
            }
            // trailing "other" entry
            dataBean=new IndestryBean.TypesBean.DataListBean();
            dataBean.setId(9999);
            dataBean.setIndustryName("其它");
            this.activity.industryDataList.add(dataBean);
            return;
        }
    }
}
