package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the tapped auto-reply text to the caller under "autoReply".
 */
class AutoReplySelectItemClickListener implements AdapterView.OnItemClickListener {
    final AutoReplySelectActivity activity;

    AutoReplySelectItemClickListener(AutoReplySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String str=(String) parent.getAdapter().getItem(position);
        Intent intent=new Intent();
        intent.putExtra("autoReply", str);
        // -1 is Activity.RESULT_OK, so the caller treats the text as chosen.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }

}
