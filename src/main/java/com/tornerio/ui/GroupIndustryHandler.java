/*
 * Runs two paged lists on the GroupTuiJianIndustry screen through request and result message
 * pairs. A request case builds a URL from the current page number and hands it to the requester
 * along with the screen's mHandler. The matching result case appends the page to an accumulating
 * list. Page 1 attaches a new GroupListAdapter to the shared listView, and later pages only notify
 * the existing adapter. Both lists share listView, pullDownView and loadingMore.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.adapter.GroupListAdapter;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.Logger;
import com.example.ui.R;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Handles paged loading for two lists, industry recommendations (1020/1021) and name search
 * (10011/MSG_GET_SEARCH_GROUP), each fetched ten at a time.
 */
class GroupIndustryHandler extends Handler {
    final GroupTuiJianIndustry industry;

    GroupIndustryHandler(GroupTuiJianIndustry industry) {
        this.industry = industry;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case HandlerConstant.CONNECT_TIME_OUT:
                Toast.makeText(industry, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
                break;
            case 1021:
                // The previous page was already copied into recommendList by addAll, so clearing
                // the old page list loses nothing before msg.obj replaces it.
                industry.searchList.clear();
                industry.searchList = (ArrayList) msg.obj;

                if (industry.searchList.size() > 0) {
                    industry.recommendList.addAll(industry.searchList);
                }

                // Any page other than 1 relies on the recommendAdapter created when page 1
                // arrived.
                if (industry.searchPage == 1 && industry.recommendList != null) {
                    industry.recommendAdapter = new GroupListAdapter(industry, industry.recommendList);
                    industry.listView.setAdapter(industry.recommendAdapter);
                } else {
                    industry.recommendAdapter.notifyDataSetChanged();
                }

                industry.up_down_listener();
                // Ten matches the PageSize sent in case 1020. A page of 7 items is treated as the
                // last: the footer is hidden and loadingMore becomes true. A full page of 10 shows
                // the footer for another fetch.
                if (industry.searchList.size() < 10) {

                    industry.pullDownView.hideFooter();
                    industry.loadingMore = true;
                } else {
                    industry.loadingMore = false;
                    industry.groupTypeView.setText(industry.groupName);
                    industry.pullDownView.showFooter();
                }

                break;
            case 1020:
                String sql;
                // The mid-level industry filter wins whenever midIndustryId is non-empty. For
                // example, searchPage 1 with midIndustryId "12" appends
                // "Page=1&PageSize=10&MidIndustryId=12".
                if (industry.midIndustryId != null && industry.midIndustryId.length() > 0) {
                    sql = "MidIndustryId=" + industry.midIndustryId;
                } else {
                    sql = "BigIndustryId=" + industry.bigIndustryId;
                }
                industry.requester.fetchItems(ApiUrls.tuiJianGroupByIndustryUrl + "Page=" + industry.searchPage + "&PageSize=10&" + sql, industry.mHandler);
                break;
            //--保存search_result
            case HandlerConstant.MSG_GET_SEARCH_GROUP:
                Logger.info("dev", "==searchGroup=10012");
                industry.recommendPageList.clear();
                industry.recommendPageList = (ArrayList) msg.obj;
                if (industry.recommendPageList.size() > 0) {
                    industry.searchPageList.addAll(industry.recommendPageList);
                }

                // This tests the accumulated searchPageList, so an empty later page does not bring
                // back the no-results text.
                if (industry.searchPageList == null || industry.searchPageList.size() == 0) {
                    industry.searchLoadingView.setText("没有搜索到相关内容");
                    industry.recommendLayout.setVisibility(View.GONE);
                } else {
                    industry.searchNullLayout.setVisibility(View.GONE);
                    industry.recommendLayout.setVisibility(View.VISIBLE);
                }

                // Search paging uses recommendPage as its page counter and recommendPageList as
                // its per-page buffer. searchPageList holds everything loaded so far.
                if (industry.recommendPage == 1 && industry.searchPageList != null) {
                    industry.searchAdapter = new GroupListAdapter(industry, industry.searchPageList);
                    industry.listView.setAdapter(industry.searchAdapter);
                } else {
                    industry.searchAdapter.notifyDataSetChanged();
                }

                industry.up_down_listener();

                if (industry.recommendPageList.size() < 10) {

                    industry.pullDownView.hideFooter();
                    industry.loadingMore = true;
                } else {
                    industry.loadingMore = false;
                    industry.pullDownView.showFooter();
                }
                //隐藏缓冲
                industry.searchProgressBar.setVisibility(View.GONE);
                //显示查询
                industry.searchPicView.setVisibility(View.VISIBLE);
                break;
            case 10011:
                // The single-argument URLEncoder.encode uses the platform default charset to
                // encode the typed group name.
                String urlTest = URLEncoder.encode(industry.searchEditText.getText().toString());
                industry.requester.fetchCategories(ApiUrls.searchAllGroupUrl + "GroupName=" + urlTest + "&page=" + industry.recommendPage + "&PageSize=" + 10, industry.mHandler);
                break;
        }
    }
}
