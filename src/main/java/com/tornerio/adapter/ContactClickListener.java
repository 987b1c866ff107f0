/*
 * Click handler that starts SearchMoreStateActivity with a "style" extra of "CONTACT" and the
 * search adapter's keyword; the keyword is read at click time, so later edits to it are picked up.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.ui.SearchMoreStateActivity;

class ContactClickListener implements View.OnClickListener {
	final SearchAllAdapter searchAdapter;

	ContactClickListener(SearchAllAdapter searchAdapter) {
		this.searchAdapter = searchAdapter;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(searchAdapter.activity,
				SearchMoreStateActivity.class);
		intent.putExtra("style", "CONTACT");
		intent.putExtra("key", searchAdapter.keyword);
		searchAdapter.activity.startActivity(intent);
	}
}
