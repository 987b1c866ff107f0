/*
 * Manages product categories for ProductManagerActivity in a drag-sortable list backed by the
 * categories list. Categories are fetched when the page first becomes visible while the list is
 * still empty. The adapter receives this fragment, the list and a CategoryMessageHandler, and its
 * category dialog reports back through onConfirm or onCancel. onConfirm checks the name and posts
 * the name and optional image as a multipart request handled by CategoryEditCallback. Drops in the
 * list go to CategorySortListener.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.ProductCategoryAdapter;
import com.tornerio.bean.response.WShopProductCategoryResponse;
import com.tornerio.dialog.ImageUploadDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.ui.ProductManagerActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CIMMonitorFragment;
import com.galvanix.ichat.util.StringUtils;
import com.mobeta.android.dslv.DragSortListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProductCategoryFragment extends CIMMonitorFragment implements ImageUploadDialog.ImageDialogListener {

    ProductManagerActivity activity;
    ArrayList<WShopProductCategoryResponse.TypesBean> categories;
    DragSortListView listView;
    RelativeLayout emptyLayout;
    ProductCategoryAdapter adapter;
    CircleLoadingDialog loadingDialog;

    private String imageUrl;
    private String categoryName;
    private File imageFile = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a ProductManagerActivity, or this cast fails.
        activity = (ProductManagerActivity) getActivity();
        // categories is created before onCreateView passes it to the adapter, so the adapter and
        // getCategories share one list.
        categories = new ArrayList<>();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.product_category_layout, null);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.product_category_empty_layout);
        emptyLayout.setVisibility(View.GONE);
        TextView emptyText = (TextView) view.findViewById(R.id.custom_empty_tv1);
        emptyText.setText("您还没有创建分类");
        view.findViewById(R.id.custom_empty_tv1).setVisibility(View.GONE);
        listView = (DragSortListView) view.findViewById(R.id.product_category_listview);
        adapter = new ProductCategoryAdapter(activity, categories, handler,this);
        listView.setAdapter(adapter);
        listView.setDropListener(dropListener);
        return view;
    }

    /**
     * Field initializers run before onCreateView, so dropListener and handler already exist when
     * the list and adapter are wired.
     */
    private DragSortListView.DropListener dropListener=new CategorySortListener(this);

    private void saveCategory(String filePath) {
        Map<String, String> textParamMap = new HashMap<>();
        textParamMap.put("uid", CurrentUser.getInstance().userCustomerId);
        // cat_id is whatever id the adapter reports for the category being edited.
        textParamMap.put("cat_id", adapter.getEditedSeriesId());
        textParamMap.put("catname", categoryName);
        Map<String, String> imageMap = new HashMap<>();
        // A null or empty path adds no catimg part, so only the text fields are posted.
        if (!TextUtils.isEmpty(filePath)) {
            imageMap.put("catimg", filePath);
        }
        HttpRequestManager.getInstance().postWithFiles(ApiUrls.catEditUrl, textParamMap, imageMap, new CategoryEditCallback(this));
    }

    public Handler handler = new CategoryMessageHandler(this);

    @Override
    public void getMessageRequestRefresh(Intent intent) {
    }

    final void loadByUrl(String url) {
        HttpRequestManager.getInstance().getText(url, new CategoryEmptyCallback(this));
    }


    @Override
    public void onConfirm(String name, String imagePathUrl) {
        // Each check shows a toast and returns early with the dialog still open, so the name can
        // be corrected; a purely numeric name such as 123 is rejected.
        if (StringUtils.isEmpty(name)) {
            Toast.makeText(activity, "分类名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isNumeric(name)) {
            Toast.makeText(activity, "分类名称不能为纯数字", Toast.LENGTH_SHORT).show();
            return;
        }
        categoryName = name;
        this.imageUrl = imagePathUrl;
        saveCategory(imageUrl);
        // The dialog closes as soon as the request is sent, without waiting for the reply.
        adapter.getCategoryDialog().dismiss();
    }

    @Override
    public void onCancel() {
        adapter.getCategoryDialog().dismiss();
        imageUrl = "";
    }


    public ArrayList<WShopProductCategoryResponse.TypesBean> getCategories() {
        return categories;
    }

    public void loadCategories() {
        // The uid is appended with &, so the base category URL must already carry a query string.
        String url = ApiUrls.weixinGetCategoryUrl + "&uid=" + CurrentUser.getInstance().userCustomerId;
        HttpRequestManager.getInstance().getText(url, new ProductCategoryCallback(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A fetch happens only when the page becomes visible with an empty list. Each fetch
            // creates a new loading dialog, and a list that already has items is not fetched
            // again.
            if (categories.size() == 0) {
                loadingDialog = new CircleLoadingDialog(activity);
                loadingDialog.show();
                loadCategories();
            }
        }
    }

    public void refreshList() {
        // adapter is null until onCreateView runs, so a refresh before then does nothing.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }
}
