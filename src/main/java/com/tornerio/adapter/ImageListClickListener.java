/*
 * Opens ImagePagerActivity from the adapter's context when a view is clicked, passing the view's
 * tag as the "imageList" extra; the tag must be an ArrayList of strings, or the cast fails.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.ui.ImagePagerActivity;

import java.util.ArrayList;

/** * 监听动作 */ class ImageListClickListener implements View.OnClickListener {

	private final PurchaseAdapter holder;

    ImageListClickListener(PurchaseAdapter purchaseAdapter) {
		this.holder = purchaseAdapter;
	}
	public void onClick(View v) {
		Intent intent = new Intent(holder.context, ImagePagerActivity.class);
		ArrayList<String> arrayList = (ArrayList<String>) v.getTag();
		intent.putExtra("imageList", arrayList);
		holder.context.startActivity(intent);
	}
}
