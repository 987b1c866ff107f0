/*
 * String-result ResponseCallback holding its ArticlePublishActivity; its success and error
 * handlers leave the activity unchanged.
 */
package com.tornerio.ui;

import com.tornerio.utils.ResponseCallback;

class ArticlePublishCallback extends ResponseCallback<String> {
	final ArticlePublishActivity activity;
	ArticlePublishCallback(ArticlePublishActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(String o) {

	}

	@Override
	public void onError() {

	}
}
