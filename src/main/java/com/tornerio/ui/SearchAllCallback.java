/*
 * Handles search result pages for SearchMoreStateActivity. Six categories are checked in a fixed
 * order: friend, renmai, shengyiquan, caigou, product, shengyijing. Only the first category with
 * items is merged into its accumulated list: page 1 replaces that list and later pages append to
 * it. The footer for loading more is shown when a page brought at least 10 items. The callback
 * reads and writes the activity's pageIndex, lists, adapter, empty layout and pull-down view
 * directly.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.utils.ResponseCallback;

/**
 * 搜索列表callBack
 */
class SearchAllCallback extends ResponseCallback<Search_ALL_Bean>
{

    /**
     * pageIndex, the per-category item and list fields, and the views are all read and changed on
     * this activity.
     */
    final SearchMoreStateActivity activity;

    SearchAllCallback(SearchMoreStateActivity searchmorestateactivity)
    {
        this.activity = searchmorestateactivity;
    }

    @Override
    public void onError()
    {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
        {
            activity.loadingDialog.dismiss();
        }
        // Steps pageIndex back by one but never below 1. For example, page 3 becomes 2, and page 1
        // stays 1.
        if (activity.pageIndex > 1)
        {
            activity.pageIndex--;
        }
        // The pull-down view is told loading finished even though nothing was added.
        activity.pullDownView.notifyLoadFinish();
    }

    @Override
    public void onSuccess(Search_ALL_Bean searchAllBean)
    {
        // The loading dialog is dismissed first, so a failed, null or type-less response that
        // returns early does not leave it on screen.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
        {
            activity.loadingDialog.dismiss();
        }
        // This early return also skips up_down_listener at the end, so only successful replies
        // with types reach it.
        if (searchAllBean == null || !searchAllBean.isIsSuccess() || searchAllBean.getTypes() == null)
        {
            return;
        }
        // The branches form an else-if chain. If friend has items, the other categories in the
        // same reply are not looked at.
        if (searchAllBean.getTypes().getFriend() != null && searchAllBean.getTypes().getFriend().size() > 0)
        {
            // The previous page's items are cleared before the field is pointed at the new reply's
            // list.
            activity.friendItems.clear();
            activity.friendItems = searchAllBean.getTypes().getFriend();
            // Page 1 starts the accumulated list fresh; later pages add to it. For example, 10
            // friends on page 1 then 4 on page 2 leaves 14 in friendList.
            if (activity.pageIndex == 1)
            {
                activity.friendList.clear();
            }
            activity.friendList.addAll(activity.friendItems);
            if (activity.friendList.size() > 0)
            {
                activity.refreshAdapter();
                activity.emptyLayout.setVisibility(View.GONE);
            } else
            {
                activity.emptyLayout.setVisibility(View.VISIBLE);
            }
            // 10 is the page size threshold. A page of 7 items hides the footer, and a page of 10
            // shows it.
            if (activity.friendItems.size() < 10)
            {
                activity.pullDownView.hideFooter();
            }
            else
            {
                activity.pullDownView.showFooter();
            }

        } else
        if (searchAllBean.getTypes().getRenmai() != null && searchAllBean.getTypes().getRenmai().size() > 0)
        {
            // Same steps as the friend branch, applied to renmaiItems and renmaiList.
            activity.renmaiItems.clear();
            activity.renmaiItems = searchAllBean.getTypes().getRenmai();
            if (activity.pageIndex == 1)
            {
                activity.renmaiList.clear();
            }
            activity.renmaiList.addAll(activity.renmaiItems);
            if (activity.renmaiList.size() > 0)
            {
                activity.refreshAdapter();
                activity.emptyLayout.setVisibility(View.GONE);
            } else
            {
                activity.emptyLayout.setVisibility(View.VISIBLE);
            }
            if (activity.renmaiItems.size() < 10)
            {
                activity.pullDownView.hideFooter();
            }
            else
            {
                activity.pullDownView.showFooter();
            }

        } else
        if (searchAllBean.getTypes().getShengyiquan() != null && searchAllBean.getTypes().getShengyiquan().size() > 0)
        {
            // Same steps as the friend branch, applied to the shengyiquan fields.
            activity.shengyiquanItems.clear();
            activity.shengyiquanItems = searchAllBean.getTypes().getShengyiquan();
            if (activity.pageIndex == 1)
            {
                activity.shengyiquanList.clear();
            }
            activity.shengyiquanList.addAll(activity.shengyiquanItems);
            if (activity.shengyiquanList.size() > 0)
            {
                activity.refreshAdapter();
                activity.emptyLayout.setVisibility(View.GONE);
            } else
            {
                activity.emptyLayout.setVisibility(View.VISIBLE);
            }
            if (activity.shengyiquanItems.size() < 10)
            {
                activity.pullDownView.hideFooter();
            }
            else
            {
                activity.pullDownView.showFooter();
            }

        } else
        if (searchAllBean.getTypes().getCaigou() != null && searchAllBean.getTypes().getCaigou().size() > 0)
        {
            // Same steps as the friend branch, applied to the caigou fields.
            activity.caigouItems.clear();
            activity.caigouItems = searchAllBean.getTypes().getCaigou();
            if (activity.pageIndex == 1)
            {
                activity.caigouList.clear();
            }
            activity.caigouList.addAll(activity.caigouItems);
            if (activity.caigouList.size() > 0)
            {
                activity.refreshAdapter();
                activity.emptyLayout.setVisibility(View.GONE);
            } else
            {
                activity.emptyLayout.setVisibility(View.VISIBLE);
            }
            if (activity.caigouItems.size() < 10)
            {
                activity.pullDownView.hideFooter();
            }
            else
            {
                activity.pullDownView.showFooter();
            }

        } else
        if (searchAllBean.getTypes().getProduct() != null && searchAllBean.getTypes().getProduct().size() > 0)
        {
            // Same steps as the friend branch, applied to the product fields.
            activity.productItems.clear();
            activity.productItems = searchAllBean.getTypes().getProduct();
            if (activity.pageIndex == 1)
            {
                activity.productList.clear();
            }
            activity.productList.addAll(activity.productItems);
            if (activity.productList.size() > 0)
            {
                activity.refreshAdapter();
                activity.emptyLayout.setVisibility(View.GONE);
            } else
            {
                activity.emptyLayout.setVisibility(View.VISIBLE);
            }
            if (activity.productItems.size() < 10)
            {
                activity.pullDownView.hideFooter();
            }
            else
            {
                activity.pullDownView.showFooter();
            }
        } else
        if (searchAllBean.getTypes().getShengyijing() != null && searchAllBean.getTypes().getShengyijing().size() > 0)
        {
            // Same steps as the friend branch, applied to the shengyijing fields.
            activity.shengyijingItems.clear();
            activity.shengyijingItems = searchAllBean.getTypes().getShengyijing();
            if (activity.pageIndex == 1)
            {
                activity.shengyijingList.clear();
            }
            activity.shengyijingList.addAll(activity.shengyijingItems);
            if (activity.shengyijingList.size() > 0)
            {
                activity.refreshAdapter();
                activity.emptyLayout.setVisibility(View.GONE);
            } else
            {
                activity.emptyLayout.setVisibility(View.VISIBLE);
            }
            // The test is written the other way round from the other branches but gives the same
            // result: 10 or more items shows the footer.
            if (activity.shengyijingItems.size() >= 10)
            {
                activity.pullDownView.showFooter();
            }
            else
            {
                activity.pullDownView.hideFooter();
            }
        } else
        {
            // No category had any items, so load-more is turned off; on the first page the
            // accumulated lists are cleared and the empty view is shown.
            activity.pullDownView.hideFooter();
            // On a later page with no items, the lists loaded so far are kept as they are.
            if (activity.pageIndex == 1)
            {
                activity.friendList.clear();
                activity.renmaiList.clear();
                activity.shengyiquanList.clear();
                activity.caigouList.clear();
                activity.productList.clear();
                activity.shengyijingList.clear();
                activity.refreshAdapter();
                activity.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        // Runs for every reply that passed the early check, including one where all categories
        // were empty.
        activity.up_down_listener();
    }
}
