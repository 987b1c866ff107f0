/*
 * Shows a progress dialog whose count text is updated by broadcasts only while it is shown.
 */
package com.tornerio.dialog;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.example.ui.R;

public class PublishAlbumDialog extends AlertDialog {
    private Context context;
    TextView numText;
    private IntentFilter filter;
    private BroadcastReceiver receiver = new NumReceiver(this);

    public PublishAlbumDialog(Context context) {
        super(context);
        this.context = context;
        this.filter = new IntentFilter();
        this.filter.addAction("colledge.upload.colledge");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Undoes the registration made in show; dismissing without a prior show, or dismissing
        // twice, makes unregisterReceiver throw IllegalArgumentException.
        this.context.unregisterReceiver(this.receiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_alubm_dialog);
        this.numText = (TextView) findViewById(R.id.text);
    }

    @Override
    public void show() {
        super.show();
        // Registers after super.show, so onCreate has already set numText before NumReceiver can
        // write to it.
        this.context.registerReceiver(this.receiver, this.filter);
    }
}
