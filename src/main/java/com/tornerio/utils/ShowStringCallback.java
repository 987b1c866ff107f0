/*
 * Passes a string login response, parsed with the stored tag, to its AccountUtils host unless the
 * host activity is already finishing; errors are ignored.
 */
package com.tornerio.utils;

class ShowStringCallback extends ResponseCallback<String> {
	final AccountUtils host;
	final String tag;
	ShowStringCallback(AccountUtils host, String tag){
		this.host = host;
		this.tag = tag;
	}
	
    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(String result) {
        if (host.activity.isFinishing()) {
            return;
        }
        String values = host.parseLoginResponse(result, tag);
        host.onLoginResponse(tag, host.lastPassword, values);
    }
}
