/*
 * Handles ProductCategoryDialog events for ProductManagerActivity by reading and writing that
 * activity's fields directly. A tapped category is stored in categoryId. The create action opens
 * an ImageUploadDialog with the activity as its listener, and cancel dismisses batchDialog.
 * Confirm requires a chosen category and takes the selected product ids from the current page's
 * fragment. It then calls uploadImage with the category request URL.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.dialog.ImageUploadDialog;
import com.tornerio.dialog.ProductCategoryDialog;
import com.tornerio.ui.fragment.ProductSellingFragment;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ApiUrls;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

class ProductCategoryListener implements ProductCategoryDialog.CategoryDialogListener {
    final ProductManagerActivity activity;

    ProductCategoryListener(ProductManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategorySelected(String categoryId) {
        activity.categoryId = categoryId;
        Logger.e("devlog","onItemClick");

    }
    //自定义分类
    @Override
    public void onCreateClick() {
        activity.forwardActivityResult = false;
        // The new dialog is stored on the activity, which also receives its callbacks.
        activity.categoryDialog = new ImageUploadDialog(activity);
        activity.categoryDialog.setListener(activity);
        activity.categoryDialog.setTitle(R.string.create_new_category);
        activity.categoryDialog.setButtonTexts(activity.getResources().getString(R.string.cannal),
                activity.getResources().getString(R.string.confirm));
        activity.categoryDialog.show();

    }
    //取消按钮
    @Override
    public void onLeftClick() {
        activity.batchDialog.dismiss();

    }
    //确认批量分类按钮

    @Override
    public void onRightClick() {

        String ids = "";
        // The category is checked first, so no ids are gathered without one.
        if (StringUtils.isEmpty(activity.categoryId)) {
            Toast.makeText(activity.mContext, "请选择商品分类", Toast.LENGTH_SHORT).show();
            return;
        }

        // Page 0 reads the selling fragment and page 1 the under-shelf one; any other page leaves
        // ids empty and ends in the "select products" toast.
        switch (activity.currentPage) {
            case 0://出售page
                ProductSellingFragment sellingFragment = activity.sellingFragment;
                ids = sellingFragment.getSelectedIds();
                break;
            case 1://下架page
                ids = activity.underShelfFragment.getSelectedIds();
                break;
        }

        if (StringUtils.isEmpty(ids)) {
            Toast.makeText(activity.mContext, "请选择要重新分类的商品", Toast.LENGTH_SHORT).show();
        } else {

            Logger.e("devlog","changeProductSeries");
            // cat_id, goods_ids and uid are appended unencoded, with ids in whatever format
            // getSelectedIds returns.
            activity.uploadImage(ApiUrls.weixinGoodsCatUrl +
                    "&cat_id=" + activity.categoryId +
                    "&goods_ids=" + ids +
                    "&uid=" + CurrentUser.getInstance().userCustomerId);
        }
    }
}
