package com.tornerio.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ui.R;
import com.galvanix.ichat.app.HandlerConstant;

class TimeoutHandler extends Handler {
    TimeoutHandler(MomentsDongtanAdapter momentsDongtanAdapter) {
        this.owner = momentsDongtanAdapter;
    }

    final MomentsDongtanAdapter owner;


    @Override
    public void handleMessage(Message msg) {
        // Codes other than CONNECT_TIME_OUT are ignored.
        super.handleMessage(msg);
        switch (msg.what) {
            case HandlerConstant.CONNECT_TIME_OUT:
                //超时
                Toast.makeText(this.owner.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
