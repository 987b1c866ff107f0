/*
 * Response handler for cancelling push that only logs the outcome, with the raw result on success.
 */
package com.tornerio.utils;

final class JPushCancelCallback extends ResponseCallback<String> {
    @Override
    public void onError() {
        Logger.i("dev", "cancelJPush onError");
    }

    @Override
    public void onSuccess(String result) {
        Logger.i("dev", "cancelJPush onSuccess:" + result);
    }
}
