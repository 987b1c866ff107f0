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
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

/**
 * 软件著作权信息页 (the first tab of CopyrightListActivity; the copyright query answers both lists,
 * this page shows "softright")
 */
public class SoftCopyrightFragment extends Fragment implements SoleRecyclerView.OnAdapterLoadingListener {

    SoleRecyclerView recyclerView;
    SoftCopyrightAdapter adapter;

    private String companyName;
    private String companyId;
    ArrayList<CopyrightResponse.TypesBean.SoftrightBean> softRights = new ArrayList<>();
    int pageIndex = 1;

    ViewStub emptyStub;
    private boolean emptyNotInflated = true;
    private View emptyView;

    /**
     * Arguments survive the system recreating the fragment, unlike constructor fields, so the name
     * and id travel under the keys param1 and param2.
     */
    public static SoftCopyrightFragment newInstance(String companyName, String companyId) {
        SoftCopyrightFragment fragment = new SoftCopyrightFragment();
        Bundle args = new Bundle();
        args.putString("param1", companyName);
        args.putString("param2", companyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and companyId then goes into the query as the
        // text null.
        if (getArguments() != null) {
            companyName = getArguments().getString("param1");
            companyId = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_soft_copyright, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (SoleRecyclerView) view.findViewById(R.id.rv_content);
        // softRights is passed in as the adapter's item list.
        adapter = new SoftCopyrightAdapter(getActivity(), R.layout.item_soft_copyright, softRights);
        recyclerView.setOnAdapterLoadingListener(this);
        recyclerView.setAdapter(adapter);
        emptyStub = (ViewStub) view.findViewById(R.id.custom_empty_layout);
        loadSoftRights();
    }

    private void loadSoftRights() {
        // The company name goes through StringUtils.encode because it is free text, while the id
        // is appended as it is; appendUserCustomerId then adds the user parameter.
        String url = ApiUrls.ENTERPRISE_QUERY_URL + "Method=CopyRight&cName=" + StringUtils.encode(companyName) + "&cId=" + companyId +
                "&PageIndex=" + pageIndex;
        url = CommonUtils.appendUserCustomerId(url);
        HttpRequestManager.getInstance().getText(url, new SoftCopyrightCallback(this));
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so the page after the last one loaded is asked for.
        pageIndex++;
        loadSoftRights();
    }

    @Override
    public void onFirstItemVisible(boolean firstVisible) {

    }

    public void showEmpty() {
        // The stub is inflated on the first call only; later calls set the stub's visibility
        // instead of inflating again.
        if (emptyNotInflated) {
            if (emptyStub != null) {
                emptyView = emptyStub.inflate();
                emptyNotInflated = false;
            }
        } else {
            emptyStub.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            TextView title = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            // The title is set only while the fragment is attached to its activity.
            if (isAdded())
                title.setText("\u6682\u65e0\u76f8\u5173\u8f6f\u4ef6\u8457\u4f5c\u6743");
            emptyView.findViewById(R.id.custom_empty_tv2).setVisibility(View.GONE);
        }
    }

    class SoftCopyrightAdapter extends SimpleRecyclerAdapter<CopyrightResponse.TypesBean.SoftrightBean> {

        SoftCopyrightAdapter(Context context, int layoutResId, ArrayList<CopyrightResponse.TypesBean.SoftrightBean> items) {
            super(context, layoutResId, items);
        }

        @Override
        protected void convert(RecyclerItemHolder holder, int position, CopyrightResponse.TypesBean.SoftrightBean item) {
            holder.setText(R.id.tv_copyright_name, item.getName());
            holder.setText(R.id.tv_short_name, item.getShortName());
            holder.setText(R.id.tv_version_no, item.getVersionNo());
            holder.setText(R.id.tv_category, item.getCategory());
            holder.setText(R.id.tv_registerNo, item.getRegisterNo());
            holder.setText(R.id.tv_registerDate, truncate(item.getRegisterAperDate()));
            holder.setText(R.id.tv_publishDate, truncate(item.getPublishDate()));
        }
    }

    /**
     * Keeps at most the first 10 characters, so a 19-character value shows only its first 10; null
     * and strings of 10 characters or fewer come back unchanged.
     */
    private String truncate(String str) {
        return str != null && str.length() > 10 ? str.substring(0, 10) : str;
    }
}
