/*
 * Cancels ToastUtils' shared toast when the delayed hide task runs.
 */
package com.tornerio.view;

final class ToastCancelTask implements Runnable{

	@Override
	public void run() {
		ToastUtils.toast.cancel();
	}

}
