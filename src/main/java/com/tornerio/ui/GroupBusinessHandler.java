/*
 * Drives the group screen of GroupBusiness through Handler messages: each case either sends a
 * request through serviceManager with mHandler as the reply target, or takes a result list from
 * msg.obj into myGroups, recomGroups or searchGroups and refreshes the matching adapter.
 * GROUP_INIT_VIEW shows the loading dialog, builds the views and, when logged in, fills myGroups
 * from the local group database. Some steps chain: 1011 sends 1020 unless needRefresh is set.
 * Search paging depends on pageIndex and isLoadingMore, which a search result resets here.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.ui.titlebar.CompanyAccountSetupActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseParser;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.GroupDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Handles the group loading, search and navigation messages of GroupBusiness.
 */
class GroupBusinessHandler extends Handler {

    final GroupBusiness business;

    GroupBusinessHandler(GroupBusiness business_) {
        this.business = business_;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        int _case = msg.what;
        switch (_case) {
            case 1010:
                // A cached industry group stored as JSON under "industryGroup" is shown as a
                // recommended group before any request; an empty or missing value adds nothing.
                String sjson = business.settingsPrefs.getString("industryGroup", "");
                Logger.debug("msg", ">>>>>>>>>sjson===" + sjson);
                if (StringUtils.isNotEmpty(sjson)) {
                    business.recomGroups.add(ResponseParser.parseGroupIndustryInfo(sjson));
                }
                business.recomGroupAdapter.notifyDataSetChanged();
                // Requests the current user's groups, page 1 only, with up to 100 per page.
                String action = ApiUrls.groupListFromUserCustomerIdUrl+CurrentUser.getInstance().userCustomerId+"&page=1&pageSize=100";
                business.serviceManager.fetchAccounts(action, business.mHandler);
                break;
            case 1020:
                String gaction = ApiUrls.tuiJianGroupUrl;
                business.serviceManager.fetchPhotos(gaction, business.mHandler);
                break;
            case HandlerConstant.CONNECT_TIME_OUT:
                if (business.loadingDialog != null && business.loadingDialog.isShowing()) {
                    business.loadingDialog.dismiss();
                }
                Toast.makeText(business, R.string.connect_timeout_text, Toast.LENGTH_SHORT)
                        .show();
                break;

            case 1011:
                if (business.myGroups != null) {
                    // The list is replaced, not appended: old entries are cleared before the
                    // result from msg.obj is added.
                    business.myGroups.clear();
                }
                ArrayList resultList = (ArrayList) msg.obj;
                business.myGroups.addAll(resultList);
                business.myGroupAdapter.refreshOnUiThread();
                // The recommended groups (1020) are requested only on a normal load; after a
                // refresh the flag skips that request and is then cleared, so the next 1011 chains
                // again.
                if (!business.needRefresh) {
                    business.mHandler.sendEmptyMessage(1020);
                }
                business.needRefresh = false;
                break;
            case HandlerConstant.MSG_GET_SEARCH_GROUP:
                business.pullDownView.setVisibility(View.VISIBLE);
                ArrayList list = (ArrayList) msg.obj;

                // A load-more result is appended and the flag cleared; any other result is a new
                // search that replaces the list and resets paging to page 1.
                if (business.isLoadingMore) {
                    business.searchGroups.addAll(list);
                    business.isLoadingMore = false;
                } else {
                    business.searchGroups.clear();
                    business.searchGroups.addAll(list);
                    business.pageIndex = 1;
                }
                business.searchGroupAdapter.notifyDataSetChanged();
                business.pullDownView.notifyLoadFinish();

                business.searchResultText.setVisibility(View.VISIBLE);


                // An empty result hides the list and shows the no-result layout with its message;
                // otherwise the list and the completion text are shown.
                if (business.searchGroups == null || business.searchGroups.size() == 0) {
                    business.searchNullLayout.setVisibility(View.VISIBLE);
                    business.searchLoadingText.setText("没有搜索到相关内容");
                    business.searchCompleteText.setVisibility(View.GONE);
                    business.pullDownView.setVisibility(View.GONE);
                } else {
                    business.searchNullLayout.setVisibility(View.GONE);
                    business.pullDownView.setVisibility(View.VISIBLE);
                    business.searchCompleteText.setVisibility(View.VISIBLE);
                }

                business.searchProgressBar.setVisibility(View.GONE);
                business.searchPicView.setVisibility(View.VISIBLE);
                break;

            case 10011:
                // The trimmed search text is URL-encoded so spaces and non-ASCII names survive in
                // the query; pageIndex picks the page at 10 groups per page, e.g. pageIndex 2
                // gives "&page=2&PageSize=10".
                String cusKey = URLEncoder.encode(business.searchEditText.getText().toString().trim());
                String searchUrl = ApiUrls.searchAllGroupUrl + "GroupName=" + cusKey + "&page=" + business.pageIndex + "&PageSize=10";
                Logger.debug("yyc", "search group url: " + searchUrl);
                business.serviceManager.fetchCategories(searchUrl, business.mHandler);
                break;

            case 1021:
                if (business.recomGroups != null) {
                    business.recomGroups.clear();
                }
                ArrayList urlList = (ArrayList) msg.obj;
                business.recomGroups.addAll(urlList);
                business.recomGroupAdapter.notifyDataSetChanged();
                // The loading dialog shown at GROUP_INIT_VIEW is closed here once recommended
                // groups arrive, and only while the activity is not finishing.
                if (business.loadingDialog != null && business.loadingDialog.isShowing() && !business.isFinishing()) {
                    business.loadingDialog.dismiss();
                }
                break;

            case HandlerConstant.COMMON_DIALOG_CONFIRM:

                // Confirming the common dialog opens the company account setup screen.
                Intent intent = new Intent(business, CompanyAccountSetupActivity.class);
                business.startActivity(intent);

                break;
            case 40001:

                // Uses the user key cached on GroupBusiness, which must be set before 40001 is
                // sent.
                business.requestGroupDetail(business.cachedUserKey);//获取群详情

                break;

            case HandlerConstant.GROUP_INIT_VIEW:
                // loadingDialog is shown before initView runs, so it must already exist when this
                // message arrives.
                business.loadingDialog.show();
                business.initView();
                if (MChatApplication.getInstance().isLogin) {
                    business.myGroupListView.setVisibility(View.VISIBLE);
                    (business.findViewById(R.id.my_group_line)).setVisibility(View.VISIBLE);
                    (business.findViewById(R.id.my_group_txt)).setVisibility(View.VISIBLE);
                    // The current user's locally stored groups, queried with the "1" argument, are
                    // parsed from their stored content and appended to myGroups without clearing
                    // it first.
                    business.groupList = GroupDBManager.getManager().queryGroupList(CurrentUser.getInstance().userCustomerId, "1");
                    int length = business.groupList.size();
                    for (int i = 0; i < length; i++) {
                        business.myGroups.add(ResponseParser.parseGroupInfo(business.groupList.get(i).groupcontent));
                    }
                    business.myGroupAdapter.refreshOnUiThread();
                } else {
                    business.myGroupListView.setVisibility(View.GONE);
                    (business.findViewById(R.id.my_group_line)).setVisibility(View.GONE);
                    (business.findViewById(R.id.my_group_txt)).setVisibility(View.GONE);
                }
                // Scrolling to the top is posted to this handler, so it runs after the current
                // message, once the views and lists above are set.
                post(new ScrollToTopRunnable(GroupBusinessHandler.this));
                break;

        }
    }
}
