/*
 * Lists one supplier's products for inquiry management, filtered by stateType, which is sent as
 * SupplyStatus. Loading starts whenever the fragment becomes visible, which resets to page 1 with
 * an empty list. Load-more then asks for 15 items per page. The row button sends a shelve request
 * at once when stateType is 0. Otherwise it saves an off-shelf URL in pendingUrl and asks for
 * confirmation first, through OffShelfDialogListener. Action results come back through
 * InquiryActionCallback, which reloads the list.
 */
package com.tornerio.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.InquiryProductBean;
import com.tornerio.dialog.InputDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 询盘管理的产品列表视图
 */
public class InquiryProductFragment extends Fragment implements View.OnClickListener, SoleRecyclerView.OnAdapterLoadingListener {

    /**
     * Set in initViews and used by the callbacks and dialogs for toasts and dialog creation.
     */
    Activity activity;

    //两种状态，下架还是上架
    int stateType = 0;

    SoleRecyclerView recyclerView;
    SimpleRecyclerAdapter adapter;

    int pageIndex = 1;

    /**
     * Shared with the adapter, which is built over this same list instance.
     */
    List<InquiryProductBean.TypesBean.DataBean> products = new ArrayList<>();

    //显示替代的view
    ViewStub emptyStub;
    private View mView;
    private TextView emptyText, emptySubText;
    /**
     * Stays true until the stub has been inflated once; after that showEmpty only makes the
     * inflated view visible again.
     */
    private boolean viewStubInflated = true;

    //对话框，处理上下架事宜
    InputDialog dialog;
    //待执行的上下架地址
    String pendingUrl = "";

    public InquiryProductFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment InquiryProductFragment.
     */
    public static InquiryProductFragment newInstance(int stateType) {
        Bundle bundle = new Bundle();
        bundle.putInt("stateType", stateType);
        InquiryProductFragment fragment = new InquiryProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            stateType = getArguments().getInt("stateType", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.inquiry_managerproduct_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);

    }


    private void initViews(View view) {
        activity = getActivity();
        emptyStub = (ViewStub) view.findViewById(R.id.custom_empty_layout);
        recyclerView = (SoleRecyclerView) view.findViewById(R.id.inquiry_product_recyclerview);
        adapter = new InquiryProductAdapter(this, activity, R.layout.item_inquiryproduct_layout, products);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOnAdapterLoadingListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 请求产品列表，分页加载
     */
    final void requestProducts() {
        // The request asks for the page at pageIndex with 15 items, adds the user parameters, and
        // filters by stateType.
        String url = ApiUrls.gylSupplyProductsUrl + "PageIndex=" + pageIndex + "&pageSize=15&Method=supplyproducts" + CommonUtils.buildUserParams() + "&SupplyStatus=" + stateType;
        HttpRequestManager.getInstance().getText(url, new InquiryProductCallback(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onViewCreated, so the adapter may still be null and the
        // notify call is guarded.
        if (isVisibleToUser) {
            pageIndex = 1;
            products.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            requestProducts();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * 删除产品的对话框
     */
    void showDeleteDialog(final int location) {
        // A new dialog is made for each call; it and the row location go to DeleteProductListener
        // so that the listener can act on that row and close this dialog.
        final InputDialog deleDialog = new InputDialog(activity);
        deleDialog.setPromptText("确定要删除此产品吗?");
        deleDialog.setButtonTexts("取消", "确定");
        deleDialog.setTitle("提示");
        deleDialog.setListener(new DeleteProductListener(this, deleDialog, location));
        deleDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.product_grodding) {
            //-	供应商产品的上下架
            int position = (Integer) v.getTag();

            // State 0 sends the shelve request directly without confirmation.
            if (stateType == 0) {
                String url = ApiUrls.gylSupplyProductsUrl + "productID=" + products.get(position).getProductID() + "&Method=shelves" + CommonUtils.buildUserParams();
                submitAction(url);
            } else {
                //点击确定时使用这个地址
                pendingUrl = ApiUrls.gylSupplyProductsUrl + "productID=" + products.get(position).getProductID() + "&Method=shelf" + CommonUtils.buildUserParams();
                dialog = new InputDialog(activity);
                dialog.setButtonTexts("取消", "确认");
                dialog.setPromptText("您确定要下架吗?");
                // The listener reads fragment.dialog, so dialog must be assigned before it is
                // shown.
                dialog.setListener(new OffShelfDialogListener(this));
                dialog.show();
            }

        }
    }

    void submitAction(String url) {
        HttpRequestManager.getInstance().getText(url, new InquiryActionCallback(this));
    }

    @Override
    public void onFirstItemVisible(boolean isLoading) {

    }

    @Override
    public void onLoadMore() {
        // Incremented before the request is sent.
        ++pageIndex;
        requestProducts();
    }

    public void showEmpty(String msg) {

        // ViewStub can be inflated only once, so the first call inflates it and keeps the result
        // in mView; later calls just make it visible again.
        if (viewStubInflated) {
            if (emptyStub != null) {
                mView = emptyStub.inflate();
                viewStubInflated = false;
            }
        } else {
            emptyStub.setVisibility(View.VISIBLE);
        }

        // If emptyStub was null, mView stays null and the message is not shown.
        if (mView != null) {
            emptyText = (TextView) mView.findViewById(R.id.custom_empty_tv1);
            emptyText.setText(msg);
            emptySubText = (TextView) mView.findViewById(R.id.custom_empty_tv2);
            emptySubText.setVisibility(View.GONE);
        }

    }
}
