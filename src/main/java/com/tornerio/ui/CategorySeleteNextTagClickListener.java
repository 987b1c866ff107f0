/*
 * Single-choice click for the category tag groups of CategorySeleteNextActivity: the clicked tag
 * becomes the only selected one in its FlowLayout. The position field gives the level; level 2
 * looks up the second-level category by the tag's id, replaces the third-level group below it and
 * stores that group's result in selectedThird, while any other level stores the matching
 * third-level category.
 */
package com.tornerio.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.tornerio.view.FlowLayout;
import com.example.ui.R;

/**
 * Selects a category tag in a FlowLayout of CategorySeleteNextActivity and, on level 2,
 * reloads the third-level categories.
 */
class CategorySeleteNextTagClickListener implements View.OnClickListener {

    final CategorySeleteNextActivity activity;
    final TextView view;
    final FlowLayout layout;
    /**
     * Category level of this tag's group; only 2 is handled specially, and any other value is
     * treated as level 3.
     */
    final int position;

    CategorySeleteNextTagClickListener(CategorySeleteNextActivity activity_, TextView view_,
                                FlowLayout layout_, int position_) {
        this.activity = activity_;
        this.view = view_;
        this.layout = layout_;
        this.position = position_;
    }

    @Override
    public void onClick(View v) {

        // Clicking the tag already selected does nothing, so it causes no reload.
        if (view.isSelected()) {
            return;
        }

        // The tag holds the category id as a String, used as the query key at both levels.
        String id = (String) view.getTag();

        // Every child of the layout is reset to unselected first, so the layout must hold only
        // TextView tags.
        for (int i = 0; i < layout.getChildCount(); i++) {
            TextView tag = (TextView) layout.getChildAt(i);
            tag.setBackgroundResource(R.drawable.flag_press);
            tag.setTextColor(Color.BLACK);
            tag.setSelected(false);
        }

        view.setBackgroundResource(R.drawable.orange_round_shap);
        view.setSelected(true);
        view.setTextColor(Color.WHITE);

        if (position == 2) {
            // get(0) expects at least one match for the tag id; an empty result throws.
            activity.selectedSecond = activity.categoryManager.queryCategoryByIndustryIdAndLevel(id, "2").get(0);
            activity.categoryList = activity.categoryManager.queryCategoryByLevelAndParentId(id, "3");
            // Child 1 is the old third-level group; it is removed before a new one is added so
            // only one is shown.
            if(activity.contentLayout.getChildCount()>1){
                activity.contentLayout.removeViewAt(1);
            }
            // A second-level tag with no children leaves selectedThird null.
            activity.selectedThird = activity.categoryList.size() > 0 ? activity.addCategoryGroup(activity.categoryList, "", 3) : null;
        } else {
            // As with the level-2 lookup, get(0) needs at least one level-3 category with this id.
            activity.selectedThird = activity.categoryManager.queryCategoryByIndustryIdAndLevel(id, "3").get(0);
        }
    }
}
