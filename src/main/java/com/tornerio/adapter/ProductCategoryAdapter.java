/*
 * Shows a shop's product categories in a list and drives their edit and delete dialogs. getView
 * fills each row and stores the position, name, image URL and category id in tags on the edit and
 * delete icons, whose clicks all reach this adapter's onClick. Editing opens an ImageUploadDialog
 * wired to the caller's listener and records editedSeriesId. Deleting opens an InputDialog handled
 * by ProductSeriesDialogListener. deleteCategory sends the request with a CategoryDeleteCallback,
 * which dismisses deleteDialog and, on ReturnCode "1", posts RESULT_DELETE_PRODUCT_CATEGORY to
 * handler.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.bean.response.WShopProductCategoryResponse;
import com.tornerio.dialog.ImageUploadDialog;
import com.tornerio.dialog.InputDialog;
import com.tornerio.ui.ProductManagerActivity;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;

import java.io.File;
import java.util.ArrayList;

public class ProductCategoryAdapter extends BaseAdapter implements View.OnClickListener {
	/**
	 * Also checked against ProductManagerActivity to read its batch-mode flag and to set its
	 * forwardActivityResult flag.
	 */
	Context context;
	private ArrayList<WShopProductCategoryResponse.TypesBean> categories;
	private String categoryId;
	private static class ProductCategoryViewHolder{
		private SoleImageView imageView;
		private TextView nameText;
		private TextView countText;
		private LinearLayout editLayout;
		private ImageView editImage;
		private ImageView deleteImage;
		private ImageView dragHandle;
	}
	private File tempFile = null;
	 /**
	  * Id of the category whose edit dialog was last opened; callers read it back through
	  * getEditedSeriesId.
	  */
	 String editedSeriesId;
	/**
	 * Replaced on each delete click; the delete callback closes it through dismissDialog.
	 */
	InputDialog deleteDialog;
	private ImageUploadDialog.ImageDialogListener listener;
	private ImageUploadDialog categoryDialog;
	public ImageUploadDialog getCategoryDialog(){
		return categoryDialog;
	}
	Handler handler;
	 /**
	  * The callback keeps this adapter so it can reach dismissDialog, handler and context when the
	  * response arrives.
	  */
	 final void deleteCategory(String categoryId){
		HttpRequestManager.getInstance().getText(categoryId, new CategoryDeleteCallback(this));
	}
	/**
	 * Does nothing when no delete dialog has been opened yet.
	 */
	public void dismissDialog(){
		if (deleteDialog != null)
			deleteDialog.dismiss();
	}

	public ProductCategoryAdapter(Context context, ArrayList<WShopProductCategoryResponse.TypesBean> categories, Handler handler, ImageUploadDialog.ImageDialogListener listener) {
		this.context = context;
		this.categories = categories;
		this.handler = handler;
		this.listener = listener;
	}
	/**
	 * Changes the caller's list directly and does not notify the list view, so the caller must
	 * refresh it.
	 */
	public void removeCategory(WShopProductCategoryResponse.TypesBean bean){
		categories.remove(bean);
	}
	/**
	 * position must lie between 0 and the current size.
	 */
	public void addCategory(WShopProductCategoryResponse.TypesBean bean,int position){
		categories.add(position,bean);
	}
	public void setCategoryId(String categoryId){
		this.categoryId=categoryId;
	}
	public String getEditedSeriesId() {
		return editedSeriesId;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return categories!=null?categories.size():0;
	}

	@Override
	public WShopProductCategoryResponse.TypesBean getItem(int position) {
		return categories!=null?categories.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductCategoryViewHolder holder;// 定义一个ViewHolder对象

		// Listeners are attached once, when the row is inflated, because this adapter serves every
		// row; the per-row data lives in the tags set on each bind below.
		if (convertView == null) {
			// 获得ViewHolder对象
			holder = new ProductCategoryViewHolder();
			// 导入布局并赋值给convertview
			convertView = LayoutInflater.from(context).inflate(R.layout.item_product_category_layout, parent, false);
			holder.imageView = (SoleImageView) convertView.findViewById(R.id.product_category_image_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.product_category_name_tv);
			holder.countText = (TextView) convertView.findViewById(R.id.product_category_num_tv);
			holder.editLayout = (LinearLayout) convertView.findViewById(R.id.product_category_item_edit_layout);
			holder.editImage = (ImageView) convertView.findViewById(R.id.product_item_edit_iv);
			holder.deleteImage = (ImageView) convertView.findViewById(R.id.product_item_delete_iv);
			holder.dragHandle = (ImageView) convertView.findViewById(R.id.drag_handle);
			holder.editImage.setOnClickListener(this);
			holder.deleteImage.setOnClickListener(this);
			convertView.setTag(holder);
		}else{
			holder = (ProductCategoryViewHolder) convertView.getTag();
		}
		
		WShopProductCategoryResponse.TypesBean productItem = categories.get(position);
		holder.imageView.setProductCategoryImageUrl(productItem.getCat_img());
		holder.nameText.setText(productItem.getCat_name());
		holder.countText.setText(context.getResources().getString(R.string.category_product_num,productItem.getCount()));
		// The plain tag holds the position, which onClick casts to Integer; the keyed tags carry
		// what the edit dialog and the delete listener need.
		holder.editImage.setTag(position);
		holder.editImage.setTag(R.id.product_name, productItem.getCat_name());
		holder.editImage.setTag(R.id.product_imgurl, productItem.getCat_img());
		holder.editImage.setTag(R.id.product_series_id,productItem.getCat_id());
		holder.deleteImage.setTag(position);
		holder.deleteImage.setTag(R.id.product_series_id,productItem.getCat_id());

		// The edit controls follow the activity's batch mode; for any other context their
		// visibility is left as it was.
		if(context instanceof ProductManagerActivity){
			boolean categoryBatchMode = ((ProductManagerActivity) context).categoryBatchMode;
			if(categoryBatchMode){
				holder.editLayout.setVisibility(View.VISIBLE);
			}else{
				holder.editLayout.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	@Override
	public void onClick(View v) {
		int tag = (Integer) v.getTag();
		switch (v.getId()) {
		case R.id.product_item_edit_iv:
			String categoryName = (String) v.getTag(R.id.product_name);
			String categoryImgUrl = (String) v.getTag(R.id.product_imgurl);
			editedSeriesId = (String) v.getTag(R.id.product_series_id);
			// A new dialog is built on each click and exposed through getCategoryDialog.
			categoryDialog = new ImageUploadDialog(context, categoryName, categoryImgUrl);
			categoryDialog.setListener(listener);
			categoryDialog.setTitle(R.string.edit_category);
			categoryDialog.setButtonTexts(context.getResources().getString(R.string.cannal),context.getResources().getString(R.string.confirm));
			categoryDialog.show();
			if(context instanceof  ProductManagerActivity){
				((ProductManagerActivity)context).forwardActivityResult=true;
			}
			break;
		case R.id.product_item_delete_iv:

			// The clicked view goes to the listener, giving it access to the category id in its
			// tag.
			deleteDialog = new InputDialog(context);
			deleteDialog.setListener(new ProductSeriesDialogListener(this , v));
			deleteDialog.setTitle(R.string.point_out);
			deleteDialog.setPromptText("确认删除该条分类吗？");
			deleteDialog.setButtonTexts(context.getResources().getString(R.string.cancel),context.getResources().getString(R.string.confirm));
			deleteDialog.show();
				
			break;
		}
	}
}
