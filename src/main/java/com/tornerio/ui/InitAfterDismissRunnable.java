/*
 * Closes the activity's loading dialog, then runs initData before initView, reaching the activity
 * through the CategorySaveRunnable's owner.
 */
package com.tornerio.ui;

class InitAfterDismissRunnable implements Runnable {
  final CategorySaveRunnable holder;

  InitAfterDismissRunnable(CategorySaveRunnable categorySaveRunnable) {
    this.holder = categorySaveRunnable;
  }

  @Override
  public void run() {
      final CategorySaveRunnable holder=this.holder;

    /*收起窗口*/
    holder.owner.activity.loadingDialog.dismiss();

    /*进行初始化*/
    holder.owner.activity.initData();
    holder.owner.activity.initView();
  }
}
