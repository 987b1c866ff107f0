/*
 * Reply handler for the forgot-password verify-code request. Both paths return early once the
 * activity is finishing; otherwise they report through showMessage. A six-character reply is taken
 * as the code itself and stored in verifyCode. Any other length is read as a status string.
 */
package com.tornerio.ui;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class ForgetPwdCodeCallback extends ResponseCallback<String> {
	final ForgetPwdActivity activity;

	ForgetPwdCodeCallback(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		if (activity.isFinishing()) {
			return;
		}
		activity.showMessage(activity.mContext.getResources().getString(
				R.string.connect_timeout_text));
	}

	@Override
	public void onSuccess(String result) {
		if(activity.isFinishing()){
			return;
		}

		if (null == result) {
			activity.showMessage(this.activity.mContext.getResources().getString(
					R.string.text13));
		} else {
			// For example, a reply of 123456 is stored and shows text12, while a reply of 1 shows
			// text12 without storing anything.
			if (result.length() == 6) {
				activity.showMessage(this.activity.mContext.getResources().getString(
						R.string.text12));
				activity.verifyCode = result;
			} else {
				if (result.equals("1")) {
					activity.showMessage(this.activity.mContext.getResources().getString(
							R.string.text12));
				} else  if (result.equals("0")) {
					activity.showMessage(this.activity.mContext.getResources().getString(
							R.string.text36));
				}else  if (result.equals("-1")){
					activity.showMessage(activity.mContext.getResources().getString(
							R.string.text37));
					// Calling onFinish by hand runs the timer's finish actions at once, and cancel
					// then stops further ticks. Replies other than the listed ones show no
					// message.
					activity.verifyTimer.onFinish();
					activity.verifyTimer.cancel();
				}else if (result.equals("-2")) {
					activity.showMessage(this.activity.mContext.getResources().getString(
							R.string.text38));
				}
			}
		}
	}
}
