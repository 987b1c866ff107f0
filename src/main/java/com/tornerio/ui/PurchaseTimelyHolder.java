/*
 * Drives the purchase-check screen from messages. Code 100 either records the finished match and
 * shows the match dialog when the activity is ready or closes it. Codes 200 to 202 keep the
 * waiting hint cycling, 300 reports no supplier and closes after five seconds, 101 reveals one
 * supplier image, and 10087 parses supplier info from a message string. Codes 100 and 300 both
 * raise the stored purchase count by one.
 */
package com.tornerio.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.tornerio.utils.CurrentUser;
import com.tornerio.view.MatchingDialog;
import com.example.ui.R;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.StringUtils;

import common.image.loader.ImageLoader;

class PurchaseTimelyHolder extends Handler {
	final PurchaseCheckActivity activity;

	PurchaseTimelyHolder(PurchaseCheckActivity purchaseCheckActivity) {
		activity = purchaseCheckActivity;
	}

	@Override
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void handleMessage(Message msg) {
		int purchaseCount;
		super.handleMessage(msg);
		switch (msg.what) {
			case 100:
				if (activity.isReady) {
					if (CurrentUser.getInstance().purchaseCount != null) {
						// The count is kept as a string: "4" becomes "5" and null becomes "1",
						// while a non-numeric string makes parseInt throw. The new value is copied
						// to the current UserDetail and inserted back through its DB manager.
						purchaseCount = Integer.parseInt(CurrentUser.getInstance().purchaseCount);
					} else {
						purchaseCount = 0;
					}
					purchaseCount++;
					CurrentUser.getInstance().purchaseCount = String.valueOf(purchaseCount);
					UserDetail userDetail = UserDetailDBManager.getManager().getCurrentUser();
					userDetail.CaiGouCount = CurrentUser.getInstance().purchaseCount;
					UserDetailDBManager.getManager().insert(userDetail);
					activity.checkTextView.setText(activity.getResources().getString(R.string.match_done));
					if (StringUtils.isNotEmpty(activity.supplierName)) {
						Toast.makeText(activity, R.string.fabu_successfully_yiyuan,
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(activity, R.string.issue_purchase_success,
								Toast.LENGTH_SHORT).show();
					}
					MatchingDialog dialog = new MatchingDialog(activity);
					// The dismiss listener gets this handler, and retryCount is shown as the match
					// result.
					dialog.setListener(new PurchaseTimelyDismissListener(this));
					dialog.show();
					dialog.showMatchResult(activity.retryCount + "");
					return;
				}
				// If the activity is not ready, code 100 just closes it.
				activity.finish();
				return;
			case 200:
				activity.hintTextView.setText(activity.getResources().getString(R.string.please_waiting));
				// Codes 200, 201 and 202 each reset the hint and post the next code after 500 ms,
				// with 202 posting 200 again, so the three steps repeat with no end of their own.
				activity.handler.sendEmptyMessageDelayed(201, 500);
				return;
			case 201:
				activity.hintTextView.setText(activity.getResources().getString(R.string.please_waiting));
				activity.handler.sendEmptyMessageDelayed(202, 500);
				return;
			case 202:
				activity.hintTextView.setText(activity.getResources().getString(R.string.please_waiting));
				activity.handler.sendEmptyMessageDelayed(200, 500);
				return;
			case 300:
				// The view is hidden while its text changes and shown again with the big_appear
				// animation; code 301, posted five seconds later, finishes the activity.
				activity.checkTextView.setVisibility(View.GONE);
				activity.checkTextView.setText(activity.getResources().getString(R.string.sorry_tosupplier));
				activity.checkTextView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.big_appear));
				activity.checkTextView.setVisibility(View.VISIBLE);
				activity.handler.sendEmptyMessageDelayed(301, 5000);
				if (CurrentUser.getInstance().purchaseCount != null) {
					purchaseCount = Integer.parseInt(CurrentUser.getInstance().purchaseCount);
				} else {
					purchaseCount = 0;
				}
				purchaseCount++;
				CurrentUser.getInstance().purchaseCount = String.valueOf(purchaseCount);
				UserDetail userDetail = UserDetailDBManager.getManager().getCurrentUser();
				userDetail.CaiGouCount = CurrentUser.getInstance().purchaseCount;
				UserDetailDBManager.getManager().insert(userDetail);
				return;
			case 301:
				activity.finish();
				return;
			case 10086:
				Toast.makeText(activity, "发布失败", Toast.LENGTH_SHORT).show();
				activity.isRequestSent = true;
				activity.finish();
			case 10087:
				// Only a non-empty string marks the request as sent and is passed to
				// parseSupplierInfo.
				activity.lastMessage = (String) msg.obj;
				if (StringUtils.isNotEmpty(activity.lastMessage)) {
					activity.isRequestSent = true;
					activity.parseSupplierInfo(activity.lastMessage);
					return;
				}
				return;
			case 101:
				break;
			default:
				return;
		}
		activity.checkTextView.setText(activity.getResources().getString(R.string.already_match_done) + activity.retryCount
				+ activity.getResources().getString(R.string.supplier_num));
		// Code 101 carries an Integer index in msg.obj that picks both the view id and the image
		// source: index 2 shows imageViewIds[2] and loads supplierIds[2] into it through
		// ImageLoader.
		activity.findViewById(activity.imageViewIds[((Integer) msg.obj).intValue()]).setVisibility(View.VISIBLE);
		ImageLoader.displayImage(activity.supplierIds[((Integer) msg.obj).intValue()], (ImageView) activity.findViewById(activity.imageViewIds[((Integer) msg.obj).intValue()]));
	}
}
