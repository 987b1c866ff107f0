/*
 * Saves the activity's newly received categories through CategoryManager, reloads the level "1"
 * categories, and refills industryList with them before rebuilding the adapter.
 */
package com.tornerio.ui;

import com.galvanix.ichat.db.CategoryManager;

class SaveCategoryTask implements Runnable {
    final SelectIndustryListCallback owner;

    SaveCategoryTask(SelectIndustryListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CategoryManager.getManager().saveCategoryList(this.owner.activity.newCategories);
        this.owner.activity.firstLevelList = this.owner.activity.categoryManager.queryCategoryByLevel("1");
        // industryList is cleared and refilled in place rather than replaced, so any holder of
        // that same list object sees the new contents.
        this.owner.activity.industryList.clear();
        this.owner.activity.industryList.addAll(this.owner.activity.firstLevelList);
        this.owner.activity.setupAdapter();
    }
}
