/*
 * Drives paging for the search results screen. On load-more it checks the item list that belongs
 * to the current style, and either reports an empty load or advances pageIndex and searches again.
 * Pull-to-refresh only ends the refresh and redraws the adapter.
 */
package com.tornerio.ui;

import com.tornerio.view.PullDownView;

class SearchMoreListener implements PullDownView.PullDownListener {
  final SearchMoreStateActivity activity;

  SearchMoreListener(SearchMoreStateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMore() {
    // Each style has its own list. If that list is empty the view gets notifyLoadEmpty and
    // pageIndex stays as is, e.g. style PRODUCT with 0 productItems.
    if (activity.style.equals("FRIEND")) {
      if (activity.friendItems.size() == 0) {
        activity.pullDownView.notifyLoadEmpty();
        return;}
    }else if (activity.style.equals("CONTACT")) {
      if (activity.renmaiItems.size() == 0) {
        activity.pullDownView.notifyLoadEmpty();return;
      }
    } else if (activity.style.equals("GROUP")) {
      if (activity.shengyiquanItems.size() == 0) {
        activity.pullDownView.notifyLoadEmpty();return;
      }
    }else if (activity.style.equals("PURCHASE")) {
      if (activity.caigouItems.size() == 0) {
        activity.pullDownView.notifyLoadEmpty();return;
      }
    } else if (activity.style.equals("PRODUCT")) {
      if (activity.productItems.size() == 0) {
        activity.pullDownView.notifyLoadEmpty();return;
      }
    }else if (activity.style.equals("DICVIEW")) {
      if (activity.shengyijingItems.size() == 0) {
        activity.pullDownView.notifyLoadEmpty();return;
      }
    }else {
      // An unrecognised style returns without notifying the view or searching.
      return;
    }

    // pageIndex is advanced before doSearch, so a list holding page 1 requests page 2.
    activity.pageIndex++;
    activity.doSearch();
  }

  @Override
  public void onRefresh() {
    activity.pullDownView.notifyRefreshFinish();
    activity.listAdapter.notifyDataSetChanged();
  }

  @Override
  public void onMoveUp() {

  }

  @Override
  public void onMoveDown() {

  }
}
