/*
 * Lists a user's shop goods, using the on-show list URL or the hidden list URL depending on the
 * "product_selling" argument, and lets the user select rows and take goods off sale or put them on
 * sale. The product list, checkFlags and selectionStates are handed to ProductManageAdapter as the
 * same list objects, so the selection methods change them in place and then notify the adapter. A
 * load starts when the fragment becomes visible with no items or in edit mode, and again on
 * onLoadMore. Responses go to SellingProductListCallback, and a refresh receiver is registered in
 * onCreate and removed in onDestroy. confirmShelve collects the selected ids and asks for
 * confirmation in an InputDialog.
 */
package com.tornerio.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tornerio.adapter.ProductManageAdapter;
import com.tornerio.bean.response.NewProductManageResponse;
import com.tornerio.dialog.InputDialog;
import com.tornerio.ui.ProductManagerActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.tornerio.view.recycleview.SpaceItemDecoration;
import com.example.ui.R;
import com.galvanix.ichat.app.CIMMonitorFragment;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

public class ProductSellingFragment extends CIMMonitorFragment implements SoleRecyclerView.OnAdapterLoadingListener {
    public static ProductSellingFragment newInstance(int param1, int param2) {
        ProductSellingFragment fragment = new ProductSellingFragment();
        Bundle args = new Bundle();
        args.putInt("product_selling", param1);
        args.putInt("product_orderType", param2);
        fragment.setArguments(args);
        return fragment;
    }

    SoleRecyclerView recyclerView;
    ProductManageAdapter adapter;
    ProductManagerActivity activity;
    InputDialog confirmDialog;
    boolean loadingMore;

    RelativeLayout emptyLayout;
    /**
     * Replaced in onCreate before onCreateView builds the adapter, so the adapter holds the list
     * created there.
     */
    ArrayList<NewProductManageResponse.TypesBean> products = new ArrayList<>();
    private int orderType;
    private int productType;
    /**
     * onCreate sets this: productType 0 picks weixinGoodsUpShowUrl, and any other value picks
     * weixinGoodsUpHiddenUrl.
     */
    private String requestUrl = ApiUrls.weixinGoodsUpShowUrl;
    int pageIndex = 1;

    /**
     * Per-row flags that clearSelection resets to false; they are kept apart from selectionStates,
     * which the select-all and id methods use.
     */
    ArrayList<Boolean> checkFlags;
    /**
     * Entry i is the selection state of products.get(i); getSelectedIds depends on the two lists
     * lining up.
     */
    ArrayList<Boolean> selectionStates;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast means this fragment can only be hosted by ProductManagerActivity, whose
        // editMode flag is read and reset here.
        activity = (ProductManagerActivity) getActivity();
        products = new ArrayList<>();
        checkFlags = new ArrayList<>();
        selectionStates = new ArrayList<>();
        // getArguments is read without a null check, so the fragment must be created through
        // newInstance.
        productType = getArguments().getInt("product_selling", 0);
        requestUrl = productType == 0 ? ApiUrls.weixinGoodsUpShowUrl : ApiUrls.weixinGoodsUpHiddenUrl;
        orderType = getArguments().getInt("product_orderType");

        IntentFilter filter = new IntentFilter();
        // Broadcasts with this action go to refreshReceiver, and onDestroy unregisters it from the
        // same activity.
        filter.addAction("receiver_refresh_product_manage_data");
        activity.registerReceiver(refreshReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's layout params are not resolved
        // against a container.
        View view = inflater.inflate(R.layout.selling_layout, null);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.selling_empty_layout);
        emptyLayout.setVisibility(View.GONE);
        view.findViewById(R.id.custom_empty_tv2).setVisibility(View.GONE);

        recyclerView = (SoleRecyclerView) view.findViewById(R.id.selling_recycler_view);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        recyclerView.setOnAdapterLoadingListener(this);
        adapter = new ProductManageAdapter(activity, products, checkFlags, selectionStates, this, productType);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Example: coming back to this tab while the activity is in edit mode reloads page 1
            // and clears editMode; a tab that already has products and is not in edit mode keeps
            // its list.
            if (products.size() == 0 || activity.editMode) {
                pageIndex = 1;
                loadingMore = false;
                loadList();
                if (activity != null)
                    activity.editMode = false;
            }
        }
    }

    /**
     * Field initialisers run before onCreate, so the receiver exists by the time it is registered.
     */
    private BroadcastReceiver refreshReceiver = new SellingProductRefreshReceiver(this);

    public Handler handler = new ProductSellingHandler(this);

    @Override
    public void getMessageRequestRefresh(Intent intent) {

    }

    @Override
    public void onLoadMore() {
        // Marks the load as a continuation and moves to the next page before asking for the list
        // again.
        loadingMore = true;
        pageIndex++;
        loadList();
    }

    public void selectAll() {
        int count = selectionStates.size();
        for (int i = 0; i < count; i++) {
            selectionStates.set(i, true);
        }
        adapter.notifyDataSetChanged();
    }

    public void deselectAll() {
        int count = selectionStates.size();
        for (int i = 0; i < count; i++) {
            selectionStates.set(i, false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty selection list counts as all selected here, and as none selected in isNoneSelected.
     */
    public boolean isAllSelected() {
        int count = selectionStates.size();
        for (int i = 0; i < count; i++) {
            if (!selectionStates.get(i))
                return false;
        }
        return true;
    }

    public boolean isNoneSelected() {
        int count = selectionStates.size();
        for (int i = 0; i < count; i++) {
            if (selectionStates.get(i))
                return false;
        }
        return true;
    }

    /**
     * flag 0 and flag 1 choose between two texts, for the toast shown when nothing is selected and
     * for the dialog prompt; any other flag shows no toast and sets no prompt.
     */
    public void confirmShelve(int flag) {
        String ids = getSelectedIds();
        if (StringUtils.isEmpty(ids)) {
            switch (flag) {
                case 0:
                    Toast.makeText(activity, "\u8bf7\u9009\u62e9\u8981\u4e0b\u67b6\u7684\u5546\u54c1", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(activity, "\u8bf7\u9009\u62e9\u8981\u4e0a\u67b6\u7684\u5546\u54c1", Toast.LENGTH_SHORT).show();
                    break;
            }

            return;
        }

        confirmDialog = new InputDialog(activity);
        confirmDialog.setTitle(R.string.point_out);
        confirmDialog.setButtonTexts(activity.getResources().getString(R.string.cancel), activity.getResources().getString(R.string.confirm));

        switch (flag) {
            case 0:
                confirmDialog.setPromptText("\u786e\u8ba4\u5c06\u9009\u4e2d\u7684\u5546\u54c1\u4e0b\u67b6\u5417\uff1f");
                break;
            case 1:
                confirmDialog.setPromptText("\u786e\u8ba4\u5c06\u9009\u4e2d\u7684\u5546\u54c1\u4e0a\u67b6\u5417\uff1f");
                break;
        }

        // The listener receives the flag and the id string as they are now, so selection changes
        // after the dialog opens do not alter what is confirmed.
        confirmDialog.setListener(new ProductSellingDialogListener(this, flag, ids));
        confirmDialog.show();
    }

    /**
     * Joins the goods ids of selected rows with "_". Example: rows 0 and 2 selected, with ids 11
     * and 13, build "11_13_", and the last character is cut to give "11_13"; with no selection the
     * result is "".
     */
    public String getSelectedIds() {
        int count = selectionStates.size();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (selectionStates.get(i)) {
                // Each selected index must also be valid in products, so selectionStates may not
                // be longer than the product list.
                stringBuilder.append(products.get(i).getGoods_id() + "_");
            }
        }

        if (StringUtils.isEmpty(stringBuilder.toString())) {
            return "";
        }

        return stringBuilder.subSequence(0, stringBuilder.length() - 1).toString();
    }

    /**
     * 更新商品可售状态
     */
    public void updateGoodsState(int flag, String ids) {
        // flag 0 sends goodsdown and any other value sends goodsShow; ids is the underscore-joined
        // string from getSelectedIds.
        String state = flag == 0 ? "goodsdown" : "goodsShow";
        String url = ApiUrls.weixinShopJiekouUrl + state + "&goods_ids=" + ids + "&uid=" + CurrentUser.getInstance().userCustomerId;

        // The result of the state change is handled by a ProductActionCallback that holds this
        // fragment.
        HttpRequestManager.getInstance().getText(url, new ProductActionCallback(ProductSellingFragment.this));
    }

    public void clearSelection() {
        int count = checkFlags.size();
        for (int i = 0; i < count; i++) {
            checkFlags.set(i, false);

        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Resets paging to page 1 and stores the new order; it sends no request itself.
     */
    public void setOrderType(int orderType) {
        loadingMore = false;
        pageIndex = 1;
        this.orderType = orderType;
    }

    public void loadList() {
        // The URL holds only uid and OrderType on top of requestUrl, and it is logged with the tag
        // "lqx" before it is sent.
        String url = requestUrl + "&uid=" + CurrentUser.getInstance().userCustomerId + "&OrderType=" + orderType;
        Log.w("lqx", "\u4ea7\u54c1\u7ba1\u7406:" + url);
        HttpRequestManager.getInstance().getText(url, new SellingProductListCallback(ProductSellingFragment.this));
    }

    @Override
    public void onFirstItemVisible(boolean isVisible) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate on the same captured activity.
        activity.unregisterReceiver(refreshReceiver);
    }
}
