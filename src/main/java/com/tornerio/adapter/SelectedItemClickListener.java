/*
 * Handles a tap on a row's choose button in ShopRenovationAdapter. It restyles the button as
 * chosen with an orange background and the text "已选用". It then sends message code 110 with the row
 * position to the adapter's handler.
 */
package com.tornerio.adapter;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.tornerio.utils.Logger;
import com.example.ui.R;

class SelectedItemClickListener implements View.OnClickListener {

    final ShopRenovationAdapter owner;
    final int position;

    SelectedItemClickListener(ShopRenovationAdapter contactListAdapter, int position) {
        super();
        this.owner = contactListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Marks the tapped button, and then
        // tells the handler which position was chosen.
        v.setBackgroundResource(R.drawable.corners_btn_orange);
        ((TextView) v).setText("已选用");

        Logger.debug("msg", ">>>>>>>>>>posttion====" + position);

        // obtainMessage ties the message to owner.handler, so sendToTarget delivers it there, with
        // the boxed Integer position as obj.
        Message msg = owner.handler.obtainMessage(110);
        msg.obj = position;
        msg.sendToTarget();

    }
}
