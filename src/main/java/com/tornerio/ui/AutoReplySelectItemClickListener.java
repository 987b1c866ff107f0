/*
 * Returns the tapped auto-reply string to the activity's caller under the "autoReply" extra, then
 * closes the screen.
 */
package com.tornerio.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AutoReplySelectItemClickListener implements AdapterView.OnItemClickListener {
    final AutoReplySelectActivity activity;

    AutoReplySelectItemClickListener(AutoReplySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter's items must be Strings; the cast fails otherwise, and the tapped item
        // becomes the result text.
        String str=(String) parent.getAdapter().getItem(position);
        Intent intent=new Intent();
        intent.putExtra("autoReply", str);
        // With RESULT_OK the caller treats the text as chosen.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }

}
