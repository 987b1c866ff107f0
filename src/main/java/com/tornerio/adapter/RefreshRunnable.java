package com.tornerio.adapter;

/**
 * Calls notifyDataSetChanged on the given GroupListAdapter when run, so the call can be posted to
 * the UI thread.
 */
class RefreshRunnable implements Runnable {
	final GroupListAdapter adapter;

	RefreshRunnable(GroupListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.notifyDataSetChanged();
	}
}
