/*
 * Handles a tap on one category search result by copying its id path and name path into the owning
 * activity's selection state. The id path is split on "&" and the name path on " > ". Both arrays
 * are read at the same index, so the two paths must have the same number of levels. With
 * fromCompanySetup unset, the chosen levels go as extras to the next-level screen; otherwise the
 * activity's updateIndustry applies them directly.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.CategorySearchBean;

// Select search result item
class CategorySelectClickListener implements View.OnClickListener {

    final CategorySeleteAdapter host;
    final CategorySearchBean bean;

    CategorySelectClickListener(CategorySeleteAdapter host, CategorySearchBean bean) {
        this.host = host;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        CategorySeleteActivity activity = host.activity;
        activity.searchResultList.setVisibility(View.VISIBLE);
        activity.selectedArea.setVisibility(View.GONE);
        activity.selectedSearchResult = bean;
        // Example: "11&22&33" gives ["11","22","33"], and parentId below becomes "33", the deepest
        // id in the path.
        activity.splitParts = bean.getIndustryIdCollection().split("&");
        String[] nameParts = bean.getIndustryNameCollection().split(" > ");
        activity.parentId = activity.splitParts[activity.splitParts.length - 1];
        // There is no break, so if two first-level names match, the last one wins; if none
        // matches, selectedFirstIndex keeps its previous value.
        for (int k = 0; k < activity.firstLevelCategories.size(); k++) {
            if (activity.firstLevelCategories.get(k).getIndustryName().equals(nameParts[0])) {
                activity.selectedFirstIndex = k;
            }
        }
        activity.bigIndustryId = activity.splitParts[0];
        activity.bigIndustryName = nameParts[0];
        // Both paths need at least two levels here, or index 1 throws
        // ArrayIndexOutOfBoundsException.
        activity.midIndustryId = activity.splitParts[1];
        activity.midIndustryName = nameParts[1];
        // A two-level path leaves the small-industry fields holding whatever they had before.
        if (activity.splitParts.length > 2) {
            activity.smallIndustryId = activity.splitParts[2];
            activity.smallIndustryName = nameParts[2];
        }

        if (activity.fromCompanySetup == null) {
            Intent intent = new Intent(activity, CategorySeleteNextActivity.class);
            intent.putExtra("categroyFirstId", activity.splitParts[0]);
            intent.putExtra("categroyFirstName", nameParts[0]);
            intent.putExtra("categroySecondId", activity.splitParts[1]);
            intent.putExtra("categroySecondName", nameParts[1]);
            if (activity.splitParts.length > 2) {
                intent.putExtra("categroyThirdId", activity.splitParts[2]);
                intent.putExtra("categroyThirdName", nameParts[2]);
                // level is set only on this branch: "3" when a third id exists, else "2"; the
                // updateIndustry branch leaves it unchanged.
                activity.level = "3";
            } else {
                activity.level = "2";
            }
            intent.putExtra("frist_position", activity.selectedFirstIndex);
            intent.putExtra("parentId", activity.parentId);
            intent.putExtra("level", activity.level);
            intent.putExtra("isFrom", activity.isFrom);
            activity.startActivity(intent);
        } else {
            activity.updateIndustry();
        }
    }
}
