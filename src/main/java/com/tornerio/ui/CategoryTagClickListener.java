/*
 * Handles a click on one category tag inside a FlowLayout group. It makes that tag the only
 * selected one in its container by resetting every sibling's style, then records the chosen
 * category on the activity. For a second-level tag it also rebuilds the third-level tag group from
 * the children of the picked category. For any other level it stores the third-level category
 * directly.
 */
package com.tornerio.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.tornerio.bean.CategoryBean;
import com.tornerio.view.FlowLayout;
import com.example.ui.R;

class CategoryTagClickListener implements View.OnClickListener{
    final CategorySeleteActivity activity;
    final TextView tagView;
    final FlowLayout tagContainer;
    final int level;

    CategoryTagClickListener(CategorySeleteActivity a, TextView tv, FlowLayout ll, int lev) {
        activity = a;
        tagView = tv;
        tagContainer = ll;
        level = lev;
    }

    @Override
    public void onClick(View v) {
        // Clicking a tag that is already selected does nothing, so a repeated tap neither queries
        // again nor rebuilds the third level.
        if(!tagView.isSelected()){
            // The tag view's own tag holds its category id, which the queries below use as the
            // parent or industry id.
            String curParentID = (String) tagView.getTag();
            for(int j=0;j<tagContainer.getChildCount();j++){
                TextView child = (TextView) tagContainer.getChildAt(j);
                child.setBackgroundResource(R.drawable.flag_press);
                child.setTextColor(Color.BLACK);
                child.setSelected(false);
            }
            tagView.setBackgroundResource(R.drawable.orange_round_shap);
            tagView.setSelected(true);
            tagView.setTextColor(Color.WHITE);

            if(level == 2){
                activity.secondCategory = activity.categoryManager.queryCategoryByIndustryIdAndLevel(curParentID,"2").get(0);
                activity.levelChildren = activity.categoryManager.queryCategoryByLevelAndParentId(curParentID,"3");

                // Removes the view at index 1, if there is one, before the third-level group for
                // this pick is built.
                if(activity.contentLayout.getChildCount()>1){
                    activity.contentLayout.removeViewAt(1);
                }

                // 添加第三级分类
                CategoryBean childCategory = activity.levelChildren.size()>0? activity.addTagGroup(activity.levelChildren,"",3):null;
                // thirdCategory becomes null when the picked second-level category has no
                // children; otherwise it is what addTagGroup returns.
                activity.thirdCategory = childCategory;
            }else{
                activity.thirdCategory = activity.categoryManager.queryCategoryByIndustryIdAndLevel(curParentID,"3").get(0);
            }
        }
    }
}
