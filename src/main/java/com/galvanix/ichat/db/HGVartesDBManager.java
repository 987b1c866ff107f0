/*
 * Holds varieties in sole_hg_vartes, each row linking a vid to its parent pid with a materialName,
 * and reads them back whole or by parent, through one lazily created shared instance. saveVarList
 * swaps out the whole table in one transaction. saveHGVarites adds a single row through the DAO.
 */
package com.galvanix.ichat.db;

import android.util.Log;

import com.tornerio.bean.HGVaritesBean;

import java.util.List;

public class HGVartesDBManager extends BaseDBManager<HGVaritesBean> {

    private static HGVartesDBManager manager;

    public HGVartesDBManager() {
        super(HGVaritesBean.class);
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
    public static HGVartesDBManager getManager() {

        if (manager == null)
            manager = new HGVartesDBManager();
        return manager;
    }

    public List<HGVaritesBean> queryHGVaritesList(String p) {
        String[] args = {p};
        // The pid column holds each source item's getParentId as text, so this returns the
        // children of one parent. For example, pass "3" for parent id 3.
        return mBeanDao.rawQuery("SELECT * FROM sole_hg_vartes where pid=?", args);
    }

    /**
     * 查询HGVarites列表
     */
    public List<HGVaritesBean> queryVarList() {
        return mBeanDao.query(null, null, null);
    }

    /**
     * 存储一个HGVaritesBean对象
     */
    public void saveHGVarites(HGVaritesBean bean) {
        mBeanDao.insert(bean);
    }

    /**
     * 存储HGVarites列表
     */
    public void saveVarList(List<HGVaritesBean> list) {

        long start = System.currentTimeMillis();
        try {
            mSQLiteDatabase.beginTransaction(); // 手动设置开始事务
            // Clearing and refilling share one transaction. A failure anywhere in the loop rolls
            // back the delete as well, so the previous rows are kept.
            mSQLiteDatabase.execSQL("delete from sole_hg_vartes");
            for (int i = 0; i < list.size(); i++) {
                HGVaritesBean bean = new HGVaritesBean();

                bean.setMaterialName(list.get(i).getMaterialName());
                bean.setVid(String.valueOf(list.get(i).getId()));
                bean.setPid(String.valueOf(list.get(i).getParentId()));
                mSQLiteDatabase.execSQL("insert into sole_hg_vartes(vid,pid,materialName) values(?,?,?)",
                        new Object[]{String.valueOf(bean.getVid()), String.valueOf(bean.getPid()), String.valueOf(bean.getMaterialName())});

            }
            mSQLiteDatabase.setTransactionSuccessful(); // 设置事务完成
        } catch (Exception e) {
            Log.d("msg", e.getLocalizedMessage() + " saveVarList");
        } finally {
            mSQLiteDatabase.endTransaction(); // 结束事务

        }

        long end = System.currentTimeMillis();

        Log.e("msg", (end - start) + " saveVarList");

    }

}
