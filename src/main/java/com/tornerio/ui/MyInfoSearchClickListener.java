/*
 * Opens SearchProductActivity with the trimmed search text under "keysearch" ("  pump " becomes
 * "pump"), then finishes this activity; FLAG_ACTIVITY_CLEAR_TOP clears activities above an
 * existing SearchProductActivity in the task.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MyInfoSearchClickListener implements View.OnClickListener {
	final MyInfoMultiActivity activity;

    MyInfoSearchClickListener(MyInfoMultiActivity myInfoMultiActivity) {
		activity = myInfoMultiActivity;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SearchProductActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("keysearch", activity.searchEditText.getText().toString().trim());
		Bundle bundle = new Bundle();
		activity.startActivity(intent);
		activity.finish();
	}
}
