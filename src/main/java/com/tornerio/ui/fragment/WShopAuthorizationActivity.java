/*
 * Shows the WeChat account binding screen and waits for pushed messages delivered through
 * CIMMonitorFragmentActivity. A message of type "500" whose content is "授权" or "关注" opens
 * WshopActivity in manager mode and closes this screen.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tornerio.ui.WshopActivity;
import com.example.ui.R;
import com.galvanix.cim.nio.mutual.Message;
import com.galvanix.ichat.app.CIMMonitorFragmentActivity;

public class WShopAuthorizationActivity extends CIMMonitorFragmentActivity {
    private void initView() {
        findViewById(R.id.title_left_iv).setOnClickListener(new BackClickListener(this));
        ((TextView) findViewById(R.id.title_mid_tv)).setText("绑定微信公众号");
    }

    @Override // com.galvanix.ichat.app.CIMMonitorFragmentActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wshop_authorization);
        initView();
    }

    @Override // com.galvanix.ichat.app.CIMMonitorFragmentActivity
    public void onMessageReceived(Message message) {
        // The base handling runs first, before this screen checks the message.
        super.onMessageReceived(message);
        // The constant comes first in each equals call, so a null type or content simply fails the
        // match.
        if ("500".equals(message.getType()) && ("授权".equals(message.getContent()) || "关注".equals(message.getContent()))) {
            Intent intent = new Intent();
            intent.setClass(this, WshopActivity.class);
            intent.putExtra("isManager", true);
            startActivity(intent);
            // Removes this screen from the back stack, so leaving WshopActivity does not return
            // here.
            finish();
        }
    }
}
