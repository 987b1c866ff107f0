/*
 * Caches area rows in the sole_sl_area table and reads them back in full, by parent id or by
 * level. getManager lazily builds one shared instance over the handle opened by BaseDBManager, and
 * destory closes it. saveAreaList rewrites the whole table in one transaction, while the other
 * methods go through the inherited BeanDao.
 */
package com.galvanix.ichat.db;

import android.util.Log;

import com.tornerio.bean.AreaSLBean;
import com.tornerio.bean.AreaSLItemBean;

import java.util.List;

public class AreaSLDBManager extends BaseDBManager<AreaSLBean> {


    private static AreaSLDBManager manager;

    public AreaSLDBManager() {
        super(AreaSLBean.class);
    }

    /**
     * Closes the handle and clears the static field, so the next getManager call constructs a new
     * manager and reopens the database.
     */
    public static void destory() {
        if (manager == null) {
            return;
        }
        manager.close();
        manager = null;
    }

    public static AreaSLDBManager getManager() {
        if (manager == null) {
            manager = new AreaSLDBManager();
        }
        return manager;
    }


    public void saveAreaSL(AreaSLBean areaSLBean) {
        mBeanDao.insert(areaSLBean);
    }

    /**
     * The delete and the inserts share one transaction. If any step throws, including on a null
     * list, setTransactionSuccessful is never reached, so endTransaction rolls back the delete and
     * the previous rows remain. The error is only logged, and the caller is not told.
     */
    public void saveAreaList(List<AreaSLItemBean.TypesBean.DataListBean> listBeans) {
        long t = System.currentTimeMillis();
        try {
            mSQLiteDatabase.beginTransaction();
            mSQLiteDatabase.execSQL("delete from sole_sl_area");

            for (int i = 0; i < listBeans.size(); i++) {
                AreaSLBean bean = new AreaSLBean();
                // Numeric fields are stored as their String.valueOf text, so the query methods
                // must be given the same text form, for example "3" for level 3.
                bean.setId(String.valueOf(listBeans.get(i).getId()));
                bean.setAreaName(listBeans.get(i).getAreaName());
                bean.setAreaParentID(String.valueOf(listBeans.get(i).getAreaParentID()));
                bean.setLevel(String.valueOf(listBeans.get(i).getLevel()));
                String sql = "insert into sole_sl_area(id,AreaName,AreaParentID,level) values(?,?,?,?)";
                mSQLiteDatabase.execSQL(sql, new Object[]{bean.getId(), bean.getAreaName(),
                        bean.getAreaParentID(), bean.getLevel()});
            }
            mSQLiteDatabase.setTransactionSuccessful();
        } catch (Exception e1) {
            Log.d("msg", e1.getLocalizedMessage() + " saveAreaList");
        } finally {
            mSQLiteDatabase.endTransaction();
        }


        // Logs the elapsed milliseconds for the whole rewrite, a rollback included.
        Log.e("msg", System.currentTimeMillis() - t + " saveAreaList");

    }


    public List<AreaSLBean> queryAreaSLList() {
        return mBeanDao.queryList(null, null, null);
    }

    public List<AreaSLBean> queryAreaParentListTwo(String areaParentID) {

        String sql = "SELECT * FROM sole_sl_area where AreaParentID=?";
        String[] selectionArgs = {areaParentID};
        return mBeanDao.queryBySql(sql, selectionArgs);
    }

    public List<AreaSLBean> queryAreaLevelList(String level) {

        String sql = "SELECT * FROM sole_sl_area where level=?";
        String[] selectionArgs = {level};
        return mBeanDao.queryBySql(sql, selectionArgs);
    }


}
