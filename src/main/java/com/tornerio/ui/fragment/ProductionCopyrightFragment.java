package com.tornerio.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.response.CopyrightResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.CommonUtils;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

/**
 * 作品著作权信息页
 */
public class ProductionCopyrightFragment extends Fragment implements SoleRecyclerView.OnAdapterLoadingListener {

    SoleRecyclerView recyclerView;
    CopyrightAdapter adapter;

    private String copyrightName;
    private String categoryId;
    ArrayList<CopyrightResponse.TypesBean.CopyrightBean> items = new ArrayList<>();
    /**
     * 1-based page number sent as PageIndex.
     */
    int pageIndex = 1;

    ViewStub emptyStub;
    private TextView emptyTitle, emptySubtitle;
    /**
     * A ViewStub can be inflated only once, so this records whether mView already holds the
     * inflated layout.
     */
    private boolean emptyNotInflated = true;
    private View mView;

    public static ProductionCopyrightFragment newInstance(String param1, String param2) {
        ProductionCopyrightFragment fragment = new ProductionCopyrightFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // param1 is the name sent as cName, and param2 is the id sent as cId.
            copyrightName = getArguments().getString("param1");
            categoryId = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_soft_copyright, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are set up before the first request, so adapter and stub already exist when
        // the callback runs.
        initViews(view);
        loadCopyrights();
    }

    private void initViews(View view) {

        recyclerView = (SoleRecyclerView) view.findViewById(R.id.rv_content);
        adapter = new CopyrightAdapter(getActivity(), R.layout.item_production_copyright, items);
        recyclerView.setOnAdapterLoadingListener(this);
        recyclerView.setAdapter(adapter);
        emptyStub = (ViewStub) view.findViewById(R.id.custom_empty_layout);
    }

    private void loadCopyrights() {
        String url = ApiUrls.ENTERPRISE_QUERY_URL + "Method=CopyRight&cName=" + StringUtils.encode(copyrightName) + "&cId=" + categoryId +
                "&PageIndex=" + pageIndex;
        url = CommonUtils.appendUserCustomerId(url);
        HttpRequestManager.getInstance().getText(url, new CopyrightCallback(ProductionCopyrightFragment.this));
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request, so the URL asks for the following page.
        pageIndex++;
        loadCopyrights();
    }

    @Override
    public void onFirstItemVisible(boolean isFragmentVisible) {

    }

    public void showEmptyView() {
        if (emptyNotInflated) {
            if (emptyStub != null) {
                mView = emptyStub.inflate();
                emptyNotInflated = false;
            }
        } else {
            emptyStub.setVisibility(View.VISIBLE);
        }

        // mView stays null when the stub was missing on the first call, and this check then skips
        // the text setup.
        if (mView != null) {
            emptyTitle = (TextView) mView.findViewById(R.id.custom_empty_tv1);
            // The title text is set only while the fragment is attached; the subtitle is hidden
            // either way, so at most one line of text shows.
            if (isAdded())
                emptyTitle.setText("\u6682\u65e0\u76f8\u5173\u4f5c\u54c1\u8457\u4f5c\u6743");
            emptySubtitle = (TextView) mView.findViewById(R.id.custom_empty_tv2);
            emptySubtitle.setVisibility(View.GONE);
        }

    }

    /**
     * Binds one record per row: name, category and registration number as given, and the three
     * dates shortened by truncate.
     */
    class CopyrightAdapter extends SimpleRecyclerAdapter<CopyrightResponse.TypesBean.CopyrightBean> {

        public CopyrightAdapter(Context context, int layoutResId, ArrayList<CopyrightResponse.TypesBean.CopyrightBean> items) {
            super(context, layoutResId, items);
        }

        @Override
        protected void convert(RecyclerItemHolder holder, int position, CopyrightResponse.TypesBean.CopyrightBean item) {
            holder.setText(R.id.tv_copyright_name, item.getName());
            holder.setText(R.id.tv_category, item.getCategory());
            holder.setText(R.id.tv_registerNo, item.getRegisterNo());
            holder.setText(R.id.tv_registerDate, truncate(item.getRegisterDate()));
            holder.setText(R.id.tv_finishDate, truncate(item.getFinishDate()));
            holder.setText(R.id.tv_publishDate, truncate(item.getPublishDate()));
        }
    }

    /**
     * Keeps the first 10 characters of longer strings; null and strings of 10 characters or fewer
     * are returned unchanged. Example: a 19-character value is cut to its first 10 characters.
     */
    private String truncate(String str) {
        return str != null && str.length() > 10 ? str.substring(0, 10) : str;
    }
}
