/*
 * Backs a photo grid of certificate images, optionally preceded by an add tile. Unless
 * addTileHidden is set, the constructor and replaceCertificates both insert a placeholder item at
 * index 0 whose image string is "Empty", and getView draws it as the add-picture drawable. Other
 * items show either a remote image loaded by URL or a local file decoded at reduced size. In
 * selection mode each real item gets a check overlay chosen from its selected flag.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tornerio.bean.response.CompanyCertificateResponse;
import com.example.ui.R;
import com.galvanix.ichat.component.WebImageView;
import com.galvanix.ichat.util.StringUtils;

import common.image.loader.ImageLoader;

import java.util.ArrayList;

public class CertificatePhotoAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;

	private ArrayList<CompanyCertificateResponse> certificates;

	private int screenWidth;

	private boolean addTileHidden;

	private boolean selectionMode = false;

	public CertificatePhotoAdapter(Context context, ArrayList<CompanyCertificateResponse> certificates, int width, boolean addTileHidden){
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Copies the caller's list, so inserting the placeholder leaves the caller's list
		// unchanged.
		this.certificates = new ArrayList<>();
		this.certificates.addAll(certificates);
		screenWidth = width;
		this.addTileHidden = addTileHidden;
		if(!addTileHidden) {
			CompanyCertificateResponse emptyItem = new CompanyCertificateResponse();
			emptyItem.setImg("Empty");
			this.certificates.add(0, emptyItem);
		}
	}
	
	/**
	 * Rebuilds the list in place, placeholder first and then the new items. The grid only redraws
	 * once the caller calls notifyDataSetChanged.
	 */
	public void replaceCertificates(ArrayList<CompanyCertificateResponse> certificates){
		if(this.certificates == null)this.certificates = new ArrayList<CompanyCertificateResponse>();
		this.certificates.clear();
		if(!addTileHidden) {
			CompanyCertificateResponse emptyItem = new CompanyCertificateResponse();
			emptyItem.setImg("Empty");
			this.certificates.add(0, emptyItem);
		}
		this.certificates.addAll(certificates);
	}
	
	public void setSelectionMode(boolean enabled){
		selectionMode = enabled;
	}
	
	@Override
	public int getCount() {
		return certificates != null ? certificates.size() : 0;
	}

	@Override
	public CompanyCertificateResponse getItem(int position) {
		return certificates != null ? certificates.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoHolder holder = null;
		if(convertView == null){
			holder = new PhotoHolder();
			convertView = inflater.inflate(R.layout.item_grid_photo, parent, false);
			holder.photo = (WebImageView) convertView.findViewById(R.id.photo);
			holder.selectedIcon = (ImageView) convertView.findViewById(R.id.is_selected);
			convertView.setTag(holder);
		}else{
			holder = (PhotoHolder) convertView.getTag();
		}
		// Resets to the default drawable first, so a recycled tile never keeps the previous item's
		// picture while a new one loads or when the item has no image.
		holder.photo.setImageResource(R.drawable.icon_093);
		CompanyCertificateResponse item = getItem(position);
		if(!StringUtils.isEmpty(item.getImg())){
			if(item.getImg().equals("Empty"))
				holder.photo.setImageResource(R.drawable.shangqing_add_picture);
			else
				// 更换缩略图到大图
				ImageLoader.load(item.getImg().replace("s_", "b_"), holder.photo, 0);
		}else if(item.getUploadFile() != null && !item.getUploadFile().equals("")){
			//take picture result(file path)
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decodes at a quarter of the width and height, so a 4000 by 3000 photo becomes 1000
			// by 750, sixteen times fewer pixels.
			options.inSampleSize = 4;
			Bitmap bitmap = BitmapFactory.decodeFile(item.getUploadFile(), options);
			holder.photo.setImageBitmap(bitmap);
		}
		ViewGroup.LayoutParams params = convertView.findViewById(R.id.photo).getLayoutParams();
		// Tiles are square, a third of the width minus 30 pixels: a width of 1080 gives 330 by
		// 330. The check icon gets the same size so it matches the photo.
		params.width = screenWidth / 3 - 30;
		params.height = params.width;
		ViewGroup.LayoutParams iconParams = convertView.findViewById(R.id.is_selected).getLayoutParams();
		iconParams.width = screenWidth / 3 - 30;
		iconParams.height = iconParams.width;
		// Position 0 shows no selection icon while it holds the add tile.
		if(selectionMode && item != null && (position>0 || addTileHidden))
		{
			holder.selectedIcon.setVisibility(View.VISIBLE);
			// A null flag is treated like "true" and shows ic_select_normal; any other value shows
			// ic_select_click.
			if(item.getSelected() == null || item.getSelected().equals("true")){
				holder.selectedIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_select_normal));
			}else{
				holder.selectedIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_select_click));
			}
		}else{
			holder.selectedIcon.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	@Override
	public  void unregisterDataSetObserver(DataSetObserver observer) {
		// Ignores null observers instead of passing them to the base class.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
	
	static class PhotoHolder{
		WebImageView photo;
		ImageView selectedIcon;
	}
}
