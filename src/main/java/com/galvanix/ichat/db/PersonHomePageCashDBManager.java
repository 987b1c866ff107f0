/*
 * Keeps a local SQLite cache of home-page activity records in the PersonHomePageCash table, behind
 * one shared instance that getManager() creates lazily and destory() closes. Each method hands a
 * fixed SQL string to mBeanDao, inherited from BaseDBManager, with an argument array that fills
 * the ? placeholders in order. Rows are read in pages of ten, filtered either by usercustomerid or
 * by other_usercustomerid, and each paged query has a matching count query so a caller can tell
 * how many pages exist. Status is a string flag that the read methods move from "0" to "1", and
 * type "4" is handled apart from the other records.
 */
package com.galvanix.ichat.db;

import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.PersonHomePageCashUtil;

import java.util.HashMap;
import java.util.List;

public class PersonHomePageCashDBManager extends BaseDBManager<PersonHomePageCashUtil> {
    /**
     * Null until the first getManager() call, and null again after destory().
     */
    static PersonHomePageCashDBManager manager;

    private PersonHomePageCashDBManager() {
        super(PersonHomePageCashUtil.class);
    }

    /**
     * Closes the shared instance and drops the reference, so a later getManager() builds a new
     * one.
     */
    public static void destory() {
        if (manager == null) return;
        manager.close();
        manager = null;
    }


    public static PersonHomePageCashDBManager getManager() {
        if (manager == null) {
            manager = new PersonHomePageCashDBManager();
        }
        return manager;
    }

    //删除此类的所有记录
    public void deleteAll() {
        // Removes the rows of every user, since there is no usercustomerid condition.
        mBeanDao.execute("delete from PersonHomePageCash", new String[]{});
    }

    //清空 nidai_dongtan_cash 表
    public void deleteMemoryCach() {
        mBeanDao.query("DELETE FROM nidai_dongtan_cash", new String[]{});
    }


    //根据对象的动态EVENTid删除
    public void deleteByEventid(String eventid, String user_usercustomerid) {
        String[] args = {eventid, user_usercustomerid};
        // Both eventid and usercustomerid must match, so the same event cached for another user
        // stays.
        mBeanDao.execute("delete from PersonHomePageCash where eventid = ? and usercustomerid=?", args);
    }


    //根据对象的Type删除
    public void deleteByType(String type) {
        String[] args = {type};
        // No usercustomerid condition, so matching rows of every user are removed.
        mBeanDao.execute("delete from PersonHomePageCash where   type = ?", args);
    }

    //根据对象的sender删除
    public void deleteBySender(String sender) {
        String[] args = {sender};
        mBeanDao.execute("delete from PersonHomePageCash where sender = ?", args);
    }


    //更改消息的状态
    public void updateStatus(String gids, String status) {
        String sql = "update PersonHomePageCash set status = ? where gid = ? ";
        // gids is bound as one value, so it matches a single gid exactly, not a list of ids.
        mBeanDao.execute(sql, new String[]{status, gids});

    }

    public List<PersonHomePageCashUtil> queryMessageByPage(int page, String user_usercustomerid) {
        // Pages start at zero: page 0 skips 0 rows, and page 2 skips 20 and returns rows 21 to 30,
        // newest truetime first.
        int skip = page * 10;
        // The offset is joined into the SQL text while the user id is bound as an argument; skip
        // is an int, so only a number appears there.
        String sql = "SELECT * FROM PersonHomePageCash where usercustomerid= ? order by truetime desc LIMIT " + skip + ",10";
        return mBeanDao.query(sql, new String[]{user_usercustomerid});
    }


    //动态缓存的入库
    public void saveDongtanCash(PersonHomePageCashUtil dongTanEventBean) {
        mBeanDao.insert(dongTanEventBean);
    }

    //根据发件人的 paccount读出所有记录
    public List<PersonHomePageCashUtil> queryMessage(String sender) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sender", sender);
        // Matches sender exactly, newest createTime first.
        return mBeanDao.queryWhereOrdered(params, "createTime desc", null);
    }

    //根据Gid查询出该条数据
    public PersonHomePageCashUtil queryMessageById(String gid) {
        return mBeanDao.queryById(gid);
    }

    //修改该条动态记录的内容
    public void modifyMsgContent(Message message) {

        // Only content changes; the other columns of the row keep their values.
        mBeanDao.execute("update PersonHomePageCash set content = ? where   gid = ?", new String[]{message.content, message.gid});
    }


    //置当前好友的所有动态的 为已读
    public void readBySender_message(String sender) {
        String sql = "update PersonHomePageCash set status = ? where sender = ? and status = ? and type!=?";
        // Moves unread rows ("0") of this sender to read ("1") but leaves type "4" rows as they
        // are; readBySender_guanzhu handles just those.
        mBeanDao.execute(sql, new String[]{"1", sender, "0", "4"});
    }

    //置当前好友的所有动态的 为已读
    public void readBySender(String sender) {
        String sql = "update PersonHomePageCash set status = ? where sender = ? and status = ?";
        // Covers every type at once, doing what readBySender_message and readBySender_guanzhu do
        // separately.
        mBeanDao.execute(sql, new String[]{"1", sender, "0"});
    }

    //置当前好友的所有关注的 为已读
    public void readBySender_guanzhu(String sender) {
        String sql = "update PersonHomePageCash set status = ? where sender = ? and status = ? and type=?";
        mBeanDao.execute(sql, new String[]{"1", sender, "0", "4"});
    }

    //读出动态 好友的所有动态事件的列表
    public List<PersonHomePageCashUtil> queryDongTanEvent() {
        return mBeanDao.queryAll();

    }

    //根据去读出动态的未读消息
    public int queryNewCount() {
        String sql = "SELECT count(gid)  FROM DONGTAN_MESSAGE where status =? ";
        return mBeanDao.count(sql, new String[]{"0"});
    }

    //统计该发送者未读的关注记录数
    public int countNewBySender_guanzhu(String sender) {
        // A null sender returns 0 without running a query.
        if (sender == null) return 0;
        String sql = "SELECT count(gid)  FROM PersonHomePageCash where sender =? and type=? and status =? ";
        return mBeanDao.count(sql, new String[]{sender, "4", "0"});
    }

    //分页查询与该用户相关的非关注记录
    public List<PersonHomePageCashUtil> queryMessage_yyc(String owner, int pag) {
        // Pages start at one here, unlike queryMessageByPage: pag 1 gives offset 0 and pag 3 gives
        // offset 20. owner is bound twice, once for sender and once for receiver.
        String[] args = {"4", owner, owner, String.valueOf((pag - 1) * 10), String.valueOf(10)};
        return mBeanDao.query("SELECT * FROM PersonHomePageCash where (type!=? and (sender=? or receiver = ?))   order by createTime desc   LIMIT ?,? ", args);
    }

    //返回总共动态的条数量
    public int countDongTanMessage(String sender) {
        // The argument is matched against usercustomerid, the same filter queryMessageByPage uses,
        // so this count fits its paging.
        String sql = "SELECT count(*) FROM PersonHomePageCash where usercustomerid=?";
        return mBeanDao.count(sql, new String[]{sender});
    }

    //根据对象的动态EVENTid 返回该动态的记录数
    public int countNewByEventid(String eventid, String user_usercustomerid) {
        String sql = "SELECT count(gid)  FROM PersonHomePageCash where eventid =? and usercustomerid=?";
        // A result above zero means the event is already cached for that user.
        return mBeanDao.count(sql, new String[]{eventid, user_usercustomerid});
    }

    public List<PersonHomePageCashUtil> queryOtherMessageByPage(int page, String other_usercustomerid) {
        // Same zero-based paging as queryMessageByPage, filtered by other_usercustomerid instead;
        // countOtherDongTanMessage gives the matching total.
        int skip = page * 10;
        String sql = "SELECT * FROM PersonHomePageCash where other_usercustomerid= ? order by truetime desc LIMIT " + skip + ",10";
        return mBeanDao.query(sql, new String[]{other_usercustomerid});
    }

    //返回总共动态的条数量
    public int countOtherDongTanMessage(String other_usercustomerid) {
        String sql = "SELECT count(*) FROM PersonHomePageCash where  other_usercustomerid=?";
        return mBeanDao.count(sql, new String[]{other_usercustomerid});
    }

}
