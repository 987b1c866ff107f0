/*
 * Shows one paged list of purchase entries in a pull-down list view, with the endpoint and id
 * parameters chosen by purchaseType. The list and its adapter share purchaseList, and
 * PurchaseListCallback is given each response. Data is fetched on every resume, on pull-to-refresh
 * with the page reset to 1, and on load-more with the page advanced. setPurchaseType has to be
 * called before the fragment resumes, because loadData reads the type then. formatTime shortens
 * server timestamps for display.
 */
package com.tornerio.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.PurchaseEntityBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.PullDownView;
import com.example.ui.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPurchaseListFragment extends Fragment implements PullDownView.PullDownListener {

    PullDownView pullDownView;

    LayoutItemAdapter adapter;
    List<PurchaseEntityBean> purchaseList;
    /**
     * Reused for every request; each call overwrites the keys in place rather than building a
     * fresh map.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * One-based page number sent as pageIndex; onRefresh resets it and onMore increments it.
     */
    int pageIndex = 1;

    /**
     * 1 picks ddZhaoHuoGetCaiGouUrl, 2 picks ddZhaoHuoGetBaoJiaUrl, and any other value, including
     * the default 0, picks ddZhaoHuoGetWaitBaoJiaUrl; 3 also changes the id parameters.
     */
    int purchaseType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.emtry_listview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView(view);
    }

    private void initView(View view) {
        pullDownView = (PullDownView) view.findViewById(R.id.emtry_listview);
        pullDownView.setOnPullDownListener(this);
        pullDownView.getListView().setVerticalScrollBarEnabled(false);
        pullDownView.getListView().setDividerHeight(CommonUtils.dp2px(getActivity(), 0));
        initAdapter();
        pullDownView.getListView().setOnItemClickListener(new PurchaseItemClickListener(this));

    }

    private void initAdapter() {
        // Keeps an existing list when the view is recreated, so the new adapter binds to the same
        // data the callback fills.
        if (purchaseList == null) {
            purchaseList = new ArrayList<>();
        }
        adapter = new PurchaseListAdapter(this, getContext(), R.layout.item_mypurchase, purchaseList);
        pullDownView.getListView().setAdapter(adapter);
        pullDownView.showFooter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches with the current pageIndex, which is not reset here, so a resume after load-more
        // asks for that later page again.
        loadData();
    }

    private void loadData() {
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "10");
        String getType;
        if (purchaseType == 1){
            getType = ApiUrls.ddZhaoHuoGetCaiGouUrl;
        }else if (purchaseType == 2){
            getType = ApiUrls.ddZhaoHuoGetBaoJiaUrl;
        }else {
            getType = ApiUrls.ddZhaoHuoGetWaitBaoJiaUrl;
        }
        // Type 3 is the only one that sends the user id as UserCustomerId together with the
        // industry id; every other type sends it as CustomerId.
        if (purchaseType == 3){
            params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
            params.put("BigIndustryId", CurrentUser.getInstance().bigIndustryId);
        }else {
            params.put("CustomerId", CurrentUser.getInstance().userCustomerId);
        }
        HttpRequestManager.getInstance().postWithContext(getType, params, getActivity(), new PurchaseListCallback(this));
    }

    public int dpToPx(float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * getActivity().getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * A same-day time gives HH:mm, one day before gives a fixed yesterday label, and anything else
     * gives month and day. A dash in the input picks the dash pattern, otherwise slashes. Returns
     * an empty string if parsing fails.
     */
    String formatTime(String timeStr) {
        String time = "";
        SimpleDateFormat sdf;
        String today;
        Calendar curCal = Calendar.getInstance();
        if (timeStr.contains("-")) {
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Builds today in the same zero-padded form as the input, e.g. month 3 and day 2 give
            // -03-02 after the year, so it can be compared with the input's first ten characters.
            today = curCal.get(Calendar.YEAR) + (curCal.get(Calendar.MONTH) + 1 < 10 ? "-0" : "-") + (curCal.get(Calendar.MONTH) + 1) + (curCal.get(Calendar.DAY_OF_MONTH) < 10 ? "-0" : "-") + curCal.get(Calendar.DAY_OF_MONTH);
        } else {
            sdf = new SimpleDateFormat("yyyy/MM/dd");
            today = curCal.get(Calendar.YEAR) + (curCal.get(Calendar.MONTH) + 1 < 10 ? "/0" : "/") + (curCal.get(Calendar.MONTH) + 1) + (curCal.get(Calendar.DAY_OF_MONTH) < 10 ? "/0" : "/") + curCal.get(Calendar.DAY_OF_MONTH);
        }
        try {
            long selectedTime = sdf.parse(timeStr).getTime();
            long currentTime = sdf.parse(today).getTime();
            // Same-day example: the part after the space, such as 14:05:33, is cut to 14:05.
            if (timeStr.substring(0, 10).equals(today)) {
                String[] times = timeStr.split(" ");
                String[] timeNumbers = times[1].split(":");
                time = timeNumbers[0] + ":" + timeNumbers[1];
            } else {
                if (CommonUtils.daysFromToday(new Date(selectedTime)) == -1) {
                    time = "昨天";
                } else {
                    // Characters 5 to 9 hold the month and day, e.g. 03-02 or 03/02.
                    time = timeStr.substring(5, 10);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onMore() {
        // Advances the page before the request; the new value goes out through the shared params
        // map.
        pageIndex++;
        loadData();
    }

    @Override
    public void onMoveDown() {

    }

    @Override
    public void onMoveUp() {

    }


}
