/*
 * Runnable that saves HomeActivity's categoryList through CategoryManager, reading the field when
 * run.
 */
package com.tornerio.ui.fragment;

import com.galvanix.ichat.db.CategoryManager;

class SaveCategoryTask implements Runnable {
  final CategoryCallback owner;

  SaveCategoryTask(CategoryCallback owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    CategoryManager.getManager().saveCategoryList(this.owner.activity.categoryList);
  }
}
