/*
 * Writes the fragment's categoryList, reached through the HomeProductCallback that created this
 * task, into the category database through CategoryManager.
 */
package com.tornerio.ui;

import com.galvanix.ichat.db.CategoryManager;

/**
 * Stores the category list that HomeProductCallback fetched for the find-product tab; run on the
 * fragment's executor, off the main thread.
 */
class CategorySaveTask implements Runnable {
    final HomeProductCallback holder;

    CategorySaveTask(HomeProductCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        CategoryManager.getManager().saveCategoryList(holder.fragment.categoryList);
    }
}
