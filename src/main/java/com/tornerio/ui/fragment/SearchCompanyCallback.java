/*
 * Merges one page of company search results into the fragment: page 1 replaces companies and later
 * pages append. A failed or empty first page shows the empty state. Either way,
 * recyclerView.onDataLoaded receives the page index afterwards.
 */
package com.tornerio.ui.fragment;

import android.view.View;

import com.tornerio.bean.SearchCompanyItem;
import com.tornerio.utils.ResponseCallback;

  class SearchCompanyCallback extends ResponseCallback<SearchCompanyItem> {
    final SearchCompanyFragment fragment;

    @Override
    public void onSuccess(SearchCompanyItem searchCompanyItem) {
      if (null != searchCompanyItem && searchCompanyItem.isIsSuccess()) {
        if (null != searchCompanyItem.getTypes() && null != searchCompanyItem.getTypes().getItems()) {
          if (searchCompanyItem.getTypes().getItems().size() > 0) {
            fragment.emptyStub.setVisibility(View.GONE);
            if (fragment.pageIndex == 1) {
              fragment.companies.clear();
            }
            fragment.companies.addAll(searchCompanyItem.getTypes().getItems());
            fragment.adapter.notifyDataSetChanged();
          } else {
            // An empty later page leaves the list as it is.
            if (fragment.pageIndex == 1) {
              fragment.showEmpty();
            }
          }
        } else {
          if (fragment.pageIndex == 1) {
            fragment.showEmpty();
          }
        }
      } else {
        if (fragment.pageIndex == 1) {
          fragment.showEmpty();
        }
      }

      fragment.recyclerView.onDataLoaded(fragment.pageIndex);
    }

    @Override
    public void onError() {
      // On error the index steps back one page but never below 1, so a failure on page 3 leaves
      // pageIndex at 2, the last page that loaded.
      if (fragment.pageIndex > 1) {
        fragment.pageIndex--;
      }
      fragment.recyclerView.onDataLoaded(fragment.pageIndex);
    }

    SearchCompanyCallback(SearchCompanyFragment searchFragment) {
      fragment=searchFragment;
    }
  }
