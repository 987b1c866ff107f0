/*
 * Handles taps and long presses on the image grid of a MomentsDynamicView, reading and writing
 * that view's package-visible fields. A tap refreshes the view's images for the tapped position
 * and opens ImagePagerActivity with the image list, the position and the poster's details. A long
 * press records the image index and the type, then shows the options dialog without its copy item.
 */
package com.tornerio.view;

import android.content.Intent;

import com.tornerio.ui.ImagePagerActivity;
import com.example.ui.R;
import com.galvanix.ichat.component.MGridView;

class MomentsGridClickListener implements MGridView.OnMyLongClickListener {
	final MomentsDynamicView momentsDynamicView;
	
	MomentsGridClickListener(MomentsDynamicView momentsDynamicView2) {
		momentsDynamicView = momentsDynamicView2;
	}
	
	/**
	 * 打开相片处理函数.
	 * @param position 打开相片的索引
	 */
	@Override
	public void OnItemClick(int position) {
		this.momentsDynamicView.refreshImages(this.momentsDynamicView.eventEntity,position) ;
		Intent intent = new Intent(momentsDynamicView.context, ImagePagerActivity.class);
		intent.putExtra("imageList",this.momentsDynamicView. getDisplayImageUrls(momentsDynamicView.eventEntity));
		intent.putExtra("imagePosition", position);
		// The followed account id is sent as an empty string, while the poster's customer id is
		// sent under two keys.
		intent.putExtra("GuanZhuedAccountID", "");
		intent.putExtra("GuanZhuedUserCustomerId", momentsDynamicView.eventEntity.UserCustomerId);
		intent.putExtra("headimg", momentsDynamicView.eventEntity.HeadImg);
		intent.putExtra("userCustomerId",momentsDynamicView. eventEntity.UserCustomerId);
		intent.putExtra("niname", momentsDynamicView.eventEntity.NiName);
		intent.putExtra("imagePosition", position);
		intent.putExtra("InfoID",momentsDynamicView. eventEntity.XiangPianQiangID);
		intent.putExtra("isFromZPQ", true);
		intent.putExtra("isNeedCollectedMethod", true);
		momentsDynamicView.context.startActivity(intent);
	}
	
	
	@Override
	public void OnLongClick(int position) {
		// Both fields are set before the dialog is shown, so they hold this press's values when it
		// opens.
		momentsDynamicView.imageIndex = position;
		momentsDynamicView.type = "13";
		momentsDynamicView.optionsDialog.hide(R.id.copy);
		momentsDynamicView.optionsDialog.show();
	}
}
