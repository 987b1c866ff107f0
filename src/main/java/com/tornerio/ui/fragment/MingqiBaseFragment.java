/*
 * Shows a paged list fetched by POST, with a pull-down view for refresh and load-more, and an
 * empty view when no rows exist. A subclass supplies the row adapter through createAdapter and
 * names the response type as its type argument T. Callers set the URL and account with
 * initArguments, and the adapter tag with setAdapterTag, before the view is created. onViewCreated
 * builds the views and requests page 1, and each reply reaches handleResponse through
 * MingqiDataCallback. Refresh resets pageIndex to 1 and load-more advances it, so pageIndex
 * decides whether a reply replaces or extends the list.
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
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.PullDownView;
import com.example.ui.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MingqiBaseFragment<T> extends Fragment implements PullDownView.PullDownListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String accountId;
    private String param2;

    private RelativeLayout emptyView;
    private TextView emptyTitleView;
    private TextView emptySubtitleView;
    PullDownView pullDownView;
    private LayoutItemAdapter adapter;

    /**
     * Passed to createAdapter in initViews, so it must be set before the view is created.
     */
    private String adapterTag;
    /**
     * Set only by initArguments and not stored in the arguments Bundle.
     */
    private String requestUrl;

    /**
     * The same list object is handed to the adapter, so handleResponse edits it in place and then
     * only notifies the adapter.
     */
    private ArrayList dataList = new ArrayList();

    int pageIndex = 1;

    /**
     * Reused for every request; the three keys are overwritten on each call.
     */
    private Map<String, String> params = new HashMap<>();

    public abstract LayoutItemAdapter createAdapter(List dataList, String tag);

    private void initViews(View rootView){
        emptyView = (RelativeLayout) rootView.findViewById(R.id.emtpy_view);
        emptyView.setVisibility(View.GONE);
        emptyTitleView = (TextView) rootView.findViewById(R.id.custom_empty_tv1);
        emptyTitleView.setText(R.string.without_data);
        emptySubtitleView = (TextView) rootView.findViewById(R.id.custom_empty_tv2);
        emptySubtitleView.setVisibility(View.GONE);
        pullDownView = (PullDownView) rootView.findViewById(R.id.detil_relase_listview);
        adapter = createAdapter(dataList, adapterTag);
        //设置监听器
        pullDownView.setOnPullDownListener(this);
        pullDownView.getListView().setAdapter(adapter);
        pullDownView.showFooter();
        pullDownView.getListView().setDividerHeight(0);
    }

    private void requestData(){
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "10");
        params.put("accountId", accountId);

        // Reads T from the direct superclass's type argument; for example, a subclass declared as
        // extends MingqiBaseFragment<CommonListBean> yields CommonListBean. The cast requires the
        // concrete class to extend this class with an explicit type argument.
        Type type = ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        HttpRequestManager.getInstance().postWithContext(requestUrl, params, getActivity(),
                new MingqiDataCallback(this, type));
    }

    protected void handleResponse(T t){
        // T must be a CommonListBean whose getTypes() is a CommonTypeBean, or these casts throw.
        CommonListBean bean = (CommonListBean) t;
        // Page 1 replaces the list, because the list is cleared before the new rows are added.
        if (pageIndex ==1 ) {
            dataList.clear();
        }
        if (bean != null && bean.getTypes() != null && ((CommonTypeBean) bean.getTypes()).getDataList() != null
                && ((CommonTypeBean) bean.getTypes()).getDataList().size() > 0) {// 有数据

            dataList.addAll(((CommonTypeBean) bean.getTypes()).getDataList());
            pullDownView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            pullDownView.notifyLoadFinish();
        } else {// 没有数据
            // 展示空数据的界面
            if (dataList.size() == 0) {
                // The empty view replaces the list only when no rows exist at all.
                pullDownView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                // An empty later page keeps what was loaded; for example, with 20 rows loaded, an
                // empty page 3 leaves the list shown.
                pullDownView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // 刷新结束
            pullDownView.notifyLoadFinish();
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * param1 becomes accountId in onCreate and is sent with every request.
     */
    public void initArguments(String url, String param1, String param2) {
        Bundle args = new Bundle();
        this.requestUrl = url;
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        setArguments(args);
    }
    public void setAdapterTag(String tag){
        this.adapterTag = tag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            accountId = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_by_company, container, false);
    }

    @Override
    public void onMore() {
        pageIndex++;
        requestData();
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        requestData();
    }
}
