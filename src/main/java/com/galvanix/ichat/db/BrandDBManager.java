/*
 * Stores brand rows in sole_sl_brand and reads them back, either all of them or filtered by
 * enterpriseId. One static instance is created by getManager and discarded by destory.
 * saveBrandList replaces the table contents inside a transaction, and also holds a lock on the
 * database handle while it does so.
 */
package com.galvanix.ichat.db;

import android.util.Log;

import com.tornerio.bean.BrandBean;
import com.tornerio.bean.BrandItemBean;

import java.util.List;

public class BrandDBManager extends BaseDBManager<BrandBean> {


    private static BrandDBManager manager;

    public BrandDBManager() {
        super(BrandBean.class);
    }

    public static void destory() {
        if (manager == null) {
            return;
        }
        manager.close();
        manager = null;
    }

    public static BrandDBManager getManager() {
        if (manager == null) {
            manager = new BrandDBManager();
        }
        return manager;
    }

    public void saveBrand(BrandBean brandBean) {
        mBeanDao.insert(brandBean);
    }


    public void saveBrandList(List<BrandItemBean.TypesBean.DataListBean> listBeans) {
        // Locking the handle object serializes concurrent calls on this manager. It requires an
        // open handle: after close() the field is null, and entering the block throws
        // NullPointerException.
        synchronized (mSQLiteDatabase) {
            long t = System.currentTimeMillis();
            try {
                mSQLiteDatabase.beginTransaction();
                // The delete runs inside the transaction, so a failed insert rolls it back and the
                // previous brands survive. The exception is only logged.
                mSQLiteDatabase.execSQL("delete from sole_sl_brand");

                BrandBean bean;
                for (int i = 0; i < listBeans.size(); i++) {

                    bean = new BrandBean();
                    bean.setId(String.valueOf(listBeans.get(i).getId()));
                    bean.setBrandName(listBeans.get(i).getBrandName());
                    // Ids are written as String.valueOf text, so queryBrandList(enterpriseId) must
                    // be given the same text form.
                    bean.setEnterpriseId(String.valueOf(listBeans.get(i).getEnterpriseId()));
                    bean.setMaterialId(String.valueOf(listBeans.get(i).getMaterialId()));
                    String sql = "insert into sole_sl_brand(id,brandName,enterpriseId,materialId) values(?,?,?,?)";
                    mSQLiteDatabase.execSQL(sql, new Object[]{bean.getId(), bean.getBrandName(),
                            bean.getEnterpriseId(), bean.getMaterialId()});
                }
                mSQLiteDatabase.setTransactionSuccessful();
            } catch (Exception e1) {
                Log.d("msg", e1.getLocalizedMessage() + " saveBrandList BrandDBManager");
            } finally {
                mSQLiteDatabase.endTransaction();
            }

            Log.e("msg", System.currentTimeMillis() - t + " saveBrandList BrandDBManager");
        }
    }


    /**
     * Passes no filter map and no ordering to the DAO.
     */
    public List<BrandBean> queryBrandList() {
        return mBeanDao.queryList(null, null, null);
    }

    public List<BrandBean> queryBrandList(String enterpriseId) {

        String sql = "SELECT * FROM sole_sl_brand where enterpriseId=?";
        String[] selectionArgs = {enterpriseId};
        return mBeanDao.queryBySql(sql, selectionArgs);
    }


}
