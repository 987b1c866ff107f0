/*
 * Handles the server reply to deleting an entry from PersonDongTanActivity's list. Success is
 * recognised in one of two reply formats. On success, the entry whose XiangPianQiangID equals the
 * activity's pendingText is removed and the adapter is refreshed. Errors reported through onError
 * produce no feedback.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tornerio.bean.DynamicCircleEventUtil;
import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class DeletePersonDongTanCallback extends ResponseCallback<String> {

    final PersonDongTanActivity activity;
    DeletePersonDongTanCallback(PersonDongTanActivity activity){
        super();
        this.activity=activity;
    }

    @Override
    public void onError(){
    }

    @Override
    public void onSuccess(String response){
        // A reply with no "IsSuccess" text is treated as a plain code, where only "1" means
        // success: "1" removes the entry and "0" shows the failure toast. Any other reply, such as
        // {"IsSuccess":true,"ReturnCode":"1"}, is parsed as a CommonResponse instead.
        if (response != null && !response.contains("IsSuccess")) {
            if ("1".equals(response)) {
                Toast.makeText(this.activity.mContext, this.activity.getResources().getString(R.string.removed_successfully), Toast.LENGTH_SHORT).show();
                for(DynamicCircleEventUtil.TypesEntity.EventListsEntity eventListsEntity : this.activity.eventLists){
                    if ((this.activity.pendingText != null) && (this.activity.pendingText.equals(eventListsEntity.XiangPianQiangID))) {
                        // Only the first matching entry is removed. The break right after remove
                        // stops the for-each loop from advancing its iterator over the changed
                        // list; a fail-fast iterator such as ArrayList's would throw if it
                        // advanced.
                        this.activity.eventLists.remove(eventListsEntity);
                        this.activity.adapter.notifyDataSetChanged();
                        break;
                    }
                }
                // Shows the empty-state layout once the last entry is gone; this check is made
                // only in the plain-code branch.
                if (this.activity.eventLists.size() == 0)
                    this.activity.emptyLayout.setVisibility(View.VISIBLE);
            }else{
                Toast.makeText(this.activity.mContext, this.activity.getResources().getString(R.string.delete_failure), Toast.LENGTH_SHORT).show();
            }
        }else {
            CommonResponse commonResponse = JSON.parseObject(response, CommonResponse.class);
            // In the JSON branch, success requires IsSuccess to be true and ReturnCode to be "1".
            // Any other combination, or a null parse result, shows the failure toast.
            if ((commonResponse != null) && (true == commonResponse.IsSuccess) && ("1".equals(commonResponse.ReturnCode))) {
                Toast.makeText(this.activity.mContext, this.activity.getResources().getString(R.string.removed_successfully), Toast.LENGTH_SHORT).show();

                for(DynamicCircleEventUtil.TypesEntity.EventListsEntity eventListsEntity: this.activity.eventLists) {
                    if ((this.activity.pendingText != null) && (this.activity.pendingText.equals(eventListsEntity.XiangPianQiangID))) {
                        this.activity.eventLists.remove(eventListsEntity);
                        this.activity.adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }else{
                Toast.makeText(this.activity.mContext, this.activity.getResources().getString(R.string.delete_failure), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
