/*
 * Relays events from the CIM push connection to the rest of the app and posts system notifications
 * for incoming messages. Connection, send, reply and network callbacks are forwarded to each
 * listener in CIMConnectorManager's list. An incoming message is converted to the app's Message,
 * acknowledged with a "reply_ack" SentBody, and stored in the message or friend-request table. It
 * is then passed to CustomMessageHandlerFactory and the listeners. While the app is in the
 * background, showNotify also builds a notification, and it reads the infoType and strTitle that
 * onMessageReceived sets, so it relies on being called after that parse.
 */
package com.galvanix.ichat.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tornerio.ui.MessageFragment;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.BadgeUtil;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.cim.client.android.CIMConnectorManager;
import com.galvanix.cim.client.android.CIMConnectorService;
import com.galvanix.cim.client.android.CIMEnventListenerReceiver;
import com.galvanix.cim.nio.mutual.ReplyBody;
import com.galvanix.cim.nio.mutual.SentBody;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.activity.GroupMessageActivity;
import com.galvanix.ichat.activity.NewFriendActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.RequestMessage;
import com.galvanix.ichat.db.ConfigDBManager;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.RequestMessageDBManager;
import com.galvanix.ichat.message.handler.CustomMessageHandlerFactory;
import com.galvanix.ichat.message.parser.MessageParser;
import com.galvanix.ichat.message.parser.MessageParserFactory;
import com.galvanix.ichat.util.MessageUtil;
import com.galvanix.ichat.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * The instance fields carry per-message state from onMessageReceived into showNotify, so
 * onMessageReceived resets them before each parse.
 */
public final class CIMMessageBroadcastReceiver extends CIMEnventListenerReceiver {
    private NotificationManager notificationManager;

    Context ctx;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String userAccount;
    /**
     * The default "1" does not end in "80", so a message whose content is not parsed as JSON still
     * reaches the handlers, the listeners and the notification.
     */
    private String infoType = "1";
    /**
     * Holds the "NewsTitle" of the current message's JSON content and is null otherwise; when
     * non-empty, the default branch of showNotify shows it instead of the message body.
     */
    private String strTitle;
    private String mGroupId;

    /**
     * Builds one alternation regex over every emoticon key, each quoted so brackets and other
     * metacharacters match literally; keys "[a]" and ":)" give "(\Q[a]\E|\Q:)\E)". With an empty
     * key list the only character '(' becomes ')', and compiling that throws, which replace
     * catches.
     */
    private Pattern buildPattern() {
        StringBuilder patternString = new StringBuilder(MChatApplication.emoticonKeyList.size() * 3);
        patternString.append('(');
        for (int i = 0; i < MChatApplication.emoticonKeyList.size(); i++) {
            patternString.append(Pattern.quote(MChatApplication.emoticonKeyList.get(i)));
            patternString.append('|');
        }
        // Swaps the trailing '|' left by the loop for the closing parenthesis.
        patternString.replace(patternString.length() - 1, patternString.length(), ")");
        return Pattern.compile(patternString.toString());
    }

    /**
     * Replaces every emoticon key in the text with the "[表情]" placeholder, for use in notification
     * text.
     */
    private CharSequence replace(CharSequence text) {
        try {
            StringBuilder builder = new StringBuilder(text);
            Pattern pattern = buildPattern();
            Matcher matcher = pattern.matcher(text);

            // Matches are found in the unchanged text while edits go into builder, so each
            // position is shifted left by ii, one character per earlier replacement.
            int ii = 0;
            while (matcher.find()) {
                builder.replace(matcher.start() - ii, matcher.end() - ii, "[表情]");
                ii++;
            }
            return builder;
        } catch (Exception e) {
            // Any failure, including a pattern that does not compile, returns the input unchanged.
            return text;
        }
    }

    private void showNotify(Context context, Message message) {

        // Group messages (type "3") stay silent when the config table stores "1" under "ignore"
        // plus the sender.
        if (message.type.equals("3")
                && ("1".equals(ConfigDBManager.getManager().queryValue("ignore" + message.sender)))) {
            return;
        }
        // Types without a parser get no notification; the same parser decodes the content at the
        // next step.
        MessageParser messageParser = MessageParserFactory.getFactory().getMessageParser(message.type);
        if (messageParser == null) {
            return;
        }


        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Overwrites the content of the passed message with the decoded text, placeholders in
        // place of emoticons, so every branch below reads the decoded form.
        message.content = this.replace(messageParser.decodeContentToString(message)).toString();
        // The display name comes from the friend lookup and falls back to the raw sender id when
        // it is null or blank.
        String alias = CommonUtils.getFriendMotto(message.usercustomerid, message.niname);
        if (alias == null || alias.trim().length() == 0) {
            alias = message.sender;
        }
        String bodyText = "";

        bodyText = alias + ": " + message.content;

        Intent intent;

        // Type "100" and type "8" open NewFriendActivity with different "type" extras, type "3"
        // opens the group chat using the sender as group id, and any other type opens a one-to-one
        // chat.
        if (message.type.equals("100")) {
            intent = new Intent(context, NewFriendActivity.class);
            intent.putExtra("type", "notificationIntent");
        } else if (message.type.equals("8")) {
            intent = new Intent(context, NewFriendActivity.class);
            intent.putExtra("type", "8");
        } else if (message.type.equals("3")) {
            intent = new Intent(context, GroupMessageActivity.class);
            intent.putExtra("GroupID", message.sender);
            intent.putExtra("GroupName", message.niname);
            intent.putExtra("title", message.title);

            intent.putExtra("GroupImageUrl", message.headimg);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent(context, ChatFriendMessageActivity.class);

            intent.putExtra("othersId", message.sender);
            intent.putExtra("othersName", message.niname);
            intent.putExtra("UserCustomerId", message.usercustomerid);
            intent.putExtra("headimg", message.headimg);
            intent.putExtra("type", message.type);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The request code is fixed at 1, so intents for the same activity share one
        // PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with those of the newest
        // message.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // 创建 NotificationCompat.Builder 对象
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // 点击通知后自动清除
        builder.setAutoCancel(true);
        // 设置通知时间
        builder.setWhen(Long.valueOf(message.createTime));

        // 设置小图标
        builder.setSmallIcon(R.drawable.icon_168);

        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_168));
        builder.setFullScreenIntent(pendingIntent, false);
        String mContent = message.content;

        Logger.log("ddddddddddddd", "notification message = " + message.toString());

        // The branches test the content markers 30, 40, 50 and 60 in turn, then type "8", then
        // type "2" by fileType, and the first match wins. A JSON branch that fails to parse only
        // prints the stack trace, so the ticker and text stay unset.
        if (mContent != null && mContent.contains(",infoType:30")) {
            try {

                com.alibaba.fastjson.JSONObject mObject = JSON.parseObject(mContent);
                // A missing "usercustomerid" makes getString return null, and the equals call then
                // throws, which the catch below absorbs.
                if (mObject.getString("usercustomerid").equals(CurrentUser.getInstance().userCustomerId)) {


                    builder.setTicker(alias + ": " + context.getString(R.string.welcome_add_circle_to_chat));
                    builder.setContentTitle(alias).setContentText(context.getString(R.string.welcome_add_circle_to_chat));
                } else {

                    String mName = StringUtils.isEmpty(mObject.getString("niname")) ? mObject.getString("usercustomername") : mObject.getString("niname");

                    builder.setTicker(alias + ": " + context.getString(R.string.welcome_add_circle_to_chat));
                    builder.setContentTitle(alias).setContentText(context.getString(R.string.welcome_add_circle_to_chat));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mContent != null && mContent.contains(",infoType:40")) {
            try {
                // 我退出圈子
                com.alibaba.fastjson.JSONObject mObject = JSON.parseObject(mContent);

                // The name falls back to "usercustomername" when "niname" is empty.
                String mName = StringUtils.isEmpty(mObject.getString("niname")) ? mObject.getString("usercustomername") : mObject.getString("niname");
                String mCircle = mObject.getString("groupName");

                builder.setTicker(alias + ": " + context.getString(R.string.me_exit_circle, mName));
                // Only the content text appends the circle name after the formatted string; the
                // ticker omits it.
                builder.setContentTitle(alias).setContentText(context.getString(R.string.me_exit_circle, mName) + mCircle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mContent != null && mContent.contains(",infoType:50")) {
            // 别人退出圈子
            String mContentString = mContent.substring(mContent.indexOf("{"), mContent.lastIndexOf("}") + 1);
            try {

                // Parses only the span from the first '{' to the last '}', so text around the
                // object is dropped; for example 'x{"a":1},infoType:50' yields '{"a":1}'.
                org.json.JSONObject mObject = new org.json.JSONObject(mContentString);

                // optString gives "" for a missing "niname", and getString then throws
                // JSONException when "usercustomername" is also missing.
                String mName = StringUtils.isEmpty(mObject.optString("niname")) ? mObject.getString("usercustomername") : mObject.optString("niname");
                builder.setTicker(alias + ": " + context.getString(R.string.b_group_exit, mName));
                builder.setContentTitle(alias).setContentText(context.getString(R.string.b_group_exit, mName));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (mContent != null && mContent.contains(",infoType:60")) {

            String mContentString = "";

            // For example '{"user":...},infoType:60' is cut at its last comma to '{"user":...}',
            // while content already ending in '}' is parsed as is.
            if (!mContent.endsWith("}")) {
                //去除最后面的, 因为是非标准的json格式,所以进行了处理
                mContentString = mContent.substring(0, mContent.lastIndexOf(","));
            } else {
                //标准json格式
                mContentString = mContent;
            }
            try {

                //邀请好友进入当前圈子
                com.alibaba.fastjson.JSONObject mObject = JSON.parseObject(mContentString);
                // "user" and "content" hold JSON text nested as strings, so each is parsed again
                // to read the inviter's name and the circle's niname.
                String who = JSON.parseObject(mObject.getString("user")).getString("name");

                String mCircleNiname = JSON.parseObject(mObject.getString("content")).getString("niname");

                // Uses the two-name message when the circle niname is present and differs from the
                // inviter, and the one-name message otherwise.
                if (mCircleNiname != null && !mCircleNiname.equals(who)) {

                    builder.setTicker(alias + ": " + context.getString(R.string.invite_join_this_circle2, who, mCircleNiname));
                    builder.setContentTitle(alias).setContentText(context.getString(R.string.invite_join_this_circle2, who, mCircleNiname));
                } else {
                    builder.setTicker(alias + ": " + context.getString(R.string.invite_join_this_circle, who));
                    builder.setContentTitle(alias).setContentText(context.getString(R.string.invite_join_this_circle, who));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mContent != null && message.type.equals("8")) {
            try {
                // 我发起加入圈子的申请
                com.alibaba.fastjson.JSONObject mObject = JSON.parseObject(mContent);

                String mName = StringUtils.isEmpty(mObject.getString("niname")) ? mObject.getString("usercustomername") : mObject.getString("niname");

                String mCircle = mObject.getString("groupName");
                builder.setTicker(alias + ": " + context.getString(R.string.me_apply_circle, mName));
                builder.setContentTitle(alias).setContentText(context.getString(R.string.me_apply_circle, mName) + mCircle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (message.type.equals("2") && message.fileType.equals("20")) {// 别人浏览的产品

            try {
                // fileType "20" reports a product view: the text joins "niName" and
                // "ShangQingTitle", and the ticker shows only the product title.
                org.json.JSONObject mObject = new org.json.JSONObject(mContent);

                String mName = mObject.optString("niName");

                String mProductName = mObject.optString("ShangQingTitle");

                StringBuilder mBuilder = new StringBuilder(mName);
                mBuilder.append("浏览了您发布的产品----").append(mProductName);

                builder.setTicker(mProductName);
                builder.setContentTitle(alias).setContentText(mBuilder);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (message.type.equals("2") && message.fileType.equals("30")) {

            try {
                // fileType "30" shows the "checkmemo" field as both ticker and text.
                org.json.JSONObject mObject = new org.json.JSONObject(mContent);

                String mCanKao = mObject.optString("checkmemo");


                builder.setTicker(mCanKao);
                builder.setContentTitle(alias).setContentText(mCanKao);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (message.type.equals("2") && ("28".equals(message.fileType) || "27".equals(message.fileType) || "29".equals(message.fileType))) {
            // Fixed texts: fileTypes "27" and "29" announce purchase information, and "28"
            // announces a quote.
            String mCanKao = "";
            if ("27".equals(message.fileType) || "29".equals(message.fileType)) {
                mCanKao = "您收到一条采购信息，点击查看";
            } else {
                mCanKao = "您收到一条报价信息，点击查看";
            }

            builder.setTicker(mCanKao);
            builder.setContentTitle(alias).setContentText(mCanKao);


        } else if (message.type.equals("2") && ("32".equals(message.fileType) || "33".equals(message.fileType) || "34".equals(message.fileType) || "35".equals(message.fileType) || "36".equals(message.fileType))) {

            String mCanKao = "";
            // fileTypes "32" to "36" map in order to an inquiry, a quote, a payment, a shipment
            // and a confirmed receipt.
            if ("32".equals(message.fileType)) {
                mCanKao = "有人询价您的产品，点击报价";
            } else if ("33".equals(message.fileType)) {
                mCanKao = "您收到一条报价信息，点击查看";
            } else if ("34".equals(message.fileType)) {
                mCanKao = "采购商已付款，点击查看";
            } else if ("35".equals(message.fileType)) {
                mCanKao = "供应商已发货，点击查看";
            } else if ("36".equals(message.fileType)) {
                mCanKao = "采购商已确认收货，点击查看";
            }


            builder.setTicker(mCanKao);
            builder.setContentTitle(alias).setContentText(mCanKao);


        } else {
            // Prefers the current message's NewsTitle; otherwise the ticker is "alias: content"
            // and the text is the decoded content.
            if (StringUtils.isNotEmpty(strTitle)) {
                builder.setTicker(strTitle);
                builder.setContentTitle(alias).setContentText(strTitle);
            } else {
                builder.setTicker(bodyText);
                builder.setContentTitle(alias).setContentText(mContent);
            }

        }


        // Green light blinking at 500 ms; the fields set on the built Notification below replace
        // this timing with 200 ms.
        builder.setLights(0xFF00FF00, 500, 500);

        // 设置点击后执行的意图（Intent）
        builder.setContentIntent(pendingIntent).setContentInfo("消息");
        // 使用 Builder 的 build 方法构建 Notification 对象
        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_LIGHTS;
        notification.ledARGB = 0x0000FF00;
        notification.ledOffMS = 200;
        notification.ledOnMS = 200;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;

        // A static counter that grows by one per notification posted; the badge shows its running
        // value.
        CommonUtils.pendingCount = CommonUtils.pendingCount + 1;

        BadgeUtil.setBadge(notification, context, CommonUtils.pendingCount);

        // Posts every notification under the same id, so each new one replaces the previous one
        // instead of stacking.
        notificationManager.notify(R.drawable.icon_168, notification);
    }

    /*
     * 已收到的消息回复 消息送达确认
     */
    public void doSuccessfulMessages(Context context, String gid) {
        // Confirms delivery to the server by sending the message's gid as "mid" under the
        // "reply_ack" key.
        SentBody sd = new SentBody();
        sd.setKey("reply_ack");
        sd.put("mid", gid);
        CIMConnectorManager.getManager(context).send(sd);
    }

    @Override
    public void onConnectionFailed(Exception e) {
        // Each forwarding method here calls the same callback on every registered listener, in
        // list order, reading the list size on each pass.
        for (int i = 0; i < CIMConnectorManager.getCIMListeners().size(); i++) {
            CIMConnectorManager.getCIMListeners().get(i).onConnectionFailed(e);
        }
    }

    @Override
    public void onSentSucceed(SentBody body) {
        for (int i = 0; i < CIMConnectorManager.getCIMListeners().size(); i++) {
            CIMConnectorManager.getCIMListeners().get(i).onSentSucceed(body);
        }
    }

    @Override
    public void onSentFailed(Exception e, SentBody body) {
        for (int i = 0; i < CIMConnectorManager.getCIMListeners().size(); i++) {
            CIMConnectorManager.getCIMListeners().get(i).onSentFailed(e, body);
        }
    }

    @Override
    public void onConnectionSucceed() {
        for (int i = 0; i < CIMConnectorManager.getCIMListeners().size(); i++) {
            CIMConnectorManager.getCIMListeners().get(i).onConnectionSucceed();
        }
    }

    @Override
    public void onConnectionClosed() {
        // With no listener registered, a closed connection restarts CIMConnectorService using the
        // host and port from AppConfig. From Android O onward the service is started as a
        // foreground service, the form the platform requires for starts from the background.
        if (CIMConnectorManager.getCIMListeners().isEmpty()) {
            Intent intent = new Intent(context, CIMConnectorService.class);
            intent.putExtra(CIMConnectorManager.CIM_SERVIER_HOST, AppConfig.getInstance().serverHost);
            intent.putExtra(CIMConnectorManager.CIM_SERVIER_PORT, AppConfig.getInstance().serverPort);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } else {
            for (int i = 0; i < CIMConnectorManager.getCIMListeners().size(); i++) {
                CIMConnectorManager.getCIMListeners().get(i).onConnectionClosed();
            }
        }
    }

    @Override
    public void onReplyReceived(ReplyBody body) {
        for (int i = 0; i < CIMConnectorManager.getCIMListeners().size(); i++) {
            CIMConnectorManager.getCIMListeners().get(i).onReplyReceived(body);
        }
    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {
        for (int i = 0; i < CIMConnectorManager.getCIMListeners().size(); i++) {
            CIMConnectorManager.getCIMListeners().get(i).onNetworkChanged(networkInfo);
        }
    }

    @Override
    public void onReceive(Context context, Intent arg1) {
        ctx = this.context;
        super.onReceive(context, arg1);
    }

    @Override
    public void onMessageReceived(com.galvanix.cim.nio.mutual.Message message) {
        // Converts the network message into the app's Message; a null result is acknowledged by no
        // one and ends processing below.
        Message msg = MessageUtil.transform(message);

        // The "settings" preferences supply the cached group logos and each sender's "_mode" read
        // later.
        sharedPreferences = this.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // The acknowledgement is sent before the database check, so a message can be acknowledged
        // even when it is not stored.
        if (msg != null) {
            doSuccessfulMessages(context, msg.gid);
        }

        if (MessageDBManager.getManager() == null || msg == null) {
            return;
        }
        // Both fields are reset on each message so that values from the previous message do not
        // leak into this one.
        infoType = "1";
        strTitle = null;

        MessageParser parser = MessageParserFactory.getFactory().getMessageParser(msg.type);
        if (parser == null) {
            // Type "999" goes to the offline-notification listeners and then the regular
            // listeners, and returns early, skipping storage, the handlers and the notification.
            if (msg.type.trim().equals("999")) {
                for (int i = 0; i < CIMConnectorManager.getCimOfflineNotListeners().size(); i++) {
                    CIMConnectorManager.getCimOfflineNotListeners().get(i)
                            .onMessageOfflineNotReceived(message);
                }

                for (int i = 0; i < CIMConnectorManager.getCIMListeners().size(); i++) {
                    CIMConnectorManager.getCIMListeners().get(i).onMessageReceived(message);
                }
                return;
            } else if (msg.type.trim().equals("4")) {
                if (MessageDBManager.getManager() == null) {
                    return;
                }
                MessageDBManager.getManager().saveMessage(msg);
            }
        } else {
            if (msg.type.trim().equals("2")) {
                msg.fileType.trim().equals("2");
            }

            // Friend requests go to the request table rather than the message table.
            if (msg.type.trim().equals("100")) {// 请求添加好友
                RequestMessage requestMessage = MessageUtil.requesttransform(message);
                RequestMessageDBManager.getManager().saveMessage(requestMessage);
            } else if (msg.type.trim().equals("9")) { // 被删除了，这里删除消息表数据
                // For type "9" the content holds the sender whose stored messages are deleted; the
                // flag and the "notice.send.loadmsg" broadcast make the message list reload.
                MessageDBManager.getManager().deleteBySender(msg.content);
                MessageFragment.needRefresh = true;
                context.sendBroadcast(new Intent("notice.send.loadmsg"));
            } else {
                try {
                    // When the content is not JSON the catch leaves infoType at "1" and strTitle
                    // at null.
                    org.json.JSONObject mObject = new org.json.JSONObject(msg.content);
                    // userAccount is a field, so when content is not JSON it keeps the value
                    // from the previous message. infoType then decides the "80" check below.
                    infoType = mObject.optString("infotype");
                    userAccount = mObject.optString("user");
                    strTitle = mObject.optString("NewsTitle");

                    // For infotype "30", "content" may be a nested object or JSON text, and its
                    // groupId selects a logo cached under "groupLogo" plus the id, which replaces
                    // headimg when present.
                    if ("30".equals(infoType)) {
                        org.json.JSONObject mCircleContent = mObject.optJSONObject("content");
                        if (mCircleContent == null) {
                            mCircleContent = new org.json.JSONObject(mObject.optString("content"));
                        }
                        String mCircleGroupId = mCircleContent.optString("groupId");
                        if (!TextUtils.isEmpty(sharedPreferences.getString("groupLogo" + mCircleGroupId, ""))) {
                            msg.headimg = sharedPreferences.getString("groupLogo" + mCircleGroupId, "");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String mContent = msg.content;
                // The stored content carries an appended space, and the same msg is what
                // showNotify later decodes.
                msg.content = mContent + " ";
                MessageDBManager.getManager().saveMessage(msg);
            }

        }
        // An infotype ending in "80", such as "80" or "180", is stored but reaches no handler or
        // listener and shows no notification.
        if (!infoType.endsWith("80")) {

            CustomMessageHandlerFactory.getFactory().handle(context, message);

            // 调用其他扩展的监听者
            for (int i = 0; i < CIMConnectorManager.getCIMListeners().size(); i++) {
                CIMConnectorManager.getCIMListeners().get(i).onMessageReceived(message);
            }
            // Notifications appear only while the app is in the background, and a group message
            // needs its sender's "_mode" to be "0", which is also the default when unset.
            if (isInBackground(this.context)) {
                if (!msg.type.equals("3") || sharedPreferences
                        .getString(msg.sender + "_mode", "0").equals("0")) {
                    showNotify(context, msg);

                }
            }
        }
    }
}
