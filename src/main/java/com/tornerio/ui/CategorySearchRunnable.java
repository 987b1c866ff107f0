/*
 * Turns the activity's search text into category results and hands them back to the UI thread. It
 * segments the text into words, puts the full text first in that list, queries matching
 * categories, and for each one looks up its parent and that parent's parent. From these it builds
 * an ID path and a display-name path. Results go into the activity's shared searchResults list,
 * which is cleared first. The time since the given start time is logged after each phase.
 */
package com.tornerio.ui;

import com.tornerio.bean.CategoryBean;
import com.tornerio.bean.CategorySearchBean;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.Logger;

import java.util.List;

class CategorySearchRunnable implements Runnable {
    final CategorySeleteActivity activity;
    final long startTime;
    CategorySearchRunnable(CategorySeleteActivity ac,long searchTime){
        activity=ac;
        startTime=searchTime;
    }
    public void run() {
        // 分词
        activity.categoryNames = CommonUtils.segmentWords(activity.searchEdit.getText()
                .toString());

        Logger.log("trace segText need Time == ",
                "" + (System.currentTimeMillis() - startTime));
        // 将原关键字也加进去
        activity.categoryNames.add(0, activity.searchEdit.getText().toString());

        // 查询
        activity.searchResults.clear();
        List<CategoryBean> result = activity.categoryManager.queryCategoryByKeyWord(activity.categoryNames);
        // 查询二级分类名称
        Logger.log("trace query category need Time == ",
                "" + (System.currentTimeMillis() - startTime));
        List<CategoryBean> tempList;
        CategorySearchBean tempBean;
        StringBuffer tempIds;
        StringBuffer tempNames;
        for (CategoryBean cb : result) {
            tempBean = new CategorySearchBean();
            tempIds = new StringBuffer();
            tempNames = new StringBuffer();
            // The parent is looked up by the child's parent ID at the level one above, computed
            // from the level string; a level that is not an integer makes parseInt throw
            // NumberFormatException out of run.
            tempList = activity.categoryManager.queryCategoryByIndustryIdAndLevel(
                    cb.getParentId(),
                    "" + (Integer.parseInt(cb.getIndustryLevel()) - 1));
            if (tempList != null && tempList.size() > 0) {
                // 查询一级分类名称
                List<CategoryBean> templist = activity.categoryManager.queryCategoryByIndustryIdAndLevel(
                        tempList.get(0).getParentId(),
                        "" + (Integer.parseInt(tempList.get(0).getIndustryLevel()) - 1));
                if (templist != null && templist.size() > 0) {
                    tempIds.append("" + templist.get(0).getIndustryId());
                    tempNames.append("" + templist.get(0).getIndustryName());
                    tempIds.append("&" + tempList.get(0).getIndustryId());
                    tempNames.append(" > " + tempList.get(0).getIndustryName());
                } else {
                    tempIds.append("" + tempList.get(0).getIndustryId());
                    tempNames.append("" + tempList.get(0).getIndustryName());
                }
            }
            // Worked trace: a level-3 category C (ID 30) with parent P (20) and grandparent G (10)
            // yields IDs "10&20&30" and names "G > P > C". With only a parent it yields "20&30".
            // With no parent found, the strings begin with the separators, as "&30" and " > C".
            tempIds.append("&" + cb.getIndustryId());
            tempNames.append(" > " + cb.getIndustryName());
            tempBean.setIndustryIdCollection(tempIds.toString());
            tempBean.setIndustryNameCollection(tempNames.toString());
            activity.searchResults.add(tempBean);
        }

        Logger.log("trace StringBuffer append need Time == ",
                "" + (System.currentTimeMillis() - startTime));

        // CategorySelectRunnable is given this runnable and runs on the UI thread only after every
        // result has been added.
        activity.runOnUiThread(new CategorySelectRunnable(this));
    }
}
