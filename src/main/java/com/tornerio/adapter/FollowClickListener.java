/*
 * Click handler for a group member row that only posts a message to the adapter's handler. A
 * member whose IsGuanZhued value trims to "1" yields code 5544 with no row data. Any other member
 * yields code 4455, with the row position in arg1 and 1 in arg2.
 */
package com.tornerio.adapter;

import android.os.Message;
import android.view.View;

import com.tornerio.utils.Logger;

import java.util.Map;

class FollowClickListener implements View.OnClickListener
{
    final GroupMemberAdapter adapter;
    final int position;
    final Map member;

    FollowClickListener(GroupMemberAdapter adapter, Map member, int position)
    {
        this.adapter = adapter;
        this.member = member;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        Message message;

        // A missing IsGuanZhued entry falls to the else branch, so it is treated the same as any
        // value other than "1".
        if (this.member.get("IsGuanZhued") != null && ((String)this.member.get("IsGuanZhued")).trim( ).equals("1"))
        {
            Logger.log("Avery", "已经关注");
            message = this.adapter.handler.obtainMessage( );
            message.what = 5544;
        }

        else
        {
            Logger.log("Avery", "还没关注,添加关注");
            message = this.adapter.handler.obtainMessage( );
            message.what = 4455;
            message.arg1 = this.position;
            message.arg2 = 1;
        }

        // sendToTarget delivers to the handler the message was obtained from, so each click posts
        // exactly one message.
        message.sendToTarget( );
    }
}
