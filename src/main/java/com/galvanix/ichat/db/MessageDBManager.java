/*
 * Stores chat messages in T_ICHAT_MESSAGE through one shared manager built on the BaseDBManager
 * DAO, and turns rows into list entries for conversation screens. saveMessage stamps each row's
 * accountSwitchesFlag with the current customer id, and many queries and updates filter on that
 * column so each account sees its own rows. getRecentMessage reads grouped rows through
 * getMessageData, keeps one entry per sender–receiver pair, and passes each kept row to
 * addMessageToList, which rewrites content using a parser chosen by message type. The remaining
 * methods are paged reads, counts and status updates in which status "0" marks unread and "1"
 * read.
 */
package com.galvanix.ichat.db;

import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.SystemMsg;
import com.galvanix.ichat.message.parser.MessageParser;
import com.galvanix.ichat.message.parser.MessageParserFactory;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息数据库处理类
 */
public class MessageDBManager extends BaseDBManager<Message> {

    /**
     * The one shared instance, built on the first getManager call and cleared by destory.
     */
    private static MessageDBManager manager;
    public String noReadCount = "";

    private MessageDBManager() {
        super(Message.class);
        // "if not exists" lets a rebuilt manager run this again after destory without error; the
        // index covers lookups on sender and receiver.
        mBeanDao.execSQL("create index if not exists idxT2 on T_ICHAT_MESSAGE(sender,receiver)", new String[0]);
    }

    /**
     * Returns the cached instance, building it on the first call or after destory.
     */
    public static MessageDBManager getManager() {
        if (manager == null) manager = new MessageDBManager();
        return manager;
    }

    //查询收发者之间的最新消息，并且分组
    public List<HashMap<String, Object>> getRecentMessage(String userId) {
        // getMessageData binds both placeholders to the current customer id. The subquery gives
        // each row countNoreder, the number of status-0 rows from the same sender for this
        // account, and IFNULL turns "no such rows" into 0. Type 17 rows are left out, and GROUP BY
        // yields one row per sender, receiver and type, ordered by createtime descending.
        List<Message> beans = getMessageData("SELECT a.*,IFNULL((SELECT count(gid) FROM t_ichat_message" +
                " where sender=a.sender and status =0 and  accountSwitchesFlag=? group by" +
                " sender),0) as countNoreder FROM t_ichat_message as a" +
                " where a.type!=17 and  accountSwitchesFlag=? group by a.sender,a.receiver,a.type order by a.createtime desc");
        // senders holds pair keys in both orders, so U→F and F→U fold into one entry: after U→F
        // adds "UF" and "FU", a later F→U row finds "FU" and is skipped.
        Set<String> senders = new HashSet<>();
        List<HashMap<String, Object>> models = new ArrayList<>();
        if (beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                Message nextbean = null;
                // nextbean stays null for the last row, so the count copy below never reads past
                // the list.
                if (i < beans.size() - 1) {
                    nextbean = beans.get(i + 1);
                }
                Message bean = beans.get(i);
                // The logged-in user is matched by userCustomerName here, while the SQL filters by
                // userCustomerId; rows not involving that name are dropped.
                if (!bean.sender.equals(CurrentUser.getInstance().userCustomerName) && !bean.receiver.equals(CurrentUser.getInstance().userCustomerName)) {
                    continue;
                }
                // Type 16 rows pass this test even when their pair has already been added; any
                // other row passes only if it is the first of its pair in query order.
                if (bean.type.equals("16") || !senders.contains(bean.sender + bean.receiver) && !senders.contains(bean.receiver + bean.sender)) {
                    if (!senders.contains("SOURCE") || !senders.contains(bean.sender + bean.receiver) && !senders.contains(bean.receiver + bean.sender)) {
                        senders.add(bean.receiver + bean.sender);
                        senders.add(bean.sender + bean.receiver);
                        // If the next row is addressed to the current user, has a nonzero count
                        // and belongs to a pair just added, its count replaces this row's. For
                        // example, U→F with count "0" followed by F→U with "3" gives the entry
                        // "3", because F→U's receiver+sender is "UF".
                        if (null != nextbean && !"0".equals(nextbean.count) && nextbean.receiver.equals(CurrentUser.getInstance().userCustomerName) && senders.contains(nextbean.receiver + nextbean.sender)) {
                            bean.count = nextbean.count;
                        }
                        addMessageToList(models, bean);
                    }
                }

            }
        }
        // Empty when the query returns no rows or none of them involves the current user.
        return models;
    }


    //查询圈子提醒信息
    public List<HashMap<String, Object>> getCircleNoticeMessage() {
        // Binding accountSwitchesFlag to the current customer id limits this to that account's
        // type 8 rows, newest first.
        String[] param = {CurrentUser.getInstance().userCustomerId};
        List<Message> beans = mBeanDao.queryBySql("SELECT * FROM t_ichat_message WHERE accountSwitchesFlag=?  AND  type=8 ORDER BY createTime DESC", param);
        List<HashMap<String, Object>> models = new ArrayList<>();
        // A null result from queryBySql gives an empty list instead of an exception.
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                Message bean = beans.get(i);
                addMessageToList(models, bean);
            }
        }
        return models;
    }

    /**
     * Appends zero or more maps to models, each holding a message under "message". Only messages
     * that have a parser also get "SOURCE". For type 6 and for parsed types, the caller's Message
     * object has its content rewritten in place.
     */
    private void addMessageToList(List<HashMap<String, Object>> models, Message message) {


        HashMap<String, Object> map = new HashMap<>();
        //媒体消息处理
        MessageParser parser = MessageParserFactory.getFactory().getMessageParser(message.type);

        // Without a parser, only types 4 and 6 produce entries. Any other type adds nothing and
        // returns.
        if (null == parser) {
            if (message.type.equals("4")) {
                // 关注列表
                int t = message.content.indexOf("{") - 1;
                // Slices from one character before the first "{" to one character after the first
                // "}". For example, content a[{"k":1}]b gives [{"k":1}].
                String oid1 = message.content.substring(t, message.content.indexOf("}") + 2);
                // A bad slice, a missing key or a parse error ends the loop. Maps already added
                // for earlier elements stay in models.
                try {
                    JSONArray json = new JSONArray(oid1);
                    int length = json.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonobject = (JSONObject) json.get(i);
                        // The fastjson round trip builds a fresh Message from the current fields,
                        // so the values set below do not touch the previous element's entry.
                        message = JSON.parseObject(JSON.toJSONString(message), Message.class);
                        map = new HashMap<>();
                        message.content = jsonobject.getString("YingXiaoInfoTitle");
                        message.usercustomerid = jsonobject.getString("UserCustomerId");
                        message.receivercustomerid = jsonobject.getString("AccountID");
                        message.headimg = jsonobject.getString("HeadImg");
                        message.title = jsonobject.getString("CompanyName");
                        // A CompanyName "X" and niName "Y" give "X(Y)".
                        message.niname = message.title + "(" + jsonobject.getString("niName") + ")";
                        // Each array element gets its own map and its own copy of the message.
                        map.put("message", message);
                        models.add(map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            } else if (message.type.equals("6")) {
                // Expects an object with MsgType, date and InfoList, where InfoList is a string
                // holding a JSON array; only element 0 is used. A missing key or an empty array
                // throws JSONException, which is printed, and no entry is added.
                if (message.content != null) {
                    try {
                        JSONObject jo = new JSONObject(message.content.toString());
                        String msgType = jo.getString("MsgType");
                        String date = jo.getString("date");
                        String object = jo.getString("InfoList");
                        JSONArray json = new JSONArray(object.toString());
                        JSONObject jsonobject = (JSONObject) json.get(0);
                        // MsgType "text" takes Detail; any other value takes Title.
                        message.content = msgType.equals("text") ? jsonobject.getString("Detail") : jsonobject.getString("Title");
                        map.put("message", message);
                        models.add(map);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The no-parser path ends here, so these entries never get a "SOURCE" key.
            return;
        }
        // For type 3, content is a JSON object with a "user" object and an "infotype" string. It
        // is parsed before decoding, because decoding overwrites content.
        if (message.type.equals("3")) {
            try {
                com.alibaba.fastjson.JSONObject content = JSON.parseObject(message.content);
                Friend user = JSON.parseObject(content.getString("user"), Friend.class);
                String s = JSON.parseObject(message.content).getString("infotype");
                // An infotype ending in 60, 70 or 71 keeps only the decoded text. Other values
                // prefix the sender's name, so name "Ann" with decoded "hi" gives "Ann:hi".
                if (s.endsWith("60") || s.endsWith("70") || s.endsWith("71")) {
                    message.content = parser.decodeContentToString(message);
                } else {
                    message.content = StringUtils.isEmpty(user.name) ? user.account : user.name + ":" + parser.decodeContentToString(message);
                }

            } catch (Exception ignored) {
                // Any failure here, such as a missing user or infotype, leaves content as stored,
                // and the message is still added below.
                ignored.printStackTrace();
            }
        } else {
            message.content = parser.decodeContentToString(message);
        }
        map.put("message", message);
        // SOURCE comes from the parser registered for the message's type, applied after content
        // has been rewritten.
        map.put("SOURCE", MessageParserFactory.getFactory().getMessageParser(message.type).decodeMessageSource(message));
        models.add(map);
    }

    /**
     * 查询某个联系人消息
     *
     * @param targetId 联系人id
     * @return 消息集合
     */
    public List<Message> queryMessage(String targetId) {
        // Matches on sender only, with no account filter, newest first.
        HashMap<String, String> whex = new HashMap<>();
        whex.put("sender", targetId);
        return mBeanDao.queryListOrdered(whex, "createTime desc", null);
    }

    public List<Message> queryMessage(String targetId, int page) {
        String sql = "SELECT * FROM T_ICHAT_MESSAGE where ( sender = ? or receiver = ?) and  accountSwitchesFlag=?"
                + " order by createTime desc LIMIT " + "?,?" + " ";
        // Pages are 1-based with 10 rows each, so page 3 binds offset 20 and returns rows 21–30 of
        // the newest-first list.
        String[] param = {targetId, targetId, CurrentUser.getInstance().userCustomerId, String.valueOf((page - 1) * 10), String.valueOf(10)};
        return mBeanDao.queryBySql(sql, param);
    }

    public List<Message> queryMessage_yyc(String targetId, int page) {

        String sql = "SELECT * FROM T_ICHAT_MESSAGE where (sender=? or receiver = ?) order by createTime desc   LIMIT " + "?,?" + " ";
        // Same paging as queryMessage, but without the account filter, so rows of every stored
        // account match.
        String[] param = {targetId, targetId, String.valueOf((page - 1) * 10), String.valueOf(10)};
        return mBeanDao.queryBySql(sql, param);
    }

    public List<Message> queryMessage_yyc2(String targetId, int fileType) {

        // Not paged and not filtered by account; fileType is bound as its decimal string.
        String sql = "SELECT * FROM T_ICHAT_MESSAGE where (sender=? or receiver = ?)and fileType =? order by createTime desc";
        String[] param = {targetId, targetId, String.valueOf(fileType)};
        return mBeanDao.queryBySql(sql, param);
    }

    /**
     * 查询某个消息(根据id判断)
     */
    public Message queryMessageById(String messageId) {
        return mBeanDao.queryById(messageId);
    }

    public int countMessage(String type) {
        // Counts unread rows of one type across all accounts.
        String sql = "SELECT count(gid)  FROM T_ICHAT_MESSAGE where type =? and status =?";
        return mBeanDao.queryCount(sql, new String[]{type, "0"});
    }

    /**
     * The SQL has one placeholder, bound to the sender.
     */
    public int countStautsMessage(String type) {
        String sql = "SELECT count(gid), * FROM t_ichat_message where status =0 and sender= ?";
        return mBeanDao.queryCount(sql, new String[]{type});
    }

    public int countMessage_yyc(String type) {
        // Counts rows not of type "4" where the argument is sender or receiver, across all
        // accounts, regardless of status.
        String sql = "SELECT count(gid) FROM T_ICHAT_MESSAGE where (type!=? and (sender=? or receiver = ?))";
        return mBeanDao.queryCount(sql, new String[]{"4", type, type});
    }

    public int countNewBySender(String sender) {
        // A null sender returns 0 without querying.
        if (sender == null) {
            return 0;
        }
        String sql = "SELECT count(gid)  FROM T_ICHAT_MESSAGE where sender =? and status =? and  accountSwitchesFlag=?";
        return mBeanDao.queryCount(sql, new String[]{sender, "0", CurrentUser.getInstance().userCustomerId});
    }

    public int countNewBySender_guanzhu(String sender) {
        if (sender == null) {
            return 0;
        }
        // Counts unread type "4" rows from the sender, with no account filter.
        String sql = "SELECT count(gid)  FROM T_ICHAT_MESSAGE where sender =? and type=? and status =? ";
        return mBeanDao.queryCount(sql, new String[]{sender, "4", "0"});
    }

    public int queryNewCount() {
        // Counts every unread row of the current account; this is the unread total.
        String sql = "SELECT count(gid)  FROM T_ICHAT_MESSAGE where status =? and  accountSwitchesFlag=?";
        return mBeanDao.queryCount(sql, new String[]{"0", CurrentUser.getInstance().userCustomerId});
    }

    public List<Message> queryNewMessage(String receiver) {
        HashMap<String, String> whex = new HashMap<>();
        // Matches receiver and status "0" in any account, in DAO order.
        whex.put("receiver", receiver);
        whex.put("status", "0");
        return mBeanDao.queryList(whex);
    }

    public List<Message> queryMessageResent(String targetId) {
        // Returns all rows to or from the target, unpaged and across accounts.
        String sql = "SELECT * FROM T_ICHAT_MESSAGE where ( sender = ? or receiver = ?) order by createTime desc";
        String[] param = {targetId, targetId};
        return mBeanDao.queryBySql(sql, param);
    }

    public List<Message> queryChamberMessage(String targetId, int page) {
        // Type 3 rows from the target or type 1 rows to it, for the current account. Paging works
        // as in queryMessage.
        String sql = "SELECT * FROM T_ICHAT_MESSAGE where ((type=? and sender=?) or (type=? and receiver = ?) ) and  accountSwitchesFlag=?"
                + " order by createTime desc LIMIT " + "?,?" + " ";
        String[] param = {"3", targetId, "1", targetId, CurrentUser.getInstance().userCustomerId, String.valueOf((page - 1) * 10), String.valueOf(10)};
        List<Message> beans = mBeanDao.queryBySql(sql, param);

        return beans;
    }

    public List<Message> queryMemberMessage(String targetId, int page) {
        // Like queryChamberMessage, plus type 16 rows addressed to the target.
        String sql = "SELECT * FROM T_ICHAT_MESSAGE where ((type=? and sender=?)or (type=? and receiver = ?) or (type=? and receiver = ?) ) and  accountSwitchesFlag=?"
                + " order by createTime desc LIMIT " + "?,?" + " ";
        String[] param = {"3", targetId, "1", targetId, "16", targetId, CurrentUser.getInstance().userCustomerId, String.valueOf((page - 1) * 10), String.valueOf(10)};
        List<Message> beans = mBeanDao.queryBySql(sql, param);

        return beans;
    }

    /**
     * 查询联系人最新消息
     *
     * @param senderAccount 秘聊你的账号
     * @param targetId      目标id
     * @return 消息集合
     */
    public List<Message> queryChamberMessage(String senderAccount, String targetId, int page) {
        // AND binds tighter than OR, so the parentheses mean type 16 from the target or type 17 to
        // it. Both are further limited to senderSecretAccount and the current account.
        String sql = "SELECT * FROM T_ICHAT_MESSAGE where (type=? and sender=? or type=? and receiver = ? ) and senderSecretAccount = ? and  accountSwitchesFlag=?"
                + " order by createTime desc LIMIT " + "?,?" + " ";
        String[] param = {"16", targetId, "17", targetId, senderAccount, CurrentUser.getInstance().userCustomerId, String.valueOf((page - 1) * 10), String.valueOf(10)};
        List<Message> beans = mBeanDao.queryBySql(sql, param);

        return beans;
    }

    public void readBySender_guanzhu(String sender) {
        // This method marks only type "4" rows read, and readBySender_message marks every other
        // type. Together they cover all of a sender's rows in every account.
        final String sql = "update T_ICHAT_MESSAGE set status = ? where sender = ? and status = ? and type=?";
        String params[] = {"1", sender, "0", "4"};
        mBeanDao.execSQL(sql, params);
    }

    public void readBySender_message(String sender) {
        final String sql = "update T_ICHAT_MESSAGE set status = ? where sender = ? and status = ? and type!=?";
        String params[] = {"1", sender, "0", "4"};
        mBeanDao.execSQL(sql, params);
    }

    public void readBySenderChamber(String targetId) {
        // Limited to type 3 rows of the current account.
        String sql = "update T_ICHAT_MESSAGE set status = ? where sender = ? and type=3 and status = ? and  accountSwitchesFlag=?";
        String params[] = {"1", targetId, "0", CurrentUser.getInstance().userCustomerId};
        mBeanDao.execSQL(sql, params);
    }

    public void readByPrivateSender(String targetId, String accountId) {
        // Limited to type 16 rows whose usercustomerid equals accountId, within the current
        // account.
        String sql = "update T_ICHAT_MESSAGE set status = ? where sender = ? and type = ? and status = ? and usercustomerid = ? and  accountSwitchesFlag=?";
        String params[] = {"1", targetId, "16", "0", accountId, CurrentUser.getInstance().userCustomerId};
        mBeanDao.execSQL(sql, params);
    }

    public void updateAllStatus(String status) {
        // Updates only the rows of the current account.
        final String sql = "update T_ICHAT_MESSAGE set status = ? where  accountSwitchesFlag=?";
        String params[] = {status, CurrentUser.getInstance().userCustomerId};
        mBeanDao.execSQL(sql, params);
    }

    //将自己发的消息全部标记为已读
    public void writeSender(String myAccount) {
        // Marks read the rows sent by the current user's accountName to myAccount, within the
        // current account.
        final String sql = "update T_ICHAT_MESSAGE set status = ? where receiver=? and sender = ? and status = ? and  accountSwitchesFlag=?";
        String params[] = {"1", myAccount, CurrentUser.getInstance().accountName, "0", CurrentUser.getInstance().userCustomerId};
        mBeanDao.execSQL(sql, params);
    }

    /**
     * 将某人的消息全部标记为已读
     */
    public void readBySender(String targetId) {
        // Covers every type from this sender, but only within the current account.
        final String sql = "update T_ICHAT_MESSAGE set status = ? where sender = ? and status = ? and  accountSwitchesFlag=?";
        String params[] = {"1", targetId, "0", CurrentUser.getInstance().userCustomerId};
        mBeanDao.execSQL(sql, params);
    }

    /**
     * 删除Message消息
     */
    public void deleteById(String gid) {
        // Deletes by gid whatever account owns the row.
        final String sql = "delete from T_ICHAT_MESSAGE where gid = ?";
        String params[] = {gid};
        mBeanDao.execSQL(sql, params);
    }

    /**
     * Stores a send's result in place of the copy saved under sentId: the returned message, or the
     * sent one marked failed ("-1") when the send failed.
     */
    public void replaceSent(String sentId, Message sent, Message result) {
        // A null result means the send failed, so the sent copy is stored with status "-1".
        if (result == null) {
            sent.status = "-1";
            result = sent;
        }
        // The delete runs first. If saveMessage then skips an action message, the sent copy is
        // gone and nothing replaces it.
        deleteById(sentId);
        saveMessage(result);
    }

    // 删除Message消息Type
    public void deleteByType(String type) {
        // Removes all rows of the type from every account.
        final String sql = "delete from T_ICHAT_MESSAGE where   type = ?";
        String params[] = {type};
        mBeanDao.execSQL(sql, params);
    }

    /**
     * 删除掉某个联系人所有消息记录
     *
     * @param targetId   联系人的账号
     */
    public void deleteBySender(String targetId) {
        // Both sent and received rows are limited to the current account.
        final String sql = "delete from T_ICHAT_MESSAGE where (sender = ?  or receiver = ?) and  accountSwitchesFlag=?";
        String params[] = {targetId, targetId, CurrentUser.getInstance().userCustomerId};
        mBeanDao.execSQL(sql, params);

    }

    public void deleteByType_yyc(String type, String title) {
        // Both type and title must match; there is no account filter.
        final String sql = "delete from T_ICHAT_MESSAGE where   type = ? and title=?";
        String params[] = {type, title};
        mBeanDao.execSQL(sql, params);
    }

    public void deleteByGroupSender(String targetId) {
        // Removes only rows the target sent, across all accounts; rows addressed to it remain.
        final String sql = "delete from T_ICHAT_MESSAGE where sender = ? ";
        String params[] = {targetId};
        mBeanDao.execSQL(sql, params);

    }

    public void deleteByGroupChamberSender(String groupId, String usercustomerid) {
        // Limited to type 16 rows from groupId whose usercustomerid matches, within the current
        // account.
        final String sql = "delete from T_ICHAT_MESSAGE where sender = ? and usercustomerid = ?  and type =16 and  accountSwitchesFlag=?";
        String params[] = {groupId, usercustomerid, CurrentUser.getInstance().userCustomerId};
        mBeanDao.execSQL(sql, params);
    }

    /**
     * 获取与某人的聊天记录
     *
     * @param sql 查询语句
     * @return 集合
     */
    public List<Message> getMessageData(String sql) {
        // Maps each cursor row to a Message by column name, so the query must select every column
        // read below, including countNoreder.
        List<Message> beans = new ArrayList<>();
        String strgid, strsender, strreceiver, strfile, strfileType, strtitle, strcontent, strtype, strstatus, strcreateTime, strcount, strnickName, strtoken, strusercustomerid, strreceivercustomerid, strReceiver_niname, strReceiver_headimg;

        // Binds exactly two arguments, both set to the current customer id, so the SQL must
        // contain exactly two placeholders.
        Cursor cusor = mSQLiteDatabase.rawQuery(sql, new String[]{CurrentUser.getInstance().userCustomerId, CurrentUser.getInstance().userCustomerId});

        while (cusor.moveToNext()) {
            Message beanDao = new Message();
            strgid = cusor.getString(cusor.getColumnIndex("gid"));
            strsender = cusor.getString(cusor.getColumnIndex("sender"));
            // A row with a null sender ends the read; it and any later rows are left out of the
            // result.
            if (strsender == null) break;
            strreceiver = cusor.getString(cusor.getColumnIndex("receiver"));
            strfile = cusor.getString(cusor.getColumnIndex("file"));
            strfileType = cusor.getString(cusor.getColumnIndex("fileType"));
            strtitle = cusor.getString(cusor.getColumnIndex("title"));
            strcontent = cusor.getString(cusor.getColumnIndex("content"));
            strtype = cusor.getString(cusor.getColumnIndex("type"));
            strstatus = cusor.getString(cusor.getColumnIndex("status"));
            strcreateTime = cusor.getString(cusor.getColumnIndex("createTime"));
            strnickName = cusor.getString(cusor.getColumnIndex("niname"));
            strtoken = cusor.getString(cusor.getColumnIndex("headimg"));
            strusercustomerid = cusor.getString(cusor.getColumnIndex("usercustomerid"));
            strreceivercustomerid = cusor.getString(cusor.getColumnIndex("receivercustomerid"));
            strReceiver_headimg = cusor.getString(cusor.getColumnIndex("receiver_headimg"));
            strReceiver_niname = cusor.getString(cusor.getColumnIndex("receiver_niname"));
            // countNoreder is a computed column from the getRecentMessage query and becomes the
            // message's count.
            strcount = cusor.getString(cusor.getColumnIndex("countNoreder"));
            beanDao.gid = strgid;
            beanDao.sender = strsender;
            beanDao.receiver = strreceiver;
            beanDao.file = strfile;
            beanDao.fileType = strfileType;
            beanDao.title = strtitle;
            beanDao.content = strcontent;
            beanDao.type = strtype;
            beanDao.status = strstatus;
            beanDao.createTime = strcreateTime;
            beanDao.niname = strnickName;
            beanDao.headimg = strtoken;
            beanDao.usercustomerid = strusercustomerid;
            beanDao.receivercustomerid = strreceivercustomerid;
            beanDao.receiver_headimg = strReceiver_headimg;
            beanDao.receiver_niname = strReceiver_niname;
            beanDao.count = strcount;
            beans.add(beanDao);
        }
        // The cursor is closed only after the loop finishes; an exception thrown while reading
        // skips this close.
        cusor.close();

        return beans;
    }

    /**
     * 获取与某人的聊天记录
     *
     * @param sql 查询语句
     * @return 集合
     */
    public List<Message> getPrivateMessageData(String sql) {
        List<Message> beans = new ArrayList<>();
        Message beanDao;
        String strgid, strsender, strreceiver, strfile, strfileType, strtitle, strcontent, strtype, strstatus, strcreateTime, strcount, strnickName, strtoken, strusercustomerid, strreceivercustomerid, strReceiver_headimg, strReceiver_niname;

        // No arguments are bound, so the SQL must contain no placeholders.
        Cursor cusor = mSQLiteDatabase.rawQuery(sql, null);

        while (cusor.moveToNext()) {
            beanDao = new Message();
            strgid = cusor.getString(cusor.getColumnIndex("gid"));
            strsender = cusor.getString(cusor.getColumnIndex("sender"));
            if (strsender == null) break;
            strreceiver = cusor.getString(cusor.getColumnIndex("receiver"));
            strfile = cusor.getString(cusor.getColumnIndex("file"));
            strfileType = cusor.getString(cusor.getColumnIndex("fileType"));
            strtitle = cusor.getString(cusor.getColumnIndex("title"));
            strcontent = cusor.getString(cusor.getColumnIndex("content"));
            strtype = cusor.getString(cusor.getColumnIndex("type"));
            strstatus = cusor.getString(cusor.getColumnIndex("status"));
            strcreateTime = cusor.getString(cusor.getColumnIndex("createTime"));
            strnickName = cusor.getString(cusor.getColumnIndex("niname"));
            strtoken = cusor.getString(cusor.getColumnIndex("headimg"));
            strusercustomerid = cusor.getString(cusor.getColumnIndex("usercustomerid"));
            strreceivercustomerid = cusor.getString(cusor.getColumnIndex("receivercustomerid"));
            strReceiver_headimg = cusor.getString(cusor.getColumnIndex("receiver_headimg"));
            strReceiver_niname = cusor.getString(cusor.getColumnIndex("receiver_niname"));
            // The count comes from a column literally named "count(gid)", so the query must select
            // count(gid) without an alias.
            strcount = cusor.getString(cusor.getColumnIndex("count(gid)"));
            beanDao.gid = strgid;
            beanDao.sender = strsender;
            beanDao.receiver = strreceiver;
            beanDao.file = strfile;
            beanDao.fileType = strfileType;
            beanDao.title = strtitle;
            beanDao.content = strcontent;
            beanDao.type = strtype;
            beanDao.status = strstatus;
            beanDao.createTime = strcreateTime;
            beanDao.niname = strnickName;
            beanDao.headimg = strtoken;
            beanDao.usercustomerid = strusercustomerid;
            beanDao.receivercustomerid = strreceivercustomerid;
            beanDao.receiver_headimg = strReceiver_headimg;
            beanDao.receiver_niname = strReceiver_niname;
            beanDao.count = strcount;
            beans.add(beanDao);
        }
        cusor.close();
        return beans;
    }

    /**
     * 存入消息
     */
    public void saveMessage(Message message) {
        // Messages for which isActionMessage() is true are never stored.
        if (message.isActionMessage()) {
            return;
        }

        // This stamp is what the accountSwitchesFlag filters elsewhere match against. Because it
        // is set on the passed object, the caller sees it too.
        message.accountSwitchesFlag = CurrentUser.getInstance().userCustomerId;
        mBeanDao.insert(message);
    }

    /**
     * 更改消息状态
     *
     * @param gid    唯一id
     */
    public void updateStatus(String gid, String status) {
        // Sets any status string by gid, with no account filter.
        String sql = "update T_ICHAT_MESSAGE set status = ? where gid = ? ";
        String params[] = {status, gid};
        mBeanDao.execSQL(sql, params);
    }

    /**
     * 修改消息内容
     */
    public void modifyMsgContent(Message message) {
        // Writes only content; the other fields of the passed message are ignored.
        String sql = "update T_ICHAT_MESSAGE set content = ? where   gid = ?";
        String params[] = {message.content, message.gid};
        mBeanDao.execSQL(sql, params);
    }

    public void deleteZhuShouMsg() {
        // Deletes every row titled "1", "2" or "3" in all accounts.
        String sql = "delete from T_ICHAT_MESSAGE where title = ?  or title = ? or title= ?";
        String params[] = {"1", "2", "3"};
        mBeanDao.execSQL(sql, params);
    }


    /**
     * Closes the DAO and clears the instance, so the next getManager builds a new manager and runs
     * the index creation again.
     */
    public static void destory() {
        if (manager == null) return;
        manager.close();
        manager = null;
    }

    /**
     * 删除所有消息
     */
    public void deleteAll() {
        // Deletes rows of every account, not only the current one.
        mBeanDao.execSQL("delete from T_ICHAT_MESSAGE", new String[0]);
    }

    /**
     * 秘聊聊天室 查询当前群消息的数量
     */
    public int countCurrenChamberMessage(String type, String userCustomerId, String senderSecretAccount) {
        String sql = "SELECT count(gid)  FROM T_ICHAT_MESSAGE where sender =? and type =? and status =? and usercustomerId=? and  accountSwitchesFlag=?";
        return mBeanDao.queryCount(sql, new String[]{type, userCustomerId, "0", senderSecretAccount, CurrentUser.getInstance().userCustomerId});
    }

    /**
     * 秘密聊天室 查询主界面消息的数量
     */
    public int countChamberMessage(String type, String secretAccount) {
        // Counts unread rows of the given type from secretAccount, within the current account.
        String sql = "SELECT count(gid)  FROM T_ICHAT_MESSAGE where type =? and status =? and sender=? and  accountSwitchesFlag=?";
        return mBeanDao.queryCount(sql, new String[]{type, "0", secretAccount, CurrentUser.getInstance().userCustomerId});
    }

    public void batchModifyAgree(String targetId, String noticeType) {


        // Loads every message of noticeType from all accounts.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", noticeType);
        List<Message> beans = mBeanDao.queryList(map);
        for (Message msg : beans) {
            try {
                com.alibaba.fastjson.JSONObject content = JSON.parseObject(msg.content);
                // Only entries whose sourceAccount equals targetId and that have no HANDLE_RESULT
                // yet are marked agreed. Already handled entries keep their result when this runs
                // again. Content that fails to parse is printed and skipped.
                if (targetId.equals(content.get("sourceAccount")) && content.get(SystemMsg.HANDLE_RESULT) == null) {
                    content.put(SystemMsg.HANDLE_RESULT, SystemMsg.RESULT_AGREE);
                    msg.content = JSON.toJSONString(content);
                    modifyMsgContent(msg);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
