package com.tornerio.adapter;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.tornerio.utils.SelectionUtil;
import com.example.ui.R;

/**
 * 列表内各点击事件统一处理，通过Handler把结果发给页面
 */
class PsimItemClickListener implements View.OnClickListener {
    final PsimListAdapter owner;

    PsimItemClickListener(PsimListAdapter psimListAdapter){
        this.owner = psimListAdapter;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.psim_batch_all_icon:
                //全选图片
                this.owner.batchChecked = SelectionUtil.setAllChecked(this.owner.items, this.owner.batchChecked, (ImageView) v);
                owner.notifyDataSetChanged();
                Message msg = owner.handler.obtainMessage();
                if(this.owner.batchChecked){
                    // 9999 means everything is selected, 6666 means the select-all was cleared.
                    msg.what = 9999;
                }else{
                    msg.what = 6666;
                }
                msg.sendToTarget();
                break;
            case R.id.psim_item_batch_manage_icon:
                // The tag is the adapter position set in onBindViewHolder; a missing tag throws
                // here.
                int position = (Integer)v.getTag();
                //选择和撤销选择
                this.owner.batchChecked = SelectionUtil.toggleCheck(this.owner.items, position);
                // The batch listener is notified only for single-item toggles, not for select-all.
                this.owner.notifyCheckChanged();
                owner.notifyDataSetChanged();
                Message msgv = owner.handler.obtainMessage();
                if(this.owner.batchChecked){
                    msgv.what = 9999;
                }else{
                    msgv.what = 8888;
                    // Position is sent only when not everything is selected, with code 8888.
                    msgv.arg1 = position;
                }
                msgv.sendToTarget();
                break;
            case R.id.psim_item_info_ll:
                int openPosition = (Integer)v.getTag();
                Message openMsg = owner.handler.obtainMessage();
                // 7777 asks the page to open the item at arg1.
                openMsg.what = 7777;
                openMsg.arg1 = openPosition;
                openMsg.sendToTarget();
                break;
            default:
                break;
        }
    }
}
