/*
 * Runs PSIMActivity's list and dialog actions on the handler's thread, chosen by msg.what. For
 * 7777 and 8888, arg1 is an index into activity.items. 8888, 9999 and 6666 keep selectedIds, which
 * holds item ids as strings, in step with the check marks. 152140 closes the confirm dialog.
 * 152141 sends the selected ids with action "1" or "2", depending on arg1, and then closes the
 * dialog.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tornerio.bean.PSIMItemBean;

class PSIMMessageHandler extends Handler{
	final PSIMActivity activity;
    PSIMMessageHandler(PSIMActivity activity){
        this.activity=activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 7777:
                int pos1 = msg.arg1;
                int id1=activity.items.get(pos1).getId();
                Log.i("Vela", "查看咨询==========="+
                        "name===="+activity.items.get(pos1).getTitle()+
                        "=====id===="+id1);

                //进入H5页面
                String url = "http://m.tradesite.example/b2b/sides"+id1+".html";
                Intent intentH5 = new Intent(activity.mContext,
                        ChamberAlertH5Activity.class);
                intentH5.putExtra("url",url);
                activity.startActivity(intentH5);
                break;
            case 8888:
                int pos = msg.arg1;
                PSIMItemBean item=activity.items.get(pos);
                int thisid=item.getId();
                Log.i("Vela", "单个操作========"+pos+"id======"+thisid+"====="+item.isCheck());
                // isCheck already holds the new state. A checked item is added only when
                // isSelected says it is absent, which keeps out duplicates.
                if(item.isCheck()){
                    if(!activity.isSelected(thisid)){
                        activity.selectedIds.add(String.valueOf(thisid));
                    }
                }else{
                    Log.i("Vela", "是否存在========="+activity.isSelected(thisid));
                    if(activity.isSelected(thisid)){
                        // The loop walks backwards and stops at the first match, so only one copy
                        // of the id is removed.
                        for(int i=activity.selectedIds.size()-1;i>=0;i--){
                            String id= activity.selectedIds.get(i);
                            Log.i("Vela", "遍历======="+id);
                            if(id.equals(String.valueOf(thisid))){
                                Log.i("Vela", "删除======="+id);
                                activity.selectedIds.remove(i);
                                break;
                            }
                        }
                    }
                }
                break;
            case 9999:
                Log.i("Vela","全选中==========");
                // The list is cleared before every item id is added, so select-all never leaves
                // duplicates.
                activity.selectedIds.clear();
                for (PSIMItemBean item2 : activity.items) {
                    activity.selectedIds.add(String.valueOf(item2.getId()));
                }
                break;

            case 6666:
                Log.i("Vela","全不选========");
                activity.selectedIds.clear();
                break;
            case 152140:
                activity.confirmDialog.dismiss();
                break;
            case 152141:
                // arg1 1 sends action "1" and also redraws the adapter. Any other value sends "2"
                // without a redraw.
                if(msg.arg1==1){
                    activity.sendInformationAction("1",activity.getSelectedIds());
                    activity.adapter.notifyDataSetChanged();
                }else{
                    activity.sendInformationAction("2",activity.getSelectedIds());
                }

                activity.confirmDialog.dismiss();
                break;
        }

    }
}
