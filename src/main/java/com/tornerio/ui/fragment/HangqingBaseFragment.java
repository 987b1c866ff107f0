/*
 * Shows a paged list of quote items for one part id. setPartId puts the id into the arguments, and
 * onCreate copies it into partId. onViewCreated builds the list and empty views and then requests
 * the first page. Pull-to-refresh resets pageIndex to 1 and load-more increments it, and both call
 * requestData. showResult merges each returned page into dataList and switches between the list
 * and the empty view.
 */
package com.tornerio.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.HangqingBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.PullDownView;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行情信息
 */
public class HangqingBaseFragment extends Fragment implements PullDownView.PullDownListener {

    private PullDownView pullDownView;
    private RelativeLayout emptyView;
    private TextView emptyText, emptySubText;

    private LayoutItemAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private ArrayList dataList = new ArrayList();
    private int pageIndex = 1;

    //请求参数
    private Map<String, String> params = new HashMap<>();
    private String partId;

    /**
     * Only stores the id in the arguments; partId is read from them in onCreate, so this must be
     * called before the fragment is created.
     */
    public void setPartId(String partId) {
        Bundle bundle = new Bundle();
        bundle.putString("PartId", partId);
        setArguments(bundle);
    }

    public HangqingBaseFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.partId = getArguments().getString("PartId");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_search_by_company, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // The first request happens only after initViews, so a response always finds the list view
        // and adapter built.
        requestData();

    }

    private void initViews(View view) {
        emptyView = (RelativeLayout) view.findViewById(R.id.emtpy_view);
        emptyView.setVisibility(View.GONE);
        emptyText = (TextView) view.findViewById(R.id.custom_empty_tv1);
        emptyText.setText(R.string.without_data);
        emptySubText = (TextView) view.findViewById(R.id.custom_empty_tv2);
        emptySubText.setVisibility(View.GONE);

        pullDownView = (PullDownView) view.findViewById(R.id.detil_relase_listview);
        pullDownView.getListView().setHeaderDividersEnabled(false);
        pullDownView.getListView().setDividerHeight(2);
        adapter = createAdapter(dataList);
        pullDownView.getListView().setAdapter(adapter);
        pullDownView.lockScroll();
        pullDownView.setOnPullDownListener(this);

    }

    private void requestData() {
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "10");
        // The part id goes into the query string, while the paging values go in the posted params.
        String url = ApiUrls.hangqingUrl + "&PartId=" + partId;
        HttpRequestManager.getInstance().postWithContext(url, params, getActivity(), new HangqingListCallback(this));
    }

    /**
     * Public and overridable, so the row adapter can be swapped; it is called once, in initViews,
     * with dataList.
     */
    public LayoutItemAdapter createAdapter(List list) {
        return new HangqingAdapter(this, getContext(), R.layout.item_detail_hangqing, list);
    }

    /**
     * [返回结果]
     */
    protected void showResult(CommonListBean<CommonTypeBean<HangqingBean>> response) {

        // Page 1 replaces the list, so a refresh does not append to old rows.
        if (pageIndex == 1) {
            dataList.clear();
        }

        // A page counts only if the response, its types and its data list are all non-null and the
        // list has at least one item.
        if (response != null && response.getTypes() != null && response.getTypes().getDataList() != null && response.getTypes().getDataList().size() > 0) {
            dataList.addAll(response.getTypes().getDataList());
            pullDownView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // A non-empty page shows the footer so that another page can be requested.
            pullDownView.showFooter();
        } else {
            // An empty page shows the empty view only if nothing has loaded; for example, an empty
            // page 3 after 20 items keeps the list and just hides the footer.
            if (dataList.size() == 0) {
                pullDownView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                pullDownView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            pullDownView.hideFooter();
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }

    @Override
    public void onMoveDown() {

    }

    @Override
    public void onMoveUp() {

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestData();
    }

    @Override
    public void onMore() {
        // The page number rises before the request is sent and is not rolled back anywhere in this
        // class.
        ++pageIndex;
        requestData();
    }
}
