/*
 * Drives RecentVisitorsActivity from handler messages. It shows toasts, starts an ally request,
 * fetches a page of visitors and renders the fetched page. Page fetches go through userService
 * with the activity's mHandler as the reply target. Each visitors reply appends to the activity's
 * visitors list, which grows across pages, while pageIndex chooses between a full first-page build
 * and a refresh.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.adapter.RecentVisitorsAdapter;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.view.AccessChartView;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.Map;

class VisitorsHandler extends Handler {
    final RecentVisitorsActivity activity;

    VisitorsHandler(RecentVisitorsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch(message.what) {
            // 5544 only shows a toast that the person is already a friend.
            case 5544: {
                Toast.makeText(this.activity.context, "已是好友", Toast.LENGTH_SHORT).show();
                break;
            }
            case 10000: {
                // arg1 carries the row position; it is stored before sendAllyRequest so that call
                // finds it in selectedPosition.
                this.activity.selectedPosition = message.arg1;
                this.activity.sendAllyRequest();
                break;
            }
            case HandlerConstant.CONNECT_TIME_OUT: {
                if(this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }

                Toast.makeText(this.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
                break;
            }
            case 8601: {
                // Requests page pageIndex with 10 rows; pageIndex 2, for example, appends
                // "&page=2&PageSize=10" after the user customer id.
                this.activity.userService.fetchNetwork(ApiUrls.accessRecordByUserCustomerIdUrl + CurrentUser.getInstance().userCustomerId + "&page=" + this.activity.pageIndex + "&PageSize=10", this.activity.mHandler);
                break;
            }
            case HandlerConstant.MSG_GET_RECENT_VISITORS: {
                if(this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }

                // Empties the previous page's cache list before the field is pointed at the new
                // page's list.
                this.activity.visitorsCache.clear();
                Map result = (Map)message.obj;
                // A null result stops here, with the dialog dismissed and nothing else updated.
                if(result == null) {
                    break;
                }

                this.activity.keyword = (String)result.get("VisitorsCount");
                // A missing or empty VisitorsCount is shown as "0".
                if(TextUtils.isEmpty(this.activity.keyword)) {
                    this.activity.keyword = "0";
                }

                this.activity.visitorsCountView.setText(this.activity.keyword);
                this.activity.visitorsLayout.setVisibility(View.VISIBLE);
                // VisitorsCountList feeds the chart and VisitorsInfo holds this page's rows; an
                // empty page hides the load-more footer.
                this.activity.filteredVisitors = (ArrayList)result.get("VisitorsCountList");
                this.activity.visitorsCache = (ArrayList)result.get("VisitorsInfo");
                if(this.activity.visitorsCache != null && this.activity.visitorsCache.size() > 0) {
                    this.activity.visitors.addAll(this.activity.visitorsCache);
                }
                else {
                    this.activity.pullDownView.hideFooter();
                }

                if(this.activity.visitors != null && this.activity.visitors.size() != 0) {
                    // Page 1 builds the chart header and a new adapter over visitors. Later pages
                    // only notify the existing adapter, which must therefore already exist from
                    // page 1.
                    if(this.activity.pageIndex == 1) {
                        this.activity.bannerView = new AccessChartView(this.activity, this.activity.filteredVisitors, this.activity.contentWidth, this.activity.contentHeight, this.activity.density);
                        this.activity.bannerView.setMinimumHeight(300);
                        this.activity.bannerView.setMinimumWidth(300);
                        this.activity.bannerView.invalidate();
                        this.activity.headerLayout.addView(this.activity.bannerView);
                        this.activity.visitorsAdapter = new RecentVisitorsAdapter(this.activity, this.activity.visitors, this.activity.mHandler);
                        this.activity.visitorsListView.setAdapter(this.activity.visitorsAdapter);
                    }
                    else {
                        this.activity.visitorsAdapter.notifyDataSetChanged();
                    }

                    this.activity.up_down_listener();
                    // Compares the accumulated count, not this page's: 8 rows in total hides the
                    // footer, while 10 shows it.
                    if(this.activity.visitors.size() < 9) {
                        this.activity.pullDownView.hideFooter();
                    }
                    else {
                        this.activity.pullDownView.showFooter();
                    }

                    break;
                }

                // Reached only when visitors is still empty after this page, and it shows the
                // empty layout.
                this.activity.findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
                break;
            }
            default: {
                break;
            }
        }
    }
}
