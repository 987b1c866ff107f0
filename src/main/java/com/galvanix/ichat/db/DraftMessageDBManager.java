/*
 * Stores and looks up one draft message per user and group pair in sole_draft_message, through a
 * lazily created shared instance whose DAO comes from BaseDBManager. Callers get the instance from
 * getManager, and destory closes it so that the next getManager builds a fresh one.
 */
package com.galvanix.ichat.db;

import android.util.Log;

import com.tornerio.bean.DraftMessageBean;

import java.util.List;

public class DraftMessageDBManager extends BaseDBManager<DraftMessageBean> {

    private static DraftMessageDBManager manager;

    public DraftMessageDBManager() {
        super(DraftMessageBean.class);
    }

    public static void destory() {

    	if (manager == null) {
			return;
		}
        manager.close();
        manager = null;
    }

    /**
     * 单例模式
     */
    public static DraftMessageDBManager getManager() {

        if (manager == null) {
            manager = new DraftMessageDBManager();
        }
        return manager;
    }

    public void deleteDraftMessageBean(String userId , String groupId) {

        String[] args = { userId , groupId };
        mBeanDao.execSql("DELETE FROM sole_draft_message where userid = ? and groupid= ?", args);
    }

    public void saveDraftMessage(DraftMessageBean draftMessage) {

        Log.i("suxi","count = " + mBeanDao.insert(draftMessage));
    }

    /**
     * Returns the first matching row when several exist. When none match it returns an empty
     * DraftMessageBean instead of null, so callers can read the result without a null check.
     */
    public DraftMessageBean searchDraftMessageBean(String userId , String grouoId) {

        String[] args = { userId , grouoId};
        List<DraftMessageBean> list = mBeanDao.rawQuery("SELECT * FROM sole_draft_message where userid=? and groupid = ?", args);

        if (list != null && list.size() > 0)
            return list.get(0);
        else
            return new DraftMessageBean();
    }

    public void updateDraftMessageBean(String userId , String draftMsg , String groupId) {

        // Placeholders bind in order, so the draft text comes first, then the user, then the
        // group.
        mBeanDao.execSql("update sole_draft_message set content = ? where userid = ? and groupid = ?", new String[]{draftMsg , userId , groupId});
    }
}
