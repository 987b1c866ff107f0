/*
 * Stores notices in T_ICHAT_NOTICE through one shared manager, and reads or updates them by type
 * and status, where "0" means unread.
 */
package com.galvanix.ichat.db;

import android.text.TextUtils;

import com.galvanix.ichat.bean.Notice;

import java.util.List;

/**
 * 消息log 数据库处理类
 */
public class NoticeDBManager extends BaseDBManager<Notice> {

    /**
     * Built by getManager and cleared by destory.
     */
    static NoticeDBManager manager;

    private NoticeDBManager() {
        super(Notice.class);
    }

    public static NoticeDBManager getManager() {
        if (manager == null) manager = new NoticeDBManager();
        return manager;
    }

    public static void destory() {
        if (manager == null) return;
        manager.close();
        manager = null;
    }

    public void saveNotice(Notice notice) {
        mBeanDao.insert(notice);

    }

    public List<Notice> queryCircleNotice(int number) {
        List<Notice> beans;
        // Returns up to number unread notices of type "801" or "802", newest first.
        String sql = "SELECT * FROM T_ICHAT_NOTICE where  (type = ? or  type = ?) and status = ?  order by createTime desc LIMIT 0,?";
        String[] param = {"801", "802", "0", String.valueOf(number)};
        beans = mBeanDao.queryBySql(sql, param);
        return beans;

    }

    public void batchReadNotice(String[] noticeTypes) {
        // Joins the types into the SQL text instead of binding them, so {"801","802"} gives "type
        // in(801,802)". Each entry must be a valid SQL literal.
        String sql = "update T_ICHAT_NOTICE set status = ? where type in(" + TextUtils.join(",", noticeTypes) + ") ";
        String params[] = {"1"};
        mBeanDao.execSQL(sql, params);
    }

    public int countNotice(String[] noticeTypes) {
        // Builds the type list in the same way as batchReadNotice; only status is bound.
        String sql = "SELECT count(gid)  FROM T_ICHAT_NOTICE where type in(" + TextUtils.join(",", noticeTypes) + ") and status =? ";
        return mBeanDao.queryCount(sql, new String[]{"0"});
    }
}
