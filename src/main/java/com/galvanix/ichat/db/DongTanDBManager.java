/*
 * Stores DongTanCashUtil records in nidai_dongtan_cash and serves paged lists, counts, status
 * updates and deletes keyed by user, sender, event or gid. Rows with status "0" are the ones
 * counted as new, and the read methods flip them to "1". The _guanzhu and _message variants split
 * type "4" from the other types. getManager hands out one lazily built instance, which destory
 * releases.
 */
package com.galvanix.ichat.db;

import com.galvanix.ichat.bean.DongTanCashUtil;
import com.galvanix.ichat.bean.Message;

import java.util.HashMap;
import java.util.List;

public class DongTanDBManager extends BaseDBManager<DongTanCashUtil> {


    private static DongTanDBManager manager;

    private DongTanDBManager() {
        super(DongTanCashUtil.class);
    }

    public static void destory() {
        if (manager == null) {
            return;
        }
        manager.close();
        manager = null;
    }

    public static DongTanDBManager getManager() {
        if (manager == null) {
            manager = new DongTanDBManager();
        }
        return manager;
    }


    public void saveDongtanCash(DongTanCashUtil dongTanCashUtil) {
        mBeanDao.insert(dongTanCashUtil);
    }

    public List<DongTanCashUtil> queryDongTanEvent() {

        return mBeanDao.queryAll();
    }

    /**
     * page is zero-based with ten rows per page. For example, page 2 gives LIMIT 20,10, the 21st
     * to 30th newest rows by truetime for that user. The offset is concatenated into the SQL
     * because page is an int.
     */
    public List<DongTanCashUtil> queryMessageByPage(int page, String UserCustomerId) {

        String sql = "SELECT * FROM nidai_dongtan_cash where usercustomerid= ? order by truetime desc LIMIT " + page * 10 + ",10";
        return mBeanDao.queryBySql(sql, new String[]{UserCustomerId});
    }

    public void modifyMsgContent(Message message) {
        String sql = "update nidai_dongtan_cash set content = ? where" + "   gid = ?";
        mBeanDao.execSql(sql, new String[]{message.content, message.gid});
    }

    public void deleteByEventid(String eventId, String usercustomerid) {
        String sql = "delete from nidai_dongtan_cash where eventid = ? and usercustomerid=?";
        mBeanDao.execSql(sql, new String[]{eventId, usercustomerid});
    }

    public void deleteBySender(String sender) {
        String sql = "delete from nidai_dongtan_cash where sender = ?";
        mBeanDao.execSql(sql, new String[]{sender});
    }

    public void deleteByType(String type) {
        String sql = "delete from nidai_dongtan_cash where   type = ?";
        mBeanDao.execSql(sql, new String[]{type});
    }

    /**
     * Uses the same paging as queryMessageByPage, but filters on other_usercustomerid.
     */
    public List<DongTanCashUtil> queryOtherMessageByPage(int page, String other_usercustomerid) {

        String sql = "SELECT * FROM nidai_dongtan_cash where other_usercustomerid= ? order by truetime desc LIMIT " + page * 10 + ",10";
        return mBeanDao.queryBySql(sql, new String[]{other_usercustomerid});
    }

    /**
     * Counts rows with status "0" in the DONGTAN_MESSAGE table across all senders.
     */
    public int queryNewCount() {

        String sql = "SELECT count(gid)  FROM DONGTAN_MESSAGE where status =? ";
        String[] selectionArgs = {"0"};
        return mBeanDao.queryCount(sql, selectionArgs);
    }

    public int countOtherDongTanMessage(String sender) {
        String sql = "SELECT count(*) FROM nidai_dongtan_cash where other_usercustomerid= ?";
        return mBeanDao.queryCount(sql, new String[]{sender});
    }

    public int countDongTanMessage(String sender) {
        String sql = "SELECT count(*) FROM nidai_dongtan_cash where usercustomerid= ?";
        return mBeanDao.queryCount(sql, new String[]{sender});
    }

    public int countNewBySender_guanzhu(String sender) {
        // A null sender returns 0 without querying, because a null selection argument cannot be
        // bound.
        if (sender == null) {
            return 0;
        }
        String sql = "SELECT count(gid)  FROM nidai_dongtan_cash where sender =? and type=? and status =? ";
        String[] selectionArgs = {sender, "4", "0"};
        return mBeanDao.queryCount(sql, selectionArgs);
    }

    public int countNewByEventid(String eventid, String usercustomerid) {
        String sql = "SELECT count(gid)  FROM nidai_dongtan_cash where eventid =? and usercustomerid=?";
        return mBeanDao.queryCount(sql, new String[]{eventid, usercustomerid});
    }

    /**
     * Arguments are bound in SQL order: status first, then gid.
     */
    public void updateStatus(String gid, String status) {
        String sql = "update nidai_dongtan_cash set status = ? where gid = ? ";
        mBeanDao.execSql(sql, new String[]{status, gid});
    }


    /**
     * Only rows still at "0" are changed; rows with other status values keep them. This method
     * covers every type, whereas the two variants below split on type "4".
     */
    public void readBySender(String sender) {
        String sql = "update nidai_dongtan_cash set status = ? where sender = ? and status = ?";
        mBeanDao.execSql(sql, new String[]{"1", sender, "0"});
    }

    public void readBySender_guanzhu(String sender) {
        String sql = "update nidai_dongtan_cash set status = ? where sender = ? and status = ? and type=?";
        mBeanDao.execSql(sql, new String[]{"1", sender, "0", "4"});
    }

    public void readBySender_message(String sender) {
        String sql = "update nidai_dongtan_cash set status = ? where sender = ? and status = ? and type!=?";
        mBeanDao.execSql(sql, new String[]{"1", sender, "0", "4"});
    }

    public DongTanCashUtil queryMessageById(String gid) {
        return mBeanDao.queryById(gid);
    }

    /**
     * Filters on the sender column through the DAO's parameter map and orders rows newest
     * createTime first.
     */
    public List<DongTanCashUtil> queryMessage(String sender) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sender", sender);
        return mBeanDao.queryList(paramMap, "createTime desc", null);
    }

    /**
     * 查询旧消息
     */
    public List<DongTanCashUtil> queryMessage_yyc(String UserCustomerId, int sp) {
        // sp is one-based: sp 3 binds offset (3-1)*10 = 20 and limit 10. Type "4" rows are left
        // out, and a row matches when the user is either its sender or its receiver.
        String sql = "SELECT * FROM nidai_dongtan_cash where (type!=? and (sender=? or receiver = ?))   order by createTime desc   LIMIT ?,? ";
        String[] selectionArgs = {"4", UserCustomerId, UserCustomerId, String.valueOf((sp - 1) * 10), String.valueOf(10)};
        return mBeanDao.queryBySql(sql, selectionArgs);
    }

    /**
     * Removes all rows, for every user.
     */
    public void deleteAll() {


        String sql = "delete from nidai_dongtan_cash";

        mBeanDao.execSql(sql, new String[]{});
    }

    public void deleteMemoryCach() {


        String sql = "DELETE FROM nidai_dongtan_cash";

        mBeanDao.queryBySql(sql, new String[]{});
    }

}
