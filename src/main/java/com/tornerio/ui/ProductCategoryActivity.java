/*
 * Shows the current user's product categories (series) from the server and lets the user create a
 * new one with a name and an image. onCreate registers a broadcast receiver for
 * "receiver_refresh_product_manage_data", builds the list, and starts the category request, which
 * shows a loading dialog and is handled by ProductCategoryCallback. Tapping the create row opens
 * an ImageUploadDialog; onConfirm checks the name against the loaded seriesList and posts the name
 * with the image file as a multipart upload. An empty list is shown through a ViewStub inflated
 * once, and hasChanged decides whether the system back press returns result code 128.
 */
package com.tornerio.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.response.ProductCategoryResponse;
import com.tornerio.dialog.ImageUploadDialog;
import com.tornerio.dialog.InputDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProductCategoryActivity extends CommonBaseActivity implements View.OnClickListener, ImageUploadDialog.ImageDialogListener {
    private ListView categoryListView;
    ArrayList<ProductCategoryResponse.TypesEntity.SeriesListEntity> seriesList;
    com.tornerio.dialog.CircleLoadingDialog loadingDialog;
    InputDialog pendingDialog;
    int pageIndex;
    int pageSize;
    boolean isLoading;
    /**
     * Only read by onBackPressed, where true makes the activity return result code 128.
     */
    boolean hasChanged;
    CategoryAdapter categoryAdapter;
    ProductCategoryActivity mContext;

    ViewStub emptyViewStub;
    private TextView emptyTitleView;
    private TextView emptyHintView;
    private View emptyView;
    /**
     * Guards the ViewStub, which can be inflated only once; later calls just make it visible
     * again.
     */
    private boolean firstInflate = true;
    private ImageUploadDialog categoryNameDialog;
    private String categoryNameText;
    private String categoryImagePath;

    /**
     * Registered in onCreate and unregistered in onDestroy; each register must be matched by
     * exactly one unregister.
     */
    private BroadcastReceiver refreshReceiver = new ProductRefreshReceiver(this);
    private File imageFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_category_layout);
        mContext = this;
        seriesFrom = getIntent().getStringExtra("serise_");
        // The activity is added to MChatApplication's list only when the "serise_" extra is not
        // "1", but onDestroy calls removeActivity in every case.
        if (!"1".equals(seriesFrom)) {
            MChatApplication.addActivity(this);
        }
        // Created before initData runs, because initData shows it right away.
        loadingDialog = new com.tornerio.dialog.CircleLoadingDialog(mContext);
        IntentFilter filter = new IntentFilter();
        filter.addAction("receiver_refresh_product_manage_data");
        mContext.registerReceiver(refreshReceiver, filter);
        initView();
        initData();
    }

    /**
     * Sends a GET to the given URL, and the reply goes to DeleteCategoryCallback.
     */
    final void fetchByUrl(String url) {
        HttpRequestManager.getInstance().getText(url, new DeleteCategoryCallback(this));
    }

    /**
     * Sends uid and catName as form fields and the file at path under the "catimg" part. It reads
     * categoryNameText, so the name must be stored before this is called.
     */
    private void uploadCategoryImage(String path) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", CurrentUser.getInstance().userCustomerId);
        params.put("catName", categoryNameText);
        HashMap<String, String> image = new HashMap<>();
        image.put("catimg", path);
        HttpRequestManager.getInstance().postWithFiles(ApiUrls.catInsertUrl, params, image, new CreateCategoryCallback(this));
    }

    @Override
    public void onConfirm(String value, String imagePath) {
        // Each failed check returns before the dialog is dismissed, so the user can correct the
        // name in place.
        if (StringUtils.isEmpty(value)) {
            Toast.makeText(mContext, "分类名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isNumeric(value)) {
            Toast.makeText(mContext, "分类名称不能为纯数字", Toast.LENGTH_SHORT).show();
            return;
        }
        // Duplicates are found by exact, case-sensitive comparison with the names already loaded:
        // "Shoes" is refused if "Shoes" exists, but "shoes" is accepted.
        for (ProductCategoryResponse.TypesEntity.SeriesListEntity entity : seriesList) {
            if (value.equals(entity.ProductSeriesName)) {
                Toast.makeText(mContext, "分类名称不能重复", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The name and path are stored first, because uploadCategoryImage reads categoryNameText.
        categoryNameText = value;
        categoryImagePath = imagePath;
        uploadCategoryImage(categoryImagePath);
        if (categoryNameDialog != null) {
            categoryNameDialog.dismiss();
            categoryNameDialog = null;
        }
    }

    @Override
    public void onCancel() {
        if (categoryNameDialog != null) {
            categoryNameDialog.dismiss();
            categoryNameDialog = null;
        }
        // Clearing the stored name and path keeps a cancelled entry from being used by a later
        // upload.
        categoryNameText = "";
        categoryImagePath = "";
    }

    public void dismissPendingDialog() {
        if (pendingDialog != null) {
            pendingDialog.dismiss();
        }
    }

    public void inflateView() {
        // If the stub is missing on the first call, firstInflate stays true and a later call tries
        // to inflate again.
        if (firstInflate) {
            if (emptyViewStub != null) {
                emptyView = emptyViewStub.inflate();
                firstInflate = false;
            }
        } else {
            // After inflation, setting the stub to VISIBLE is applied to the inflated view.
            emptyViewStub.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyTitleView = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyTitleView.setText("暂无分类");
            emptyHintView = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptyHintView.setVisibility(View.GONE);
        }
    }

    String seriesFrom;
    
    public void initData() {
        // Returning on a finishing activity keeps the loading dialog from being shown on a closing
        // window.
        if (isFinishing()) {
            return;
        }
        loadingDialog.show();
        // The user fields are appended with "&", so weixinGetCategoryUrl is expected to already
        // hold a query string.
        String url = ApiUrls.weixinGetCategoryUrl + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey;
        Logger.debug("msg", ">>>>>>>url===" + url);
        HttpRequestManager.getInstance().getText(url, new ProductCategoryCallback(this));
    }


    public void initView() {
        findViewById(R.id.imageView_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.back_name)).setText("商品分类");
        emptyViewStub = (ViewStub) findViewById(R.id.custom_empty_layout);
        // The list is created before the adapter is attached, so getCount and getView never see it
        // empty of an instance.
        seriesList = new ArrayList<>();
        categoryListView = (ListView) findViewById(R.id.product_category_listview);
        categoryAdapter = new CategoryAdapter();
        categoryListView.setAdapter(categoryAdapter);
        categoryListView.setOnItemClickListener(new ProductCategoryItemClickListener(this));
        categoryListView.setOnItemLongClickListener(new CategoryLongClickListener(this));
        findViewById(R.id.product_category_create_new_category_layout).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        if (hasChanged) {
            setResult(128);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back:
                // Unlike onBackPressed, this finishes without setting the 128 result.
                finish();
                break;
            case R.id.product_category_create_new_category_layout:
                categoryNameDialog = new ImageUploadDialog(this);
                categoryNameDialog.setListener(this);
                categoryNameDialog.setTitle(R.string.create_new_category);
                categoryNameDialog.setButtonTexts(getResources().getString(R.string.cannal), getResources().getString(R.string.confirm));
                categoryNameDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy matches the register call made in onCreate.
        unregisterReceiver(refreshReceiver);
        MChatApplication.removeActivity(this);
        super.onDestroy();
    }

    class CategoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Both methods guard against a null list: getCount reports 0 and getItem returns null.
            return seriesList != null ? seriesList.size() : 0;
        }

        @Override
        public ProductCategoryResponse.TypesEntity.SeriesListEntity getItem(int position) {
            return seriesList != null ? seriesList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryViewHolder holder;
            // Rows are inflated only when no recycled view is given; the holder in the tag saves
            // repeated findViewById calls.
            if (convertView == null) {
                holder = new CategoryViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product_category_layout, parent, false);
                holder.nameText = (TextView) convertView.findViewById(R.id.product_category_name_tv);
                holder.numText = (TextView) convertView.findViewById(R.id.product_category_num_tv);
                holder.chooseIcon = (ImageView) convertView.findViewById(R.id.drag_choose_iv);
                convertView.setTag(holder);
            } else {
                holder = (CategoryViewHolder) convertView.getTag();
            }
            ProductCategoryResponse.TypesEntity.SeriesListEntity entity = seriesList.get(position);
            holder.nameText.setText(entity.ProductSeriesName);
            // The count is formatted into the category_product_num string resource with
            // SeriesProductNum as its argument.
            holder.numText.setText(mContext.getResources().getString(R.string.category_product_num, entity.SeriesProductNum));
            // The choose marker is set both ways because recycled rows keep the visibility of the
            // item they last showed.
            if (entity.isChoose) {
                holder.chooseIcon.setVisibility(View.VISIBLE);
            } else {
                holder.chooseIcon.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    private static class CategoryViewHolder {
        private TextView nameText;
        private TextView numText;
        private ImageView chooseIcon;
    }



}
