/*
 * Feeds a group chat ListView: each Message in the shared list is classified by its type field and
 * the infotype number inside its JSON content, then drawn with one of ten row layouts, five for
 * rows of type "3" and five for the rest. getItemViewType does the parsing and leaves its result
 * in the fields message, others and tempMsg, which getView reads straight after calling it for the
 * same position, so the two must stay paired. Row views report delete and collect actions back to
 * this adapter, which then updates the database, the list or the server through the helper
 * classes. isContinuePlayer walks the same list to flag the entry after a given message for
 * playback.
 */
package com.galvanix.ichat.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tornerio.service.HttpRequestService;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.component.ChatListView;
import com.galvanix.ichat.component.MyChatActivitiesItemView;
import com.galvanix.ichat.component.MyChatInvestigationOthersView;
import com.galvanix.ichat.component.MyChatInvestigationSelfView;
import com.galvanix.ichat.component.MyChatItemView;
import com.galvanix.ichat.component.MyChatMoveOthersView;
import com.galvanix.ichat.component.MyChatMoveSelfView;
import com.galvanix.ichat.component.MyChatNoticeItemView;
import com.galvanix.ichat.component.OthersChatItemView;
import com.galvanix.ichat.component.OthersChatNoticeItemView;
import com.galvanix.ichat.component.OthersMyChatActivitiesItemView;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.util.AppTools;
import com.galvanix.ichat.util.ChatTools;

import java.util.List;

/**
 * Implements both row callbacks so every row view built in getView can hand its delete and collect
 * actions back here.
 */
public class GroupChatAdapter extends BaseAdapter implements ChatListView.OnMessageDeleteListenter, ChatListView.OnMessageCollectListener {
    private int pages = 1;
    /**
     * Message the next getView binds, set by getItemViewType to either the list entry itself or a
     * clone whose content was rewritten for display.
     */
    private Message message = null;
    /**
     * Sender of the current type "3" row, parsed from the "user" object in its content; only that
     * branch assigns it, so on other rows it still holds an earlier row's value.
     */
    private Friend others;
    /**
     * Current user, read once when the adapter is built; own-side rows get it as their self
     * argument and isContinuePlayer compares senders against its account.
     */
    private User self = UserDBManager.getManager().getCurrentUser();
    /**
     * The unaltered list entry for the row last classified; the catch block falls back to it and
     * type 5 rows receive it alongside the display copy.
     */
    private Message tempMsg;
    /**
     * Input box handed to each of the other-side row views.
     */
    private EditText mEditText;
    /**
     * Shared service instance fetched in the constructor; setHandler forwards its handler to it.
     */
    private HttpRequestService mUploadThread;
    private Handler handler;
    protected Context context;
    protected List<Message> list;

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it show up after
     * notifyDataSetChanged.
     */
    public GroupChatAdapter(Context context, List<Message> list, EditText mEditText, int page) {
        this.context = context;
        this.mEditText = mEditText;
        this.pages = page;
        mUploadThread = HttpRequestService.getInstance();
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty rather than failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Message getItem(int position) {
        // Returns null only when the list is null; an out-of-range position still throws from
        // List.get.
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public int getViewTypeCount() {
        // Eleven slots cover the values 0 to 10 that getView switches on; getItemViewType itself
        // returns 0 to 9, all inside the range ListView needs for recycling by type.
        return 11;
    }

    /**
     * Classifies the row and, as a side effect, prepares what getView draws. For type "3",
     * infotype 0, 1, 2, 4 or 5 maps to 5, 6, 7, 8 or 9 and every other number to 5; otherwise the
     * same infotypes map to 0, 1, 2, 3 or 4 and the rest to 0. ListView also calls this while
     * recycling, which overwrites the fields, so getView must call it again for its own position
     * before reading them.
     */
    @Override
    public int getItemViewType(int position) {
        // Kept for the catch block and for type 5 rows, which receive the untouched entry.
        tempMsg = getItem(position);

        try {
            // Type "3" rows use the other-side layouts 5 to 9; a null type throws here and lands
            // in the catch.
            if (tempMsg.type.equals("3")) {
                try {
                    // Cloned up front so the content rewrites below change only the copy, not the
                    // stored entry.
                    message = (Message) tempMsg.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                // The content string is parsed afresh on each access; content that is not valid
                // JSON throws to the catch.
                others = JSON.parseObject(JSON.parseObject(tempMsg.content).getString("user"), Friend.class);
                // infotype is stored as a string; if it is absent or not a whole number, parseInt
                // throws and the catch draws the row as type 0.
                int infoType = Integer.parseInt(JSON.parseObject(tempMsg.content).getString("infotype"));
                switch (infoType) {
                    case 0:
                        // Text from others: the copy shows only the inner "content" string, e.g.
                        // {"infotype":"0","content":"hi"} gives the copy the content hi.
                        message.content = JSON.parseObject(tempMsg.content).getString("content");
                        return 5;

                    case 1:
                        // Types 6 to 9 leave the copy's content unchanged, still the full JSON
                        // text.
                        return 6;

                    case 2:
                        return 7;

                    case 4:
                        return 8;

                    case 5:
                        return 9;

                    case 70:
                        // The copy gets the whole object's JSON text with a suffix, e.g. infotype
                        // 70 yields the object text followed by ",infoType:70".
                        message.content = JSON.parseObject(tempMsg.content) + "," + "infoType:" + infoType;
                        return 5;
                    case 30:
                        // Inner content plus a suffix naming the number, e.g. content "hi" with
                        // infotype 30 becomes "hi,infoType:30".
                        message.content = JSON.parseObject(tempMsg.content).getString("content") + "," + "infoType:" + infoType;
                        return 5;
                    case 40:
                        message.content = JSON.parseObject(tempMsg.content).getString("content") + "," + "infoType:" + infoType;
                        return 5;
                    case 50:
                        message.content = JSON.parseObject(tempMsg.content).getString("content") + "," + "infoType:" + infoType;
                        return 5;
                    case 60:
                        message.content = JSON.parseObject(tempMsg.content).getString("content") + "," + "infoType:" + infoType;
                        return 5;
                    case 71:
                        message.content = JSON.parseObject(tempMsg.content) + "," + "infoType:" + infoType;
                        return 5;

                    case 110:
                        message.content = JSON.parseObject(tempMsg.content).getString("content") + "," + "infoType:" + infoType;
                        return 5;

                    case 120:
                        message.content = JSON.parseObject(tempMsg.content).getString("content") + "," + "infoType:" + infoType;
                        return 5;
                }
                // Unlisted infotypes still use the others' text layout, with the copy's content
                // unmodified.
                return 5;
            } else {
                // Here the list entry itself is shown; the types whose content is rewritten for
                // display take a clone first, so the stored entry keeps its JSON for the next call.
                message = tempMsg;

                // Own rows map infotype 0, 1, 2, 4 and 5 onto layouts 0 to 4 and draw the entry
                // itself.
                int infoType = Integer.parseInt(JSON.parseObject(message.content).getString("infotype"));
                switch (infoType) {
                    case 0:
                        return 0;
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                    case 4:
                        return 3;
                    case 5:
                        return 4;

                    case 70:
                        // Unlike the type "3" branch, a clone failure here reaches the outer
                        // catch, and the row is then drawn as stored.
                        message = (Message) tempMsg.clone();
                        message.content = JSON.parseObject(tempMsg.content) + "," + "infoType:" + infoType;
                        return 0;
                    case 71:
                        message = (Message) tempMsg.clone();
                        message.content = JSON.parseObject(tempMsg.content) + "," + "infoType:" + infoType;
                        return 0;
                    // 110 and 120 use the text layout without a rewrite, so the view receives the
                    // raw JSON content.
                    case 110:
                        return 0;
                    case 30:
                        message = (Message) tempMsg.clone();
                        message.content = JSON.parseObject(tempMsg.content).getString("content") + "," + "infoType:" + infoType;
                        return 0;
                    case 120:
                        return 0;
                    case 40:
                        message = (Message) tempMsg.clone();
                        message.content = JSON.parseObject(tempMsg.content).getString("content") + "," + "infoType:" + infoType;
                        return 0;
                    case 50:
                        message = (Message) tempMsg.clone();
                        message.content = JSON.parseObject(tempMsg.content).getString("content") + "," + "infoType:" + infoType;
                        return 0;
                    case 60:
                        message = (Message) tempMsg.clone();
                        message.content = JSON.parseObject(tempMsg.content).getString("content") + "," + "infoType:" + infoType;
                        return 0;
                }
                // Any other infotype also uses layout 0 with the entry unchanged.
                return 0;
            }
        } catch (Exception e) {
            // Any parse or lookup failure renders this row's own message, as stored, as type 0.
            message = tempMsg;
            e.printStackTrace();
        }

        // Reached only after the catch, so a row that cannot be classified is drawn as an own text
        // row.
        return 0;
    }

    /**
     * Returns the adapter's own list reference, so edits through it affect the rows after
     * notifyDataSetChanged.
     */
    public List<Message> getList() {
        return list;
    }

    /**
     * Every branch inflates its layout only when convertView is null and otherwise reuses the
     * holder from its tag; ListView hands back only views created for the same type, which keeps
     * each cast valid. Each row is then bound to message, given this adapter as its delete and
     * collect listener, and shown a time label when message.isShowTime() is true.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // 聊天Item类型
        int listNodeType = getItemViewType(position);

        // The branches read message, others and tempMsg as set by the call just above; reading
        // them before it would bind another row's data.
        switch (listNodeType) {
            // getItemViewType does not produce 10; for it the recycled view, possibly null, is
            // returned as is.
            case 10:
                return convertView;
            case 0:
            {
                ViewHolder hold;
                // A fresh view gets a holder in its tag so later reuse skips the findViewById
                // lookups.
                if (convertView == null) {
                    hold = new ViewHolder();
                    // Inflated with a null parent, so the root's layout parameters from the XML
                    // are not applied.
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_my, null);
                    hold.myChatItemView = (MyChatItemView) convertView.findViewById(R.id.mychatview);
                    hold.datetime = (TextView) convertView.findViewById(R.id.datetime1);
                    convertView.setTag(hold);
                } else {
                    // The cast holds because a view reused here was built by this same branch.
                    hold = (ViewHolder) convertView.getTag();
                }
                // 聊天窗口 个人Item 样式
                Logger.debug("msg", ">>>>>>>>>>position====" + position + ">>>>>>===" + message.createTime);
                // Own-side views get self and a null friend, the reverse of the other-side rows,
                // which get null and others.
                hold.myChatItemView.initMessage(message, self, null, false);
                hold.myChatItemView.setOnMessageDeleteListenter(this);
                hold.myChatItemView.setOnMessageCollectListener(this);
                // 时间
                if (message.isShowTime()) {
                    // createTime must be a decimal long string; anything else makes parseLong
                    // throw out of getView, since nothing here catches it.
                    hold.datetime.setText(AppTools.getMessageDataTime(Long.parseLong(message.createTime)));
                    hold.datetime.setVisibility(View.VISIBLE);

                } else {
                    hold.datetime.setVisibility(View.GONE);
                }
            }
            break;
            case 1:// 个人
            {
                ViewHolder_move hold;

                if (convertView == null) {
                    hold = new ViewHolder_move();
                    convertView = LayoutInflater.from(context).inflate(R.layout.group_move_item_self, null);
                    hold.mMyChatMoveItemView = (MyChatMoveSelfView) convertView.findViewById(R.id.group_activites_item_self);
                    hold.datetime = (TextView) convertView.findViewById(R.id.datetime1);
                    convertView.setTag(hold);
                } else {
                    hold = (ViewHolder_move) convertView.getTag();
                }
                // 聊天窗口 个人Item 样式
                hold.mMyChatMoveItemView.initMessage(message, self, null);
                hold.mMyChatMoveItemView.setOnMessageDeleteListenter(this);
                hold.mMyChatMoveItemView.setOnMessageCollectListener(this);
                // 时间
                if (message.isShowTime()) {
                    hold.datetime.setText(AppTools.getMessageDataTime(Long.parseLong(message.createTime)));
                    hold.datetime.setVisibility(View.VISIBLE);

                } else {
                    hold.datetime.setVisibility(View.GONE);
                }

            }
            break;
            case 2:// 个人
            {
                ViewHolder_activies hold;

                if (convertView == null) {
                    hold = new ViewHolder_activies();
                    convertView = LayoutInflater.from(context).inflate(R.layout.group_activites_item_self, null);
                    hold.mMyChatActivitiesItemView = (MyChatActivitiesItemView) convertView.findViewById(R.id.group_activites_item_self);
                    hold.datetime = (TextView) convertView.findViewById(R.id.datetime1);
                    convertView.setTag(hold);
                } else {
                    hold = (ViewHolder_activies) convertView.getTag();
                }
                // 聊天窗口 个人Item 样式
                hold.mMyChatActivitiesItemView.initMessage(message, self, null);
                hold.mMyChatActivitiesItemView.setOnMessageDeleteListenter(this);
                hold.mMyChatActivitiesItemView.setOnMessageCollectListener(this);
                // 时间
                if (message.isShowTime()) {
                    hold.datetime.setText(AppTools.getMessageDataTime(Long.parseLong(message.createTime)));
                    hold.datetime.setVisibility(View.VISIBLE);

                } else {
                    hold.datetime.setVisibility(View.GONE);
                }
            }
            break;
            case 3:// 通知
            {
                ViewHolder_notice hold;
                if (convertView == null) {
                    hold = new ViewHolder_notice();
                    convertView = LayoutInflater.from(context).inflate(R.layout.group_notice_item, null);
                    hold.mMyChatNoticeItemView = (MyChatNoticeItemView) convertView.findViewById(R.id.mychatnoticeitemview1);
                    hold.datetime = (TextView) convertView.findViewById(R.id.datetime1);
                    convertView.setTag(hold);
                } else {
                    hold = (ViewHolder_notice) convertView.getTag();
                }
                // 聊天窗口 个人Item 样式
                hold.mMyChatNoticeItemView.initMessage(message, self, null);
                hold.mMyChatNoticeItemView.setOnMessageDeleteListenter(this);
                hold.mMyChatNoticeItemView.setOnMessageCollectListener(this);
                // 时间
                if (message.isShowTime()) {
                    hold.datetime.setText(AppTools.getMessageDataTime(Long.parseLong(message.createTime)));
                    hold.datetime.setVisibility(View.VISIBLE);

                } else {
                    hold.datetime.setVisibility(View.GONE);
                }
            }
            break;
            case 4: {
                ViewHolder_investigation hold;
                if (convertView == null) {
                    hold = new ViewHolder_investigation();
                    convertView = LayoutInflater.from(context).inflate(R.layout.group_investigation_item_self, null);
                    hold.mMyChatInvestigationItemView = (MyChatInvestigationSelfView) convertView.findViewById(R.id.group_activites_item_self);
                    hold.datetime = (TextView) convertView.findViewById(R.id.datetime1);
                    convertView.setTag(hold);
                } else {
                    hold = (ViewHolder_investigation) convertView.getTag();
                }
                // 聊天窗口 个人Item 样式
                hold.mMyChatInvestigationItemView.initMessage(message, self, null);
                hold.mMyChatInvestigationItemView.setOnMessageDeleteListenter(this);
                hold.mMyChatInvestigationItemView.setOnMessageCollectListener(this);
                // 时间
                if (message.isShowTime()) {
                    hold.datetime.setText(AppTools.getMessageDataTime(Long.parseLong(message.createTime)));
                    hold.datetime.setVisibility(View.VISIBLE);

                } else {
                    hold.datetime.setVisibility(View.GONE);
                }
            }
            break;
            case 5: {
                ViewHolder1 hold;

                if (convertView == null) {
                    hold = new ViewHolder1();
                    // This layout's time label is datetime2, unlike datetime1 in every other
                    // branch.
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_group_chat_others, null);
                    hold.othersChatItemView = (OthersChatItemView) convertView.findViewById(R.id.otherchatview);
                    hold.datetime = (TextView) convertView.findViewById(R.id.datetime2);
                    convertView.setTag(hold);
                } else {
                    hold = (ViewHolder1) convertView.getTag();
                }
                // Gets both the display copy and the untouched entry tempMsg, plus the sender
                // parsed into others and this adapter itself.
                hold.othersChatItemView.initMessage(message, null, others, mEditText, tempMsg, false, this);
                hold.othersChatItemView.setOnMessageDeleteListenter(this);
                hold.othersChatItemView.setOnMessageCollectListener(this);
                // 时间
                if (message.isShowTime()) {
                    hold.datetime.setText(AppTools.getMessageDataTime(Long.parseLong(message.createTime)));
                    hold.datetime.setVisibility(View.VISIBLE);

                } else {
                    hold.datetime.setVisibility(View.GONE);
                }
            }
            break;

            case 6: {
                ViewHolder_move1 hold;

                if (convertView == null) {

                    hold = new ViewHolder_move1();
                    convertView = LayoutInflater.from(context).inflate(R.layout.group_move_item_other, null);
                    hold.mMyChatMoveOthersView = (MyChatMoveOthersView) convertView.findViewById(R.id.group_activites_item_others);
                    hold.datetime = (TextView) convertView.findViewById(R.id.datetime1);
                    convertView.setTag(hold);
                } else {
                    hold = (ViewHolder_move1) convertView.getTag();
                }
                // Other-side views for types 6 to 9 get the sender from others and the shared
                // input box.
                hold.mMyChatMoveOthersView.initMessage(message, null, others, mEditText);
                hold.mMyChatMoveOthersView.setOnMessageDeleteListenter(this);
                hold.mMyChatMoveOthersView.setOnMessageCollectListener(this);
                // 时间
                if (message.isShowTime()) {
                    hold.datetime.setText(AppTools.getMessageDataTime(Long.parseLong(message.createTime)));
                    hold.datetime.setVisibility(View.VISIBLE);

                } else {
                    hold.datetime.setVisibility(View.GONE);
                }

            }
            break;
            case 7: {
                ViewHolder_activies1 hold;

                if (convertView == null) {
                    hold = new ViewHolder_activies1();
                    convertView = LayoutInflater.from(context).inflate(R.layout.group_activites_item_other, null);
                    hold.othersMyChatActivityesItemView = (OthersMyChatActivitiesItemView) convertView.findViewById(R.id.group_activites_item_self);
                    hold.datetime = (TextView) convertView.findViewById(R.id.datetime1);
                    convertView.setTag(hold);
                } else {
                    hold = (ViewHolder_activies1) convertView.getTag();
                }
                hold.othersMyChatActivityesItemView.initMessage(message, null, others, mEditText);
                hold.othersMyChatActivityesItemView.setOnMessageDeleteListenter(this);
                hold.othersMyChatActivityesItemView.setOnMessageCollectListener(this);
                // 时间
                if (message.isShowTime()) {
                    hold.datetime.setText(AppTools.getMessageDataTime(Long.parseLong(message.createTime)));
                    hold.datetime.setVisibility(View.VISIBLE);

                } else {
                    hold.datetime.setVisibility(View.GONE);
                }
            }
            break;
            case 8: {
                ViewHolder_notice1 hold;
                if (convertView == null) {
                    hold = new ViewHolder_notice1();
                    convertView = LayoutInflater.from(context).inflate(R.layout.group_notice_item_others, null);
                    hold.mOtehrsChatNoticeItemView = (OthersChatNoticeItemView) convertView.findViewById(R.id.otherchatnoticeitemview);
                    hold.datetime = (TextView) convertView.findViewById(R.id.datetime1);
                    convertView.setTag(hold);
                } else {
                    hold = (ViewHolder_notice1) convertView.getTag();
                }
                hold.mOtehrsChatNoticeItemView.initMessage(message, null, others, mEditText);
                hold.mOtehrsChatNoticeItemView.setOnMessageDeleteListenter(this);
                hold.mOtehrsChatNoticeItemView.setOnMessageCollectListener(this);
                // 时间
                if (message.isShowTime()) {
                    hold.datetime.setText(AppTools.getMessageDataTime(Long.parseLong(message.createTime)));
                    hold.datetime.setVisibility(View.VISIBLE);

                } else {
                    hold.datetime.setVisibility(View.GONE);
                }

            }
            break;
            case 9: {
                ViewHolder_investigation1 hold;
                if (convertView == null) {
                    hold = new ViewHolder_investigation1();
                    convertView = LayoutInflater.from(context).inflate(R.layout.group_investigation_item_other, null);
                    hold.othersMyChatInvestigationItemView = (MyChatInvestigationOthersView) convertView.findViewById(R.id.group_investigation_item_others);
                    hold.datetime = (TextView) convertView.findViewById(R.id.datetime1);
                    convertView.setTag(hold);
                } else {
                    hold = (ViewHolder_investigation1) convertView.getTag();
                }

                hold.othersMyChatInvestigationItemView.initMessage(message, null, others, mEditText);
                hold.othersMyChatInvestigationItemView.setOnMessageDeleteListenter(this);
                hold.othersMyChatInvestigationItemView.setOnMessageCollectListener(this);
                // 时间
                if (message.isShowTime()) {
                    hold.datetime.setText(AppTools.getMessageDataTime(Long.parseLong(message.createTime)));
                    hold.datetime.setVisibility(View.VISIBLE);

                } else {
                    hold.datetime.setVisibility(View.GONE);
                }
            }
            break;
            // Any value outside 0 to 10 gets a hidden placeholder row, inflated anew each time
            // with no holder.
            default: {
                convertView = LayoutInflater.from(context).inflate(R.layout.cash_item_layout, null);
                convertView.setVisibility(View.GONE);
            }
            break;

        }
        return convertView;
    }

    /**
     * Picks the collect kind from the content: infotypes 1, 2, 4 and 5 are sent as kind "8" with
     * the poster's id, content without the infotype key and infotypes 0 and 35 as kind "6", and
     * every other infotype is dropped. The message may be a display copy from getItemViewType; a
     * copy whose content became "hi,infoType:30" lacks the lowercase key, so it goes straight to
     * kind "6".
     */
    @Override
    public void onCollect(Message message) {
        // 文本消息 过滤
        if (message.content.contains("infotype")) {
            // Stays -1 when parsing fails, which the default branch treats as not collectable.
            int infoType = -1;
            try {
                // The substring test above is only a filter; text that mentions infotype but is
                // not JSON ends up here with -1.
                infoType = Integer.parseInt(JSON.parseObject(message.content).getString("infotype"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            switch (infoType) {
                case 1:
                    // Writes the poster's UsercustomerId onto the passed message itself before
                    // uploading it.
                    message.usercustomerid = JSON.parseObject(JSON.parseObject(message.content).getString("user"))
                            .getString("UsercustomerId");
                    // Kind "8" serves all four structured infotypes; the return skips the generic
                    // upload below.
                    ChatTools.collectToServer("8", message,
                            context);
                    return;
                case 2:
                    message.usercustomerid = JSON.parseObject(JSON.parseObject(message.content).getString("user"))
                            .getString("UsercustomerId");
                    ChatTools.collectToServer("8", message,
                            context);
                    return;

                case 4:
                    message.usercustomerid = JSON.parseObject(JSON.parseObject(message.content).getString("user"))
                            .getString("UsercustomerId");
                    ChatTools.collectToServer("8", message,
                            context);
                    return;
                case 5:
                    message.usercustomerid = JSON.parseObject(JSON.parseObject(message.content).getString("user"))
                            .getString("UsercustomerId");
                    ChatTools.collectToServer("8", message,
                            context);
                    return;
                // 0 and 35 break out so they are uploaded like plain text below.
                case 0:
                case 35:
                    break;
                default:
                    // other custom types are not collected
                    return;

            }

        }

        // Reached by content without the infotype substring and by infotypes 0 and 35.
        ChatTools.collectToServer("6", message, context);

    }

    /**
     * Removes the message from the database first, then from the list, then redraws.
     */
    @Override
    public void onDelete(Message delmsg) {

        // 删除数据库里的数据
        MessageDBManager.getManager().deleteById(delmsg.gid);
        // Rows of type "3", and own rows whose content was rewritten, were rendered from clones, so
        // the callback may carry a copy rather than the list entry. A copy is matched by gid.
        if (!list.contains(delmsg)) {
            // Size is read once, and the loop stops at the first removal, so the shrinking list
            // never shifts an index it still visits.
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Only the first entry with that gid goes; if none matches, the list stays as it
                // is, though the database row is still deleted and the adapter still redraws.
                if (list.get(i).gid.equals(delmsg.gid)) {
                    list.remove(i);
                    break;
                }
            }
        } else {
            list.remove(delmsg);
        }
        notifyDataSetChanged();
    }

    /**
     * Holder for own text rows of type 0: the item view and its time label.
     */
    private static class ViewHolder {
        TextView datetime;
        MyChatItemView myChatItemView;
    }

    /**
     * The holders for types 1 to 4 and 6 to 9 follow the same pattern, one per layout.
     */
    private static class ViewHolder_move {
        private MyChatMoveSelfView mMyChatMoveItemView;
        TextView datetime;

    }

    private static class ViewHolder_move1 {
        private MyChatMoveOthersView mMyChatMoveOthersView;
        TextView datetime;

    }

    private static class ViewHolder_activies1 {
        private OthersMyChatActivitiesItemView othersMyChatActivityesItemView;
        TextView datetime;
    }

    private static class ViewHolder_activies {
        private MyChatActivitiesItemView mMyChatActivitiesItemView;
        TextView datetime;

    }

    private static class ViewHolder_notice {
        private MyChatNoticeItemView mMyChatNoticeItemView;
        TextView datetime;

    }

    private static class ViewHolder_notice1 {
        private OthersChatNoticeItemView mOtehrsChatNoticeItemView;
        TextView datetime;

    }

    private static class ViewHolder_investigation {
        private MyChatInvestigationSelfView mMyChatInvestigationItemView;
        TextView datetime;

    }

    private static class ViewHolder_investigation1 {
        private MyChatInvestigationOthersView othersMyChatInvestigationItemView;
        TextView datetime;

    }

    private static class ViewHolder1 {
        TextView datetime;
        OthersChatItemView othersChatItemView;
    }


    /**
     * Swaps the list reference without redrawing; call notifyDataSetChanged afterwards to show the
     * new list.
     */
    public void setList(List<Message> list) {
        this.list = list;
    }

    /**
     * Stores the handler and also sets it on the shared HttpRequestService instance, skipped when
     * getInstance gave null.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
        if (mUploadThread != null) {
            mUploadThread.setHandler(handler);
        }
    }


    /**
     * 设置是否继续播放uri的下一条音频
     *
     * @param message
     */


    public void isContinuePlayer(Message message) {


        // Holds the entry right after the one matching message's gid; if several entries share the
        // gid, the last match wins.
        Message preMessage = null;
        // Stops one short of the end because the last entry has no successor; an empty list gives
        // a bound of -1 and skips the loop.
        for (int i = 0; i < list.size() - 1; i++) {

            if (message.gid.equals(list.get(i).gid)) {
                preMessage = list.get(i + 1);
            }
            // Every entry but the last gets voiceStatus -1, whether or not it matched.
            list.get(i).voiceStatus = -1;
        }
        // Only a following entry with fileType "2", a status other than "2" and a sender other
        // than the current user is set to 1. Example: for list A, B, C and message A, where B
        // meets those tests, A and B get -1 first, then B gets 1, and C is untouched.
        if (preMessage != null && "2".equals(preMessage.fileType)) {
            if (!"2".equals(preMessage.status)) {
                if (!preMessage.sender.equals(self.account)) {
                    preMessage.voiceStatus = 1;
                    // Redraws only in this case; the -1 resets alone wait for the next refresh.
                    notifyDataSetChanged();
                }
            }
        }
    }
}
