/*
 * Saves the activity's newCategories list through CategoryManager's shared manager, then posts an
 * InitAfterDismissRunnable to the UI thread so the follow-up work runs there.
 */
package com.tornerio.ui;

import com.galvanix.ichat.db.CategoryManager;

class CategorySaveRunnable implements Runnable {
    final CategorySelectCallback owner;

    CategorySaveRunnable(CategorySelectCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CategoryManager.getManager().saveCategoryList(owner.activity.newCategories);
        owner.activity.runOnUiThread(new InitAfterDismissRunnable(this));
    }
}
