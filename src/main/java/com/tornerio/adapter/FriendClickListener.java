/*
 * Click handler for a group member row that reports friend state through the adapter's handler. A
 * member whose IsFriend value trims to "1" yields code 5544. Otherwise the member is marked as a
 * friend in its map and code 10000 is posted with the row position in arg1.
 */
package com.tornerio.adapter;

import android.os.Message;
import android.view.View;

import com.tornerio.utils.Logger;

import java.util.Map;

class FriendClickListener implements View.OnClickListener
{
    final GroupMemberAdapter adapter;
    final int position;
    final Map member;

    FriendClickListener(GroupMemberAdapter adapter, Map member, int position)
    {
        this.adapter = adapter;
        this.member = member;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        Message message;

        if (this.member.get("IsFriend") != null && ((String)this.member.get("IsFriend")).trim( ).equals("1"))
        {
            Logger.log("Avery", "已是好友");
            message = this.adapter.handler.obtainMessage( );
            message.what = 5544;
        }

        else
        {
            Logger.log("Avery", "还不是好友");
            // The map is updated before the message is sent, so a second click on the same row
            // takes the first branch and posts 5544 rather than another 10000.
            this.member.put("IsFriend", "1");
            message = this.adapter.handler.obtainMessage(10000);
            message.arg1 = this.position;
        }

        message.sendToTarget( );
    }
}
