/*
 * Click handler for a collected item that copies its content, type, head image and nickname into a
 * new Message. It then starts CollectDetailActivity from the owning adapter's context, passing
 * that message under "collect_msg" and the item's update time under "collect_time".
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.response.OtherCollectResponse;
import com.galvanix.ichat.activity.CollectDetailActivity;
import com.galvanix.ichat.bean.Message;

/*
* 收藏item内容点击事件
*
* */
class CollectDetailClickListener implements View.OnClickListener{
    /**
     * The adapter supplies the context used both to build the Intent and to start the activity.
     */
    final OtherCollectAdapter host;
    final OtherCollectResponse response;

    CollectDetailClickListener(OtherCollectAdapter host, OtherCollectResponse response) {
        this.host = host;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        Message message = new Message();

        Intent intent = new Intent(host.context, CollectDetailActivity.class);
        message.content = response.getInfoContent();
        message.type = response.getInfoType();
        message.headimg = response.getHeadImg();
        message.niname = response.getNiName();

        intent.putExtra("collect_msg",message);
        intent.putExtra("collect_time",response.getUpdateTime());
        host.context.startActivity(intent);
    }


}
