/*
 * Countdown for the verification-code resend button: each tick shows the remaining seconds, and
 * finishing restores the label and makes the button clickable again.
 */
package com.tornerio.ui;

import android.os.CountDownTimer;

class ResendCodeTimer extends CountDownTimer {
	final GetVlCodeActivity activity;
	ResendCodeTimer(GetVlCodeActivity activity,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.resendButton.setText("重新发送");
		activity.resendButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Seconds use integer division, e.g. 59,400 ms shows 59.
		activity.resendButton.setText("重新发送(" + millisUntilFinished / 1000+ ")");
	}
}
