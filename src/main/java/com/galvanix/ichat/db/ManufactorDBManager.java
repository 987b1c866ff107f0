/*
 * Caches manufacturer entries for materials in sole_sl_manufactou and looks them up by materialId,
 * through one lazily created shared instance. saveManuList takes nested DataListBean items from
 * ManufactorItemBean, maps each to a ManufactorBean and rewrites the table in one transaction.
 * saveManufactor adds one row through the DAO instead.
 */
package com.galvanix.ichat.db;

import android.util.Log;

import com.tornerio.bean.ManufactorBean;
import com.tornerio.bean.ManufactorItemBean;

import java.util.List;

public class ManufactorDBManager extends BaseDBManager<ManufactorBean> {
    private static ManufactorDBManager manager;

    public ManufactorDBManager() {
        super(ManufactorBean.class);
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
    public static ManufactorDBManager getManager() {

        if (manager == null)
            manager = new ManufactorDBManager();
        return manager;
    }

    public List<ManufactorBean> queryManList() {
        return mBeanDao.query(null, null, null);
    }

    public List<ManufactorBean> queryManufactorList(String materialId) {
        String[] args = {materialId};
        // materialId is stored as text via String.valueOf in saveManuList, so pass the id as a
        // string such as "15".
        return mBeanDao.rawQuery("SELECT * FROM sole_sl_manufactou where materialId= ? ", args);
    }

    /**
     * 存储厂商列表对象
     */
    public void saveManuList(List<ManufactorItemBean.TypesBean.DataListBean> list) {

        long start = System.currentTimeMillis();
        try {
            mSQLiteDatabase.beginTransaction(); // 手动设置开始事务
            // The delete shares the transaction with the inserts. An exception partway through
            // restores the previous rows instead of leaving the table empty or partly filled.
            mSQLiteDatabase.execSQL("delete from sole_sl_manufactou");
            for (int i = 0; i < list.size(); i++) {
                ManufactorBean bean = new ManufactorBean();

                bean.setMaterialId(String.valueOf(list.get(i).getMaterialId()));
                bean.setEnterpriseName(list.get(i).getEnterpriseName());
                bean.setEnterpriseId(String.valueOf(list.get(i).getEnterpriseId()));
                // id is the item's position in this call's list, starting at 0, so ids restart
                // from 0 on each save.
                mSQLiteDatabase.execSQL("insert into sole_sl_manufactou(id,enterpriseName,materialId,enterpriseId) values(?,?,?,?)",
                        new Object[]{String.valueOf(i), String.valueOf(bean.getEnterpriseName()), String.valueOf(bean.getMaterialId()), String.valueOf(bean.getEnterpriseId())});

            }
            mSQLiteDatabase.setTransactionSuccessful(); // 设置事务完成
        } catch (Exception e) {
            Log.d("msg", e.getLocalizedMessage() + " saveManuList");
        } finally {
            mSQLiteDatabase.endTransaction(); // 结束事务

        }

        long end = System.currentTimeMillis();

        Log.e("msg", (end - start) + " saveManuList");

    }

    /**
     * 存储厂商
     */
    public void saveManufactor(ManufactorBean bean) {
        mBeanDao.insert(bean);
    }
}
